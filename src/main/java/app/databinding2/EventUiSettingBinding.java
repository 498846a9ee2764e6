/*
 * Declares the view references and bindable variables for the event UI settings binding. The views
 * are an included background binding, five radio buttons and their radio group, a recycler view, a
 * top view and three text views. An EventUiSettingEvent handler and an EventUiSettingVB view bean
 * are set through the two abstract setters that subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.verbaltrick.app.countdown.EventUiSettingEvent;
import com.quavozo.verbaltrick.app.countdown.EventUiSettingVB;

public abstract class EventUiSettingBinding extends ViewDataBinding {
  /**
   * Included background binding; the constructor registers it as a contained binding of this one
   * when it is present.
   */
  public final VideoBaseBinding bg;

  public final RadioButton radioBgDynamic;

  public final RadioButton radioBgStatic;

  public final RadioButton radioFontColor;

  public final RadioButton radioFontShade;

  public final RadioButton radioFontStyle;

  public final RadioGroup radioGroup;

  public final RecyclerView recyclerView;

  public final View topView;

  public final TextView tvName;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  @Bindable
  public EventUiSettingEvent mEvent;

  @Bindable
  public EventUiSettingVB mViewBean;

  /**
   * The parameter order differs from the field declaration order, so callers must pass the views
   * in exactly this sequence.
   */
  public EventUiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoBaseBinding bg, RadioButton radioBgDynamic, RadioButton radioBgStatic,
      RadioButton radioFontColor, RadioButton radioFontShade, RadioButton radioFontStyle,
      RadioGroup radioGroup, RecyclerView recyclerView, View topView, TextView tvName,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    // bg may be null, in which case it is stored but not registered as contained.
    if(bg != null) {
      setContainedBinding(this.bg);
    }
    this.radioBgDynamic = radioBgDynamic;
    this.radioBgStatic = radioBgStatic;
    this.radioFontColor = radioFontColor;
    this.radioFontShade = radioFontShade;
    this.radioFontStyle = radioFontStyle;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setEvent(@Nullable EventUiSettingEvent Event);

  public abstract void setViewBean(@Nullable EventUiSettingVB ViewBean);
}
