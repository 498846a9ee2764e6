/*
 * Abstract holder for the first guide page's two views, filled in by a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * First guide page: the status-bar spacer and the next button. It binds no data.
 */
public abstract class GuideOneActivityBinding extends ViewDataBinding {
  public final Button btnNext;
  public final View topView;

  /**
   * Keeps the button and spacer it is given. No data or observable is set up here.
   */
  public GuideOneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.topView = topView;
  }
}
