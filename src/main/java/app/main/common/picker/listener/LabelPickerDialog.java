/*
 * Callback for a LabelDialog pick. Subclasses implement select, and the dialog is passed along
 * with the label.
 */
package app.main.common.picker.listener;

import android.content.Context;

import app.dialog.LabelDialog;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;

/**
 * Receives the label picked in a LabelDialog; the dialog closes itself after select.
 */
public abstract class LabelPickerDialog {
    /**
     * The context is not stored or used.
     */
    public LabelPickerDialog(Context context) {
    }

    public abstract void select(EventLabel label, LabelDialog dialog);
}
