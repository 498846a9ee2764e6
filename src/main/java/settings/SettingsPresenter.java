/*
 * Presenter for the settings screen; it only passes its view and activity to the base presenter.
 */
package settings;

import com.quavozo.verbaltrick.app.staticAct.SettingActivity;

import app.presenter.BasePresenter;

public class SettingsPresenter extends BasePresenter<SettingsViewBase, SettingActivity>
{
    public SettingsPresenter(SettingsViewBase view, SettingActivity activity)
    {
        super(view, activity);
    }
}
