/*
 * Abstract binding for a layout with a next Button and a top View. NextBinding supplies both from
 * its mapped slots and binds no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class NextBaseBinding extends ViewDataBinding {
  public final Button btnNext;
  public final View topView;

  public NextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.topView = topView;
  }
}
