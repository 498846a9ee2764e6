/*
 * Binds the event UI settings layout: three ObservableField<String> values from an
 * EventUiSettingVB view bean fill the title, subtitle and name text views. The view bean and the
 * EventUiSettingEvent handler are passed on to an included title bar. A second include, the
 * background, is invalidated, checked for pending work and rebound along with the title bar.
 * Setters and field callbacks only set bits in mDirtyFlags; executeBindings copies and clears the
 * bits, then touches only what they select.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.app.countdown.EventUiSettingEvent;
import com.quavozo.verbaltrick.app.countdown.EventUiSettingVB;
import com.quavozo.verbaltrick.web.R;


public class EventUiSettingBindingImpl extends EventUiSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the title bar at slot 5; slot 1, the RelativeLayout, includes
        // the background layout at slot 6. Views without expressions take slots 7 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"common_white_title_bar_layout"},
            new int[] {5},
            new int[] {R.layout.common_white_title_bar_layout});
        sIncludes.setIncludes(1, 
            new String[] {"include_bg"},
            new int[] {6},
            new int[] {R.layout.include_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.rv_main_bg, 8);
        sViewsWithIds.put(R.id.rg_operation, 9);
        sViewsWithIds.put(R.id.rb_bg_dynamic, 10);
        sViewsWithIds.put(R.id.rb_bg_static, 11);
        sViewsWithIds.put(R.id.rb_font_color, 12);
        sViewsWithIds.put(R.id.rb_font_style, 13);
        sViewsWithIds.put(R.id.rb_font_shade, 14);
    }
    // views
    public final app.databinding2.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public EventUiSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EventUiSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local slot count of 4 covers observable ids 0 to 3. The arguments follow the
        // superclass parameter order, which is why slot 14 (rb_font_shade) is passed before slot
        // 13 (rb_font_style).
        super(bindingComponent, root, 4
            , (app.databinding2.VideoBaseBinding) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.titleBar = (app.databinding2.TitleBarBinding) bindings[5];
        // The title bar is registered as contained only when the include was found.
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvName.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 is the all bit and lies in every mask tested in executeBindings; both includes are
     * invalidated as well because they track their own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        bg.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has bits set or either included binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (bg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 lies in masks 0x51, 0x54 and 0x58, so a new view bean makes all three fields be
     * re-read and re-registered; through mask 0x50 it also replaces the title bar's view model.
     */
    @Override
    public void setViewBean(@Nullable EventUiSettingVB ViewBean) {
        this.mViewBean = ViewBean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x20 only meets mask 0x60, so a new handler reaches the title bar presenter without
     * re-reading any text.
     */
    @Override
    public void setEvent(@Nullable EventUiSettingEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slots 0, 2 and 3 are the eventName, eventTime and eventDiffTime fields registered in
     * executeBindings; slot 1 sets bit 0x2, which no mask in executeBindings contains.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventName(fieldId);
            case 1 :
                return onChangeIncludeBg(fieldId);
            case 2 :
                return onChangeEventTime(fieldId);
            case 3 :
                return onChangeEventDiffTime(fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports changes with field id 0, so only that id sets bit 0x1; the three
     * handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeEventName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeBg(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEventTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEventDiffTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: when eventTime changes, onFieldChange(2, field, 0) sets 0x4; here 0x4 & 0x5d and
     * 0x4 & 0x54 are non-zero, so only eventTime is re-read and tvTitle updated, while the 0x51
     * and 0x58 blocks are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> eventName = null;
        androidx.databinding.ObservableField<java.lang.String> eventTime = null;
        androidx.databinding.ObservableField<java.lang.String> eventDiffTime = null;
        java.lang.String eventTimeGet = null;
        EventUiSettingVB viewBean = mViewBean;
        java.lang.String eventNameGet = null;
        java.lang.String eventDiffTimeGet = null;
        EventUiSettingEvent event = mEvent;

        // 0x5d is the union of 0x51, 0x54 and 0x58, so no field is read when only the handler bit
        // 0x20 or the include bit 0x2 is set.
        if ((dirtyFlags & 0x5dL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewBean != null) {
                        // read EventUiSettingVB.eventName
                        eventName = viewBean.getEventName();
                    }
                    // The slot is registered even when the field is null, which drops the listener
                    // left on a field from an earlier view bean.
                    updateRegistration(0, eventName);


                    if (eventName != null) {
                        // read EventUiSettingVB.eventName.get()
                        eventNameGet = eventName.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewBean != null) {
                        // read EventUiSettingVB.eventTime
                        eventTime = viewBean.getEventTime();
                    }
                    updateRegistration(2, eventTime);


                    if (eventTime != null) {
                        // read EventUiSettingVB.eventTime.get()
                        eventTimeGet = eventTime.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewBean != null) {
                        // read EventUiSettingVB.eventDiffTime
                        eventDiffTime = viewBean.getEventDiffTime();
                    }
                    updateRegistration(3, eventDiffTime);


                    if (eventDiffTime != null) {
                        // read EventUiSettingVB.eventDiffTime.get()
                        eventDiffTimeGet = eventDiffTime.get();
                    }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleBar.setPresenter(event);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.titleBar.setViewModel(viewBean);
        }
        // tvName shows eventDiffTime, tvSubtitle shows eventName and tvTitle shows eventTime, each
        // under the mask its string was read with.
        if ((dirtyFlags & 0x58L) != 0) {

            this.tvName.setText(eventDiffTimeGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.tvSubtitle.setText(eventNameGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.tvTitle.setText(eventTimeGet);
        }
        // The includes are rebound last, after the title bar has received its presenter and view
        // model.
        executeBindingsOn(titleBar);
        executeBindingsOn(bg);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
