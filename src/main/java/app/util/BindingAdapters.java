/*
 * Gathers the app's static helpers: chat message type codes, clipboard, asset and file checks, a
 * disk cache whose entries may carry an expiry header, hex, MD5 and request-parameter encoding,
 * preferences, date and countdown text, repeat-reminder scheduling, crash and stack-trace logging,
 * and RxJava threading with lifecycle binding. Public static fields such as appKey, alias,
 * versionName, fromChannel and serialNumber are process-wide state that must be assigned before
 * buildRequestParams reads them. readCacheFile relies on isTimestampHeader, copyOfRange,
 * indexOfByte and isExpiredCache to strip or reject a header, while writeCacheFile stores text
 * exactly as given. Date text flows from formatRepeatText and formatRelativeTime into
 * formatDateTime and the three duration formatters. Crash output flows from stackTraceToString
 * through printStackTraceFull into the recursive printCausedBy, and recordCrash and
 * saveRequestToFile write through writeFile.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.FieldNamingPolicy;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.quavozo.appbase.activity.base.BaseActivity;
import com.quavozo.appbase.application.AppBaseApplication;
import com.quavozo.appbase.bean.request.CopyRequest;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.bean.PayResult;
import com.quavozo.verbaltrick.bean.countdown.BgBean;
import com.quavozo.verbaltrick.net.countdown.CkNetBuild;
import com.quavozo.verbaltrick.net.countdown.RequestUtils;
import com.quavozo.verbaltrick.web.R;
import com.moor.imkf.model.entity.FromToMessage;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import app.resource.ResourceDirs;
import app.feature.result.ValueHolder;
import app.feature.result.flag.StringFlagBean;
import app.cache.DiskCache;
import app.api.RetrofitClient;
import app.api.CopyCallback;
import app.json.GsonProvider;
import app.json.GsonHolder;
import app.resource.DownloadObserver;
import app.resource.bitmap.BitmapLoadObserver;
import app.cache.AppUtils;
import app.cache.LogUtils;
import app.databinding.DebouncedClickListener;
import app.support.PrefsCompat;
import app.support.RepeatFormat;
import app.util.request.RequestBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Every member is static, so the class acts as a namespace and its public static fields are shared
 * by all callers in the process.
 */
@SuppressWarnings({"unused", "Convert2Lambda", "PointlessArithmeticExpression", "resource"})
public class BindingAdapters {

    // Unrelated to the local variable of the same name inside copyStream, which shadows it there.
    public static int count;
    /** Non-zero lets MainActivity's onResume read the clipboard for the search offer. */
    public static int resumeFlag;
    public static Context appContext;
    // appKey, alias, fromChannel and serialNumber go into buildRequestParams by plain
    // concatenation, so a field left null appears as the text "null" both in the query and in the
    // token input.
    public static String appKey;
    public static String serialNumber;
    public static String alias;
    public static String fromChannel;
    public static String extraInfo;

    // Maps a message type string to a fixed numeric code. The codes are not contiguous (900 jumps
    // to 1300, and 1700 to 2000), and any unlisted type yields 0, including a differently cased
    // one such as "Text". A null msgType throws NullPointerException because a switch on a String
    // calls hashCode first.
    public static int getMsgTypeCode(FromToMessage fromToMessage) {
        switch (fromToMessage.msgType) {
            case "text":
                return 200;
            case "image":
                return 300;
            case "voice":
                return 400;
            case "investigate":
                return 500;
            case "file":
                return 600;
            case "iframe":
                return 700;
            case "breaktips":
                return 800;
            case "trip_query":
                return 900;
            case "richText":
                return 1300;
            case "cardInfo":
                return 1400;
            case "card":
                return 1500;
            case "video":
                return 1600;
            case "msgTask":
                return 1700;
            case "newCard":
                return 2000;
            case "newCardInfo":
                return 2100;
            default:
                return 0;
        }
    }

    // Returns the suffix starting at the last dot, dot included, so "docs/a.pdf" gives ".pdf". The
    // search spans the whole string, so a dot in a folder name also counts: "v1.2/readme" gives
    // ".2/readme". No dot gives an empty string and null gives null.
    public static String getFileExtension(String url) {
        if (url == null) {
            return null;
        }
        int dotPos = url.lastIndexOf(".");
        if (dotPos >= 0) {
            return url.substring(dotPos);
        }
        return "";
    }

    public static void logInfo(String msg) {
        if (false) {
            Log.i("npth", msg);
        }
    }

    public static void logWarning(Throwable e) {
        if (false) {
            Log.w("npth", "NPTH Catch Error", e);
        }
    }

    public static void logError(Throwable e) {
        if (false) {
            Log.e("npth", "NPTH Catch Error", e);
        }
    }

    // Only the first item of the primary clip is read. Objects.toString turns a null text into an
    // empty string, as for a clip holding only a URI or intent, so every path returns a non-null
    // value.
    public static String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) AppBaseApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            String copyStr = java.util.Objects.toString(clipboard.getPrimaryClip().getItemAt(0).getText(), "");
            return !TextUtils.isEmpty(copyStr) ? copyStr : "";
        }
        return "";
    }

    // Splits the path at its last slash into an asset folder and a file name, lists that folder
    // once and compares each entry with the trimmed name. For example, "fonts/a.ttf" lists "fonts"
    // and looks for "a.ttf", while a path without a slash lists the asset root. An IOException
    // from list is printed and the result is false.
    public static boolean assetExists(String path) {
        boolean cont = false;
        AssetManager am = AppBaseApplication.context.getAssets();
        try {
            String directory = "";
            int lastPath = path.lastIndexOf('/');
            if (lastPath > 0) {
                directory = path.substring(0, lastPath);
                path = path.substring(lastPath + 1);
            }
            String[] fList = am.list(directory);
            for (int i = 0; i < fList.length; i++) {
                if (fList[i].equals(path.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cont;
    }

    // A null, empty or whitespace-only path is rejected before any File is built, so it never
    // reaches the filesystem.
    public static boolean fileExists(String path) {
        File f = isBlank(path) ? null : new File(path);
        return f != null && f.exists();
    }

    // Whitespace is judged by Character.isWhitespace, so tabs and newlines count as blank but a
    // non-breaking space does not.
    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // Uses form encoding, so a space becomes "+" rather than "%20". If UTF-8 were ever
    // unsupported, the input is returned unencoded rather than null.
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    // docUrl is appended directly to the download folder path, so it acts as a relative file name
    // there. When that file is already present, a StringFlagBean carrying the full path and true
    // is posted on the default EventBus and no request is made. Otherwise
    // RequestUtils.downloadFile runs with a DownloadObserver given the same docUrl.
    public static void downloadFileIfAbsent(AppBaseActivity activity, String fileTitle, String docUrl) {
        if (fileExists(ResourceDirs.fileDir() + docUrl)) {
            EventBus.getDefault().post(new StringFlagBean(ResourceDirs.fileDir() + docUrl, true));
            Log.i("FileHelper", "文件存在不用下载！");
        } else {
            RequestUtils.downloadFile(activity, fileTitle, docUrl, new DownloadObserver(activity, true, docUrl));
        }
    }

    // Looks up the icon resource id from this app's own PackageInfo and resolves it through the
    // theme-less getDrawable(int). A NameNotFoundException is printed and the result is null.
    public static Drawable getAppIcon(Context c) {
        PackageManager pm = c.getPackageManager();
        try {
            return c.getResources().getDrawable(pm.getPackageInfo(c.getPackageName(), PackageManager.GET_CONFIGURATIONS).applicationInfo.icon);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return null;

    }

    // Concatenates all lines of the label's cache file without line breaks, then inspects the
    // optional header "<13-digit millis>-<age seconds> ". An expired entry returns null and is
    // deleted once both readers are closed. A live entry returns the text after the header's
    // space, and an entry without a header is returned whole. A missing file or an IOException
    // also returns null. Example: "0000000001000-60 hi" expires 61 000 ms after the epoch, so it
    // is removed now.
    public static String readCacheFile(String label) {
        DiskCache mDiskCache = DiskCache.getInstance(AppBaseApplication.context);
        String timeAndContent = null;
        File f = mDiskCache.store.touch(label);
        if (f.exists()) {
            FileReader fr = null;
            BufferedReader br = null;
            boolean expired = false;
            try {
                fr = new FileReader(f);
                br = new BufferedReader(fr);
                String line;
                String content = "";
                while ((line = br.readLine()) != null) {
                    content += line;
                }
                // The header is tested on the bytes but cut on the String. Both use the same
                // offsets as long as everything before the first space is single-byte ASCII, as
                // digits and a dash are.
                byte[] result = content.getBytes();
                if (isExpiredCache(result)) {
                    expired = true;
                } else {
                    if (isTimestampHeader(result)) {
                        // indexOf finds the first space, which ends the header, so later spaces
                        // stay in the returned text: "…-60 a b" gives "a b".
                        int index = content.indexOf(' ');
                        timeAndContent = content.substring(index + 1, content.length());
                    } else {
                        timeAndContent = content;
                    }
                }
            } catch (IOException e) {
                LogUtils.logError(e);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        LogUtils.logError(e);
                    }
                }
                if (fr != null) {
                    try {
                        fr.close();
                    } catch (IOException e) {
                        LogUtils.logError(e);
                    }
                }
            }
            // 过期的缓存在关闭文件后删除
            if (expired) {
                mDiskCache.store.touch(label).delete();
            }
        }

        return timeAndContent;
    }

    // Writes src exactly as given, with no header, so an entry only expires in readCacheFile if
    // the caller itself prefixes "<13-digit millis>-<age seconds> ". The store is told to uncount
    // the file before it is rewritten, and commit runs in the finally block, so the store's
    // bookkeeping is updated even when the write throws. Previous content is replaced because
    // FileWriter opens without append.
    public static void writeCacheFile(String label, String src) {
        DiskCache mDiskCache = DiskCache.getInstance(AppBaseApplication.context);
        File f = mDiskCache.store.fileFor(label);
        mDiskCache.store.uncount(f);
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(f), 1024);
            bw.write(src);
        } catch (IOException e) {
            LogUtils.logError(e);
        } finally {
            if (bw != null) {
                try {
                    bw.flush();
                    bw.close();
                } catch (IOException e) {
                    LogUtils.logError(e);
                }
            }
            DiskCache.Store.commit(mDiskCache.store, f);
        }
    }

    // Emits two lowercase hex digits per byte. Masking with 0xFF turns a negative byte into 0–255
    // before the nibble lookup, so byte -1 becomes 255 and prints "ff". Null returns null and an
    // empty array returns an empty string.
    public static String bytesToHex(byte[] in) {
        if (in == null) {
            return null;
        }
        final char[] hex = "0123456789abcdef".toCharArray();
        final char[] out = new char[in.length * 2];
        for (int i = 0; i < in.length; i++) {
            int c = in[i] & 0xFF;
            out[i * 2] = hex[c >>> 4];
            out[i * 2 + 1] = hex[c & 0x0F];
        }
        return new String(out);
    }

    // Produces the same digits as bytesToHex, optionally joined by colons: {0x0A, 0x1F} gives
    // "0a1f" or "0a:1f". For a signed byte, >> 4 keeps the sign bits but & 0xf discards them, so
    // -1 still maps to "f" and "f". Null or empty input returns null because isEmpty checks arrays
    // by length.
    public static String toHexString(byte[] data, boolean withColon) {
        if (isEmpty(data)) {
            return null;
        }
        char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (withColon && i > 0) {
                sb.append(':');
            }
            sb.append(hex[data[i] >> 4 & 0xf]);
            sb.append(hex[data[i] & 0xf]);
        }
        return sb.toString();
    }

    // Recognises the cache header by a dash at index 13 and a first space after index 14, with
    // more than 15 bytes overall. For example, "0000000001000-60 x" has its dash at 13 and its
    // space at 16. The digits themselves are not checked here, so a malformed number passes this
    // test and only fails when isExpiredCache parses it.
    public static boolean isTimestampHeader(byte[] mData) {
        if (mData != null) {
            if (mData.length > 15 && mData[13] == '-') {
                return indexOfByte(mData, ' ') > 14;
            }
        }
        return false;
    }

    // Behaves like Arrays.copyOfRange: when end passes the array length, the tail of the result
    // stays zero. A start greater than end throws IllegalArgumentException with both values in the
    // message.
    public static byte[] copyOfRange(byte[] original, int start, int end) {
        int copyLength = end - start;
        if (copyLength < 0) throw new IllegalArgumentException(start + " > " + end);
        byte[] result = new byte[copyLength];
        System.arraycopy(original, start, result, 0,
                Math.min(original.length - start, copyLength));
        return result;
    }

    // Compares each signed byte with the char's code, so only characters below 128 can match.
    // Returns the first matching index, or -1.
    public static int indexOfByte(byte[] data, char c) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] == c) {
                return i;
            }
        }
        return -1;
    }

    // Reads the first 13 bytes as the write time in milliseconds and the bytes between the dash
    // and the first space as a lifetime in seconds. It reports expiry when now exceeds time plus
    // lifetime × 1000. With "0000000001000-60 " the limit is 1000 + 60 × 1000 = 61 000 ms. Data
    // without a header is never expired, and non-numeric header fields make Long.valueOf throw
    // NumberFormatException to the caller, which readCacheFile does not catch.
    public static boolean isExpiredCache(byte[] mData) {
        String[] timestamps;
        if (isTimestampHeader(mData)) {
            String timestamp = new String(copyOfRange(mData, 0, 13));
            String age = new String(copyOfRange(mData, 14, indexOfByte(mData, ' ')));
            timestamps = new String[]{timestamp, age};
        } else {
            timestamps = null;
        }
        if (timestamps != null) {
            if (timestamps.length == 2) {
                String timeStamp = timestamps[0];
                while (timeStamp.startsWith("0")) {
                    timeStamp = timeStamp.substring(1, timeStamp.length());
                }
                Long mTimeStamp = Long.valueOf(timeStamp);
                long mAge = Long.valueOf(timestamps[1]);
                return System.currentTimeMillis() > mTimeStamp + mAge * 1000;
            }
        }
        return false;
    }

    // Scales each axis on its own, so the aspect ratio follows the requested size: 200×100 to
    // 100×100 gives factors 0.5 and 1.0. The final true enables bilinear filtering. The output
    // size comes from the float scale, so it may differ from the request by rounding.
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    // Returns versionName from this package's manifest, or null when the lookup fails.
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /** The device and app version, written to the log on each resume. */
    public static String getDebugInfo() {
        // Produces "<model> Android <release> v<versionName>" from the Build fields; a failed
        // version lookup shows as "vnull".
        return Build.MODEL + " Android " + Build.VERSION.RELEASE + " v" + getVersionName(AppBaseApplication.context);
    }

    // Reads the int versionCode field of PackageInfo; a failed lookup returns 0.
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    // Returns false both when nothing exists at the path and when File.delete fails, for example
    // on a non-empty directory.
    public static boolean deleteFile(File f) {
        if (f.exists()) {
            return f.delete();
        } else {
            return false;
        }
    }

    // In recursive mode, a non-file target has its children removed depth first and then itself.
    // Each result is AND-ed into success, so one failure yields false while the remaining entries
    // are still attempted. A path that does not exist is neither file nor directory, so recursive
    // mode returns true having done nothing. Non-recursive mode returns false for the same path
    // through deleteFile.
    public static boolean deleteRecursively(File fileOrDirectory, boolean recursive) {
        if (recursive && !fileOrDirectory.isFile()) {
            boolean success = true;
            if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                // listFiles returns null when the directory cannot be read, which ends the loop
                // instead of throwing.
                for (int i = 0; files != null && i < files.length; i++) {
                    success &= (files[i].isFile() ? deleteFile(files[i]) : deleteRecursively(files[i], true));
                }
                success &= deleteFile(fileOrDirectory);
            }
            return success;
        }
        return deleteFile(fileOrDirectory);
    }

    // Sums file lengths through all subfolders. A plain file or an unreadable folder makes
    // listFiles return null, so passing a file returns 0 rather than its own length.
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file1 : files) {
            // 如果下面还有文件
            if (file1.isDirectory()) {
                size = size + getFolderSize(file1);
            } else {
                size = size + file1.length();
            }
        }
        return size;
    }

    // Picks one of three sources. Type 1 treats getRes as a drawable resource id and fails with
    // NumberFormatException if it is not numeric. Otherwise a local copy in the image folder named
    // by getFile_name is used when present. Failing that, the image loads from CkNetBuild.BASE_URL
    // plus getUrl, and with isReplace set the same url and file name are also handed to
    // RequestUtils.downloadImage. Every branch shows glide_placeholder_error while loading and on
    // failure.
    public static void loadBgImage(BaseActivity activity, BgBean bgBean, ImageView ivBg, boolean isReplace) {
        if (bgBean.getType() == 1) {
            Glide.with(activity).load(Integer.valueOf(bgBean.getRes()))
                    .error(R.drawable.glide_placeholder_error).placeholder(R.drawable.glide_placeholder_error).into(ivBg);
        } else {
            if (!TextUtils.isEmpty(bgBean.getFile_name()) && fileExists(ResourceDirs.imageDir() + bgBean.getFile_name())) {
                File oldFile = new File(ResourceDirs.imageDir() + bgBean.getFile_name());
                Glide.with(activity).load(oldFile).error(R.drawable.glide_placeholder_error)
                        .placeholder(R.drawable.glide_placeholder_error).into(ivBg);
            } else {
                Glide.with(activity).load(CkNetBuild.BASE_URL + bgBean.getUrl())
                        .error(R.drawable.glide_placeholder_error).placeholder(R.drawable.glide_placeholder_error).into(ivBg);
                if (isReplace) {
                    RequestUtils.downloadImage(activity, bgBean.getUrl(), bgBean.getFile_name(), new BitmapLoadObserver(activity, true));
                }
            }
        }
    }


    // Root of the app-specific external files folder; the platform API returns null here when
    // shared storage is unavailable.
    public static File getExternalFilesDir() {
        return AppBaseApplication.context.getExternalFilesDir(null);
    }


    // Transforms a parameter in four steps: Base64 with no line breaks, reversal of the whole
    // string, a per-character shift, then URL-encoding. For "a": Base64 gives "YQ==", reversal
    // gives "==QY", the shift gives "==RZ" and encoding gives "%3D%3DRZ". Bytes come from the
    // platform default charset.
    public static String encodeParam(String param) {
        String result = param == null ? null : Base64.encodeToString(param.getBytes(), Base64.NO_WRAP);
        if (!isEmpty(result) && result.length() != 1) {
            int i, j;
            char t;
            int len = result.length();
            char[] p = result.toCharArray();
            // Swaps from both ends toward the middle, so an odd-length string keeps its centre
            // character in place.
            for (i = 0, j = len - 1; i < j; i++, j--) {
                t = p[i];
                p[i] = p[j];
                p[j] = t;
            }
            result = new String(p);
        }
        char[] p = result.toCharArray();
        // Shift rule: "Z" wraps to "a", "z" to "0", "9" to "A" and "=" stays put. Every other
        // character moves up one code point, so "+" becomes "," and "/" becomes "0".
        for (int i = 0; i < p.length; i++) {
            if (p[i] == 'Z') {
                p[i] = 'a';
            } else if (p[i] == 'z') {
                p[i] = '0';
            } else if (p[i] == '9') {
                p[i] = 'A';
            } else if (p[i] == '=') {
            } else {
                p[i] += 1;
            }
        }
        result = new String(p);
        // URL-encoding runs last, so the "=" padding and any "," produced by the shift arrive as
        // %3D and %2C.
        result = urlEncode(result);
        return result;
    }

    // Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
    // digits through toHexString. If MD5 were unavailable, the input is returned as is.
    public static String getStringToMD5(String info) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] encryption = info.getBytes();
            md5.update(encryption, 0, encryption.length);
            return toHexString(md5.digest(), false);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return info;
    }

    // Replaces fileName with the full contents of input, copying 1 KB at a time and flushing after
    // each chunk; true means the end of the stream was reached. The input stream is left open for
    // the caller to close, and a failure partway leaves a partial file behind.
    @SuppressWarnings("resource")
    public static boolean writeStreamToFile(InputStream input, String fileName) {
        File file = new File(fileName);
        // The result of ensureDeleted is ignored. If a directory stands at fileName it survives,
        // FileOutputStream then throws, and the method returns false.
        ensureDeleted(file);
        byte[] buffer = new byte[1024];
        boolean isSucess = false;
        FileOutputStream fos = null;
        try {
            int length;
            file.createNewFile();
            fos = new FileOutputStream(file);
            while ((length = input.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
                fos.flush();
            }
            isSucess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isSucess;
    }

    // True when nothing exists at the path or a regular file there was deleted. False for null,
    // for a directory, or when delete fails.
    public static boolean ensureDeleted(File file) {
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }


    // Always encodes JPEG at quality 100, whatever extension fileName has, so any alpha channel is
    // flattened. An existing regular file is removed first and the stream is closed in finally.
    public static boolean saveBitmap(Bitmap bitmap, String fileName) {
        File file = new File(fileName);
        ensureDeleted(file);
        boolean isSuccess = false;
        FileOutputStream out = null;
        try {
            file.createNewFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    // Tries three sources in order, each used only if the previous one produced 0. First the
    // internal com.android.internal.R$dimen field via reflection, then the public
    // "status_bar_height" identifier, and finally 20 dp rounded up. With density 2.75 that
    // fallback gives ceil(55.0) = 55 px.
    public static int getStatusBarHeight() {
        int result = 0;
        try {
            // Reflection failures, including access restrictions on internal classes, are printed
            // and leave result at 0 so the next fallback runs.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            @SuppressWarnings("deprecation")
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            result = AppUtils.getResources().getDimensionPixelSize(resId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if(result == 0) {
            int resourceId = AppUtils.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = AppUtils.getResources().getDimensionPixelSize(resourceId);
            }
        }
        if(result == 0) {
            result = (int) Math.ceil(AppUtils.getResources().getDisplayMetrics().density * 20.0F);
        }

        return result;
    }

    // Builds an unencoded query string in a fixed order. time is whole seconds since the epoch and
    // rnd is a random UUID, so each call gets a fresh token. token is the MD5 of appKey, alias,
    // versionName, fromChannel, serialNumber, time and rnd concatenated in that order and followed
    // by a constant suffix, so it changes whenever any of those values changes.
    public static String buildRequestParams(String type) {
        String result;
        long time = System.currentTimeMillis() / 1000;
        String rand = UUID.randomUUID().toString();
        result = "app=" + appKey;
        result += "&alias=" + alias;
        result += "&version=" + versionName;
        result += "&from=" + fromChannel;
        result += "&sn=" + serialNumber;
        result += "&time=" + time;
        result += "&rnd=" + rand;
        result += "&token=" + getStringToMD5(appKey + alias + versionName + fromChannel + serialNumber + time + rand + "TOKEN_SALT_PLACEHOLDER");
        result += "&type=" + type;
        return result;
    }


    // Stores into the private "share_data" preferences, choosing the typed setter from the runtime
    // class. Any other type is saved as its toString text, and a null object throws
    // NullPointerException there. The write is handed to PrefsCompat.apply.
    public static void putSharedPreference(Context context, String key, Object object) {
        String sharedName = "share_data";
        SharedPreferences sp = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (object instanceof String) {
            edit.putString(key, (String) object);
        } else if (object instanceof Integer) {
            edit.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            edit.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            edit.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            edit.putLong(key, (Long) object);
        } else {
            edit.putString(key, object.toString());
        }
        PrefsCompat.apply(edit);
    }

    // The default's runtime class picks the getter, so it must match how the key was stored;
    // SharedPreferences throws ClassCastException on a mismatch. Values that putSharedPreference
    // stored as text are not read back by their own type: a Double 1.5 is saved as "1.5", but a
    // Double default here returns null. Read such a value with a String default instead.
    public static Object getSharedPreference(Context context, String key, Object object) {
        String sharedName = "share_data";
        SharedPreferences sp = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        if (object instanceof String) {
            return sp.getString(key, (String) object);
        } else if (object instanceof Integer) {
            return sp.getInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            return sp.getFloat(key, (Float) object);
        } else if (object instanceof Long) {
            return sp.getLong(key, (Long) object);
        } else {
            return null;
        }
    }

    // Reads back the JSON written by saveRequestToFile, taking url, body and encrypt (false if
    // absent). Every failure yields null, including a missing file, bad JSON, or a blank path for
    // which readFileText returns null.
    public static RequestBean parseRequestBean(String filePath) {
        try {
            String jsonStr = readFileText(filePath);
            JSONObject requestJson = new JSONObject(jsonStr);
            RequestBean requestBean = new RequestBean();
            requestBean.url = requestJson.optString("url");
            requestBean.body = requestJson.optJSONObject("body");
            requestBean.encrypt = requestJson.optBoolean("encrypt", false);
            return requestBean;
        } catch (Throwable e) {
        }
        return null;
    }

    // Turns a network or parsing failure into a short Chinese message for the user. Unknown host
    // becomes network unavailable and socket timeout becomes request timeout. HTTP 5xx becomes
    // server error, 4xx request not processable and 3xx redirected, while parse and JSON errors
    // become data parse error. HTTP codes outside 300–599 fall back to the exception's own
    // message, and anything else yields unknown error.
    public static String getErrorMessage(Throwable e) {
        String msg;
        if (e instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() >= 500 && httpException.code() < 600) {
                msg = "服务器处理请求出错";
            } else if (httpException.code() >= 400 && httpException.code() < 500) {
                msg = "服务器无法处理请求";
            } else if (httpException.code() >= 300 && httpException.code() < 400) {
                msg = "请求被重定向到其他页面";
            } else {
                msg = httpException.message();
            }
        } else if (e instanceof ParseException || e instanceof JSONException) {
            msg = "数据解析错误";
        } else {
            msg = "未知错误";
        }
        return msg;
    }

    // Joins the file's lines without any separator, so "a\nb" becomes "ab". An empty or null path
    // returns null without touching disk. Open and read errors propagate as IOException, while
    // close errors are ignored.
    public static String readFileText(String filePath) throws IOException {
        String content = null;
        if (!TextUtils.isEmpty(filePath)) {
            File f = new File(filePath);
            StringBuilder buf = new StringBuilder();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(f));
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable e1) {
                    }
                }
            }
            content = buf.toString();
        }
        return content;
    }

    // Gate checked by getAdManager. It has to be set true once TTAdSdk has been initialised; until
    // then getAdManager throws RuntimeException.
    public static boolean adInited;

    public static TTAdManager getAdManager() {
        if (!adInited) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    //region Helper methods
    public static int getScreenWidth(Context context) {
        // getRealSize reports the full display including system bar areas. The pixel width
        // returned can therefore exceed the app window's width, for example in multi-window mode.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    // Reads the UMENG_CHANNEL entry of the application meta-data. toString also accepts a channel
    // value the manifest parser stored as a number. Missing meta-data or a failed lookup returns
    // null.
    public static String getUmengChannel() {
        String channel = null;
        try {
            ApplicationInfo appInfo = AppBaseApplication.context.getPackageManager().getApplicationInfo(AppBaseApplication.context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                Object v = appInfo.metaData.get("UMENG_CHANNEL");
                if (v != null) {
                    channel = v.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    // Single WebView shared by every caller of getWebView. It is created lazily with the
    // application context, so it outlives any one activity.
    public static WebView webView;

    // Not synchronized, and a WebView must be created and used on one thread, normally the main
    // thread, so callers need to stay on it. JavaScript and file access are enabled and zoom is
    // turned off.
    public static WebView getWebView() {
        if (webView == null) {
            webView = new WebView(AppBaseApplication.context);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
            webSettings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
            webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
            webSettings.setSupportZoom(false);  //设置不支持缩放
            webSettings.setLoadsImagesAutomatically(true); //设置自动加载图片
            webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAllowFileAccess(true);//设置可以访问文件
        }
        return webView;
    }

    // Returns the standard output of a "cid" executable kept in the app's files folder. An
    // existing copy is made executable, run and set back to 600. If its output is empty, the file
    // is copied afresh from assets and run; if that is still empty, one byte at offset 16 is
    // overwritten and it runs once more. Any throwable yields "0[<!>]EXCEPTION[<!>]", and a final
    // empty or null output yields "0[<!>]ERROR[<!>]". synchronized keeps two callers from copying
    // and changing permissions on the same file at once.
    public static synchronized String getCidValue(Context context) {
        String result = "";
        try {
            String firstDir = context.getFilesDir().getAbsolutePath();
            String localPath = firstDir + "/cid";
            File localFile = new File(localPath);
            if (localFile.exists()) {
                // Permissions are widened just for the run and set back to 600 afterwards.
                execShellCommand("chmod 777 " + localPath);
                result = execShellCommand(localPath);
                execShellCommand("chmod 600 " + localPath);
                if (result != null && result.length() > 0) {
                    return result;
                }
            }
            InputStream is = context.getResources().getAssets().open("cid");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, n);
            }
            is.close();
            // The asset bytes overwrite whatever file was at localPath before.
            FileOutputStream fos = new FileOutputStream(localPath);
            fos.write(baos.toByteArray());
            fos.close();
            execShellCommand("chmod 777 " + localPath);

            result = execShellCommand(localPath);

            if (result != null && result.length() != 0) {
                execShellCommand("chmod 600 " + localPath);
                return result;
            }

            // Patches a single byte in place through a read-write handle, leaving the file length
            // unchanged.
            RandomAccessFile randomAccessFile = new RandomAccessFile(localPath, "rw");
            byte[] olds = new byte[]{0x02};
            randomAccessFile.seek(16);
            randomAccessFile.write(olds);
            randomAccessFile.close();
            result = execShellCommand(localPath);
            execShellCommand("chmod 600 " + localPath);
        } catch (Throwable t) {
            result = "0[<!>]EXCEPTION[<!>]";
        }
        return result == null || result.length() == 0 ? "0[<!>]ERROR[<!>]" : result;
    }

    /**
     * Runs the command through sh and returns its standard output.
     */
    public static String execShellCommand(String command) {
        String result = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            out = new BufferedOutputStream(process.getOutputStream());
            in = new BufferedInputStream(process.getInputStream());
            // The command and a newline go to sh's standard input, which is then closed so the
            // shell reaches end of input and exits after that one command.
            out.write(command.getBytes());
            out.write('\n');
            out.flush();
            out.close();
            // The process is awaited before stdout is read. Standard error is never read, so
            // anything written there is dropped.
            process.waitFor();
            result = readStreamToString(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the command succeeded; on an exception the method returns null.
            // Both streams are closed and the process is destroyed in every case.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    // Decodes 4 KB chunks with the platform default charset. It stops at end of stream or after
    // the first chunk shorter than the buffer. A null stream gives an empty string, and a read
    // error keeps what was already collected.
    public static String readStreamToString(BufferedInputStream in) {
        if (in == null)
            return "";

        byte[] buf = new byte[4096];
        StringBuilder sb = new StringBuilder();
        int len = 0;

        try {
            while ((len = in.read(buf)) > 0) {
                sb.append(new String(buf, 0, len));
                if (len < buf.length) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    // Serialises with GsonProvider.gson, parses that text into a tree and prints the tree through
    // GsonHolder.gson. A pretty-printing instance is built here only if none was assigned before;
    // an existing instance is used as it is. Because a tree is printed, the naming policy and date
    // adapter do not rename or reformat anything. Any exception returns its message instead of
    // JSON.
    public static String toPrettyJson(Object src) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement json = parser.parse(toJson(src));
            if (GsonHolder.gson == null) {
                GsonHolder.gson = new GsonBuilder().setPrettyPrinting()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .registerTypeAdapter(Date.class, new DateTypeAdapter()).create();
            }
            return GsonHolder.gson.toJson(json);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    // Uses the shared GsonProvider.gson instance, without the pretty printing of toPrettyJson.
    public static String toJson(Object src) {
        return GsonProvider.gson.toJson(src);
    }

    // Concatenated by buildRequestParams into both the query and the token, so it must be assigned
    // before the first request is built.
    public static String versionName;

    // Runs PayTask.payV2 for orderInfo and maps its result status to a ValueHolder built with 7,
    // posted on the default EventBus. "9000" posts status 0, "6001" posts -2, and any other
    // status, including null, posts -1.
    public static void payAlipay(final String orderInfo, final BaseActivity act,
                                 ObservableEmitter emitter) throws Exception {

        PayTask alipay = new PayTask(act);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        // Logs the raw result map as JSON under the SWH_PRACRICE tag before it is interpreted.
        Log.d("SWH_PRACRICE", "支付宝支付调用返回：" + toJson(result));
        PayResult payResult = new PayResult(result);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            ValueHolder holder = new ValueHolder<>(7);
            holder.status = 0;
            EventBus.getDefault().post(holder);
        } else {
            if (TextUtils.equals(resultStatus, "6001")) {
                ValueHolder holder = new ValueHolder<>(7);
                holder.status = -2;
                EventBus.getDefault().post(holder);
            } else {
                ValueHolder holder = new ValueHolder<>(7);
                holder.status = -1;
                EventBus.getDefault().post(holder);
            }
        }
    }

    // True only for MEDIA_MOUNTED; a read-only mount reports MEDIA_MOUNTED_READ_ONLY and counts as
    // not mounted.
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    // Parses with the default locale and time zone and returns epoch milliseconds. Text that does
    // not parse returns 0 after the error is printed.
    public static long parseDate(String sdate, String parttern) {
        SimpleDateFormat format = new SimpleDateFormat(parttern, Locale.getDefault());
        Date date = new Date();
        try {
            date = format.parse(sdate);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        return date.getTime();
    }

    // Formats in the default time zone. getRepeatNextTime uses the output as a sortable number:
    // "ddHHmmss" for day 15 at 08:00:00 yields 15080000.
    public static String formatDate(long ms, String parttern) {
        return new SimpleDateFormat(parttern).format(new Date(ms));
    }

    // For a repeating task the text comes from RepeatFormat; otherwise repeat picks the layout. 1
    // and unknown values give the full date, time and weekday. 2 gives "每天" plus time, 3 gives
    // "每周" plus weekday and time, 4 gives "每月" plus day and time, and 5 gives "每年" plus month, day
    // and time. A weekly reminder at 08:05 on a Monday reads "每周 星期一 08:05".
    public static String formatRepeatText(boolean isRepatedTask, int repeat, Date time) {
        String result = "";
        if (isRepatedTask) {
            result = RepeatFormat.format(repeat, time);
        } else {
            switch (repeat) {
                case 1:
                    result = formatDateTime(time, true, true, true, true, true);
                    break;
                case 2:
                    result = "每天 " + formatDateTime(time, false, false, false, true, false);
                    break;
                case 3:
                    result = "每周 " + formatDateTime(time, false, false, false, false, true) + " " + formatDateTime(time, false, false, false, true, false);
                    break;
                case 4:
                    result = "每月 " + formatDateTime(time, false, false, true, true, false);
                    break;
                case 5:
                    result = "每年 " + formatDateTime(time, false, true, true, true, false);
                    break;
                default:
                    result = formatDateTime(time, true, true, true, true, true);
                    break;
            }
        }
        return result;

    }

    // Moves a past trigger time forward to its next occurrence for repeat types 2 (daily), 3
    // (weekly), 4 (monthly) and 5 (yearly). Type 1, unknown types and times still in the future
    // are returned unchanged.
    public static long getRepeatNextTime(int repatType, long time) {
        long now = System.currentTimeMillis();
        // time是过去时间
        if (repatType > 1 && time <= now) {
            Calendar calendar = Calendar.getInstance();
            Calendar nowCalendar = Calendar.getInstance();
            calendar.setTime(new Date(time));
            nowCalendar.setTime(new Date(now));
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int nowYear = nowCalendar.get(Calendar.YEAR);
            int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
            switch (repatType) {
                case 2: {
                    // Adds whole days, rounding the gap up: a trigger 36 hours ago gives 1 + 1 = 2
                    // days, landing 12 hours from now. A gap of exactly whole days lands on now
                    // itself.
                    time += ((now - time) / (24 * 3600 * 1000) + ((now - time) % (24 * 3600 * 1000) > 0 ? 1 : 0)) * (24 * 3600 * 1000);
                    break;
                }
                case 3: {
                    // Same rounding with 7-day steps. The products fit in int because 7 × 24 ×
                    // 3600 × 1000 = 604 800 000, which is below 2³¹.
                    time += ((now - time) / (7 * 24 * 3600 * 1000) + ((now - time) % (7 * 24 * 3600 * 1000) > 0 ? 1 : 0)) * (7 * 24 * 3600 * 1000);
                    break;
                }
                case 4: {
                    // Day of month and time are packed as numbers such as 15080000, so comparing
                    // the two tells whether this month's trigger moment has already passed.
                    long nowDhms = Long.parseLong(formatDate(now, "ddHHmmss"));
                    long triggerTime = Long.parseLong(formatDate(time, "ddHHmmss"));
                    Date d1 = calendar.getTime();
                    Date d2 = nowCalendar.getTime();
                    Calendar cal1 = Calendar.getInstance();
                    Calendar cal2 = Calendar.getInstance();
                    cal1.setTime(d1);
                    cal2.setTime(d2);
                    // 判断得到两个时间差几个月
                    long isubMonth;
                    int year1 = cal1.get(Calendar.YEAR);
                    int year2 = cal2.get(Calendar.YEAR);
                    // Within one year, the gap is the plain difference of the two month indexes.
                    if (year1 == year2) { // 同一年
                        int month1 = cal1.get(Calendar.MONTH);
                        int month2 = cal2.get(Calendar.MONTH);
                        isubMonth = Math.abs(month1 - month2);
                    } else { // 不同年
                        // Across years, the gap counts the months left after the trigger month,
                        // plus the months into the current year, plus 12 for each full year in
                        // between. Trigger in month 11 of one year and now in month 2 two years
                        // later: 12 − 11 + 2 = 3, plus 1 × 12, gives 15.
                        int month1 = cal1.get(Calendar.MONTH) + 1;
                        int month2 = cal2.get(Calendar.MONTH) + 1;
                        isubMonth = 12 - month1 + month2;
                        int marginYear = Math.abs(year2 - year1) - 1;
                        isubMonth = isubMonth + marginYear * 12;
                    }
                    // Length of the current month, with 29 for February in a leap year. It is used
                    // to detect trigger days that the current month does not have.
                    boolean isLeapYear = isLeapYear(nowYear);
                    int nowMonthDay = 0;
                    int[] days_of_month = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
                    switch (nowMonth) {
                        case 1: {
                            nowMonthDay = days_of_month[0];
                            break;
                        }
                        case 2: {
                            nowMonthDay = isLeapYear ? 29 : days_of_month[1];
                            break;
                        }
                        case 3: {
                            nowMonthDay = days_of_month[2];
                            break;
                        }
                        case 4: {
                            nowMonthDay = days_of_month[3];
                            break;
                        }
                        case 5: {
                            nowMonthDay = days_of_month[4];
                            break;
                        }
                        case 6: {
                            nowMonthDay = days_of_month[5];
                            break;
                        }
                        case 7: {
                            nowMonthDay = days_of_month[6];
                            break;
                        }
                        case 8: {
                            nowMonthDay = days_of_month[7];
                            break;
                        }
                        case 9: {
                            nowMonthDay = days_of_month[8];
                            break;
                        }
                        case 10: {
                            nowMonthDay = days_of_month[9];
                            break;
                        }
                        case 11: {
                            nowMonthDay = days_of_month[10];
                            break;
                        }
                        case 12: {
                            nowMonthDay = days_of_month[11];
                            break;
                        }
                    }
                    // Adds one more month when the trigger day is missing from the current month,
                    // or when this month's day and time have already passed.
                    if (day > nowMonthDay || nowDhms > triggerTime) {
                        isubMonth += 1;
                    }
                    Date date = calendar.getTime();
                    Calendar calendarAddMonth = Calendar.getInstance();
                    calendarAddMonth.setTime(date);
                    // Both branches add the same total. With start 11 and 15 months, the else
                    // branch adds 26 / 12 = 2 years and (26 % 12) − 11 = −9 months, a net 15.
                    // Calendar.add clamps the day, so a trigger on the 31st lands on the last day
                    // of a shorter month.
                    int start = calendarAddMonth.get(Calendar.MONTH) + 1;
                    long endMonth = start + isubMonth;
                    if (endMonth <= 12) {
                        calendarAddMonth.add(Calendar.YEAR, 0);
                        calendarAddMonth.add(Calendar.MONTH, (int) isubMonth);
                        time = calendarAddMonth.getTime().getTime();
                    } else {
                        int endYear = (int) (endMonth / 12);
                        int endCurrentMonth = (int) (endMonth % 12);
                        calendarAddMonth.add(Calendar.YEAR, endYear);
                        calendarAddMonth.add(Calendar.MONTH, (endCurrentMonth - start));
                        time = calendarAddMonth.getTime().getTime();
                    }
                    break;
                }
                case 5: {
                    // Starts from the current year and moves to the next one once this year's
                    // month-day-time moment has passed. The packed "MMddHHmmss" numbers compare in
                    // calendar order.
                    int year = nowYear;
                    // 今年的时间点已过则顺延到下一年
                    if (Long.parseLong(formatDate(now, "MMddHHmmss")) > Long.parseLong(formatDate(time, "MMddHHmmss"))) {
                        year += 1;
                    }
                    // A lenient Calendar would roll February 29 into March 1 in a common year. A
                    // February 29 trigger therefore moves to the first leap year among the next
                    // five.
                    if (month == 2 && day == 29) {
                        if (!isLeapYear(year)) {
                            for (int y = year; y < year + 5; y++) {
                                if (isLeapYear(y)) {
                                    year = y;
                                    break;
                                }
                            }
                        }
                    }
                    // Only the year changes; month, day and time of day are kept from the original
                    // trigger.
                    calendar.set(Calendar.YEAR, year);
                    time = calendar.getTimeInMillis();
                    break;
                }
            }
        }
        return time;
    }

    // Gregorian rule: a century year is leap only when divisible by 400, any other year when
    // divisible by 4. So 100 gives false, 400 gives true and 8 gives true.
    public static boolean isLeapYear(int year) {
        return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }

    // Follows Calendar.DAY_OF_WEEK, where 1 is Sunday; 7 and any out-of-range value fall to the
    // Saturday default.
    public static String getWeekdayName(int dayOfWeek) {
        String result = "星期六";
        switch (dayOfWeek) {
            case 1:
                result = "星期天";
                break;
            case 2:
                result = "星期一";
                break;
            case 3:
                result = "星期二";
                break;
            case 4:
                result = "星期三";
                break;
            case 5:
                result = "星期四";
                break;
            case 6:
                result = "星期五";
                break;
        }
        return result;
    }

    // Concatenates the selected parts as "YYYY年MM月DD日 HH:mm 星期X", padding month, day, hour and
    // minute to two digits: month 3, day 5 at 8:07 gives "03月05日 08:07". A space goes between the
    // date part and the time or weekday, and another between time and weekday, only when both
    // sides are present.
    public static String formatDateTime(Date dt, boolean showYear, boolean showMonth, boolean showDay, boolean showTime, boolean showWeekday) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int year = cal.get(Calendar.YEAR);
        int montyh = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int miniute = cal.get(Calendar.MINUTE);
        StringBuffer sb = new StringBuffer();
        if (showYear)
            sb.append(year + "年");
        if (showMonth)
            sb.append((montyh > 9 ? montyh : ("0" + montyh)) + "月");
        if (showDay)
            sb.append((day > 9 ? day : ("0" + day)) + "日");
        if (showYear || showMonth || showDay) {
            if (showTime || showWeekday) {
                sb.append(" ");
            }
        }
        if (showTime) {
            sb.append((hour > 9 ? hour : ("0" + hour)) + ":" + (miniute > 9 ? miniute : ("0" + miniute)));
        }
        if (showTime && showWeekday) {
            sb.append(" ");
        }
        if (showWeekday)
            sb.append(getWeekdayName(dayOfWeek));

        return sb.toString();
    }

    // where selects the layout. 1 picks by size: years-months-days from 372 days up,
    // days-hours-minutes-seconds from one day up, otherwise hours-minutes-seconds. 2, 3 and 4
    // force one of those layouts. 5 to 8 give a single count of days, hours, minutes or seconds,
    // and any other value gives weeks. Single counts round up: 25 hours in case 5 is 1 day plus a
    // remainder, so "2天".
    public static String formatRelativeTime(int where, long leftTime) {
        String relativeTime = "";
        switch (where) {
            case 1: { //全部
                // The year unit is 372 days, exactly twelve 31-day months, so the month and day
                // fields always divide the year evenly.
                if (leftTime / (372 * 24 * 60 * 60 * 1000L) > 0) { // 一年
                    relativeTime = formatDurationDays(leftTime, (372 * 24 * 60 * 60 * 1000L), (31 * 24 * 3600 * 1000L), (24 * 3600 * 1000L));
                } else if (leftTime / (24 * 60 * 60 * 1000L) > 0) { // 一日以上一年以内
                    relativeTime = formatDurationDHMS(leftTime, (24 * 60 * 60 * 1000L), (60 * 60 * 1000L), (60 * 1000L), 1000);
                } else { // 不足一日
                    relativeTime = formatDurationHMS(leftTime, (60 * 60 * 1000), (60 * 1000), 1000);
                }
                break;
            }
            case 2: { //一日以内
                relativeTime = formatDurationDHMS(leftTime, (24 * 60 * 60 * 1000L), (60 * 60 * 1000L), (60 * 1000L), 1000);
                break;
            }
            case 3: { //一年以内
                relativeTime = formatDurationDays(leftTime, (372 * 24 * 60 * 60 * 1000L), (31 * 24 * 3600 * 1000L), (24 * 3600 * 1000L));
                break;
            }
            case 4: { //不足一日
                relativeTime = formatDurationHMS(leftTime, (60 * 60 * 1000), (60 * 1000), 1000);
                break;
            }
            case 5: { //天
                long unit = 24 * 60 * 60 * 1000;
                // Integer division plus one for any remainder is a ceiling: zero stays 0, and
                // exactly 48 hours gives 2.
                leftTime = leftTime / unit + ((leftTime % unit) > 0 ? 1 : 0);
                relativeTime = (leftTime) + "天";
                break;
            }
            case 6: { //小时
                long unit = 60 * 60 * 1000;
                leftTime = leftTime / unit + ((leftTime % unit) > 0 ? 1 : 0);
                relativeTime = (leftTime) + "时";
                break;
            }
            case 7: { //分
                long unit = 60 * 1000;
                leftTime = leftTime / unit + ((leftTime % unit) > 0 ? 1 : 0);
                relativeTime = (leftTime) + "分";
                break;
            }
            case 8: { //秒
                long unit = 1000;
                leftTime = leftTime / unit + ((leftTime % unit) > 0 ? 1 : 0);
                relativeTime = (leftTime) + "秒";
                break;
            }
            default: { //周
                long unit = 7L * 24 * 3600 * 1000;
                leftTime = leftTime / unit + ((leftTime % unit) > 0 ? 1 : 0);
                relativeTime = (leftTime) + "周";
                break;
            }
        }

        return relativeTime;
    }

    // 显示剩余天，小时，分钟，秒
    public static String formatDurationDHMS(long diff, long daysUnit, long hoursUnit, long minutesUnit, long secondsUnit) {
        String result = null;
        // 计算差多少天
        long days = diff / daysUnit;
        // 计算差多少小时
        long hours = diff % daysUnit / hoursUnit;
        // 计算差多少分钟
        long minutes = diff % daysUnit % hoursUnit / minutesUnit;
        long seconds = diff % daysUnit % hoursUnit % minutesUnit / secondsUnit;//计算差多少秒//输出结果
        // Any leftover below one second rounds the seconds up. 90 061 500 ms is 1 day, 1 h, 1 min,
        // 1 s and 500 ms, shown as "1天1时1分2秒".
        long mm = diff % daysUnit % hoursUnit % minutesUnit % secondsUnit;
        if (mm > 0)
            seconds += 1;
        result = "" + days + "天" + hours + "时" + minutes + "分" + seconds + "秒";
        return result;
    }

    // 显示剩余年月日
    public static String formatDurationDays(long diff, long yearsUnit, long monthsUnit, long daysUnit) {
        String result = null;
        // 计算差多少年
        long years = diff / yearsUnit;
        // 计算差多少月
        long months = diff % yearsUnit / monthsUnit;
        // 计算差多少天
        long days = diff % yearsUnit % monthsUnit / daysUnit;
        // 不足一天的余数
        long rest = diff % yearsUnit % monthsUnit % daysUnit;
        // 输出结果
        if (rest > 0)
            days += 1;
        // With 372-, 31- and 1-day units, 40 days plus 1 ms is 0 years, 1 month, 9 days and a
        // remainder, shown as "0年1月10天".
        result = "" + years + "年" + months + "月" + days + "天";
        return result;
    }

    // 显示剩余时分秒
    public static String formatDurationHMS(long diff, long hoursUnit, long minutesUnit, long secondsUnit) {
        String result = null;
        // 计算差多少小时
        long hours = diff / hoursUnit;
        // 计算差多少分钟
        long minutes = diff % hoursUnit / minutesUnit;
        // 计算差多少秒//输出结果
        long seconds = diff % hoursUnit % minutesUnit / secondsUnit;
        // Hours are not capped at 24 here: 3 725 000 ms reads "1时2分5秒" and 30 hours reads
        // "30时0分0秒".
        long mm = diff % hoursUnit % minutesUnit % secondsUnit;
        if (mm > 0)
            seconds += 1;
        result = "" + hours + "时" + minutes + "分" + seconds + "秒";
        return result;
    }

    // 获取crash文件存放的文件目录
    public static File getCrashLogDir(Context context) {
        // The folder is only named here, not created; anything writing into it has to create it
        // first.
        return new File(getFilesPath(context), "CrashLogJava");
    }

    @SuppressLint("SdCardPath")
    public static String getFilesPath(Context ctx) {
        // Prefers the internal files folder. If getFilesDir is null it tries getDir with the given
        // name, and as a last resort, including after any exception, it returns "/sdcard/".
        String fileDiretory = null;
        try {

            if (ctx.getFilesDir() != null) {
                fileDiretory = ctx.getFilesDir().getPath();
            } else {
                File dir = ctx.getDir("/data/data/" + ctx.getPackageName() + "/files/", Context.MODE_PRIVATE);
                fileDiretory = dir != null ? dir.getPath() : null;
            }

            if (fileDiretory != null) {
                return fileDiretory;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "/sdcard/";
    }

    // False for an empty path, a missing file or a failed delete.
    public static boolean deleteFileByPath(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return false;
        File file = new File(filePath);
        return file.exists() && file.delete();
    }

    // Renames within the same parent folder. A null or missing file or a blank name returns false.
    // A name equal to the current one returns true without touching disk; otherwise the result is
    // File.renameTo's.
    public static boolean renameFile(File file, String newName) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return false;
        }
        if (isBlank(newName)) {
            return false;
        }
        if (newName.equals(file.getName())) {
            return true;
        }
        return file.renameTo(new File(file.getParent() + File.separator + newName));
    }

    // Queries only the "_data" column and returns it from the first row, or null when the cursor
    // is null or empty. The cursor is closed in every case, and a provider without that column
    // makes getColumnIndexOrThrow throw IllegalArgumentException.
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // Restyles the standard short toast with 16 dp horizontal and 7 dp vertical padding, the
    // color000000_50_5corner_shape background, white message text and centred placement. A null
    // context shows nothing.
    public static void showToast(Context context, String toastStr) {
        if (context != null) {
            Toast toast = Toast.makeText(context, toastStr, Toast.LENGTH_SHORT);
            toast.getView().setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(7), AppUtils.dpToPx(16), AppUtils.dpToPx(7));
            toast.getView().setBackground(AppUtils.getDrawable(R.drawable.color000000_50_5corner_shape));
            TextView messageTextView = toast.getView().findViewById(android.R.id.message);
            messageTextView.setTextColor(Color.WHITE);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /** Copies src into the image folder under fileName. */
    public static boolean copyFile(File src, String fileName) {
        // try-with-resources closes the source stream because writeStreamToFile leaves it open. A
        // missing source surfaces as an IOException and returns false.
        try (InputStream in = new java.io.FileInputStream(src)) {
            return writeStreamToFile(in, ResourceDirs.imageDir() + fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Colours the view that stands behind the status bar and sizes it to the bar. */
    public static void setStatusBar(BaseActivity activity, int color, View statusBar, boolean darkFont) {
        // Writes into the view's existing layout params, so the view must already have them, as a
        // view inflated from a layout does. darkFont is passed to ImmersionBar to pick dark status
        // bar content.
        statusBar.getLayoutParams().height = getStatusBarHeight();
        statusBar.setBackgroundColor(color);
        ImmersionBar.with(activity).statusBarDarkFont(darkFont).init();
    }

    /** How far left of its anchor a drop-down popup opens: flush with the anchor. */
    public static int getPopupOffset(Activity activity) {
        return 0;
    }

    // Each call creates its own two-element long array for DebouncedClickListener, so separate
    // views never share that array.
    public static void setDebouncedClickListener(View v, View.OnClickListener listener) {
        v.setOnClickListener(new DebouncedClickListener(new long[2], listener));
    }

    // Treats the literal text "null" as empty, along with empty strings, char sequences, lists,
    // maps, sets and arrays of any component type. Any other object counts as empty only if it
    // equals "". isEmpty("null") and isEmpty(new int[0]) are true, while isEmpty(0) is false.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> boolean isEmpty(final T data) {
        if (data == null) {
            return true;
        }
        if (data instanceof String) {
            String s = (String) data;
            return s.length() == 0 || s.equals("null");
        } else if (data instanceof CharSequence) {
            CharSequence c = (CharSequence) data;
            return c.length() == 0 || c.toString().equals("null");
        } else if (data instanceof List) {
            List l = (List) data;
            return l.size() == 0;
        } else if (data instanceof Map) {
            Map m = (Map) data;
            return m.size() == 0;
        } else if (data instanceof Set) {
            Set s = (Set) data;
            return s.size() == 0;
        } else if (data.getClass().isArray()) {
            return Array.getLength(data) == 0;
        } else {
            return data.equals("");
        }
    }

    // Reads the field as text and parses a long, so a numeric string such as "12" works as well as
    // a number. A null object, a missing key or text that is not a whole number, such as 1.5, all
    // give 0.
    public static long optLongValue(JSONObject jo, String field) {
        if (jo == null) {
            return 0;
        }
        String originValue = jo.optString(field);
        long value = 0;
        try {
            value = Long.valueOf(originValue);
        } catch (NumberFormatException e) {

        }
        return value;
    }
//endregion

    public static <T> ObservableSource<T> bindLifecycle(Context context, Observable<T> source) {
        // Only the three rxlifecycle activity types are bound, ending the stream at DESTROY. Any
        // other context, such as the application or a service, gets the source back unchanged, and
        // nothing stops it automatically.
        if (context instanceof RxActivity) {
            RxActivity rxCtx = (RxActivity) context;
            return source.compose(rxCtx.bindUntilEvent(ActivityEvent.DESTROY));
        }
        if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxCtx = (RxFragmentActivity) context;
            return source.compose(rxCtx.bindUntilEvent(ActivityEvent.DESTROY));
        }
        if (context instanceof RxAppCompatActivity) {
            RxAppCompatActivity rxCtx = (RxAppCompatActivity) context;
            return source.compose(rxCtx.bindUntilEvent(ActivityEvent.DESTROY));
        }
        return source;
    }

    // Raw-typed twin of bindIoThread: work is subscribed on the IO scheduler, results are
    // delivered on the main thread, and lifecycle binding is applied last.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ObservableSource bindWorkerThread(Context context, Observable source) {
        return bindLifecycle(context, source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    // subscribeOn and observeOn are applied before bindLifecycle, so the DESTROY-bound stream is
    // the one observed on the main thread.
    public static <T> ObservableSource<T> bindIoThread(Context context, Observable<T> source) {
        return bindLifecycle(context, source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    // Reads ActivityThread's private mActivities map by reflection and returns the activity of the
    // first record whose paused flag is false. The map's iteration order decides which one wins if
    // several are unpaused. Any reflective failure, such as a field missing on a given platform
    // release or blocked by access checks, is printed and null is returned.
    @SuppressLint("PrivateApi")
    public static Activity getCurrentActivity() {
        Activity activity = null;
        try {
            Class<?> activityThreadClass =
                    Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (ArrayMap) activitiesField.get(activityThread);

            if (activities.size() < 1) {
                return null;
            }
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    activity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    // Calls ActivityThread.currentApplication reflectively. Any throwable, including a missing
    // method, silently gives null.
    @SuppressLint("PrivateApi")
    public static Application getCurrentApplication() {
        Application app = null;
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            app = (Application) clazz.getMethod("currentApplication", new Class[0]).invoke(null, new Object[0]);
        } catch (Throwable e) {
        }
        return app;
    }

    // Prints one cause or suppressed throwable in the layout of Throwable.printStackTrace. Frames
    // it shares at the bottom with the enclosing trace are replaced by "... N more", and at most
    // 256 frames of either trace are compared and printed. An identity set of visited throwables
    // turns a cycle into a "[CIRCULAR REFERENCE:...]" line instead of endless recursion.
    public static void printCausedBy(Throwable cause, SafeWriter safeWriter,
                                     StackTraceElement[] causedTrace, String printParentLabel,
                                     String indent, Set<Throwable> visitedExceptions) {
        if (visitedExceptions.contains(cause)) {
            safeWriter.writer.println("\t"
                    + "[CIRCULAR REFERENCE:" + cause + "]");
        } else {
            visitedExceptions.add(cause);

            StackTraceElement[] trace = cause.getStackTrace();
            int n = Math.min(trace.length, 256);
            int m = Math.min(causedTrace.length, 256);
            int traceIdx = n - 1;
            int causedTraceIdx = m - 1;
            // Walks both traces from the bottom while their frames match. For a 10-frame cause
            // under an 8-frame enclosing trace whose last 3 frames match, traceIdx stops at 6, so
            // frames 0–6 print followed by "... 3 more".
            while (traceIdx >= 0 && causedTraceIdx >= 0
                    && trace[traceIdx].equals(causedTrace[causedTraceIdx])) {
                traceIdx--;
                causedTraceIdx--;
            }
            int framesInCommon = n - 1 - traceIdx;
            String causeMsg = cause.toString();

            safeWriter.writer.println(indent + printParentLabel + causeMsg);

            for (int i = 0; i <= traceIdx; i++) {
                safeWriter.writer.println(indent + "\tat " + trace[i]);
            }
            // Reports frames beyond the 256 cap separately from the shared-frame count: a
            // 300-frame cause prints "... skip 44 lines".
            if (n < trace.length) {
                int left = trace.length - n;
                String msg = "\t... skip " + left + " lines";
                safeWriter.writer.println(msg);
            }
            if (framesInCommon != 0) {
                String msg = indent + "\t... " + framesInCommon + " more";
                safeWriter.writer.println(msg);
            }

            Throwable[] throwables = cause.getSuppressed();
            // Suppressed throwables are indented one tab deeper and compared against this trace,
            // while the cause keeps the current indent, as in the JDK's own layout.
            for (Throwable throwable : throwables) {
                printCausedBy(throwable, safeWriter, trace, "Suppressed: ", indent + "\t", visitedExceptions);
            }

            Throwable ourCause = cause.getCause();
            if (ourCause != null) {
                printCausedBy(ourCause, safeWriter, trace, "Caused by: ", indent, visitedExceptions);
            }
        }
    }

    // Prints at most 257 frames of the top throwable, then "... skip N lines": a 300-frame trace
    // prints 257 frames and reports 43 skipped. The identity-based visited set starts with tr, so
    // a cause pointing back to it is flagged instead of recursed into, while equal but distinct
    // throwables are still printed. Nothing is printed when tr or writer is null.
    public static void printStackTraceFull(Throwable tr, PrintWriter writer) {
        if (tr != null && writer != null) {
            SafeWriter safeWriter = new SafeWriter(writer);
            Set<Throwable> visitedExceptions = Collections.newSetFromMap(new IdentityHashMap<>());
            visitedExceptions.add(tr);
            // Holding the writer's lock keeps the output of concurrent printers on the same writer
            // from interleaving.
            synchronized (safeWriter.writer) {
                safeWriter.writer.println(tr);
                int outer = 0;
                StackTraceElement[] trace = tr.getStackTrace();

                for (StackTraceElement traceElement : trace) {
                    if (outer > 256) {
                        String msg = "\t... skip " + (trace.length - outer) + " lines";
                        safeWriter.writer.println(msg);
                        break;
                    }
                    safeWriter.writer.println("\tat " + traceElement);
                    ++outer;
                }

                Throwable[] throwables = tr.getSuppressed();
                for (Throwable throwable : throwables) {
                    printCausedBy(throwable, safeWriter, trace, "Suppressed: ", "\t", visitedExceptions);
                }

                Throwable ourCause = tr.getCause();
                if (ourCause != null) {
                    printCausedBy(ourCause, safeWriter, trace, "Caused by: ", "", visitedExceptions);
                }
            }
        }
    }

    // Null-safe close that swallows only IOException; runtime exceptions from close still
    // propagate.
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Same as closeQuietly, for a ZipFile.
    public static void closeZipQuietly(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
    }

    // Copies through 2 KB buffers and returns the number of bytes copied. Both streams passed in
    // are closed afterwards, because closing a buffered wrapper closes what it wraps. The count is
    // an int, so totals above Integer.MAX_VALUE wrap to negative.
    public static int copyStream(InputStream in, OutputStream out) throws Exception, IOException {
        int count = 0;
        int n = 0;
        byte[] buffer = new byte[2048];
        BufferedInputStream bufIn = new BufferedInputStream(in, 2 * 1024);
        BufferedOutputStream bufOut = new BufferedOutputStream(out, 2 * 1024);
        try {
            while ((n = bufIn.read(buffer, 0, buffer.length)) != -1) {
                bufOut.write(buffer, 0, n);
                count += n;
            }
            bufOut.flush();
        } finally {
            try {
                bufOut.close();
            } catch (IOException e) {
            }
            try {
                bufIn.close();
            } catch (IOException e) {
            }
        }
        return count;
    }

    // Appends one line "<millis> <tag> <log>" to crash_history in the files folder, writing "null"
    // for a missing tag or log. An IOException is printed and not rethrown.
    public static void recordCrash(Context context, String tag, String log) {
        try {
            StringBuilder crashInfo = new StringBuilder();
            crashInfo.append(System.currentTimeMillis()).append(" ")
                    .append(tag == null ? "null" : tag).append(" ")
                    .append(log == null ? "null" : log).append("\n");
            File logFile = new File(getFilesPath(context), "crash_history");
            writeFile(logFile, crashInfo.toString(), true);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    // An empty or null info returns before anything is created. Otherwise parent folders are made,
    // the file is appended to or overwritten, and the text is written in the platform default
    // charset. Close errors are ignored, while open and write errors propagate.
    public static void writeFile(File file, String info, boolean append) throws IOException {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        file.getParentFile().mkdirs();
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file, append);
            outputStream.write(info.getBytes());
            outputStream.flush();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    public static String stackTraceToString(Throwable t) {
        boolean isSof = false;
        int depth = 0;
        // 最多向下查找 21 层 cause
        for (Throwable temp = t; temp != null && depth <= 21; temp = temp.getCause(), depth++) {
            // The loop visits t and up to 21 further causes, 22 throwables in all. Only a
            // StackOverflowError found among them switches to the capped printer, since such
            // traces can hold thousands of repeated frames.
            if (temp instanceof StackOverflowError) {
                isSof = true;
                break;
            }
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        String exceptionString = "";
        try {
            // A null t reaches t.printStackTrace, whose NullPointerException is caught, so the
            // method returns an empty string.
            if (isSof) {
                printStackTraceFull(t, printWriter);
            } else {
                t.printStackTrace(printWriter);
            }
            exceptionString = writer.toString();
        } catch (Exception e) {
            exceptionString = "";
        } finally {
            printWriter.close();
        }
        return exceptionString;

    }

    // Writes url, body, dump_file and encrypt as JSON to fileName inside crashTmpDir, creating the
    // folder if needed and replacing any earlier file; parseRequestBean reads the same keys back.
    // The absolute path is returned even when writing failed, so the return value does not show
    // whether the write succeeded.
    public static String saveRequestToFile(File crashTmpDir, String fileName, String url, JSONObject body, boolean isEncrypt) {
        if (!crashTmpDir.exists()) {
            crashTmpDir.mkdirs();
        }
        File cacheFile = new File(crashTmpDir, fileName);
        JSONObject requestBean = new JSONObject();
        try {
            requestBean.put("url", url);
            requestBean.put("body", body);
            requestBean.put("dump_file", "");
            requestBean.put("encrypt", isEncrypt);
            writeFile(cacheFile, requestBean.toString(), false);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return cacheFile.getAbsolutePath();
    }

    // Snapshots every live thread's stack into thread_all_count and thread_stacks.
    // thread_all_count counts all threads before filtering, so it can exceed the number of
    // entries. Threads whose name equals or starts with an entry of IgnoredThreadNames.names are
    // dropped, as are threads whose name equals, starts with or ends with exceptionMsg. Any
    // failure returns null.
    public static JSONObject getThreadStacksJson(String exceptionMsg) {
        try {
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            JSONObject threadStackInfo = new JSONObject();
            if (allStackTraces == null) {
                return null;
            }
            threadStackInfo.put("thread_all_count", allStackTraces.size());
            JSONArray threadStacks = new JSONArray();
            for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet()) {
                JSONObject thread = new JSONObject();
                Thread key = entry.getKey();

                String threadName = key.getName();
                // The exact-match lookup runs first; the prefix loop only runs when it misses.
                boolean reject = IgnoredThreadNames.names.contains(threadName);
                if (!reject) {
                    for (String name : IgnoredThreadNames.names) {
                        if (!TextUtils.isEmpty(threadName) && threadName.startsWith(name)) {
                            reject = true;
                            break;
                        }
                    }
                }
                if (reject) {
                    continue;
                }
                if (exceptionMsg != null
                        && (exceptionMsg.equals(threadName)
                        || threadName.startsWith(exceptionMsg)
                        || threadName.endsWith(exceptionMsg))) {
                    continue;
                }

                // Each entry is labelled "name(id)" and each frame "Class.method(line)", so source
                // file names are not recorded.
                thread.put("thread_name", key.getName() + "(" + key.getId() + ")");
                StackTraceElement[] stackTraceElements = entry.getValue();
                boolean shouldReport = true;
                if (stackTraceElements != null) {
                    JSONArray threadStack = new JSONArray();
                    for (StackTraceElement stackTraceElement : stackTraceElements) {
                        String stack = stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + "(" + stackTraceElement.getLineNumber() + ")";
                        threadStack.put(stack);
                    }

                    thread.put("thread_stack", threadStack);
                    // A thread whose stack array is empty is left out of thread_stacks.
                    shouldReport = threadStack.length() > 0;
                }
                if (shouldReport) {
                    threadStacks.put(thread);
                }
            }
            threadStackInfo.put("thread_stacks", threadStacks);
            return threadStackInfo;
        } catch (Throwable t) {
        }
        return null;
    }

    // Sends the CopyRequest through the Retrofit API on the IO scheduler and delivers the result
    // on the main thread, bound to the context's lifecycle. The result goes to a CopyCallback
    // built with false.
    @SuppressWarnings("unchecked")
    public static void requestCopy(Context mContext, CopyRequest copyRequest) {
        RetrofitClient.getApi().copy(copyRequest)
                .compose(upstream -> BindingAdapters.bindIoThread(mContext, upstream))
                .subscribe(new CopyCallback(mContext, false));
    }
}
