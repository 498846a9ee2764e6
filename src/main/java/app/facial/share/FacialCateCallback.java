/*
 * Turns a category list response into pager pages. It puts an extra category with id 0 at the
 * front of the list. It then refills the presenter's pager adapter with the categories and one
 * FacialFragment per category. It attaches that adapter to the view pager and tab layout only when
 * no adapter is set yet, then notifies the adapter of the change.
 */
package app.facial.share;

import android.content.Context;

import app.feature.callback.LoginInterceptCallback;
import app.databinding2.TabSearchBinding;
import com.belvelor.client.app.facial.page.FacialFragment;

import com.quavozo.appbase.bean.FacialCateBean;

import java.util.List;

/**
 * 分类回调处理
 */

public class FacialCateCallback extends LoginInterceptCallback<List<FacialCateBean>> {

    public final FacialPresenter presenter;
    public final TabSearchBinding binding;

    public FacialCateCallback(FacialPresenter presenter, Context context, Boolean loadHud, TabSearchBinding binding) {
        super(context, loadHud);
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public void onSuccess(List<FacialCateBean> model) {
        FacialCateBean allBean = new FacialCateBean();
        allBean.setCate_name("");
        allBean.setId(0);
        // The response list is changed in place, so it must accept add; the inserted bean takes
        // index 0, so the first page is built with id 0.
        model.add(0, allBean);
        // presenter.adapter must be assigned before this callback succeeds, since both of its
        // lists are written here.
        presenter.adapter.categories.clear();
        presenter.adapter.categories.addAll(model);
        presenter.adapter.fragments.clear();
        // Fragments are rebuilt in the same order as the categories, so index i of each list
        // describes the same page.
        for (FacialCateBean sub : model) {
            FacialFragment fragment = new FacialFragment(sub.getId());
            presenter.adapter.fragments.add(fragment);
        }
        // attach the pager to the tabs only once
        if (binding.viewPager.getAdapter() == null) {
            binding.viewPager.setAdapter(presenter.adapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        }
        presenter.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable t, String msg) {

    }
}
