/*
 * Looks up the coupon dialog's close image, two radio items and confirm button by id, and binds
 * nothing to them. It observes nothing, so onFieldChange never reports a change. The flags go from
 * the constructor's invalidateAll to zero on the first executeBindings, after which
 * hasPendingBindings returns false until the next invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.web.R;

/**
 * Binding of dialog_coupon_select. The four views are found by id; the layout has no variables
 * and nothing to bind. Bit 0x1 is a full invalidate.
 */
public class DialogCouponSelectBinding extends ViewDataBinding {

    /**
     * Slots 1 to 4 come from these ids; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_image, 1);
        sViewsWithIds.put(R.id.no_coupon_item, 2);
        sViewsWithIds.put(R.id.use_coupon_item, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    public final LinearLayout rootLayout;
    public final ImageView closeImage;
    public final RadioButton noCouponItem;
    public final RadioButton useCouponItem;
    public final TextView confirmButton;

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogCouponSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogCouponSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in the layout is observed.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since it is the only view found by tag; the id-found
        // views keep theirs.
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.noCouponItem = (RadioButton) bindings[2];
        this.useCouponItem = (RadioButton) bindings[3];
        this.confirmButton = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit ever set, and it only makes hasPendingBindings report true until
                // the next pass.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without reading them, because no branch depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
