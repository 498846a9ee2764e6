/*
 * Declares the view references of a settings list layout: an included title bar, three recycler
 * views, two relative layouts, a text view and a divider view. It also declares two bindable
 * values, a FacialContract header item and a FacialFragment group item, which subclasses apply
 * through setHeaderItem and setGroupItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.facial.FacialContract;
import app.facial.FacialFragment;

public abstract class SettingListBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemListView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final InputItemBindingBase titleBar;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RecyclerView groupListView;

  @Bindable
  public FacialContract mHeaderItem;

  @Bindable
  public FacialFragment mGroupItem;

  /**
   * The parameter order differs from the field declaration order, so callers must pass the views
   * in exactly this sequence.
   */
  public SettingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputItemBindingBase titleBar, RecyclerView itemListView, RecyclerView listView,
      RecyclerView groupListView, RelativeLayout leftLayout, RelativeLayout rightLayout,
      TextView emptyText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the included title bar as a contained binding of this one when it is present.
    if(titleBar != null) {
      setContainedBinding(this.titleBar);
    }
    this.itemListView = itemListView;
    this.listView = listView;
    this.groupListView = groupListView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  public abstract void setHeaderItem(@Nullable FacialContract HeaderItem);

  public abstract void setGroupItem(@Nullable FacialFragment GroupItem);
}
