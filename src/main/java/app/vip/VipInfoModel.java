/*
 * Observable user fields that the data binding reads; VipPresenter.bindVipInfo writes them.
 */
package app.vip;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class VipInfoModel {
    public ObservableField<String> nicknameField = new ObservableField<>();

    public ObservableField<String> userNoField = new ObservableField<>();

    public ObservableField<String> expireDateField = new ObservableField<>();

    /**
     * Starts false so the binding shows the non-VIP state until bindVipInfo runs.
     */
    public ObservableBoolean vipFlag = new ObservableBoolean(false);

}
