package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.vip.VipContract;
import app.vip.VipInfoModel;

import com.quavozo.verbaltrick.web.R;

/**
 * Binding for the me page. The user model's nickname, user number and expiry date fields are
 * shown in the three tagged text views. Observable slots: 0 nicknameField, 1 userNoField,
 * 2 expireDateField. Dirty bits: 0x1 to 0x4 those slots, 0x8 userModel, 0x10 viewModel, 0x20 full
 * invalidate.
 */
public class FragmentMeBinding extends UserItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_avatar, 4);
        sViewsWithIds.put(R.id.iv_badge, 5);
        sViewsWithIds.put(R.id.rl_container, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_level, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.quavozo.verbaltrick.ui.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(VipContract ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Override
    public void setUserModel(VipInfoModel UserModel) {
        this.userModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * fieldId 0 is the whole-value change of the observable in that slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipInfoModel userModel = this.userModel;
        androidx.databinding.ObservableField<java.lang.String> userModelNicknameField = null;
        androidx.databinding.ObservableField<java.lang.String> userModelUserNoField = null;
        androidx.databinding.ObservableField<java.lang.String> userModelExpireDateField = null;
        java.lang.String userModelNicknameFieldGet = null;
        java.lang.String userModelUserNoFieldGet = null;
        java.lang.String userModelExpireDateFieldGet = null;

        // Each mask is its own bit plus userModel 0x8 and full 0x20. A missing model or field
        // leaves the text null.
        if ((dirtyFlags & 0x29L) != 0) {
            if (userModel != null) {
                userModelNicknameField = userModel.nicknameField;
            }
            updateRegistration(0, userModelNicknameField);
            if (userModelNicknameField != null) {
                userModelNicknameFieldGet = userModelNicknameField.get();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (userModel != null) {
                userModelUserNoField = userModel.userNoField;
            }
            updateRegistration(1, userModelUserNoField);
            if (userModelUserNoField != null) {
                userModelUserNoFieldGet = userModelUserNoField.get();
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            if (userModel != null) {
                userModelExpireDateField = userModel.expireDateField;
            }
            updateRegistration(2, userModelExpireDateField);
            if (userModelExpireDateField != null) {
                userModelExpireDateFieldGet = userModelExpireDateField.get();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView1.setText(userModelNicknameFieldGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView2.setText(userModelUserNoFieldGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.mboundView3.setText(userModelExpireDateFieldGet);
        }
    }

}
