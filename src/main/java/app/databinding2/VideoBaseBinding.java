/*
 * Abstract binding for a video splash screen, holding a Lottie animation view, a background
 * ImageView and a CustomVideoView. VideoSplashBinding fills the three fields from its mapped slots
 * and adds no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavozo.verbaltrick.ui.CustomVideoView;

public abstract class VideoBaseBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;
  public final ImageView ivBg;
  public final CustomVideoView videoView;

  public VideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView ivBg,
      CustomVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.ivBg = ivBg;
    this.videoView = videoView;
  }
}
