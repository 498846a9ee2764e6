/*
 * Shows one facial item so it can be shared or saved. launch puts showData and showIndex into the
 * intent, and initParams reads them back, with an index default of 0. initView passes them to
 * FacialSharePresenter.setShowData. The share button sends action code 1 to the presenter, the
 * toolbar's right action sends 2, and the toolbar back action finishes the screen.
 */
package com.quavozo.verbaltrick.app.facial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import app.databinding2.FacialShareSaveBinding;
import app.facial.share.FacialSharePresenter;
import app.facial.share.FacialShareView;
import app.ui.toolbar.ToolbarActions;
import com.quavozo.verbaltrick.web.R;

public class FacialShareSaveActivity extends AppBaseActivity<FacialSharePresenter>
    implements ToolbarActions, View.OnClickListener, FacialShareView {

  public String showData;
  public int showIndex;

  public static void launch(Context context, String showData, int showIndex) {
    Intent intent = new Intent(context, FacialShareSaveActivity.class);
    // These extra keys must match the ones initParams reads.
    intent.putExtra("showIndex", showIndex);
    intent.putExtra("showData", showData);
    context.startActivity(intent);
  }

  public FacialShareSaveBinding binding;

  @Override
  public void initParams(Intent intent) {
    showData = intent.getStringExtra("showData");
    showIndex = intent.getIntExtra("showIndex", 0);
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_facial_share_save;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    binding = (FacialShareSaveBinding) viewDataBinding;
    binding.setView(this);
    setToolBarMargTop(binding.toolbar);
    mModel = new FacialSharePresenter(binding, this, this);
    // setShowData needs the presenter that was just built, so it has to follow its construction.
    mModel.setShowData(showData, showIndex);

    binding.shareButton.setOnClickListener(this);
  }

  @Override public void onClick(View view) {
    // This listener is registered only on shareButton, so every click that arrives here is that
    // button and maps to code 1.
    mModel.onShareClick(1);
  }

  @Override public void outAct(View v) {
    finishAct();
  }

  @Override public void rightClick(View v) {
    // Code 2 tells the presenter that the toolbar action was used rather than the share button.
    mModel.onShareClick(2);
  }
}
