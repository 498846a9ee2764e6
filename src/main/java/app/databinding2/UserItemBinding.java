/*
 * Abstract base for a user row binding. It holds two bound variables, a VipContract viewModel and
 * a VipInfoModel userModel, and eight views: avatar, badge, container, divider and four text
 * views. A subclass supplies the views through the constructor and implements both setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.vip.VipContract;
import app.vip.VipInfoModel;

import com.quavozo.verbaltrick.ui.CircleImageView;

public abstract class UserItemBinding extends ViewDataBinding {

    public VipContract viewModel;
    public VipInfoModel userModel;

    public final CircleImageView civAvatar;
    public final ImageView ivBadge;
    public final RelativeLayout rlContainer;
    public final View vDivider;
    public final TextView tvName;
    public final TextView tvLevel;
    public final TextView tvDesc;
    public final TextView tvTime;

    /**
     * The ViewDataBinding base is initialised first. The views are then stored as passed, and none
     * of them is checked for null.
     */
    public UserItemBinding(Object component, View root, int localFieldCount, CircleImageView civAvatar, ImageView ivBadge, RelativeLayout rlContainer,
                           View vDivider, TextView tvName, TextView tvLevel, TextView tvDesc, TextView tvTime) {
        super(component, root, localFieldCount);

        this.civAvatar = civAvatar;
        this.ivBadge = ivBadge;
        this.rlContainer = rlContainer;
        this.vDivider = vDivider;
        this.tvName = tvName;
        this.tvLevel = tvLevel;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
    }

    public abstract void setViewModel(VipContract item);

    public abstract void setUserModel(VipInfoModel item);
}
