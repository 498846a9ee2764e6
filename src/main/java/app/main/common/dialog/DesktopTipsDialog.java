/*
 * Fills a ConfirmDialog with a fixed title, instruction text and button caption, and removes the
 * cancel button.
 */
package app.main.common.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.ConfirmDialog;
import app.feature.model.ObservableStateModel;

/**
 * Tells how to show a countdown on the home screen. Its one button closes it.
 */
public class DesktopTipsDialog extends ConfirmDialog {

    public DesktopTipsDialog(Context context) {
        super(context, new ObservableStateModel());
        binding.mModel.nameText.set("添加到桌面");
        binding.mModel.codeText.set("长按桌面空白处，选择“小组件”，把倒计时小组件拖到桌面即可。");
        binding.mModel.tipText.set("知道了");
        // GONE also frees the space of the cancel button, so only the tipText button is left to
        // close the dialog.
        binding.tvCancel.setVisibility(View.GONE);
    }
}
