/*
 * Binds the progress page by turning the presenter into a click listener on the image view at
 * binding index 1. setPresenter raises dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings reads both under the lock and clears them. When either is set, it rebuilds the
 * listener for the current presenter. One OutActClickListener instance is kept and only its target
 * is swapped, so rebinds with a non-null presenter reuse the same object.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.callback.view.OutActListener;

public class ProgressPageBindingImpl extends ProgressPageBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
    }
    /**
     * Image view at binding index 1, not listed in sViewsWithIds and with no field in the base
     * class; it is the view whose clicks reach the presenter.
     */
    public final ImageView mboundView1;
    /**
     * Cached listener, created on the first bind with a non-null presenter and reused afterwards;
     * a null presenter leaves it in place but it is not handed to the view.
     */
    public OutActClickListener mPresenterOutActAndroidViewViewOnClickListener;

    public ProgressPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ProgressPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.linearLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from only the full-invalidate bit, so the first executeBindings runs the
                // listener step.
                mDirtyFlags = 0x2L;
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
    public void setPresenter(OutActListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwards a view click to outAct on the presenter held in value; value is set before this
     * listener is handed to the view.
     */
    public static class OutActClickListener implements android.view.View.OnClickListener{
        public OutActListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0); 
        }
    }

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutActClickListener presenterOutActAndroidViewViewOnClickListener = null;
        OutActListener presenter = mPresenter;

        // 0x3 covers the presenter bit and the full-invalidate bit; after setPresenter(null) the
        // bits are 0x1, the listener local stays null, and null is then passed for the image view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // read presenter::outAct, reusing the cached listener
                presenterOutActAndroidViewViewOnClickListener = mPresenterOutActAndroidViewViewOnClickListener;
                if (presenterOutActAndroidViewViewOnClickListener == null) {
                    presenterOutActAndroidViewViewOnClickListener = new OutActClickListener();
                    mPresenterOutActAndroidViewViewOnClickListener = presenterOutActAndroidViewViewOnClickListener;
                }
                presenterOutActAndroidViewViewOnClickListener.value = presenter;
            }
        }
        // Both steps use the same mask, so the view receives the listener computed above, or null
        // when no presenter is set.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.mboundView1, presenterOutActAndroidViewViewOnClickListener);
        }
    }

}
