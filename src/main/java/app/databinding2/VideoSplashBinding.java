/*
 * Binding for the video splash layout, with no variables and no observed fields. It maps four
 * slots and passes the animation, background and video views to VideoBaseBinding. It also marks
 * one dirty bit, so hasPendingBindings is true until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.quavozo.verbaltrick.ui.CustomVideoView;
import com.quavozo.verbaltrick.web.R;

public class VideoSplashBinding extends VideoBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // All three views are found by id: slot 1 is the video view, slot 2 the background and slot 3
    // the animation. Slot 0 is the root RelativeLayout.
    sViewsWithIds.put(R.id.video_view, 1);
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.animation_view, 3);
  }

  // views
  public final RelativeLayout mboundView0;
  public long mDirtyFlags = -1;

  public VideoSplashBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private VideoSplashBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // The arguments follow the base constructor's order (animation, background, video), which is
    // the reverse of the slot numbers.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[3]
        , (ImageView) bindings[2]
        , (CustomVideoView) bindings[1]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so the pass just resets the dirty bit.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
