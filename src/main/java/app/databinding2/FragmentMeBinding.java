/*
 * Connects the me page's layout to a VipInfoModel and a VipContract. The constructor maps sixteen
 * views and hands slots 8 to 15 to the base class. It keeps slots 0 to 7 itself and then schedules
 * a full bind. Setters and observable callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads and
 * re-registers the three observable strings, and updates only the texts and listeners whose bits
 * are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.util.BindingAdapters;
import app.vip.VipContract;
import app.vip.VipInfoModel;

import com.quavozo.verbaltrick.web.R;

/**
 * Binding for the me page. The user model's nickname, user number and expiry date fields are
 * shown in the three tagged text views; the four entries below (tags 4 to 7) open the VIP page,
 * settings, about and feedback through the view model. Observable slots: 0 nicknameField, 1 userNoField,
 * 2 expireDateField. Dirty bits: 0x1 to 0x4 those slots, 0x8 userModel, 0x10 viewModel, 0x20 full
 * invalidate.
 */
public class FragmentMeBinding extends UserItemBinding {

    /**
     * Maps the layout ids of the views the base class exposes to their slots in the bindings
     * array. Slots 8 to 15 are found this way, while slots 0 to 7 are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_avatar, 8);
        sViewsWithIds.put(R.id.iv_badge, 9);
        sViewsWithIds.put(R.id.rl_container, 10);
        sViewsWithIds.put(R.id.v_divider, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_level, 13);
        sViewsWithIds.put(R.id.tv_desc, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView7;

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen is the total slot count: eight tagged views plus eight id views. The casts in
        // the private constructor depend on this slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots. It matches the three ObservableFields
        // registered in executeBindings and the upper bound checked in onFieldChange.
        super(bindingComponent, root, 3
            , (com.quavozo.verbaltrick.ui.CircleImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Each tagged view has its tag cleared once it is stored in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // pass with bit 0x20.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This is an assignment, not an OR, so pending bits are dropped. That loses nothing, because
     * 0x20 sits in every mask of executeBindings, so the next pass redoes all texts and listeners
     * anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit waits, whether it came from a setter, an observable change
     * or a full invalidate.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is read only by the listener block, so a new view model reattaches the click
     * listeners without rewriting any text.
     */
    @Override
    public void setViewModel(VipContract ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    /**
     * Bit 0x8 is inside all three text masks, so a new user model re-reads and re-registers all
     * three fields at once.
     */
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
        // Anything other than a whole-value change in slots 0 to 2 returns false and sets no bit.
        // For example, slot 1 changing gives 1L << 1 = 0x2, which only the user number mask 0x2a
        // picks up.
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
        // The bits are copied and cleared under the lock. A change arriving during this pass
        // therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied into locals, so the whole pass, and the lambdas below, use one
        // consistent pair even if a setter runs meanwhile.
        VipInfoModel userModel = this.userModel;
        VipContract viewModel = this.viewModel;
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
            // Registration runs even when the field is null. This lets slot 0 stop listening to a
            // previous model's observable when the model is cleared or swapped.
            updateRegistration(0, userModelNicknameField);
            if (userModelNicknameField != null) {
                userModelNicknameFieldGet = userModelNicknameField.get();
            }
        }
        // For example, a pending value of 0x2 from onFieldChange matches 0x2a but not 0x29 or
        // 0x2c. Only the user number is re-read, and only mboundView2 is updated.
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
        // Texts are written after all reads are done. A null value from a missing model or field
        // is still written, so an old nickname does not linger.
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView1.setText(userModelNicknameFieldGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView2.setText(userModelUserNoFieldGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.mboundView3.setText(userModelExpireDateFieldGet);
        }
        // viewModel 0x10 plus full 0x20: the four entries call the view model.
        if ((dirtyFlags & 0x30L) != 0) {
            // Listeners are attached only when a view model is present. Each lambda captures the
            // local viewModel, so the entries call the model from the latest pass that had one.
            if (viewModel != null) {
                BindingAdapters.setDebouncedClickListener(this.mboundView4, x -> viewModel.onVipClick());
                BindingAdapters.setDebouncedClickListener(this.mboundView5, x -> viewModel.onSettingClick());
                BindingAdapters.setDebouncedClickListener(this.mboundView6, x -> viewModel.onAboutClick());
                BindingAdapters.setDebouncedClickListener(this.mboundView7, x -> viewModel.onFeedbackClick());
            }
        }
    }

}
