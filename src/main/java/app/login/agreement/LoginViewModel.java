/*
 * Holds observable login-screen state for bound views: an SMS-mode flag that starts false, plus
 * phone and code error texts.
 */
package app.login.agreement;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class LoginViewModel {

    public ObservableBoolean smsMode = new ObservableBoolean(false);
    public ObservableField<String> phoneError = new ObservableField<>();
    public ObservableField<String> codeError = new ObservableField<>();
}
