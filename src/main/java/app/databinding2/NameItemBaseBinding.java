/*
 * Abstract binding for a name row that holds the tvName view and two variables, item and position.
 * ItemNameBinding implements the setters so that each marks its variable dirty and requests a
 * rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.IndexSelectListener;

public abstract class NameItemBaseBinding extends ViewDataBinding {
  public final TextView tvName;
  public IndexSelectListener item;
  public Integer position;

  public NameItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setItem(IndexSelectListener item);

  public abstract void setPosition(Integer position);
}
