/*
 * Abstract base that fixes the shape of a history search item binding: one text view and two
 * bindable values, whose setters a subclass must implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.IndexSelectListener;

/**
 * Base binding for one history search item. The item and count values are pushed into
 * searchText.
 */
public abstract class HistorySearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchText;

  /**
   * Marked Bindable, so it acts as a data-binding property whose setter is declared below.
   */
  @Bindable
  public IndexSelectListener mItem;

  /**
   * Boxed, so a null count can be bound.
   */
  @Bindable
  public Integer mCount;

  public HistorySearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
  }

  /**
   * Both setters are annotated Nullable, so implementations must accept null for either value.
   */
  public abstract void setItem(@Nullable IndexSelectListener Item);

  public abstract void setCount(@Nullable Integer Count);
}
