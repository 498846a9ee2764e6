/*
 * Turns a layout resource id plus its inflated root view into the binding object built for that
 * layout in this module. A lookup passes through two steps: the static layoutIds table turns the
 * resource id into a small local index, and getDataBinder switches on that index, checks the root
 * view's tag against one expected string, and constructs that case's binding class. The table is
 * filled once when the class loads and is only read afterwards, so both getDataBinder overloads
 * share it. The overload taking a View array checks a tag but returns null on every path that does
 * not throw.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.quavozo.verbaltrick.web.R;

import app.databinding2.ActivityBuyVipBinding;
import app.databinding2.ActivityFacialSearchDetailsBinding;
import app.databinding2.ActivityFacialShareSaveBinding;
import app.databinding2.ActivityGuideBinding;
import app.databinding2.ActivityGuideOneBinding;
import app.databinding2.ActivityLaunchBinding;
import app.databinding2.ActivityListBinding;
import app.databinding2.ActivityLoginBinding;
import app.databinding2.ActivityFacialBinding;
import app.databinding2.ActivitySearchBinding;
import app.databinding2.ActivitySearchDetailsBinding;
import app.databinding2.ActivitySearchDetailsNewBinding;
import app.databinding2.ActivitySettingBinding;
import app.databinding2.AboutBindingImpl;
import app.databinding2.AdapterEventSetItemBinding;
import app.databinding2.AdapterFacialFragmentItemBinding;
import app.databinding2.AdapterHotSearchItemBinding;
import app.databinding2.AdapterNavigationItemBinding;
import app.databinding2.AdapterResBgItemBinding;
import app.databinding2.BookItemBinding;
import app.databinding2.DialogCommonConfirmCanelBinding;
import app.databinding2.DialogCouponSelectBinding;
import app.databinding2.EventDetailsBinding;
import app.databinding2.EventItemBindingImpl;
import app.databinding2.EventSettingBindingImpl;
import app.databinding2.EventUiSettingBindingImpl;
import app.databinding2.FragmentMainBinding;
import app.databinding2.AdapterHistorySearchItemBinding;
import app.databinding2.FragmentMeBinding;
import app.databinding2.FragmentTimeCountDownBinding;
import app.databinding2.FragmentTimeDialogBinding;
import app.databinding2.FragmentTimeMenuBinding;
import app.databinding2.IconTextItemBindingImpl;
import app.databinding2.InputItemBinding;
import app.databinding2.ItemCardBinding;
import app.databinding2.ItemCardFontStyleBinding;
import app.databinding2.ItemCardStyleBinding;
import app.databinding2.ItemNameBinding;
import app.databinding2.ItemPairBinding;
import app.databinding2.ItemStyleBinding;
import app.databinding2.ItemSwipeLabelBinding;
import app.databinding2.ItemTxBindingImpl;
import app.databinding2.MainSettingBindingImpl;
import app.databinding2.NextBinding;
import app.databinding2.PrivacyBinding;
import app.databinding2.ProgressPageBindingImpl;
import app.databinding2.RefreshListBindingImpl;
import app.databinding2.SceneBinding;
import app.databinding2.SearchResultBinding;
import app.databinding2.SplashBinding;
import app.databinding2.StyleItemBindingImpl;
import app.databinding2.TabHostBindingImpl;
import app.databinding2.TitleBarBindingImpl;
import app.databinding2.TopNextBinding;
import app.databinding2.VideoSplashBinding;

import app.module.base.ExtraBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the generated binding class for each layout resource of this module, and names further
 * mappers through the list returned by collectDependencies(). A new data-bound layout needs three
 * edits here: a constant, a layoutIds entry, and a case in getDataBinder(DataBindingComponent,
 * View, int). A missing entry makes the lookup return null rather than fail.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local indices run from 1 to 55 with no gaps or repeats. 0 is never used, because
     * SparseIntArray.get returns 0 for an absent key, and getDataBinder(...) reads 0 as "layout not handled
     * here". Each value must be unique so that every switch case is reachable.
     */
    final static int LAYOUT_ACTIVITYABOUT = 1;

    /**
     * Index 2 follows LAYOUT_ACTIVITYABOUT, and the run continues in alphabetical order of the
     * layout file names. The numbers only have to be distinct and positive, so the order is a
     * convention rather than a rule, and no other code here depends on it.
     */
    final static int LAYOUT_ACTIVITYBUYVIP = 2;

    final static int LAYOUT_ACTIVITYEVENTDETAILS = 3;

    final static int LAYOUT_ACTIVITYEVENTSETTING = 4;

    final static int LAYOUT_ACTIVITYEVENTUISETTING = 5;

    final static int LAYOUT_ACTIVITYFACIAL = 6;

    final static int LAYOUT_ACTIVITYFACIALSEARCHDETAILS = 7;

    final static int LAYOUT_ACTIVITYFACIALSHARESAVE = 8;

    final static int LAYOUT_ACTIVITYGUIDE = 9;

    final static int LAYOUT_ACTIVITYGUIDEONE = 10;

    final static int LAYOUT_ACTIVITYGUIDETHREE = 11;

    final static int LAYOUT_ACTIVITYGUIDETWO = 12;

    final static int LAYOUT_ACTIVITYGUIDEVIP = 13;

    final static int LAYOUT_ACTIVITYH5 = 14;

    final static int LAYOUT_ACTIVITYLAUNCH = 15;

    final static int LAYOUT_ACTIVITYLOGIN = 16;

    final static int LAYOUT_ACTIVITYMAIN = 17;

    /**
     * The switch cases below reuse these constants by name. Renumbering one constant therefore
     * changes nothing else, as long as the new number stays positive and no other constant already
     * holds it.
     */
    final static int LAYOUT_ACTIVITYMAINSETTING = 18;

    final static int LAYOUT_ACTIVITYMAINSORT = 19;

    final static int LAYOUT_ACTIVITYSEARCH = 20;

    final static int LAYOUT_ACTIVITYSEARCHDETAILS = 21;

    final static int LAYOUT_ACTIVITYSEARCHDETAILSNEW = 22;

    final static int LAYOUT_ACTIVITYSETTING = 23;

    final static int LAYOUT_ACTIVITYSPLASH = 24;

    final static int LAYOUT_ADAPTERBOOKITEM = 25;

    final static int LAYOUT_ADAPTERDIALOGITEM = 26;

    final static int LAYOUT_ADAPTEREVENTITEM = 27;

    final static int LAYOUT_ADAPTEREVENTSETITEM = 28;

    final static int LAYOUT_ADAPTERFACIALFRAGMENTITEM = 29;

    final static int LAYOUT_ADAPTERFACIALITEM = 30;

    final static int LAYOUT_ADAPTERHISTORYSEARCHITEM = 31;

    final static int LAYOUT_ADAPTERHOTITEM = 32;

    final static int LAYOUT_ADAPTERHOTSEARCHITEM = 33;

    final static int LAYOUT_ADAPTERNAVIGATIONITEM = 34;

    final static int LAYOUT_ADAPTERRESBGITEM = 35;

    final static int LAYOUT_ADAPTERSTYLEBGITEM = 36;

    final static int LAYOUT_ADAPTERSUBBOOKITEM = 37;

    final static int LAYOUT_ADAPTERSUBDIALOGITEM = 38;

    final static int LAYOUT_COMMONSEARCHBARLAYOUT = 39;

    final static int LAYOUT_COMMONWHITETITLEBARLAYOUT = 40;

    final static int LAYOUT_DIALOGCOMMONCONFIRMCANEL = 41;

    final static int LAYOUT_DIALOGCOUPONSELECT = 42;

    final static int LAYOUT_FRAGMENTFACIAL = 43;

    final static int LAYOUT_FRAGMENTMAIN = 44;

    final static int LAYOUT_FRAGMENTME = 45;

    final static int LAYOUT_FRAGMENTTIMECOUNTDOWN = 46;

    final static int LAYOUT_FRAGMENTTIMEDIALOG = 47;

    final static int LAYOUT_FRAGMENTTIMEMENU = 48;

    final static int LAYOUT_FRAGMENTTYPE = 49;

    final static int LAYOUT_INCLUDEBG = 50;

    final static int LAYOUT_ITEMCARDFONTCOLOR = 51;

    final static int LAYOUT_ITEMCARDFONTSTYLE = 52;

    final static int LAYOUT_ITEMCARDRESBG = 53;

    final static int LAYOUT_ITEMSWIPELABEL = 54;

    /**
     * This is the highest index, and it equals the number of handled layouts. A new layout would
     * take 56 here, plus a matching layoutIds entry and a switch case, or its id would still make
     * getDataBinder return null.
     */
    final static int LAYOUT_ITEMTX = 55;

    // Maps layout resource ids to the local indices used below
    public static final SparseIntArray layoutIds = new SparseIntArray(55);

    static {
        // The static block runs once, at class initialization, so the table is complete before
        // either getDataBinder overload can read it. Each R.layout id is put once. If the same
        // resource id were put twice, SparseIntArray would keep only the later index, and the
        // earlier layout would then reach the wrong switch case.
        layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        layoutIds.put(R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
        layoutIds.put(R.layout.activity_event_details, LAYOUT_ACTIVITYEVENTDETAILS);
        layoutIds.put(R.layout.activity_event_setting, LAYOUT_ACTIVITYEVENTSETTING);
        layoutIds.put(R.layout.activity_event_ui_setting, LAYOUT_ACTIVITYEVENTUISETTING);
        layoutIds.put(R.layout.activity_facial, LAYOUT_ACTIVITYFACIAL);
        layoutIds.put(R.layout.activity_facial_search_details, LAYOUT_ACTIVITYFACIALSEARCHDETAILS);
        layoutIds.put(R.layout.activity_facial_share_save, LAYOUT_ACTIVITYFACIALSHARESAVE);
        layoutIds.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        layoutIds.put(R.layout.activity_guide_one, LAYOUT_ACTIVITYGUIDEONE);
        layoutIds.put(R.layout.activity_guide_three, LAYOUT_ACTIVITYGUIDETHREE);
        layoutIds.put(R.layout.activity_guide_two, LAYOUT_ACTIVITYGUIDETWO);
        layoutIds.put(R.layout.activity_guide_vip, LAYOUT_ACTIVITYGUIDEVIP);
        // Worked example: R.layout.activity_h5 is stored with index 14. A later getDataBinder call
        // for that id reads back 14, enters the LAYOUT_ACTIVITYH5 case, and builds a
        // ProgressPageBindingImpl if the root's tag is "layout/activity_h5_0".
        layoutIds.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
        layoutIds.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_main_setting, LAYOUT_ACTIVITYMAINSETTING);
        layoutIds.put(R.layout.activity_main_sort, LAYOUT_ACTIVITYMAINSORT);
        layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        layoutIds.put(R.layout.activity_search_details, LAYOUT_ACTIVITYSEARCHDETAILS);
        layoutIds.put(R.layout.activity_search_details_new, LAYOUT_ACTIVITYSEARCHDETAILSNEW);
        layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        // Entries are keyed by the generated R.layout int, not by the file name. Renaming a layout
        // file changes the R field this line refers to, so this entry must be renamed along with
        // the file.
        layoutIds.put(R.layout.adapter_book_item, LAYOUT_ADAPTERBOOKITEM);
        layoutIds.put(R.layout.adapter_dialog_item, LAYOUT_ADAPTERDIALOGITEM);
        layoutIds.put(R.layout.adapter_event_item, LAYOUT_ADAPTEREVENTITEM);
        layoutIds.put(R.layout.adapter_event_set_item, LAYOUT_ADAPTEREVENTSETITEM);
        layoutIds.put(R.layout.adapter_facial_fragment_item, LAYOUT_ADAPTERFACIALFRAGMENTITEM);
        layoutIds.put(R.layout.adapter_facial_item, LAYOUT_ADAPTERFACIALITEM);
        layoutIds.put(R.layout.adapter_history_search_item, LAYOUT_ADAPTERHISTORYSEARCHITEM);
        layoutIds.put(R.layout.adapter_hot_item, LAYOUT_ADAPTERHOTITEM);
        layoutIds.put(R.layout.adapter_hot_search_item, LAYOUT_ADAPTERHOTSEARCHITEM);
        layoutIds.put(R.layout.adapter_navigation_item, LAYOUT_ADAPTERNAVIGATIONITEM);
        layoutIds.put(R.layout.adapter_res_bg_item, LAYOUT_ADAPTERRESBGITEM);
        layoutIds.put(R.layout.adapter_style_bg_item, LAYOUT_ADAPTERSTYLEBGITEM);
        layoutIds.put(R.layout.adapter_sub_book_item, LAYOUT_ADAPTERSUBBOOKITEM);
        layoutIds.put(R.layout.adapter_sub_dialog_item, LAYOUT_ADAPTERSUBDIALOGITEM);
        layoutIds.put(R.layout.common_search_bar_layout, LAYOUT_COMMONSEARCHBARLAYOUT);
        layoutIds.put(R.layout.common_white_title_bar_layout, LAYOUT_COMMONWHITETITLEBARLAYOUT);
        layoutIds.put(R.layout.dialog_common_confirm_canel, LAYOUT_DIALOGCOMMONCONFIRMCANEL);
        layoutIds.put(R.layout.dialog_coupon_select, LAYOUT_DIALOGCOUPONSELECT);
        layoutIds.put(R.layout.fragment_facial, LAYOUT_FRAGMENTFACIAL);
        layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        layoutIds.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
        layoutIds.put(R.layout.fragment_time_count_down, LAYOUT_FRAGMENTTIMECOUNTDOWN);
        layoutIds.put(R.layout.fragment_time_dialog, LAYOUT_FRAGMENTTIMEDIALOG);
        layoutIds.put(R.layout.fragment_time_menu, LAYOUT_FRAGMENTTIMEMENU);
        layoutIds.put(R.layout.fragment_type, LAYOUT_FRAGMENTTYPE);
        layoutIds.put(R.layout.include_bg, LAYOUT_INCLUDEBG);
        layoutIds.put(R.layout.item_card_font_color, LAYOUT_ITEMCARDFONTCOLOR);
        layoutIds.put(R.layout.item_card_font_style, LAYOUT_ITEMCARDFONTSTYLE);
        layoutIds.put(R.layout.item_card_res_bg, LAYOUT_ITEMCARDRESBG);
        layoutIds.put(R.layout.item_swipe_label, LAYOUT_ITEMSWIPELABEL);
        // This is the last of 55 puts, which matches the initial capacity passed to the
        // SparseIntArray constructor. Adding a layout still works without raising the capacity,
        // because the array grows, but the count and the capacity would then differ.
        layoutIds.put(R.layout.item_tx, LAYOUT_ITEMTX);
    }

    /**
     * Resolves a single-root layout. The method makes three outcomes. It returns a new binding
     * when the id is in layoutIds and the tag matches. It throws when the id is known but the tag
     * is missing or different. It returns null when the id is not in the table at all. The
     * bindingComponent argument is passed through unchanged to the chosen binding's constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold. Any resource id from outside
        // this module, or a layout never entered in the static block, therefore yields 0 here.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive indices reach the tag check. An unhandled id skips straight to the final
        // return, so a view from another module is never asked for its tag or rejected by this
        // mapper.
        if(localizedLayoutId > 0) {
            // The tag is read once and shared by whichever case runs. It is compared as an Object,
            // so any tag value type is accepted here and judged only by the equals checks below.
            final Object tag = view.getTag();
            // A known layout whose root has no tag fails here with a RuntimeException, before the
            // switch. This is a different exception type from the IllegalArgumentException that
            // the cases throw for a wrong tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 55 has a case, and each case either returns or throws. Once a
            // positive index gets this far, control never falls out of the switch to the final
            // return null. There is no default branch, so an index with no case would fall through
            // to null instead of failing.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    // Calling equals on the string literal means that a non-String tag, such as an
                    // Integer, simply does not match. The case then throws
                    // IllegalArgumentException instead of a ClassCastException.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new AboutBindingImpl(bindingComponent, view);
                    }
                    // A tag that is present but differs from the exact expected string throws
                    // here, even when it names the same layout with another suffix. For example,
                    // "layout/activity_about_1" would be rejected.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUYVIP: {
                    if ("layout/activity_buy_vip_0".equals(tag)) {
                        return new ActivityBuyVipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENTDETAILS: {
                    if ("layout/activity_event_details_0".equals(tag)) {
                        return new EventDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENTSETTING: {
                    if ("layout/activity_event_setting_0".equals(tag)) {
                        return new EventSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEVENTUISETTING: {
                    if ("layout/activity_event_ui_setting_0".equals(tag)) {
                        return new EventUiSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_event_ui_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFACIAL: {
                    if ("layout/activity_facial_0".equals(tag)) {
                        return new ActivityFacialBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_facial is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFACIALSEARCHDETAILS: {
                    if ("layout/activity_facial_search_details_0".equals(tag)) {
                        return new ActivityFacialSearchDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_facial_search_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFACIALSHARESAVE: {
                    if ("layout/activity_facial_share_save_0".equals(tag)) {
                        return new ActivityFacialShareSaveBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_facial_share_save is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGUIDE: {
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new ActivityGuideBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGUIDEONE: {
                    if ("layout/activity_guide_one_0".equals(tag)) {
                        return new ActivityGuideOneBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide_one is invalid. Received: " + tag);
                }
                // The binding class need not share its layout's name. Here activity_guide_three
                // builds TopNextBinding. To find which class a layout gets, read this switch
                // rather than guessing from file names.
                case  LAYOUT_ACTIVITYGUIDETHREE: {
                    if ("layout/activity_guide_three_0".equals(tag)) {
                        return new TopNextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide_three is invalid. Received: " + tag);
                }
                // activity_guide_two builds NextBinding. The case constant and the tag string
                // refer to the layout, while the constructed class is whatever this line names.
                case  LAYOUT_ACTIVITYGUIDETWO: {
                    if ("layout/activity_guide_two_0".equals(tag)) {
                        return new NextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide_two is invalid. Received: " + tag);
                }
                // activity_guide_vip builds PrivacyBinding. To give this layout a different
                // binding class, this constructor call is the only place to change.
                case  LAYOUT_ACTIVITYGUIDEVIP: {
                    if ("layout/activity_guide_vip_0".equals(tag)) {
                        return new PrivacyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide_vip is invalid. Received: " + tag);
                }
                // Continuing the activity_h5 example: index 14 lands here, and the tag
                // "layout/activity_h5_0" leads to a ProgressPageBindingImpl. A tag of
                // "layout/activity_h5" with no suffix would reach the throw instead.
                case  LAYOUT_ACTIVITYH5: {
                    if ("layout/activity_h5_0".equals(tag)) {
                        return new ProgressPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCH: {
                    if ("layout/activity_launch_0".equals(tag)) {
                        return new ActivityLaunchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // activity_main builds TabHostBindingImpl, another case where the class name and
                // the layout name differ.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new TabHostBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINSETTING: {
                    if ("layout/activity_main_setting_0".equals(tag)) {
                        return new MainSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_setting is invalid. Received: " + tag);
                }
                // activity_main_sort builds ActivityListBinding, so a search for a binding named
                // after main_sort would find nothing.
                case  LAYOUT_ACTIVITYMAINSORT: {
                    if ("layout/activity_main_sort_0".equals(tag)) {
                        return new ActivityListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_sort is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHDETAILS: {
                    if ("layout/activity_search_details_0".equals(tag)) {
                        return new ActivitySearchDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHDETAILSNEW: {
                    if ("layout/activity_search_details_new_0".equals(tag)) {
                        return new ActivitySearchDetailsNewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_details_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERBOOKITEM: {
                    if ("layout/adapter_book_item_0".equals(tag)) {
                        return new BookItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_book_item is invalid. Received: " + tag);
                }
                // adapter_dialog_item builds SearchResultBinding, and adapter_sub_dialog_item
                // further down builds ItemPairBinding. The two dialog item layouts therefore get
                // unrelated classes.
                case  LAYOUT_ADAPTERDIALOGITEM: {
                    if ("layout/adapter_dialog_item_0".equals(tag)) {
                        return new SearchResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_dialog_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTEREVENTITEM: {
                    if ("layout/adapter_event_item_0".equals(tag)) {
                        return new EventItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_event_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTEREVENTSETITEM: {
                    if ("layout/adapter_event_set_item_0".equals(tag)) {
                        return new AdapterEventSetItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_event_set_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERFACIALFRAGMENTITEM: {
                    if ("layout/adapter_facial_fragment_item_0".equals(tag)) {
                        return new AdapterFacialFragmentItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_facial_fragment_item is invalid. Received: " + tag);
                }
                // adapter_facial_item builds IconTextItemBindingImpl, while
                // adapter_facial_fragment_item in an earlier case builds
                // AdapterFacialFragmentItemBinding.
                case  LAYOUT_ADAPTERFACIALITEM: {
                    if ("layout/adapter_facial_item_0".equals(tag)) {
                        return new IconTextItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_facial_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERHISTORYSEARCHITEM: {
                    if ("layout/adapter_history_search_item_0".equals(tag)) {
                        return new AdapterHistorySearchItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_history_search_item is invalid. Received: " + tag);
                }
                // adapter_hot_item builds ItemCardBinding, and adapter_hot_search_item in the next
                // case keeps a class named after its layout.
                case  LAYOUT_ADAPTERHOTITEM: {
                    if ("layout/adapter_hot_item_0".equals(tag)) {
                        return new ItemCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_hot_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERHOTSEARCHITEM: {
                    if ("layout/adapter_hot_search_item_0".equals(tag)) {
                        return new AdapterHotSearchItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_hot_search_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERNAVIGATIONITEM: {
                    if ("layout/adapter_navigation_item_0".equals(tag)) {
                        return new AdapterNavigationItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_navigation_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERRESBGITEM: {
                    if ("layout/adapter_res_bg_item_0".equals(tag)) {
                        return new AdapterResBgItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_res_bg_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSTYLEBGITEM: {
                    if ("layout/adapter_style_bg_item_0".equals(tag)) {
                        return new ItemCardStyleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_style_bg_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSUBBOOKITEM: {
                    if ("layout/adapter_sub_book_item_0".equals(tag)) {
                        return new ItemNameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_sub_book_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSUBDIALOGITEM: {
                    if ("layout/adapter_sub_dialog_item_0".equals(tag)) {
                        return new ItemPairBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_sub_dialog_item is invalid. Received: " + tag);
                }
                // common_search_bar_layout builds InputItemBinding. Its tag string still uses the
                // full layout name, including the _layout part.
                case  LAYOUT_COMMONSEARCHBARLAYOUT: {
                    if ("layout/common_search_bar_layout_0".equals(tag)) {
                        return new InputItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_search_bar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONWHITETITLEBARLAYOUT: {
                    if ("layout/common_white_title_bar_layout_0".equals(tag)) {
                        return new TitleBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_white_title_bar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMONCONFIRMCANEL: {
                    if ("layout/dialog_common_confirm_canel_0".equals(tag)) {
                        return new DialogCommonConfirmCanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common_confirm_canel is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOUPONSELECT: {
                    if ("layout/dialog_coupon_select_0".equals(tag)) {
                        return new DialogCouponSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_coupon_select is invalid. Received: " + tag);
                }
                // fragment_facial builds RefreshListBindingImpl. Both the tag and the case
                // constant follow the layout file, not the class.
                case  LAYOUT_FRAGMENTFACIAL: {
                    if ("layout/fragment_facial_0".equals(tag)) {
                        return new RefreshListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_facial is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTME: {
                    if ("layout/fragment_me_0".equals(tag)) {
                        return new FragmentMeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIMECOUNTDOWN: {
                    if ("layout/fragment_time_count_down_0".equals(tag)) {
                        return new FragmentTimeCountDownBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_time_count_down is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIMEDIALOG: {
                    if ("layout/fragment_time_dialog_0".equals(tag)) {
                        return new FragmentTimeDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_time_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTIMEMENU: {
                    if ("layout/fragment_time_menu_0".equals(tag)) {
                        return new FragmentTimeMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_time_menu is invalid. Received: " + tag);
                }
                // fragment_type builds SceneBinding.
                case  LAYOUT_FRAGMENTTYPE: {
                    if ("layout/fragment_type_0".equals(tag)) {
                        return new SceneBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_type is invalid. Received: " + tag);
                }
                // include_bg builds VideoSplashBinding.
                case  LAYOUT_INCLUDEBG: {
                    if ("layout/include_bg_0".equals(tag)) {
                        return new VideoSplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_bg is invalid. Received: " + tag);
                }
                // item_card_font_color builds ItemStyleBinding, while item_card_font_style in the
                // next case builds ItemCardFontStyleBinding. The similar layout names lead to
                // different classes.
                case  LAYOUT_ITEMCARDFONTCOLOR: {
                    if ("layout/item_card_font_color_0".equals(tag)) {
                        return new ItemStyleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_card_font_color is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARDFONTSTYLE: {
                    if ("layout/item_card_font_style_0".equals(tag)) {
                        return new ItemCardFontStyleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_card_font_style is invalid. Received: " + tag);
                }
                // item_card_res_bg builds StyleItemBindingImpl.
                case  LAYOUT_ITEMCARDRESBG: {
                    if ("layout/item_card_res_bg_0".equals(tag)) {
                        return new StyleItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_card_res_bg is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSWIPELABEL: {
                    if ("layout/item_swipe_label_0".equals(tag)) {
                        return new ItemSwipeLabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_swipe_label is invalid. Received: " + tag);
                }
                // This is the last case, for index 55. A layout added after it needs its own case
                // here, or its positive index would pass the tag check and then fall out of the
                // switch to return null.
                case  LAYOUT_ITEMTX: {
                    if ("layout/item_tx_0".equals(tag)) {
                        return new ItemTxBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tx is invalid. Received: " + tag);
                }
            }
        }
        // This line is reached only when layoutIds held no entry, which means localizedLayoutId
        // was 0. Returning null rather than throwing leaves the id open to any other mapper that
        // the caller consults.
        return null;
    }

    /**
     * This is the overload for layouts whose inflation yields several root views. None of the
     * switch cases above are repeated here, so no binding is ever built by this method. It throws
     * or returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table is consulted. Checking first is also
        // what keeps the later views[0] access in bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // The lookup works as in the single-view overload: an unknown id gives 0 and skips the tag
        // check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. The remaining elements of the array are not
            // examined.
            final Object tag = views[0].getTag();
            // A known layout whose first root has no tag throws the same RuntimeException as the
            // single-view overload.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so a known id whose first root has a tag still
        // yields null.
        return null;
    }

    /**
     * Returns a new list on every call, holding one ExtraBinderMapper. A caller that changes the
     * list does not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the one entry added below. Raise it if another mapper is added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new ExtraBinderMapper is built on every call rather than kept in a field. Each
        // returned list therefore holds its own instance.
        result.add(new ExtraBinderMapper());
        // The list is returned directly as List<DataBinderMapper>, so the caller receives the
        // mutable ArrayList itself.
        return result;
    }
}
