/*
 * Observer for the VIP plan request that stores the returned list on VipListManager. On failure it
 * only logs, so vipList keeps its previous value, which is null if no load has ever succeeded.
 */
package app.feature.vip;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import app.api.BaseObserver;

import com.quavozo.appbase.bean.VipListBean;

import java.util.List;

public class VipListCallback extends BaseObserver<List<VipListBean>> {

    public final VipListManager manager;

    public VipListCallback(VipListManager vipListManager, Context contextArg, Boolean needLoading) {
        super(contextArg, needLoading);
        this.manager = vipListManager;
    }

    @Override
    public void onSuccess(List<VipListBean> data) {
        // Replaces the whole list, so each reload overwrites the earlier result.
        manager.vipList = data;
    }

    @Override
    public void onFailure(@Nullable Throwable e, String errorMsg) {
        Log.e("SWH_PRACRICE", "获取支付配置 失败 "+errorMsg);
    }
}
