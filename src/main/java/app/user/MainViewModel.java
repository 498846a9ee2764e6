/*
 * Holds an observable loading flag, false at start, for data binding.
 */
package app.user;

import androidx.databinding.ObservableBoolean;

public class MainViewModel {
    public ObservableBoolean loading = new ObservableBoolean(false);

}
