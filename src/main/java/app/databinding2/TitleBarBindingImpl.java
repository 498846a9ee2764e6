/*
 * Binds the title bar from a ToolbarViewModel's observable fields and a ToolbarActions presenter.
 * The view model exposes five observables: right text, title text and three visibility booleans,
 * each registered under a local field id from 0 to 4. When one changes, onFieldChange raises its
 * dirty bit, so the next executeBindings recomputes only what depends on it. Setting the presenter
 * rebuilds two cached click listeners, one for the back icon and one for the title row. Setting
 * the view model re-reads and re-registers all five observables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.toolbar.ToolbarActions;
import app.ui.toolbar.ToolbarViewModel;

import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;

public class TitleBarBindingImpl extends TitleBarBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the relative layout, binding index 6, is found by view id; indexes 0 to 5 are the
        // root frame layout and the five bound views.
        sViewsWithIds.put(R.id.relative_layout, 6);
    }
    /**
     * Cached listener for the back icon; created on the first bind with a non-null presenter and
     * afterwards only has its target replaced.
     */
    public BackClickListener outActListener;
    /**
     * Cached listener for the title row, kept and retargeted the same way as outActListener.
     */
    public RightClickListener rightClickListener;

    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are watched, one per view model observable. Index mapping: 0 frame
        // layout, 1 back icon, 2 title text, 3 title row, 4 right text, 5 right icon, 6 relative
        // layout.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on the six bound views are reset here; the relative layout, looked up by id, is
        // left alone.
        this.frameLayout.setTag(null);
        this.ivBack.setTag(null);
        this.ivRight.setTag(null);
        this.llTitle.setTag(null);
        this.tvRight.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 right text, 0x2 back visibility, 0x4 title, 0x8 title row
                // visibility, 0x10 right icon visibility, 0x20 presenter, 0x40 view model, 0x80
                // full invalidate. The all-ones initial value is replaced here by only 0x80.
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

    @Override
    public void setPresenter(ToolbarActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Presenter changes affect only the click listeners, which are computed under mask
            // 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every view model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new
            // view model makes all five observables be re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Back icon listener: forwards the click to outAct on the presenter stored in value.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        public ToolbarActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0); 
        }
    }
    /**
     * Title row listener: forwards the click to rightClick on the presenter stored in value.
     */
    public static class RightClickListener implements android.view.View.OnClickListener{
        public ToolbarActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rightClick(arg0); 
        }
    }

    /**
     * Dirty Flags
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // localFieldId is the id passed to updateRegistration in executeBindings, so each case
        // matches one observable: 0 right text, 1 back flag, 2 title, 3 title row flag, 4 right
        // icon flag. It returns true only when a dirty bit was raised.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelToolbarRight(fieldId);
            case 1 :
                return onChangeViewModelIsShowToolbarBack(fieldId);
            case 2 :
                return onChangeViewModelToolbarTitle(fieldId);
            case 3 :
                return onChangeViewModelIsShowToolbarRight(fieldId);
            case 4 :
                return onChangeViewModelIsShowRightIV(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsShowToolbarRight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsShowToolbarBack(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelToolbarTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelToolbarRight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsShowRightIV(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step keeps bits raised by another thread
        // during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowToolbarRightViewVISIBLEViewGONE = 0;
        ToolbarActions presenter = mPresenter;
        int viewModelIsShowRightIVViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowToolbarBack = null;
        androidx.databinding.ObservableBoolean viewModelIsShowRightIV = null;
        int viewModelIsShowToolbarBackViewVISIBLEViewGONE = 0;
        java.lang.String viewModelToolbarRight = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolbarRightField = null;
        int viewModelIsShowRightIVViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowToolbarRight = null;
        ToolbarViewModel viewModel = mViewModel;
        java.lang.String viewModelToolbarTitle = null;
        boolean viewModelIsShowRightIVGet = false;
        boolean viewModelIsShowToolbarBackGet = false;
        boolean viewModelIsShowToolbarRightGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolbarTitleField = null;
        BackClickListener presenterOutActAndroidViewViewOnClickListener = null;
        RightClickListener presenterRightClickAndroidViewViewOnClickListener = null;

        // 0xdf is every bit except the presenter bit 0x20, so this block runs when the view model,
        // any observable or the full invalidate is dirty; a presenter-only change skips it and
        // leaves the views' values untouched.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Mask 0xc1 joins the full-invalidate, view model and right text bits. With a null
            // view model the field and text stay null, and tvRight is given null text.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarRight
                        viewModelToolbarRightField = viewModel.getToolbarRight();
                    }
                    // Registers the observable under local id 0, replacing any one registered
                    // earlier under that id, so later changes to it reach
                    // onChangeViewModelToolbarRight.
                    updateRegistration(0, viewModelToolbarRightField);


                    if (viewModelToolbarRightField != null) {
                        // read viewModel.toolbarRight.get()
                        viewModelToolbarRight = viewModelToolbarRightField.get();
                    }
            }
            // Back visibility: a missing view model or observable leaves the flag false, so the
            // back icon becomes GONE.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowToolbarBack
                        viewModelIsShowToolbarBack = viewModel.getIsShowToolbarBack();
                    }
                    updateRegistration(1, viewModelIsShowToolbarBack);


                    if (viewModelIsShowToolbarBack != null) {
                        // read viewModel.isShowToolbarBack.get()
                        viewModelIsShowToolbarBackGet = viewModelIsShowToolbarBack.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsShowToolbarBackGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.isShowToolbarBack ? View.VISIBLE : View.GONE
                    viewModelIsShowToolbarBackViewVISIBLEViewGONE = ((viewModelIsShowToolbarBackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Title text under mask 0xc4, registered as local id 2; a missing view model or field
            // gives a null title.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitleField = viewModel.getToolbarTitle();
                    }
                    updateRegistration(2, viewModelToolbarTitleField);


                    if (viewModelToolbarTitleField != null) {
                        // read viewModel.toolbarTitle.get()
                        viewModelToolbarTitle = viewModelToolbarTitleField.get();
                    }
            }
            // Title row visibility under mask 0xc8, registered as local id 3; the flag defaults to
            // false, which hides the row.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowToolbarRight
                        viewModelIsShowToolbarRight = viewModel.getIsShowToolbarRight();
                    }
                    updateRegistration(3, viewModelIsShowToolbarRight);


                    if (viewModelIsShowToolbarRight != null) {
                        // read viewModel.isShowToolbarRight.get()
                        viewModelIsShowToolbarRightGet = viewModelIsShowToolbarRight.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsShowToolbarRightGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.isShowToolbarRight ? View.VISIBLE : View.GONE
                    viewModelIsShowToolbarRightViewVISIBLEViewGONE = ((viewModelIsShowToolbarRightGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One flag drives two views in opposite ways: when true the right icon is VISIBLE and
            // the right text GONE; when false or missing the icon is GONE and the text VISIBLE.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowRightIV
                        viewModelIsShowRightIV = viewModel.getIsShowRightIV();
                    }
                    updateRegistration(4, viewModelIsShowRightIV);


                    if (viewModelIsShowRightIV != null) {
                        // read viewModel.isShowRightIV.get()
                        viewModelIsShowRightIVGet = viewModelIsShowRightIV.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsShowRightIVGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.isShowRightIV ? View.GONE : View.VISIBLE
                viewModelIsShowRightIVViewGONEViewVISIBLE = ((viewModelIsShowRightIVGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isShowRightIV ? View.VISIBLE : View.GONE
                viewModelIsShowRightIVViewVISIBLEViewGONE = ((viewModelIsShowRightIVGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xa0 joins the full-invalidate and presenter bits. With a null presenter both listener
        // locals stay null, while the cached listeners keep their last target.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (presenter != null) {
                // read presenter::rightClick, reusing the cached listener
                presenterRightClickAndroidViewViewOnClickListener = rightClickListener;
                if (presenterRightClickAndroidViewViewOnClickListener == null) {
                    presenterRightClickAndroidViewViewOnClickListener = new RightClickListener();
                    rightClickListener = presenterRightClickAndroidViewViewOnClickListener;
                }
                presenterRightClickAndroidViewViewOnClickListener.value = presenter;
                // read presenter::outAct, reusing the cached listener
                presenterOutActAndroidViewViewOnClickListener = outActListener;
                if (presenterOutActAndroidViewViewOnClickListener == null) {
                    presenterOutActAndroidViewViewOnClickListener = new BackClickListener();
                    outActListener = presenterOutActAndroidViewViewOnClickListener;
                }
                presenterOutActAndroidViewViewOnClickListener.value = presenter;
            }
        }
        // Both clickable views get their listeners together, null for both when no presenter is
        // set; the back icon calls outAct and the title row calls rightClick.
        if ((dirtyFlags & 0xa0L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.ivBack, presenterOutActAndroidViewViewOnClickListener);
            BindingAdapters.setDebouncedClickListener(this.llTitle, presenterRightClickAndroidViewViewOnClickListener);
        }
        // Each apply step reuses the mask of its computation, so a view is touched only when its
        // source changed; a change to only the title observable sets 0x4 and updates tvTitle
        // alone.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.ivBack.setVisibility(viewModelIsShowToolbarBackViewVISIBLEViewGONE);
        }
        // tvRight gets its visibility here and its text below under 0xc1; the two are independent,
        // so the text can change while the view stays hidden.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.ivRight.setVisibility(viewModelIsShowRightIVViewVISIBLEViewGONE);
            this.tvRight.setVisibility(viewModelIsShowRightIVViewGONEViewVISIBLE);
        }
        // The title row's visibility follows isShowToolbarRight, not any title flag.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.llTitle.setVisibility(viewModelIsShowToolbarRightViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.tvRight.setText(viewModelToolbarRight);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.tvTitle.setText(viewModelToolbarTitle);
        }
    }

}
