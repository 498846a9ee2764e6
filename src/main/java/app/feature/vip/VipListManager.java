/*
 * Lazily created shared holder for the VIP plan list, with getVipList as the only loader. The
 * request runs asynchronously, so vipList stays null or stale until VipListCallback receives a
 * result. Readers must allow for an empty or null list right after calling getVipList.
 */
package app.feature.vip;

import android.content.Context;

import com.quavozo.appbase.bean.VipListBean;
import com.quavozo.appbase.bean.request.AppRequest;

import app.api.RetrofitClient;
import app.util.BindingAdapters;

import java.util.List;

public class VipListManager {

    public List<VipListBean> vipList;

    public static VipListManager instance;

    public VipListManager() {
    }

    /**
     * Checks twice so that the lock is taken only while instance is still null.
     */
    public static VipListManager getInstance() {
        if (instance == null) {
            synchronized (VipListManager.class) {
                if (instance == null) {
                    instance = new VipListManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the VIP plans (get_vip_list) into vipList through VipListCallback; the purchase page
     * reads the first two.
     */
    public void getVipList(Context context) {
        // Returns at once, before data arrives. Threading comes from BindingAdapters.bindIoThread,
        // and the loading indicator is off.
        RetrofitClient.getApi().getVipList(new AppRequest())
                .compose(upstream -> BindingAdapters.bindIoThread(context, upstream))
                .subscribe(new VipListCallback(this, context, false));
    }

}
