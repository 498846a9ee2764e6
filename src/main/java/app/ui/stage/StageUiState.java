/*
 * Single observable loading flag for the stage screen, initially false.
 */
package app.ui.stage;

import androidx.databinding.ObservableBoolean;

public class StageUiState {
    public ObservableBoolean loading = new ObservableBoolean(false);
}
