/*
 * Presenter linking FacialView to FacialActivity. FacialCateCallback fills its public pager
 * adapter with categories and fragments.
 */
package app.facial.share;

import app.facial.adapter.FacialPagerAdapter;
import app.presenter.BasePresenter;

import com.quavozo.verbaltrick.app.facial.FacialActivity;

/**
 * 模板热搜Page代理
 */

public class FacialPresenter extends BasePresenter<FacialView, FacialActivity> {

    public FacialPagerAdapter adapter;

    public FacialPresenter(final FacialView view, final FacialActivity activity) {
        super(view, activity);
    }
}
