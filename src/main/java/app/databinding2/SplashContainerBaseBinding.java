/*
 * Abstract binding holding the single FrameLayout used as the splash container. SplashBinding
 * supplies it from slot 1 of its mapped views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SplashContainerBaseBinding extends ViewDataBinding {
  public final FrameLayout flSplashContainer;

  public SplashContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSplashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSplashContainer = flSplashContainer;
  }
}
