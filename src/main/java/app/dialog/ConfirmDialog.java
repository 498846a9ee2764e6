/*
 * Inflates the confirm layout without a parent, sets it as the dialog content and binds the model.
 * Both button clicks are routed to onClick, which tells the two buttons apart by comparing the
 * clicked view with the bound button fields.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding2.DialogCommonConfirmCanelBinding;
import app.feature.listener.LeftRightClickListener;
import app.feature.model.ObservableStateModel;
import app.ui.dialog.BaseDialog;
import com.quavozo.verbaltrick.web.R;

/**
 * Title, message and two buttons bound to an ObservableStateModel (see
 * DialogCommonConfirmCanelBinding). Either button closes the dialog and then tells listener:
 * leftClick for the left (cancel) button, rightClick for the right (confirm) one.
 */
public class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    public final DialogCommonConfirmCanelBinding binding;
    public LeftRightClickListener listener;

    public ConfirmDialog(Context context, ObservableStateModel model) {
        super(context);
        // Inflated with no parent and attachToRoot false; setContentView attaches the root on the
        // next line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common_confirm_canel, null, false);
        setContentView(binding.getRoot());
        binding.setModel(model);
        // Bound now, so texts the caller puts on the views after construction are not overwritten
        // by the first pass.
        binding.executePendingBindings();
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismisses before notifying, so a listener that opens another dialog does so after this
        // one has closed.
        dismiss();
        if (listener != null) {
            // Any view other than tvConfirm counts as the left button; only tvCancel and tvConfirm
            // get this listener, so that means tvCancel.
            if (view == binding.tvConfirm) {
                listener.rightClick();
            } else {
                listener.leftClick();
            }
        }
    }
}
