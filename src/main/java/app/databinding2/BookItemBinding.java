/*
 * Concrete binding for the book item layout. The constructor maps the inflated tree into seven
 * slots, hands the named views to BookItemBaseBinding and calls invalidateAll, so the first
 * executeBindings installs a click listener on tvSubtitle. setItem and setPosition only record
 * values and dirty bits. A later tap on tvSubtitle comes back through PositionClickListener to
 * onClick, which reads the current item and position and reports the position to the item.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.verbaltrick.web.R;

import app.feature.click.PositionClickListener;

import app.ui.adapter.IndexSelectListener;

import app.util.BindingAdapters;

public class BookItemBinding extends BookItemBaseBinding implements PositionClickListener.PositionCallback {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 6 are found by view id. Slot 0 is the root and slot 1 is tvSubtitle, neither of
    // which is listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_title, 2);
    sViewsWithIds.put(R.id.iv_logo, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_describe, 5);
    sViewsWithIds.put(R.id.rv_book_item, 6);
  }

  // views
  public final LinearLayout mboundView0;
  // listeners
  public final android.view.View.OnClickListener mClickCallback;
  /**
   * Dirty bits are 0x1 for position, 0x2 for item and 0x4 for a full rebind. All bits start set
   * until the constructor's invalidateAll narrows them to 0x4.
   */
  public long mDirtyFlags = -1;

  public BookItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private BookItemBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSubtitle.setTag(null);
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
    // Only a full rebind installs the listener. Setting item or position needs no view update,
    // because onClick reads both fields when the tap happens.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setDebouncedClickListener(this.tvSubtitle, mClickCallback);
    }
  }

  @Override
  public final void onClick(int position, View view) {
    // The int argument is not read; the value passed on is the position field as last set, which
    // may be null. If no item is set, the click is dropped.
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
