/*
 * Shows a list of background choices with one BgBean, resBg, marked as selected by equality.
 * Clicking an item makes it resBg and rebinds only the old and new selected rows, then notifies
 * the ItemBinder if one is set. While no share has been recorded, type 2 items go to the
 * activity's share-unlock prompt instead of being selected. resPosition is learned during binding,
 * so it holds where the selected item was last drawn.
 */
package com.quavozo.verbaltrick.app.countdown.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quavozo.verbaltrick.app.base.AppBaseActivity;
import com.quavozo.verbaltrick.app.countdown.set.MainSettingActivity;
import com.quavozo.verbaltrick.bean.countdown.BgBean;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.ResBgItemBinding;
import app.ui.click.OnItemClickListener;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.ItemBinder;
import app.util.BindingAdapters;

public class ResBgAdapter extends BaseRecyclerAdapter<BgBean, ResBgItemBinding> implements OnItemClickListener<BgBean> {
    public BgBean resBg;
    public ItemBinder<BgBean> iAdapter;
    /**
     * Row of the selected item as found by the last bind. It starts at 0 and can be stale after
     * the list changes.
     */
    public int resPosition;
    public boolean isShare;

    public ResBgAdapter(Context context, BgBean resBg) {
        super(context);
        this.resBg = resBg;
        this.resPosition = 0;
        // Read once here: any non-empty cached firstShareTime counts as shared. A share recorded
        // later does not change this field.
        isShare = !TextUtils.isEmpty(BindingAdapters.readCacheFile("firstShareTime"));

    }

    public synchronized void refresh() {
        notifyDataSetChanged();
    }

    public void setIAdapter(ItemBinder<BgBean> iAdapter) {
        this.iAdapter = iAdapter;
    }


    @Override
    public void itemClick(BgBean item, int position) {
        // The server's wallpapers stay locked until the app has been shared once.
        if (!isShare && item.getType() == 2) {
            ((MainSettingActivity) context).showShareUnlock(item, position);
            return;
        }
        this.resBg = item;
        // resPosition may point past the end after the list shrank, so the old row is only rebound
        // while it is in range.
        if (resPosition<getItemCount())
            notifyItemChanged(resPosition);
        notifyItemChanged(position);
        if (iAdapter != null) {
            iAdapter.itemClick(item, position);
        }
    }

    @Override
    public void onBindItem(ResBgItemBinding binding, final BgBean item, int position) {
        binding.setAdapter(this);
        binding.setItem(item);
        binding.setPosition(position);

        // Matching uses equals, so an equal bean loaded separately still counts as the selected
        // one.
        if (resBg.equals(item))
            resPosition = position;
        binding.selectedView.setVisibility(resBg.equals(item) ? View.VISIBLE : View.GONE);

        BindingAdapters.loadBgImage((AppBaseActivity) context,item,binding.image,false);

        binding.executePendingBindings();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_res_bg_item;
    }


}
