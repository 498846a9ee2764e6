/*
 * Binds the login screen to a LoginViewModel and a LoginActions handler. Setters store a variable,
 * OR its dirty bit into mDirtyFlags and request a rebind. Value changes inside the model's
 * observables come back through onFieldChange, which sets that observable's bit. executeBindings
 * takes and clears all bits, then redoes only the groups whose bits are set: panel visibility, the
 * two input errors and the click listeners. After construction, every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.login.agreement.LoginViewModel;
import app.ui.user.LoginActions;
import app.util.BindingAdapters;

import com.quavozo.verbaltrick.web.R;

/**
 * Dirty bits: 0x1 model.smsMode, 0x2 model.phoneError, 0x4 model.codeError, 0x8 model, 0x10 handler,
 * 0x20 full invalidate. smsMode switches from the login buttons to the SMS form; phoneError and
 * codeError are the errors shown on the phone and code inputs (null shows none).
 */
public class ActivityLoginBinding extends LoginActivityBinding {

    /**
     * Views found by id rather than by a binding tag; the slot numbers here must agree with the
     * casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.iv_sms_logo, 9);
        sViewsWithIds.put(R.id.cb_agreement, 10);
    }
    public final LinearLayout rootLayout;
    public final ImageView mboundView1;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView11;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots cover indices 0 to 13 used by the private constructor; the layout has no
        // included layouts, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: smsMode, phoneError and codeError of the model.
        super(bindingComponent, root, 3
            , (TextView) bindings[6]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // layoutLogin, layoutSms, btnSendCode, etPhone and etCode are set by the superclass
        // constructor from the array, so only their tags are cleared here.
        this.layoutLogin.setTag(null);
        this.layoutSms.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.btnSendCode.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a first pass because every group in executeBindings
                // tests it together with its own bits.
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
    public void setHandler(LoginActions Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 4 here and 7 in setModel are the BR ids of the handler and model variables, so property
        // listeners on this binding learn which one changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setModel(LoginViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * localFieldId 0 to 2 is the observable's own dirty bit (0x1, 0x2, 0x4). fieldId 0 is the
     * value change that ObservableField and ObservableBoolean report.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // Changes with any other fieldId return false and schedule no rebind. Example: a new
        // phoneError value arrives with localFieldId 1, sets 1L << 1 = 0x2, and the 0x2a test in
        // executeBindings picks it up.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // the view updates sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActions handler = this.handler;
        LoginViewModel model = this.model;
        ObservableBoolean modelAgreed = null;
        ObservableField<String> modelInputText = null;
        ObservableField<String> modelHintText = null;
        // With no model all three observables stay null, and each group below falls back to its
        // empty state.
        if (model != null) {
            modelAgreed = model.smsMode;
            modelInputText = model.phoneError;
            modelHintText = model.codeError;
        }
        // 0x29 is smsMode 0x1 plus model 0x8 and full 0x20. A missing model shows the login
        // buttons.
        if ((dirtyFlags & 0x29L) != 0) {
            // updateRegistration moves the listener for slot 0 to the current observable, so after
            // a model swap changes to the old smsMode no longer reach this binding.
            updateRegistration(0, modelAgreed);
            boolean smsMode = modelAgreed != null && modelAgreed.get();
            this.layoutLogin.setVisibility(smsMode ? View.GONE : View.VISIBLE);
            this.layoutSms.setVisibility(smsMode ? View.VISIBLE : View.GONE);
        }
        // 0x2a is phoneError 0x2 plus model 0x8 and full 0x20; a null observable or a null value
        // clears the error on the input.
        if ((dirtyFlags & 0x2aL) != 0) {
            updateRegistration(1, modelInputText);
            this.etPhone.setError(modelInputText != null ? modelInputText.get() : null);
        }
        // 0x2c is codeError 0x4 plus model 0x8 and full 0x20, handled the same way for the code
        // input.
        if ((dirtyFlags & 0x2cL) != 0) {
            updateRegistration(2, modelHintText);
            this.etCode.setError(modelHintText != null ? modelHintText.get() : null);
        }
        // 0x30 is handler 0x10 plus full 0x20.
        if ((dirtyFlags & 0x30L) != 0 && handler != null) {
            // Each method reference captures the handler read at the start of this pass, so a
            // later setHandler takes effect only in the rebind it requests.
            BindingAdapters.setDebouncedClickListener(this.mboundView1, handler::outAct);
            BindingAdapters.setDebouncedClickListener(this.mboundView4, handler::wxLogin);
            BindingAdapters.setDebouncedClickListener(this.mboundView5, handler::phoneLogin);
            BindingAdapters.setDebouncedClickListener(this.btnSendCode, handler::sendCode);
            BindingAdapters.setDebouncedClickListener(this.mboundView11, handler::login);
        }
    }

}
