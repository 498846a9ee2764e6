/*
 * Observable fields for data binding: four text values and four boolean flags. Layouts update when
 * a field is set.
 */
package app.feature.model;

import androidx.databinding.ObservableField;

public class ObservableStateModel {

    public ObservableField<String> nameText = new ObservableField<>();
    public ObservableField<String> codeText = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>();

    /**
     * All four flags start as true, while the text fields start as null.
     */
    public ObservableField<Boolean> flagOne = new ObservableField<>(true);
    public ObservableField<Boolean> flagTwo = new ObservableField<>(true);
    public ObservableField<Boolean> flagThree = new ObservableField<>(true);
    public ObservableField<Boolean> flagFour = new ObservableField<>(true);


}
