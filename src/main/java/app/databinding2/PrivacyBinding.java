/*
 * Wires a privacy screen to a GuideClickListener: the agree button calls its next action and the
 * logo calls its outAct action, both through debounced click listeners. setPrivacyHandler() marks
 * bit 0x1, and the constructor's invalidateAll() sets 0x2. Either bit makes executeBindings()
 * point two reusable listener stubs at the current handler and attach them. Five views are mapped,
 * and three of them are passed to the superclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.web.R;

import app.ui.guide.GuideClickListener;
import app.util.BindingAdapters;

public class PrivacyBinding extends PrivacyBindingBase {

    /**
     * Slots 3 and 4 are views found by id rather than by binding tag; slots 0 to 2 are the tagged
     * container, logo and agree button.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.top_view, 3);
        VIEW_IDS.put(R.id.tv_privacy, 4);
    }
    // views
    public final LinearLayout container;
    public final android.widget.ImageView logo;
    public PrivacyBinding.NextListener nextListener;
    public PrivacyBinding.OutActListener outActListener;
    /**
     * Every bit stays set until the constructor's invalidateAll() replaces the value.
     */
    public long mDirtyFlags = -1L;

    public PrivacyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private PrivacyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the tags drops the binding markers that mapBindings used to find these views.
        this.agreeButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.logo = (ImageView) bindings[1];
        this.logo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setPrivacyHandler(GuideClickListener privacyHandler) {
        this.privacyHandler = privacyHandler;
        // Bit 0x1 is inside mask 0x3, so the next pass reattaches both listeners with the new
        // handler.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, for example right after construction or after
        // setPrivacyHandler().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2 so the first executeBindings() pass wires both click targets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a handler set while this pass runs marks new bits
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // privacyHandler
        GuideClickListener privacyHandler = this.privacyHandler;
        // privacyHandler::next
        android.view.View.OnClickListener privacyHandlerNextAndroidViewViewOnClickListener = null;
        // privacyHandler::outAct
        android.view.View.OnClickListener privacyHandlerOutActAndroidViewViewOnClickListener = null;
        // privacyHandler != null
        boolean privacyHandlerJavaLangObjectNull = false;

        // With a null handler neither stub is touched, and both views are given a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

            // privacyHandler != null
            privacyHandlerJavaLangObjectNull = (privacyHandler) != (null);
            if (privacyHandlerJavaLangObjectNull) {
                    // Stubs are created once and reused; a later handler only replaces their value
                    // field.
                    if (nextListener == null) {
                        nextListener = new PrivacyBinding.NextListener();
                    }
                nextListener.value = privacyHandler;
                privacyHandlerNextAndroidViewViewOnClickListener = nextListener;
                    if (outActListener == null) {
                        outActListener = new PrivacyBinding.OutActListener();
                    }
                outActListener.value = privacyHandler;
                privacyHandlerOutActAndroidViewViewOnClickListener = outActListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.agreeButton, privacyHandlerNextAndroidViewViewOnClickListener);
            BindingAdapters.setDebouncedClickListener(this.logo, privacyHandlerOutActAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (zero slots), so no field change triggers a rebind.
        return false;
    }
    // Listener Stub Implementations
    public static class NextListener implements android.view.View.OnClickListener{
        /**
         * Assigned in executeBindings() before the stub is handed to a view, so the first click always has a
         * target.
         */
        public GuideClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.next(arg0);
        }
    }
    public static class OutActListener implements android.view.View.OnClickListener{
        public GuideClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from the logo view, and forwards the click to outAct.
            this.value.outAct(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): privacyHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
