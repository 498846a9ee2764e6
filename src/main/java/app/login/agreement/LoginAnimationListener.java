/*
 * Switches the login screen into SMS mode the moment an attached animation starts. End and repeat
 * events are ignored, so the switch happens at the start and does not wait for the animation to
 * finish.
 */
package app.login.agreement;

import android.view.animation.Animation;

import com.quavozo.verbaltrick.app.main.login.LoginActivity;

public class LoginAnimationListener implements Animation.AnimationListener {
    public final LoginActivity activity;

    public LoginAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.binding.model.smsMode.set(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
