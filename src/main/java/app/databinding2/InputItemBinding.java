/*
 * Keeps a search input row in step with a SearchViewModel and a SearchActions presenter. The view
 * model's keyword ObservableField becomes the label text, and the presenter's search and
 * inputContent actions become debounced clicks on the search button and on the icon and label.
 * Setters and field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings() later reads and clears those bits and touches just the views whose inputs
 * changed. The constructor ends with invalidateAll() so the first pass binds everything.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.search.SearchActions;
import app.ui.search.SearchViewModel;
import app.util.BindingAdapters;

public class InputItemBinding extends InputItemBindingBase  {

    // views
    public final android.widget.ImageView icon;
    public final android.widget.Button searchButton;
    public InputItemBinding.SearchClickListener searchClickListener;
    public InputItemBinding.InputClickListener inputClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll() overwrites it with 0x8, the
     * full-rebind bit, before any bind runs.
     */
    public long mDirtyFlags = -1L;

    public InputItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the four tagged views into an array by slot: 0 container, 1 icon, 2
        // label, 3 search button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private InputItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and it is used to observe inputItem.keyword.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.icon = (ImageView) bindings[1];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.icon.setTag(null);
        this.searchButton = (Button) bindings[3];
        this.searchButton.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setInputItem(SearchViewModel inputItem) {
        // Bit 0x2 falls in mask 0xb, so the next pass re-reads the keyword and moves the field
        // observer to the new view model.
        this.inputItem = inputItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPresenter(SearchActions presenter) {
        // Bit 0x4 matches mask 0xc but not 0xb, so after setPresenter alone only the three click
        // listeners are rebound and the label text is left as is.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 from a keyword change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registration made by updateRegistration(0, ...) for the keyword field;
        // there are no other slots.
        switch (localFieldId) {
            case 0 :
                ObservableField field = (ObservableField) object;
                return onChangeInputItemKeyword(fieldId);
        }
        return false;
    }
    public final boolean onChangeInputItemKeyword(int fieldId) {
        // Only fieldId 0 marks the keyword dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // inputItem.keyword
        java.lang.String inputItemKeyword = null;
        // inputItem
        SearchViewModel inputItem = this.inputItem;
        // inputItem != null
        boolean inputItemJavaLangObjectNull = false;
        // presenter::search
        android.view.View.OnClickListener presenterSearchAndroidViewViewOnClickListener = null;
        // presenter::inputContent
        android.view.View.OnClickListener presenterInputContentAndroidViewViewOnClickListener = null;
        // inputItem.keyword
        ObservableField<java.lang.String> inputItemKeyword1 = null;
        // presenter
        SearchActions presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Mask 0xb covers keyword (0x1), inputItem (0x2) and full rebind (0x8). With a null
        // inputItem the field stays null, the observer is dropped and the label gets null text.
        if ((dirtyFlags & 0xbL) != 0) {

            inputItemJavaLangObjectNull = (inputItem) != (null);
            if (inputItemJavaLangObjectNull) {
                // read inputItem.keyword
                inputItemKeyword1 = inputItem.keyword;
            }
            // Registers on the current keyword field, replacing any earlier one, so later changes
            // to its value arrive through onFieldChange.
            updateRegistration(0, inputItemKeyword1);


            if (inputItemKeyword1 != null) {
                // read inputItem.keyword.get()
                inputItemKeyword = inputItemKeyword1.get();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                    // Each stub is created once and then reused, with only its presenter swapped
                    // on later passes.
                    if (searchClickListener == null) {
                        searchClickListener = new InputItemBinding.SearchClickListener();
                    }
                searchClickListener.value = presenter;
                presenterSearchAndroidViewViewOnClickListener = searchClickListener;
                    if (inputClickListener == null) {
                        inputClickListener = new InputItemBinding.InputClickListener();
                    }
                inputClickListener.value = presenter;
                presenterInputContentAndroidViewViewOnClickListener = inputClickListener;
            }
        }
        // With a null presenter both listener locals stay null, and null is what gets passed for
        // all three views.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setDebouncedClickListener(this.icon, presenterInputContentAndroidViewViewOnClickListener);
            BindingAdapters.setDebouncedClickListener(this.searchButton, presenterSearchAndroidViewViewOnClickListener);
            BindingAdapters.setDebouncedClickListener(this.label, presenterInputContentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.label.setText(inputItemKeyword);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        /**
         * Set in executeBindings() before the stub reaches a view, so a click always finds a presenter.
         */
        public SearchActions value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.search(arg0);
        }
    }
    public static class InputClickListener implements android.view.View.OnClickListener{
        public SearchActions value;
        @Override
        public void onClick(android.view.View arg0) {
            // The icon and the label share this stub, so both route to inputContent.
            this.value.inputContent(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): inputItem.keyword
        flag 1 (0x2L): inputItem
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
