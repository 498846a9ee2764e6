/*
 * Abstract holder for the guide host's two views. A subclass constructor passes in the views found
 * in the layout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Guide host page: the status-bar spacer and the pager that shows the three guide pages. It binds
 * no data.
 */
public abstract class GuideActivityBinding extends ViewDataBinding {
  public final View topView;
  public final ViewPager viewPager;

  /**
   * Stores the given views as they are. The superclass receives the component, root and observable
   * count.
   */
  public GuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.viewPager = viewPager;
  }
}
