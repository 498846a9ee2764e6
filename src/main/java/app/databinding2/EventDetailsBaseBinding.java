/*
 * Declares the event details screen's views, including an included background binding, together
 * with the event handler and view bean that a subclass binds. The constructor stores each view and
 * links the included binding as a child of this one. Both variable setters are abstract.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavozo.verbaltrick.app.countdown.details.EventDetailsEvent;
import com.quavozo.verbaltrick.app.countdown.details.EventDetailsVB;

/**
 * Base for the event details screen: its views, the included background and the two variables
 * that EventDetailsBinding binds.
 */
public abstract class EventDetailsBaseBinding extends ViewDataBinding {
  public final FrameLayout ad;
  /**
   * Comes from an included layout as its own binding rather than as a view.
   */
  public final VideoBaseBinding includeBg;
  public final ImageView backButton;
  public final ImageView shareButton;
  public final RelativeLayout relativeLayout;
  public final ImageView rightButton;
  public final View toolbar;
  public final TextView eventDiffTimeText;
  public final TextView eventNameText;
  public final TextView lockScreenText;
  public final TextView eventTimeText;
  public final TextView toolbarTitleText;
  /**
   * Public and assigned only through the setters below, so it is null until setEvent is called.
   */
  public EventDetailsEvent event;
  public EventDetailsVB viewBean;

  public EventDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, VideoBaseBinding includeBg, ImageView backButton, ImageView shareButton,
      RelativeLayout relativeLayout, ImageView rightButton, View toolbar, TextView eventDiffTimeText,
      TextView eventNameText, TextView lockScreenText, TextView eventTimeText,
      TextView toolbarTitleText) {
    // The local field count comes from the subclass, which knows how many observables it
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.includeBg = includeBg;
    // Makes includeBg a contained binding of this one, so it is tied to this binding rather than
    // standing alone.
    setContainedBinding(this.includeBg);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.relativeLayout = relativeLayout;
    this.rightButton = rightButton;
    this.toolbar = toolbar;
    this.eventDiffTimeText = eventDiffTimeText;
    this.eventNameText = eventNameText;
    this.lockScreenText = lockScreenText;
    this.eventTimeText = eventTimeText;
    this.toolbarTitleText = toolbarTitleText;
  }

  /**
   * Abstract, so the subclass decides which dirty bit and rebind a new event triggers.
   */
  public abstract void setEvent(EventDetailsEvent event);

  public abstract void setViewBean(EventDetailsVB viewBean);
}
