package app.feature.vip;

import com.quavozo.appbase.bean.VipListBean;

import java.util.List;

public class VipListManager {

    public List<VipListBean> vipList;

    public static VipListManager instance;

    public VipListManager() {
    }

    /**
     * Creates the shared instance on the first call; later calls return it until the field is
     * reassigned.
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


}
