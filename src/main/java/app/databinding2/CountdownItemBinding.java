package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.IndexSelectListener;

/**
 * Base binding for one countdown list item. The item and count values are pushed into
 * countdownCount.
 */
public abstract class CountdownItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countdownCount;

  @Bindable
  public IndexSelectListener mItem;

  /**
   * Boxed, so a null count can be bound.
   */
  @Bindable
  public Integer mCount;

  public CountdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countdownCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownCount = countdownCount;
  }

  public abstract void setItem(@Nullable IndexSelectListener Item);

  public abstract void setCount(@Nullable Integer Count);
}
