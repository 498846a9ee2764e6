#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, or
# target/test-classes for test-only ones) and links the app's resources with theirs through
# Debian's aapt into the R classes and target/resources.ap_ that Robolectric loads.
set -euo pipefail
t=target; rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=(); pk=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar); mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  out=$t/classes; case "$a" in */monitor-*|*/espresso-*) out=$t/test-classes;; esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $out -x 'META-INF/*'
  case "$a" in */support-compat-*|*/viewpager-28*|*/recyclerview-v7-*|*/design-28*|*/coordinatorlayout-28*|*/monitor-*|*/espresso-*) continue;; esac  # classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res"); pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pk[*]}")"
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.quavozo.verbaltrick.web
P
