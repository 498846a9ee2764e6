/*
 * Declares the views of an event setting screen: name and value inputs, an included title bar, an
 * avatar image, and a radio group with five options. It also holds the event handler and view
 * model variables, which a subclass stores and binds through the two abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.app.countdown.EventSettingEvent;
import com.quavozo.verbaltrick.app.countdown.EventSettingVB;

public abstract class EventSettingBinding extends ViewDataBinding {

    public final EditText inputName;
    public final EditText inputValue;
    public final TitleBarBinding header;
    public final ImageView avatar;
    public final RadioButton radioOption1;
    public final RadioButton radioOption2;
    public final RadioButton radioOption3;
    public final RadioButton radioOption4;
    public final RadioButton radioOption5;
    public final RadioGroup radioGroup;
    public final View divider;
    public final TextView titleText;

    /**
     * Only stored here; the subclass setters assign them and decide which views they affect.
     */
    public EventSettingEvent event;
    public EventSettingVB viewModel;

    public abstract void setEvent(EventSettingEvent event);

    public abstract void setViewModel(EventSettingVB viewModel);

    public EventSettingBinding(Object bindingComponent, View root, int localFieldCount, EditText inputName, EditText inputValue, TitleBarBinding header, ImageView avatar, RadioButton radioOption1, RadioButton radioOption2, RadioButton radioOption3, RadioButton radioOption4, RadioButton radioOption5, RadioGroup radioGroup, View divider, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.inputName = inputName;
        this.inputValue = inputValue;
        this.header = header;
        // The included title bar is registered as a contained binding only when the layout
        // supplied one, so its bindings are run as part of this binding.
        if(header != null) {
            setContainedBinding(this.header);
        }
        this.avatar = avatar;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.radioOption5 = radioOption5;
        this.radioGroup = radioGroup;
        this.divider = divider;
        this.titleText = titleText;
    }

}
