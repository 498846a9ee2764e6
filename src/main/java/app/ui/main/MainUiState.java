/*
 * Observable fields for data binding on the main screen; a change to any field notifies the views
 * bound to it.
 */
package app.ui.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class MainUiState {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> hint = new ObservableField<>("");

    /**
     * Defaults: visible, expanded, leftButtonVisible and menuButtonVisible start true; loading,
     * enabled, headerVisible and rightButtonVisible start false.
     */
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean enabled = new ObservableBoolean(false);

    public ObservableBoolean expanded=new ObservableBoolean(true);

    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableBoolean headerVisible = new ObservableBoolean(false);
    public ObservableBoolean rightButtonVisible = new ObservableBoolean(false);
    public ObservableBoolean leftButtonVisible = new ObservableBoolean(true);
    public ObservableBoolean menuButtonVisible = new ObservableBoolean(true);


}
