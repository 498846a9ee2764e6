/*
 * Abstract binding for a font-colour cell with a CardView and a label, carrying three variables:
 * style, countdown and position. ItemCardStyleBinding calls all three setters on its fontColor
 * child to forward its own values.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.click.OnItemClickListener;

import com.quavozo.verbaltrick.app.countdown.adapter.StyleBean;

public abstract class FontColorBinding extends ViewDataBinding {
  public final CardView cardView;
  public final TextView tvLabel;
  public StyleBean style;
  public OnItemClickListener countdown;
  public Integer position;

  public FontColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvLabel = tvLabel;
  }

  public abstract void setStyle(StyleBean style);

  public abstract void setCountdown(OnItemClickListener countdown);

  public abstract void setPosition(Integer position);
}
