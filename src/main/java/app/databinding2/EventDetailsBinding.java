/*
 * Binds an event details screen. Text and visibility fields of an EventDetailsVB go into the
 * title, name, time and countdown text views and into the toolbar and share button visibility, and
 * clicks on five views are routed to an EventDetailsEvent. Setters and observable callbacks only
 * OR bits into dirtyFlags and request a rebind. executeBindings later takes those bits under the
 * lock and updates only the views whose bits are set. invalidateAll sets bit 0x200, which is part
 * of every mask, so the first pass after construction writes every view. The included background
 * layout is invalidated and executed along with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.app.countdown.details.EventDetailsEvent;
import com.quavozo.verbaltrick.app.countdown.details.EventDetailsVB;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;

/**
 * The event and viewBean variables and most view fields come from EventDetailsBaseBinding. Pending
 * bits in dirtyFlags are: 0x1 to 0x40 for the observable fields with local ids 0 to 6, 0x80 for
 * the event variable, 0x100 for the viewBean variable and 0x200 for a full invalidation.
 */
public class EventDetailsBinding extends EventDetailsBaseBinding  {

    /**
     * Describes one include_bg layout placed under the root view (index 0); its binding lands in
     * slot 11 of the 15-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, placed in slots 12 to 14 of that array so
     * they can be handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout toolbarLayout;
    public final ImageView editButton;

    // listeners
    public EventDetailsBinding.RightClickListener rightClickListener;
    /**
     * One listener per click kind. Each is created on the first bind with a non-null event and is
     * pointed at the current event on every later bind, so no new object is made per pass.
     */
    public EventDetailsBinding.EditClickListener editClickListener;
    public EventDetailsBinding.ShareClickListener shareClickListener;
    public EventDetailsBinding.LockScreenClickListener lockScreenClickListener;
    public EventDetailsBinding.OutActClickListener outActClickListener;

    // variable flags
    public long dirtyFlags = -1;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(15);
        // Registers the include with the root view at index 0. The layout resource and slot 11
        // must stay in step with the cast of bindings[11] to VideoBaseBinding in the private
        // constructor.
        sIncludes.setIncludes(0, new String[] {"include_bg"}, new int[] {11},
                new int[] {R.layout.include_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 12);
        sViewsWithIds.put(R.id.relative_layout, 13);
        sViewsWithIds.put(R.id.ad, 14);
    }

    public EventDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and returns the 15-slot array; the index casts
        // in the private constructor depend on its slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EventDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields this binding can register, matching the local ids 0
        // to 6 handled in onFieldChange. Slots 11 to 14 come from the include and id tables above,
        // and the rest come from views bound in the layout.
        super(bindingComponent, root, 7,
                (FrameLayout) bindings[14], (VideoBaseBinding) bindings[11], (ImageView) bindings[2],
                (ImageView) bindings[10], (RelativeLayout) bindings[13], (ImageView) bindings[5],
                (View) bindings[12], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[3]);
        // Bound views have their tag reset to null once mapBindings has used it to place them in
        // the array.
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.editButton = (ImageView) bindings[4];
        this.editButton.setTag(null);
        this.rightButton.setTag(null);
        this.eventDiffTimeText.setTag(null);
        this.eventNameText.setTag(null);
        this.lockScreenText.setTag(null);
        this.eventTimeText.setTag(null);
        this.toolbarTitleText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll must come after every view
        // field is assigned, because it also invalidates includeBg and requests the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEvent(EventDetailsEvent Event) {
        // Bit 0x80 reruns only the listener blocks (mask 0x280). With a null event, every one of
        // the five views is given a null listener on the next pass.
        this.event = Event;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewBean(EventDetailsVB ViewBean) {
        // Bit 0x100 is in every view-bean mask (0x301, 0x302, 0x304 and so on). Swapping the bean
        // therefore re-reads all six fields and moves each observer registration to the new bean's
        // fields.
        this.viewBean = ViewBean;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first. A pending bind in the included background layout
            // also counts as pending here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask in executeBindings contains 0x200, so any other
            // pending bits are covered anyway.
            dirtyFlags = 0x200L;
        }
        // The included layout is invalidated too, so a full rebind of this screen also redraws its
        // background part.
        includeBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings. For
        // example, a change to the field registered as id 6 (eventTime) sets 0x40, and the next
        // pass updates only eventTimeText through mask 0x340.
        switch (localFieldId) {
            case 0 :
                return onChangeEventName(fieldId);
            case 1 :
                return onChangeToolbarTitle(fieldId);
            case 2 :
                return onChangeEventDiffTime(fieldId);
            case 3 :
                return onChangeIsShowToolBar(fieldId);
            case 4 :
                return onChangeIsShowBottomBar(fieldId);
            case 5 :
                return onChangeIncludeBg(fieldId);
            case 6 :
                return onChangeEventTime(fieldId);
        }
        return false;
    }

    public final boolean onChangeEventName(int fieldId) {
        // Only a change reported with field id 0 marks the field dirty. Any other id returns false
        // and schedules nothing; the five methods below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEventDiffTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsShowToolBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsShowBottomBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeBg(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEventTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String eventNameGet = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerRightClickEventAndroidViewViewJavaLangObjectNull = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerEditClickEventAndroidViewViewJavaLangObjectNull = null;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerOutActClickEventAndroidViewViewJavaLangObjectNull = null;
        java.lang.String eventTimeGet = null;
        java.lang.String eventDiffTimeGet = null;
        java.lang.String toolbarTitleGet = null;
        boolean isShowToolBarGet = false;
        int isShowToolBarIsShowToolBar8 = 0;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerShareClickEventAndroidViewViewJavaLangObjectNull = null;
        boolean isShowBottomBarGet = false;
        android.view.View.OnClickListener AndroidViewViewOnClickListenerLockScreenClickEventAndroidViewViewJavaLangObjectNull = null;
        com.quavozo.verbaltrick.app.countdown.details.EventDetailsEvent Event = event;
        int isShowBottomBarIsShowBottomBar8 = 0;
        ObservableField<java.lang.String> ViewBeanEventName = null;
        ObservableField<java.lang.String> ViewBeanEventDiffTime = null;
        ObservableField<java.lang.String> ViewBeanEventTime = null;
        com.quavozo.verbaltrick.app.countdown.details.EventDetailsVB ViewBean = viewBean;
        ObservableField<java.lang.String> ViewBeanToolbarTitle = null;
        ObservableBoolean ViewBeanIsShowToolBar = null;
        ObservableBoolean ViewBeanIsShowBottomBar = null;

        // 0x280 means the event variable changed or a full invalidation is pending. All five
        // listeners are refreshed together here.
        if ((dirtyFlags & 0x280L) != 0) {

                if (Event != null) {
                    // read Event::rightClick(view)
                    if (rightClickListener == null) {
                        rightClickListener = new EventDetailsBinding.RightClickListener();
                    }
                    rightClickListener.value = Event;
                    AndroidViewViewOnClickListenerRightClickEventAndroidViewViewJavaLangObjectNull = rightClickListener;
                    // read Event::edit(view)
                    if (editClickListener == null) {
                        editClickListener = new EventDetailsBinding.EditClickListener();
                    }
                    editClickListener.value = Event;
                    AndroidViewViewOnClickListenerEditClickEventAndroidViewViewJavaLangObjectNull = editClickListener;
                    // read Event::share(view)
                    if (shareClickListener == null) {
                        shareClickListener = new EventDetailsBinding.ShareClickListener();
                    }
                    shareClickListener.value = Event;
                    AndroidViewViewOnClickListenerShareClickEventAndroidViewViewJavaLangObjectNull = shareClickListener;
                    // read Event::setLockScree(view)
                    if (lockScreenClickListener == null) {
                        lockScreenClickListener = new EventDetailsBinding.LockScreenClickListener();
                    }
                    lockScreenClickListener.value = Event;
                    AndroidViewViewOnClickListenerLockScreenClickEventAndroidViewViewJavaLangObjectNull = lockScreenClickListener;
                    // read Event::outAct(view)
                    if (outActClickListener == null) {
                        outActClickListener = new EventDetailsBinding.OutActClickListener();
                    }
                    outActClickListener.value = Event;
                    AndroidViewViewOnClickListenerOutActClickEventAndroidViewViewJavaLangObjectNull = outActClickListener;
                }
        }
        // 0x35f covers the six view-bean fields, the viewBean variable and invalidation. Bits 0x20
        // and 0x80 are left out because no value computed below depends on them.
        if ((dirtyFlags & 0x35fL) != 0) {

                if ((dirtyFlags & 0x301L) != 0) {

                if (ViewBean != null) {
                    // read ViewBean.eventName
                    ViewBeanEventName = ViewBean.getEventName();
                }
                // Registers the field under local id 0, or nothing when there is no bean or field,
                // so later set() calls on it raise bit 0x1. With no field, the name text becomes
                // null. The blocks below repeat this for the other fields with their own ids.
                updateRegistration(0, ViewBeanEventName);

                if (ViewBeanEventName != null) {
                    // read ViewBean.eventName.get()
                    eventNameGet = ViewBeanEventName.get();
                }
            }
                if ((dirtyFlags & 0x340L) != 0) {

                if (ViewBean != null) {
                    // read ViewBean.eventTime
                    ViewBeanEventTime = ViewBean.getEventTime();
                }
                updateRegistration(6, ViewBeanEventTime);

                if (ViewBeanEventTime != null) {
                    // read ViewBean.eventTime.get()
                    eventTimeGet = ViewBeanEventTime.get();
                }
            }
                if ((dirtyFlags & 0x304L) != 0) {

                if (ViewBean != null) {
                    // read ViewBean.eventDiffTime
                    ViewBeanEventDiffTime = ViewBean.getEventDiffTime();
                }
                updateRegistration(2, ViewBeanEventDiffTime);

                if (ViewBeanEventDiffTime != null) {
                    // read ViewBean.eventDiffTime.get()
                    eventDiffTimeGet = ViewBeanEventDiffTime.get();
                }
            }
                if ((dirtyFlags & 0x302L) != 0) {

                if (ViewBean != null) {
                    // read ViewBean.toolbarTitle
                    ViewBeanToolbarTitle = ViewBean.getToolbarTitle();
                }
                updateRegistration(1, ViewBeanToolbarTitle);

                if (ViewBeanToolbarTitle != null) {
                    // read ViewBean.toolbarTitle.get()
                    toolbarTitleGet = ViewBeanToolbarTitle.get();
                }
            }
                if ((dirtyFlags & 0x308L) != 0) {

                if (ViewBean != null) {
                    // read ViewBean.isShowToolBar
                    ViewBeanIsShowToolBar = ViewBean.getIsShowToolBar();
                }
                updateRegistration(3, ViewBeanIsShowToolBar);

                // If there is no bean or no field, isShowToolBarGet stays false and the whole
                // toolbar layout gets GONE rather than INVISIBLE.
                if (ViewBeanIsShowToolBar != null) {
                    // read ViewBean.isShowToolBar.get()
                    isShowToolBarGet = ViewBeanIsShowToolBar.get();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(isShowToolBarGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read ViewBean.isShowToolBar ? View.VISIBLE : View.GONE
                    isShowToolBarIsShowToolBar8 = ((isShowToolBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                if ((dirtyFlags & 0x310L) != 0) {

                if (ViewBean != null) {
                    // read ViewBean.isShowBottomBar
                    ViewBeanIsShowBottomBar = ViewBean.getIsShowBottomBar();
                }
                updateRegistration(4, ViewBeanIsShowBottomBar);

                // This flag drives the share button's visibility: VISIBLE when true, GONE when
                // false or unavailable.
                if (ViewBeanIsShowBottomBar != null) {
                    // read ViewBean.isShowBottomBar.get()
                    isShowBottomBarGet = ViewBeanIsShowBottomBar.get();
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(isShowBottomBarGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read ViewBean.isShowBottomBar ? View.VISIBLE : View.GONE
                    isShowBottomBarIsShowBottomBar8 = ((isShowBottomBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are touched only after every value has been computed. The back button goes to
        // outAct, the share, edit and right buttons go to share, edit and rightClick, and the
        // lock-screen text goes to setLockScree.
        if ((dirtyFlags & 0x280L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.backButton, AndroidViewViewOnClickListenerOutActClickEventAndroidViewViewJavaLangObjectNull);
            BindingAdapters.setDebouncedClickListener(this.shareButton, AndroidViewViewOnClickListenerShareClickEventAndroidViewViewJavaLangObjectNull);
            BindingAdapters.setDebouncedClickListener(this.editButton, AndroidViewViewOnClickListenerEditClickEventAndroidViewViewJavaLangObjectNull);
            BindingAdapters.setDebouncedClickListener(this.rightButton, AndroidViewViewOnClickListenerRightClickEventAndroidViewViewJavaLangObjectNull);
            BindingAdapters.setDebouncedClickListener(this.lockScreenText, AndroidViewViewOnClickListenerLockScreenClickEventAndroidViewViewJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Each setter below runs only when its own field bit, the viewBean bit or the
            // invalidation bit is set, so unrelated changes leave the other views alone.
            this.shareButton.setVisibility(isShowBottomBarIsShowBottomBar8);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.toolbarLayout.setVisibility(isShowToolBarIsShowToolBar8);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.eventDiffTimeText.setText(eventDiffTimeGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.eventNameText.setText(eventNameGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.eventTimeText.setText(eventTimeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.toolbarTitleText.setText(toolbarTitleGet);
        }
        // Runs any pending work of the included background binding after this binding's own views
        // are set.
        executeBindingsOn(includeBg);
    }
    /**
     * Each listener class forwards the click to one method of value. executeBindings assigns value
     * before attaching the listener to a view, and a null event never gets a listener attached.
     */
    public static class RightClickListener implements android.view.View.OnClickListener{
        public EventDetailsEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rightClick(arg0); }
    }
    public static class EditClickListener implements android.view.View.OnClickListener{
        public EventDetailsEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.edit(arg0); }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public EventDetailsEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0); }
    }
    public static class LockScreenClickListener implements android.view.View.OnClickListener{
        public EventDetailsEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setLockScree(arg0); }
    }
    public static class OutActClickListener implements android.view.View.OnClickListener{
        public EventDetailsEvent value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0); }
    }
}
