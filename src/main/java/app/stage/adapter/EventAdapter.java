/*
 * Binds countdown events to list rows. Each row shows the event's name and time label, and how far
 * its next repeat time lies from a cached clock value, with a label saying whether that time is
 * still ahead or already passed. Rows use either fixed default colors or a background image with
 * the item's own font color. Taps from the row layout come back through itemClick and go on to
 * itemListener, and refresh updates the cached clock and rebinds every row.
 */
package app.stage.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.net.countdown.CkNetBuild;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.databinding2.EventItemBinding;
import app.resource.ResourceDirs;
import app.ui.click.OnItemClickListener;
import app.ui.recycler.BaseRecyclerAdapter;
import app.cache.AppUtils;

public class EventAdapter extends BaseRecyclerAdapter<EventItem, EventItemBinding> implements OnItemClickListener {

    /**
     * Reference clock shared by every bind. Rows compare against this value rather than the live
     * clock, so the shown times only advance when refresh runs.
     */
    public long now = System.currentTimeMillis();
    /**
     * Receives the typed clicks that itemClick forwards. While it is null, clicks are dropped.
     */
    public OnItemClickListener<EventItem> itemListener;

    public EventAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_event_item;
    }

    @Override
    public void onBindItem(EventItemBinding binding, EventItem item, int position) {
        // Hands this adapter to the layout as its listener, so taps reach itemClick with the bound
        // item and position.
        binding.setListener(this);
        binding.setEventItem(item);
        binding.setPosition(position);

        binding.nameView.setText(item.getName());
        binding.timeView.setText(item.getTime_name());

        long leftTime = BindingAdapters.getRepeatNextTime(item.getLoop_type(), item.getTime());
        // 取出“剩余时间”
        long diff = leftTime - now;
        // Only the magnitude is formatted and the sign is shown separately. For example, an event
        // 3 hours past gives diff -10,800,000 ms, formatted from 10,800,000 and labelled as
        // passed. A diff of exactly 0 also counts as passed.
        binding.diffTimeView.setText(BindingAdapters.formatRelativeTime(item.getTimeFormat(),
                Math.abs(diff)));

        // 判断是“剩余”还是“已过“
        binding.stateView.setText(diff > 0 ? "剩余" : "已过");
        // 是否使用默认背景
        if (item.isDefaultImg()) {
            // The default style uses fixed colors and hides the image view, so no image is loaded
            // for these rows.
            binding.nameView.setTextColor(AppUtils.getColor(R.color._452588));
            binding.timeView.setTextColor(AppUtils.getColor(R.color._666666));
            binding.diffTimeView.setTextColor(AppUtils.getColor(R.color._452588));
            binding.stateView.setTextColor(AppUtils.getColor(R.color._666666));
            binding.imageView.setVisibility(View.GONE);
        } else {
            // Set explicitly because a recycled row may have been hidden by the default branch.
            binding.imageView.setVisibility(View.VISIBLE);
            // imgBgType values: 1 is an asset file, 2 a resource looked up from bg_url, 3 a file
            // under ResourceDirs' base path. Any other value loads from the network relative to
            // BASE_URL.
            if (item.getImgBgType() == 1) {
                // assets 中的图片
                Glide.with(context)
                        .load("file:///android_asset/" + item.getBg_thumb_name())
                        .into(binding.imageView);
            } else if(item.getImgBgType() == 2) {
                // 资源图片
                int resourceId = AppUtils.getResId(item.getBg_url());
                // The id derived from bg_url is handed to Glide as a resource id.
                Glide.with(context)
                        .load(resourceId)
                        .into(binding.imageView);
            } else if (item.getImgBgType() == 3) {
                String path = ResourceDirs.imageDir() + item.getBg_thumb_name();
                // Unlike the asset and resource branches, the file and network branches show
                // glide_placeholder_error while loading and on failure.
                Glide.with(context)
                        .load(path)
                        .placeholder(R.drawable.glide_placeholder_error)
                        .error(R.drawable.glide_placeholder_error)
                        .into(binding.imageView);
            } else {
                // 网络图片
                String url = CkNetBuild.BASE_URL + item.getBg_thumb_url();
                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.glide_placeholder_error)
                        .error(R.drawable.glide_placeholder_error)
                        .into(binding.imageView);
            }

            // 设置字体颜色
            binding.nameView.setTextColor(item.getFontColorInt());
            binding.timeView.setTextColor(item.getFontColorInt());
            binding.diffTimeView.setTextColor(item.getFontColorInt());
            binding.stateView.setTextColor(item.getFontColorInt());
        }

        // Applies the binding variables set above immediately instead of on the next frame, so a
        // recycled row never briefly shows the previous item.
        binding.executePendingBindings();
    }

    @Override
    public void itemClick(Object object, int position) {
        // The layout passes the item back as Object, so the cast relies on every row here holding
        // an EventItem.
        EventItem item = (EventItem) object;
        if (this.itemListener != null) {
            this.itemListener.itemClick(item, position);
        }
    }

    /**
     * Re-reads the clock and rebinds all rows so each remaining or passed time is recomputed
     * against the new value. It is synchronized on the adapter.
     */
    public synchronized void refresh() {
        this.now = System.currentTimeMillis();
        notifyDataSetChanged();
    }
}
