/*
 * Stores a row's key and value layouts and texts, four group-mark images and a divider. It
 * declares the handler and position variables that a concrete subclass fills through its setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.IndexSelectListener;

/**
 * Base for a search result row: a key row and a value row, the group marks around them, and the
 * handler that ItemPairBinding calls with position when the label is clicked.
 */
public abstract class SubDialogItemBinding extends ViewDataBinding {
  public final ImageView groupMarkRight;
  public final ImageView groupHeaderTop;
  public final ImageView groupMarkLeft;
  public final ImageView groupHeaderBottom;
  public final LinearLayout keyLayout;
  public final LinearLayout valueLayout;
  public final TextView keyText;
  public final TextView valueText;
  public final View itemDivider;
  public IndexSelectListener handler;
  /**
   * Boxed Integer, so it is null until setPosition runs, and unboxing it before then throws.
   */
  public Integer position;

  /**
   * Four ImageView parameters come in a row, so the order right, top, left, bottom must match the
   * fields exactly; a swap compiles but misplaces a mark.
   */
  public SubDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView groupMarkRight, ImageView groupHeaderTop, ImageView groupMarkLeft,
      ImageView groupHeaderBottom, LinearLayout keyLayout, LinearLayout valueLayout,
      TextView keyText, TextView valueText, View itemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMarkRight = groupMarkRight;
    this.groupHeaderTop = groupHeaderTop;
    this.groupMarkLeft = groupMarkLeft;
    this.groupHeaderBottom = groupHeaderBottom;
    this.keyLayout = keyLayout;
    this.valueLayout = valueLayout;
    this.keyText = keyText;
    this.valueText = valueText;
    this.itemDivider = itemDivider;
  }

  public abstract void setHandler(IndexSelectListener handler);

  public abstract void setPosition(Integer position);
}
