/*
 * Dialog base that keeps the creating context and the runtime class's simple name. It applies the
 * common_dialog style unless a style is passed in.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.quavozo.verbaltrick.web.R;

public class BaseDialog extends Dialog {
    public Context context;
    public final String simpleName = this.getClass().getSimpleName();

    public BaseDialog(Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    public BaseDialog(Context context, int style) {
        super(context, style);
        this.context = context;
    }
}
