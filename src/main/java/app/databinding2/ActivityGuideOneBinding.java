/*
 * Holds the first guide page's views with no data: the root layout stays here, while the next
 * button and top view go to the superclass. The dirty flag only signals a pending bind until
 * executeBindings resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.quavozo.verbaltrick.web.R;

/**
 * Binds no data. It maps the top view and next button and clears the dirty flag.
 */
public class ActivityGuideOneBinding extends GuideOneActivityBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.btn_next, 2);
  }

  // views
  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1;

  public ActivityGuideOneBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root layout, 1 the top view, 2 the next button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityGuideOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the button before the top view, the reverse of their slot order.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (View) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Nonzero only so that hasPendingBindings reports true until the pass runs.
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
    // With no data to bind, the pass just resets the flag; onFieldChange is likewise always false
    // because no local fields exist.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
