/*
 * Abstract binding holding a next Button and a top View, the same pair as NextBaseBinding.
 * TopNextBinding fills both from its mapped slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class NextButtonBaseBinding extends ViewDataBinding {
  public final Button btnNext;
  public final View topView;

  public NextButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.topView = topView;
  }
}
