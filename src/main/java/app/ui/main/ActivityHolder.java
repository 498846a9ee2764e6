/*
 * Holds the main activity; the binding constructor argument is not kept.
 */
package app.ui.main;

import com.quavozo.verbaltrick.app.main.MainActivity;

import app.databinding2.TimeCountDownBinding;

public class ActivityHolder {
    public MainActivity activity;

    public ActivityHolder(TimeCountDownBinding component, MainActivity activity) {
        this.activity = activity;
    }
}
