/*
 * Binds countdown event rows. Each row shows the event's name, a label, and the time until or
 * since the event's target instant, measured against one shared snapshot time. A row either uses
 * white text on a clear overlay or shows a background image with the event's own font color.
 * refresh() takes a new snapshot and rebinds every row. itemClick passes clicks to the listener
 * set through setIAdapter, and does nothing while none is set.
 */
package com.quavozo.verbaltrick.app.countdown.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.net.countdown.CkNetBuild;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.EventSetItemBinding;
import app.resource.ResourceDirs;
import app.ui.click.OnItemClickListener;
import app.ui.recycler.BaseRecyclerAdapter;
import app.cache.AppUtils;
import app.util.BindingAdapters;

public class EventSetAdapter extends BaseRecyclerAdapter<EventItem, EventSetItemBinding> implements OnItemClickListener<EventItem> {
    /**
     * Snapshot that every row measures from. It is set when the adapter is built and only moved by
     * refresh(), so rows bound between refreshes agree even though the clock keeps running.
     */
    public long currentTime = System.currentTimeMillis();

    public OnItemClickListener<EventItem> iAdapter;

    public EventSetAdapter(Context context) {
        super(context);
    }

    public synchronized void refresh() {
        currentTime = System.currentTimeMillis();
        // The snapshot is taken before rebinding, so every row redrawn by this call counts from
        // the same instant.
        notifyDataSetChanged();
    }

    public void setIAdapter(OnItemClickListener<EventItem> iAdapter) {
        this.iAdapter = iAdapter;
    }


    @Override
    public void itemClick(EventItem item, int position) {
        if (iAdapter != null) {
            iAdapter.itemClick(item, position);
        }
    }

    @Override
    public void onBindItem(EventSetItemBinding binding, final EventItem item, int position) {
        binding.setAdapter(this);
        binding.setItem(item);
        binding.setPosition(position);

        binding.nameText.setText(item.getName());
        binding.timeNameText.setText(item.getTime_name());

        // The target instant comes from the loop type and stored time. The sign of its difference
        // from the snapshot picks the label, and only the magnitude is formatted. Example: a
        // target 5000 ms after the snapshot gives a diff of 5000 and the label 剩余 (remaining). A
        // target 5000 ms before gives -5000, the same time text and 已过 (passed). A diff of exactly
        // 0 counts as passed.
        long time = BindingAdapters.getRepeatNextTime(item.getLoop_type(), item.getTime());
        long timeDiff = time - currentTime;
        binding.timeText.setText(BindingAdapters.formatRelativeTime(item.getTimeFormat(), Math.abs(timeDiff)));
        String remainTime = timeDiff > 0 ? "剩余" : "已过";
        binding.stateText.setText(remainTime);

        // Default-image rows hide the image and use white text over the color_000000_0 overlay.
        // Other rows show the image under color_000000_20 and use the item's font color.
        if (item.isDefaultImg()) {
            binding.nameText.setTextColor(AppUtils.getColor(R.color.white));
            binding.timeNameText.setTextColor(AppUtils.getColor(R.color.white));
            binding.timeText.setTextColor(AppUtils.getColor(R.color.white));
            binding.stateText.setTextColor(AppUtils.getColor(R.color.white));

            binding.bgImage.setVisibility(View.GONE);
            binding.bgView.setBackgroundColor(AppUtils.getColor(R.color.color_000000_0));
        } else {
            binding.bgView.setBackgroundColor(AppUtils.getColor(R.color.color_000000_20));
            binding.bgImage.setVisibility(View.VISIBLE);
            // 1: asset thumbnail, 2: drawable resource, 3: file under the base path, otherwise: remote thumbnail
            if (item.getImgBgType() == 1) {
                Glide.with(context)
                        .load("file:///android_asset/" + item.getBg_thumb_name())
                        .into(binding.bgImage);
            }else if (item.getImgBgType() == 2) {
                // For type 2 the resource id is looked up from bg_url, not from a thumbnail name.
                int resId=AppUtils.getResId(item.getBg_url());
                // A load still running for the row's earlier item would overwrite the resource.
                Glide.with(context).clear(binding.bgImage);
                binding.bgImage.setImageResource(resId);
            } else if (item.getImgBgType() == 3) {
                // Local files under the image directory and remote thumbnails get a placeholder
                // and error drawable, but asset and resource images do not.
                Glide.with(context).load(ResourceDirs.imageDir()+item.getBg_thumb_name())
                        .placeholder(R.drawable.glide_placeholder_error)
                        .error(R.drawable.glide_placeholder_error)
                        .into(binding.bgImage);
            } else {
                Glide.with(context)
                        .load(CkNetBuild.BASE_URL + item.getBg_thumb_url())
                        .placeholder(R.drawable.glide_placeholder_error)
                        .error(R.drawable.glide_placeholder_error)
                        .into(binding.bgImage);
            }
            binding.nameText.setTextColor(item.getFontColorInt());
            binding.timeNameText.setTextColor(item.getFontColorInt());
            binding.timeText.setTextColor(item.getFontColorInt());
            binding.stateText.setTextColor(item.getFontColorInt());
        }

        // Evaluates the binding variables set above at once rather than on the next frame, so the
        // row is complete when it is laid out.
        binding.executePendingBindings();

    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_event_set_item;
    }

}
