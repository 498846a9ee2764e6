/*
 * Binding for a name row whose whole root RelativeLayout is clickable. The constructor maps two
 * slots, stores tvName in NameItemBaseBinding and schedules a full rebind, which installs one
 * PositionClickListener on the root. item and position are only stored by their setters. On a tap,
 * onClick hands the current position to the item if one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.quavozo.verbaltrick.web.R;

import app.feature.click.PositionClickListener;

import app.ui.adapter.IndexSelectListener;

import app.util.BindingAdapters;

public class ItemNameBinding extends NameItemBaseBinding implements PositionClickListener.PositionCallback {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only tvName, in slot 1, is looked up by id; slot 0 is the root.
    sViewsWithIds.put(R.id.tv_name, 1);
  }

  // views
  public final RelativeLayout mboundView0;
  // listeners
  public final android.view.View.OnClickListener mClickCallback;
  /**
   * Dirty bits are 0x1 for position, 0x2 for item and 0x4 for a full rebind. All bits start set
   * until the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1;

  public ItemNameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemNameBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    this.mClickCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
  public void setItem(IndexSelectListener item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setPosition(Integer position) {
    this.position = position;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-rebind bit matters, because the listener reads item and position at click time
    // instead of having them pushed into views.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setDebouncedClickListener(this.mboundView0, mClickCallback);
    }
  }

  @Override
  public final void onClick(int position, View view) {
    // The int parameter is ignored in favour of the position field, which may be null. Nothing
    // happens if no item has been set.
    Integer position1 = this.position;
    IndexSelectListener item = this.item;
    // item != null
    boolean itemJavaLangObjectNull = false;



    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {


      item.onIndexSelected(position1);
    }
  }
}
