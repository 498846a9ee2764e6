/*
 * Holds references to an image view, two recycler views and a top view for a main settings layout,
 * plus a bindable MainSettingEvent handler and MainSettingViewBean that subclasses route to the
 * views through setEvent and setViewBean.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.verbaltrick.app.countdown.set.MainSettingEvent;
import com.quavozo.verbaltrick.app.countdown.set.MainSettingViewBean;

public abstract class MainSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainImg;

  @NonNull
  public final RecyclerView rvMainBg;

  @NonNull
  public final RecyclerView rvMainBody;

  @NonNull
  public final View topView;

  @Bindable
  public MainSettingEvent mEvent;

  @Bindable
  public MainSettingViewBean mViewBean;

  public MainSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMainImg, RecyclerView rvMainBg, RecyclerView rvMainBody, View topView) {
    // No included binding is passed here, so the constructor only stores the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainImg = ivMainImg;
    this.rvMainBg = rvMainBg;
    this.rvMainBody = rvMainBody;
    this.topView = topView;
  }

  public abstract void setEvent(@Nullable MainSettingEvent Event);

  public abstract void setViewBean(@Nullable MainSettingViewBean ViewBean);
}
