/*
 * Lazily creates one WeChat IWXAPI bound to the application context and registers the app id with
 * it, so all callers share one registered handle.
 */
package app.core.main.social.wechat;

import com.quavozo.appbase.application.AppBaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat OpenSDK entry point of the app (login, pay and share requests).
 */
public class WxApiHolder {
    /**
     * The same id VipOrderCallback puts into its PayReq.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WxApiHolder instance;
    public final IWXAPI api;

    private WxApiHolder() {
        api = WXAPIFactory.createWXAPI(AppBaseApplication.context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * synchronized, so two threads racing on first use cannot create and register two instances.
     */
    public static synchronized WxApiHolder getInstance() {
        if (instance == null) {
            instance = new WxApiHolder();
        }
        return instance;
    }
}
