/*
 * Shows the facial categories in a pager and lets the user start a search from the same screen.
 * initView builds the presenter, stores a FacialPagerAdapter on it, then fetches the categories
 * and subscribes a FacialCateCallback that holds the presenter and the binding. The search button
 * opens FacialSearchDetailsActivity with the typed text under the key "intent_search_content".
 */
package com.quavozo.verbaltrick.app.facial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.util.BindingAdapters;
import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import app.api.RetrofitClient;
import app.databinding2.TabSearchBinding;
import app.facial.share.FacialCateCallback;
import app.facial.share.FacialPresenter;
import app.facial.share.FacialView;
import app.facial.adapter.FacialPagerAdapter;
import app.search.details.SearchDetailsBaseView;
import com.quavozo.verbaltrick.web.R;


public class FacialActivity extends AppBaseActivity<FacialPresenter>
    implements FacialView, SearchDetailsBaseView {

  public static void closeActivity(FacialActivity act) {
    act.outAct();
  }

  public TabSearchBinding binding;

  @Override
  public void initParams(Intent intent) {

  }

  @Override
  public int bindLayout() {
    return R.layout.activity_facial;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // The cast works only if the base class inflated a TabSearchBinding from the layout that
    // bindLayout returns.
    binding = (TabSearchBinding) viewDataBinding;
    setToolBarMargTop(binding.vDivider);
    binding.setViewModel(this);
    mModel = new FacialPresenter(this, this);
    FacialPresenter presenter = mModel;
    // The pager adapter is stored on the presenter before the category request is subscribed. It
    // uses the support FragmentManager of the presenter's activity.
    presenter.adapter = new FacialPagerAdapter(presenter.activity.getSupportFragmentManager());
    Context context = presenter.activity;
    FacialCateCallback callback = new FacialCateCallback(presenter, context, true, binding);
    // load the facial categories and hand them to the pager callback
    RetrofitClient.getApi().getFacialCategories().compose(upstream -> {
      // The helper takes the context and the upstream, so the request's threading comes from
      // bindIoThread rather than from this class.
      return BindingAdapters.bindIoThread(context, upstream);
    }).subscribe(callback);

    binding.ivBack.setOnClickListener(v -> closeActivity(FacialActivity.this));
  }

  /**
   * Typing in the field starts no search here; only search(View) does.
   */
  @Override public void inputContent(View v) {

  }

  @Override public void search(View v) {
    Intent intent = new Intent(this, FacialSearchDetailsActivity.class);
    // The key must match the one FacialSearchDetailsActivity reads in initParams and onNewIntent.
    // An empty field sends an empty string.
    intent.putExtra("intent_search_content", binding.etSearch.getText().toString());
    startAppActivity(intent);
  }
}
