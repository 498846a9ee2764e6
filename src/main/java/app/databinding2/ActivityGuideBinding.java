/*
 * A data binding for the guide screen that only holds views: the root layout stays here, while the
 * top view and pager go to the superclass. Its dirty flag exists only to report a pending bind
 * until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.quavozo.verbaltrick.web.R;

/**
 * Binds no data. It maps the top view and the pager and clears the dirty flag.
 */
public class ActivityGuideBinding extends GuideActivityBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.viewpager, 2);
  }

  // views
  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1;

  public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root layout, 1 the top view, 2 the pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so no observable is ever registered and onFieldChange returns false.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ViewPager) bindings[2]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value works here; it only makes hasPendingBindings true until the next pass.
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
    synchronized (this) {
      // There is nothing to bind, so the pass only clears the flag, under the same lock the other
      // methods use.
      mDirtyFlags = 0;
    }
  }
}
