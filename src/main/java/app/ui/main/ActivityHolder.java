package app.ui.main;

import com.quavozo.verbaltrick.app.main.MainActivity;

import app.databinding2.AppComponent;

public class ActivityHolder {
    public MainActivity activity;

    public ActivityHolder(AppComponent component, MainActivity activity) {
        this.activity = activity;
    }
}
