/*
 * Abstract binding for a book item layout. It holds the logo, the title row, a nested RecyclerView
 * and three text views, plus two bound variables, item and position. A concrete subclass such as
 * BookItemBinding fills the view fields from its mapped slots and implements the setters, which
 * store the variable and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.IndexSelectListener;

public abstract class BookItemBaseBinding extends ViewDataBinding {
  public final ImageView ivLogo;
  public final LinearLayout llTitle;
  public final RecyclerView rvBookItem;
  public final TextView tvDescribe;
  public final TextView tvSubtitle;
  public final TextView tvName;
  /**
   * In BookItemBinding these two are read only when tvSubtitle is clicked and are never copied
   * into a view.
   */
  public IndexSelectListener item;
  public Integer position;

  public BookItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, LinearLayout llTitle, RecyclerView rvBookItem, TextView tvDescribe,
      TextView tvSubtitle, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.llTitle = llTitle;
    this.rvBookItem = rvBookItem;
    this.tvDescribe = tvDescribe;
    this.tvSubtitle = tvSubtitle;
    this.tvName = tvName;
  }

  public abstract void setItem(IndexSelectListener item);

  public abstract void setPosition(Integer position);
}
