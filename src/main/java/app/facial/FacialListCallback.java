/*
 * Receives the facial list response and appends its items to the presenter's facial adapter,
 * logging the message when the request fails.
 */
package app.facial;

import android.content.Context;

import app.api.BaseObserver;

import com.quavozo.appbase.bean.FacialBean;
import com.quavozo.appbase.bean.FacialResponseBean;
import com.moor.imkf.utils.LogUtils;

import java.util.List;

public class FacialListCallback extends BaseObserver<FacialResponseBean> {
    public final FacialPresenter presenter;

    public FacialListCallback(FacialPresenter presenter, Context context, Boolean isShowDialog) {
        super(context, isShowDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FacialResponseBean data) {
        List<FacialBean> list = data.getList();
        // Items are appended without clearing first, so each successful load adds to what the
        // adapter already holds.
        presenter.facialAdapter.items.addAll(list);
    }

    @Override
    public void onFailure(Throwable t, String msg) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to the logger.
        LogUtils.e("" + msg);
    }
}
