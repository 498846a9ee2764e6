/*
 * Binding for the splash layout, which exposes only the container FrameLayout and binds no
 * variables. It maps two slots, passes the container to SplashContainerBaseBinding and sets one
 * dirty bit. hasPendingBindings therefore stays true until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.quavozo.verbaltrick.web.R;

public class SplashBinding extends SplashContainerBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is found by id; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.fl_splash_container, 1);
  }

  // views
  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1;

  public SplashBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SplashBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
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
    // There are no expressions to evaluate, so a pass only resets the dirty bit set by
    // invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
