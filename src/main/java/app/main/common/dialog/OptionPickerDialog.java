/*
 * Shows a title and a selectable list in a CommonDialog built from dialog_option_picker. The
 * adapter reports taps back to this dialog, which marks the choice, hands it to the caller and
 * then closes.
 */
package app.main.common.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.bean.CommonDataBean;
import app.feature.dialog.CommonDialog;
import app.feature.label.TxSelectAdapter;
import app.ui.click.OnItemClickListener;
import com.quavozo.verbaltrick.web.R;

/**
 * A titled list of options (the caller fills adapter). Picking one marks it, reports it to
 * onSelectListener and closes the dialog.
 */
public class OptionPickerDialog extends CommonDialog implements OnItemClickListener<CommonDataBean> {
    /**
     * It is final and reused every time this dialog is shown, so the caller fills it once and the
     * last selection stays marked.
     */
    public final TxSelectAdapter adapter;
    public OnSelectListener onSelectListener;

    public OptionPickerDialog(@NonNull Context context, String title) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_option_picker);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        adapter = new TxSelectAdapter(context);
        // Routes list taps to itemClick below; nothing else in this class reacts to taps.
        adapter.itemClickListener = this;
        ((RecyclerView) findViewById(R.id.listview)).setAdapter(adapter);
    }

    @Override
    public void itemClick(CommonDataBean item, int index) {
        // The mark is set before the listener runs, so a listener that reads the adapter already
        // sees the new choice.
        adapter.setSelectedId(item.itemId);
        if (onSelectListener != null) {
            onSelectListener.select(item);
        }
        // This runs even without a listener, so every tap closes the dialog after a single pick.
        dismiss();
    }

    /**
     * Gets the tapped CommonDataBean itself, not its index.
     */
    public interface OnSelectListener {
        void select(CommonDataBean bean);
    }
}
