/*
 * Shows a two-button dialog whose four texts and two visibilities follow six ObservableFields of
 * an ObservableStateModel. setModel marks 0x40, and a change in any registered field arrives
 * through onFieldChange as the bit of its slot. executeBindings takes and clears the flags under
 * the lock, then walks the six fields. For each field whose bit, the model bit or the full bit is
 * set, it re-registers that slot and writes the field's current value to its view. A field change
 * therefore redraws only its own view, while a new model redraws all six.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.feature.model.ObservableStateModel;

/**
 * Binding of dialog_common_confirm_canel. The title, message and the left and right button texts
 * come from the model's nameText, codeText, priceText and tipText; flagOne shows the title and
 * flagFour the message. Bits 0x1 to 0x20 follow those six observables in that order, 0x40 is the
 * model and 0x80 a full invalidate.
 */
public class DialogCommonConfirmCanelBinding extends ViewDataBinding {

    /**
     * Comes from slot 0 of the bindings array; the four texts come from slots 1 to 4, in the order
     * the loop's texts array uses.
     */
    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    public ObservableStateModel mModel;

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogCommonConfirmCanelBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root and the four tagged texts; no view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogCommonConfirmCanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields: the observables registered with ids 0 to 5 during executeBindings.
        super(bindingComponent, root, 6);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvCancel = (TextView) bindings[3];
        this.tvCancel.setTag(null);
        this.tvConfirm = (TextView) bindings[4];
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the full bit alone makes every slot re-register and
                // redraw.
                mDirtyFlags = 0x80L;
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

    public void setModel(ObservableStateModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is covered by the loop's 0xc0 mask, so a new model makes all six slots
            // re-register against its fields.
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration; a whole-object change (fieldId 0)
     * marks its bit and schedules a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a change to tipText in slot 3 sets 0x8, and the next pass
                    // redraws only tvConfirm.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableStateModel model = mModel;
        // With a null model this is an array of six nulls. Each pass then registers null, sets
        // every text to null and hides the title and the message, because a null value is not
        // Boolean.TRUE.
        ObservableField<?>[] fields = model == null ? new ObservableField<?>[6]
                : new ObservableField<?>[] {model.nameText, model.codeText, model.priceText, model.tipText, model.flagOne, model.flagFour};
        TextView[] texts = {tvTitle, tvContent, tvCancel, tvConfirm};
        // Slots 0 to 3 are texts and 4 to 5 are visibility flags. The loop index is also the
        // registration slot and the bit number, so the order of the array and of the texts must
        // stay in step with onFieldChange.
        for (int i = 0; i < fields.length; i++) {
            // 0xc0 is the model 0x40 plus full 0x80: either one re-reads and re-registers every
            // field.
            if ((dirtyFlags & (0xc0L | 1L << i)) != 0) {
                // Re-registers slot i against the current field, so listening follows whatever
                // model is bound now.
                updateRegistration(i, fields[i]);
                Object value = fields[i] != null ? fields[i].get() : null;
                if (i < texts.length) {
                    // Casts the field value to String before setting it; a null value sets null
                    // text.
                    texts[i].setText((String) value);
                } else {
                    // flagOne (4) shows the title, flagFour (5) the message.
                    texts[i - 4].setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
