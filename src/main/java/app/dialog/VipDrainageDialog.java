/*
 * Offers a choice between buying membership and a free search. Confirm and search each log an
 * analytics event and call the matching listener method. Cancel logs nothing, and every click
 * closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.analytics.Analytics;
import app.cache.AppUtils;
import app.feature.listener.NavigationListener;
import app.ui.dialog.BaseDialog;
import com.quavozo.verbaltrick.web.R;

/**
 * 免费限次 吸粉弹窗
 */
public class VipDrainageDialog extends BaseDialog implements View.OnClickListener {

    public NavigationListener listener;
    public TextView clickText;
    public TextView searchText;

    public VipDrainageDialog(Context context) {
        super(context);

        this.context = context;
        setContentView(R.layout.dialog_vip_drainage);
        clickText = findViewById(R.id.tv_click);
        searchText = findViewById(R.id.tv_search);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        searchText.setOnClickListener(this);
    }

    /**
     * Sends one event between a page start and a page end that use the same page name.
     */
    public void trackEvent(String label, String customEventkey) {
        Analytics.getInstance().onPageStart("免费限次弹窗");
        Analytics.getInstance().onEvent(label, customEventkey);
        Analytics.getInstance().onPageEnd("免费限次弹窗");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            trackEvent("免费限次弹窗购买会员", "click_vip_event");
            if (listener != null) {
                listener.gotoBuyVip();
            }
        } else if (v.getId() == R.id.tv_search) {
            // The event label here is the device id from AppUtils.
            trackEvent(AppUtils.getDeviceId(context), "click_free_event");
            if (listener != null) {
                listener.gotoSearch();
            }
        }
        // Runs after a click on any of the three registered views, even when listener is null.
        dismiss();
    }
}
