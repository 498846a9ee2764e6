/*
 * Observable fields that a data-binding layout reads and redraws from whenever a value is set;
 * every string field ending in 1 or 2 belongs to that plan's card.
 */
package vip;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The VIP purchase page's bound state: the two plans from the VIP list (1 = year, 2 = lifetime),
 * the chosen plan and pay method, and whether the coupon is applied.
 */
public class VipSelectionData {
    /**
     * Each string field holds null until the page sets it.
     */
    public ObservableField<String> corner1 = new ObservableField<>();
    public ObservableField<String> corner2 = new ObservableField<>();
    public ObservableField<String> name1 = new ObservableField<>();
    public ObservableField<String> name2 = new ObservableField<>();
    public ObservableField<String> priceUnit1 = new ObservableField<>();
    public ObservableField<String> priceUnit2 = new ObservableField<>();
    public ObservableField<String> price1 = new ObservableField<>();
    public ObservableField<String> price2 = new ObservableField<>();
    public ObservableField<String> timeUnit1 = new ObservableField<>();
    public ObservableField<String> timeUnit2 = new ObservableField<>();
    public ObservableField<String> originalPrice1 = new ObservableField<>();
    public ObservableField<String> originalPrice2 = new ObservableField<>();
    public ObservableField<String> bottomCopy1 = new ObservableField<>();
    public ObservableField<String> bottomCopy2 = new ObservableField<>();
    public ObservableField<String> bottomPriceAfter1 = new ObservableField<>();
    public ObservableField<String> bottomPriceAfter2 = new ObservableField<>();

    /**
     * The booleans all start false, so no original-price flag is on, the year plan and WeChat Pay
     * are not chosen and no coupon is applied until the page sets them.
     */
    public ObservableBoolean originalStatus1 = new ObservableBoolean();
    public ObservableBoolean originalStatus2 = new ObservableBoolean();
    /**
     * One flag covers the two-plan choice: true selects plan 1, the year plan.
     */
    public ObservableBoolean yearVipSelected = new ObservableBoolean();
    public ObservableBoolean wxPaySelected = new ObservableBoolean();
    public ObservableBoolean couponApplied = new ObservableBoolean();
}
