/*
 * Asks for a new name in a single text field and hands it to callback. Confirm passes on only
 * non-empty text and then closes, cancel reports and closes, and the clear icon empties the field
 * while the dialog stays open.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.feature.dialog.CommonDialog;
import com.quavozo.verbaltrick.web.R;

public class RenameDialog extends CommonDialog implements View.OnClickListener {
    public TextView titleView;
    public final EditText inputView;

    public RenameCallback callback;

    public RenameDialog(@NonNull Context context, String title) {
        super(context, R.style.custom_dialog2);
        setContentView(R.layout.dialog_rename);

        findViewById(R.id.canel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.iv_input_clear).setOnClickListener(this);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        inputView = findViewById(R.id.editText);
        inputView.setHint("请输入昵称");
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        String content;
        switch (v.getId()) {
            case R.id.confirm:
                content = inputView.getText().toString();

                // TextUtils.isEmpty rejects only null or zero-length text, so a name made of
                // spaces such as "  " is still passed on.
                if (!TextUtils.isEmpty(content)) {

                    if (callback != null) {
                        callback.onNameEntered(content);
                    }


                } else {
                    // Leaves the dialog open with no message, so the user can keep typing.
                    return;
                }
                dismiss();

                break;
            case R.id.canel:
                if (callback != null) {
                    callback.cancel();
                }

                dismiss();
                break;
            case R.id.iv_input_clear:
                inputView.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the caller and assigned to callback; either method runs just before the
     * dialog dismisses.
     */
    public interface RenameCallback {
        void onNameEntered(String content);

        void cancel();
    }
}
