/*
 * Dialog base class that applies R.style.common_dialog unless the caller passes its own theme.
 */
package app.feature.dialog;

import android.app.Dialog;
import android.content.Context;

import com.quavozo.verbaltrick.web.R;

public class CommonDialog extends Dialog {

    public Context context;
    private String TAG = this.getClass().getSimpleName();

    public CommonDialog(Context context) {
        // The one-argument form always uses common_dialog.
        super(context, R.style.common_dialog);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
