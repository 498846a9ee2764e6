/*
 * Binds StageBean categories to navigation cells whose fixed width is computed once from the
 * screen width. Cells up to visibleCount get icons from NAV_LOGOS and later ones a default icon.
 * Selections in range go to itemClickListener through onIndexSelected.
 */
package app.stage.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quavozo.appbase.bean.StageBean;
import com.quavozo.verbaltrick.web.R;

import app.util.BindingAdapters;
import app.cache.AppUtils;
import app.databinding2.NavigationItemBinding;
import app.resource.ImageIds;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

public class NavigationAdapter extends BaseBindingAdapter implements IndexSelectListener {

    /**
     * Last position that still gets a NAV_LOGOS icon. It is also passed to the layout together
     * with the item count.
     */
    public int visibleCount;
    public double itemWidth;

    public NavigationAdapter(Context context, int visibleCount) {
        super(context);
        this.visibleCount = visibleCount;
        // One eighth of the screen width left after four 15dp margins. For example, 1080 px wide
        // with 45 px per margin gives (1080 - 180) * 0.125 = 112.5, applied as 112 px.
        this.itemWidth = (BindingAdapters.getScreenWidth(context) -
                4 * AppUtils.getDimenPx(R.dimen.dp_15)) * 0.125;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_navigation_item;
    }

    @Override
    public void onIndexSelected(int position) {
        if (this.itemClickListener != null) {
            if (this.items != null && this.items.size() > position) {
                this.itemClickListener.itemClick(this.items.get(position), position);
            }
        }
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        NavigationItemBinding itemBinding = (NavigationItemBinding) binding;

        StageBean bean = (StageBean) item;
        itemBinding.setHandler(this);
        itemBinding.setPosition(position);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemBinding.llItem.getLayoutParams();
        // The same params object, carrying the computed width, is applied to both the item and its
        // container.
        params.width = (int) this.itemWidth;
        itemBinding.llItem.setLayoutParams(params);
        itemBinding.llContainer.setLayoutParams(params);

        itemBinding.setCount(getItemCount());
        itemBinding.setVisibleCount(this.visibleCount);
        // The test is inclusive. With visibleCount 4, positions 0 to 4 cycle through NAV_LOGOS by
        // position % 6, and position 5 onward gets nav_logo_default.
        itemBinding.ivIcon.setImageResource(position <= this.visibleCount ?
                ImageIds.NAV_LOGOS[position % 6] : R.drawable.nav_logo_default);

        itemBinding.tvName.setText(bean.getCate_name());
    }

}
