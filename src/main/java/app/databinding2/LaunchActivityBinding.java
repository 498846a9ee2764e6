/*
 * Stores the logo ImageView and the toolbar spacer view passed by a concrete subclass, so the
 * launch screen code can reach them directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Launch page binding: the status-bar spacer and the logo. It binds no data.
 */
public abstract class LaunchActivityBinding extends ViewDataBinding {
  public final ImageView ivLogo;
  public final View toolbar;

  public LaunchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
  }
}
