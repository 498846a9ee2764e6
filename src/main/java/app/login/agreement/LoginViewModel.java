package app.login.agreement;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class LoginViewModel {

    public ObservableBoolean agreed = new ObservableBoolean(false);
    public ObservableField<String> inputText = new ObservableField<>();
    public ObservableField<String> hintText = new ObservableField<>();
}
