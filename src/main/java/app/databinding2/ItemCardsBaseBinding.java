/*
 * Holds a style card's views and the three values a concrete subclass binds: the click listener,
 * the style and the position. The constructor stores each view and registers the three included
 * cards as contained bindings, so their rebinds are driven through this binding. Subclasses
 * implement the three setters that fill mCountdown, mStyle and mPosition.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.click.OnItemClickListener;

import com.quavozo.verbaltrick.app.countdown.adapter.StyleBean;

/**
 * Base for a style card: the three included cards, the selection mark and the variables that
 * ItemCardStyleBinding passes down to the included cards.
 */
public abstract class ItemCardsBaseBinding extends ViewDataBinding {
  public final RelativeLayout rlStyle;
  public final FontColorBinding fontColor;
  public final CardBindingBase toolCard;
  public final StyleItemBinding resBg;
  public final ImageView selectedView;
  public OnItemClickListener mCountdown;
  public StyleBean mStyle;
  /**
   * Boxed Integer, so it is null until setPosition runs; unboxing it earlier would throw.
   */
  public Integer mPosition;

  public ItemCardsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlStyle, FontColorBinding fontColor, CardBindingBase toolCard,
      StyleItemBinding resBg, ImageView selectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlStyle = rlStyle;
    this.fontColor = fontColor;
    // Each included card is registered right after its field is stored, so the reference being
    // registered is the one the field holds.
    setContainedBinding(this.fontColor);
    this.toolCard = toolCard;
    setContainedBinding(this.toolCard);
    this.resBg = resBg;
    setContainedBinding(this.resBg);
    this.selectedView = selectedView;
  }

  public abstract void setCountdown(OnItemClickListener countdown);

  public abstract void setStyle(StyleBean style);

  public abstract void setPosition(Integer position);
}
