/*
 * Binds a list of StyleBean choices, each drawn by its type: an image thumbnail for background
 * types, a color swatch for plain colors and shadows, or sample text in a typeface for fonts. The
 * selected choice is styleBean, matched with StyleBean.equals. A click makes the item selected,
 * rebinds the old and new selected rows, and passes the click to the listener set through
 * setIAdapter. setSelectStyleBean replaces the selection without rebinding anything, so refresh()
 * is needed to show it.
 */
package com.quavozo.verbaltrick.app.countdown.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.quavozo.verbaltrick.net.countdown.CkNetBuild;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.ItemCardsBaseBinding;
import app.resource.ResourceDirs;
import app.resource.bitmap.StyleResources;
import app.ui.click.OnItemClickListener;
import app.ui.recycler.BaseRecyclerAdapter;
import app.cache.AppUtils;

public class StyleBgAdapter extends BaseRecyclerAdapter<StyleBean, ItemCardsBaseBinding> implements OnItemClickListener<StyleBean> {
    /**
     * Starts as an empty bean of type 0 with null strings. setSelectStyleBean may store null,
     * which the position-0 check in onBindItem allows for, and which equals treats as no match.
     */
    public StyleBean styleBean=new StyleBean();
    public OnItemClickListener<StyleBean> iAdapter;
    /**
     * Row of the selected item as found by the last bind. It starts at 0 and can be stale after
     * the list changes.
     */
    public int resPosition;

    public StyleBgAdapter(Context context) {
        super(context);
        this.resPosition = 0;
    }

    public synchronized void refresh() {
        notifyDataSetChanged();
    }

    public void setIAdapter(OnItemClickListener<StyleBean> iAdapter) {
        this.iAdapter = iAdapter;
    }

    public void setSelectStyleBean(StyleBean selectStyleBean) {
        this.styleBean = selectStyleBean;
    }

    @Override
    public void itemClick(StyleBean item, int position) {
        this.styleBean = item;
        // The old row is only rebound while its index still fits the list.
        if (resPosition<getItemCount())
            notifyItemChanged(resPosition);
        notifyItemChanged(position);
        if (iAdapter != null) {
            iAdapter.itemClick(item, position);
        }
    }

    @Override
    public void onBindItem(ItemCardsBaseBinding binding, final StyleBean item, int position) {
        binding.setCountdown(this);
        binding.setStyle(item);
        binding.setPosition(position);

        // This runs item.equals(styleBean), so the item's type and fileType decide which fields
        // are compared.
        boolean isStyleSame=item.equals(styleBean);
        switch (item.getType()) {
            case 0://动态背景
                // Only fileType 1 is an asset thumbnail; any other fileType loads a remote
                // thumbnail from BASE_URL.
                String thumbUrl = item.getFileType() == 1
                        ? "file:///android_asset/" + item.getThumb_file_name()
                        : CkNetBuild.BASE_URL + item.getThumb_url();
                Glide.with(context).load(thumbUrl)
                        .error(R.drawable.glide_placeholder_error)
                        .placeholder(R.drawable.glide_placeholder_error)
                        .into(binding.resBg.imageView);
                break;
            case 1://资源背景
                // The first resource entry shows the selected bean's own local file when that
                // selection has fileType 3, using the item's resource as placeholder and fallback.
                // Otherwise it shows the item's bundled resource.
                if (position == 0) {

                    if (styleBean != null && styleBean.getFileType() == 3) {
                        Glide.with(context).load(ResourceDirs.imageDir()+styleBean.getThumb_file_name())
                                .placeholder(item.getRes())
                                .error(item.getRes())
                                .into(binding.resBg.imageView);
                    } else
                        Glide.with(context).load(item.getRes())
                                .error(R.drawable.glide_placeholder_error)
                                .placeholder(R.drawable.glide_placeholder_error)
                                .into(binding.resBg.imageView);
                } else {
                    // Other entries show the bundled resource for fileType 2 and a remote
                    // thumbnail for anything else.
                    if (item.getFileType() == 2) {
                        Glide.with(context).load(item.getRes())
                                .error(R.drawable.glide_placeholder_error)
                                .placeholder(R.drawable.glide_placeholder_error)
                                .into(binding.resBg.imageView);
                    } else {
                        Glide.with(context).load(CkNetBuild.BASE_URL + item.getThumb_url())
                                .placeholder(R.drawable.glide_placeholder_error)
                                .error(R.drawable.glide_placeholder_error)
                                .into(binding.resBg.imageView);

                    }
                }

                break;
            case 2://单色背景
            case 4://字体阴影
                Log.d("SWH_PRACRICE", "ivFontColor "+position+" :"+item.getColor());
                // The first shadow entry is the 无阴影 (no shadow) choice, drawn with a bordered
                // drawable instead of a color. The else branch clears the text, so a recycled row
                // does not keep that label.
                if (item.getType() == 4 && position == 0) {

                        binding.fontColor.tvLabel.setBackground(AppUtils.getResources().getDrawable(R.drawable.ff583b_12concer_stroke_shape));
                        binding.fontColor.tvLabel.setText("无阴影");

                } else {
                    binding.fontColor.tvLabel.setBackgroundColor(item.getColor());
                    binding.fontColor.tvLabel.setText("");
                }
                break;
            case 3://字体样式
                // fontType indexes StyleResources.typefaces directly, so it must fall within that
                // array.
                binding.toolCard.title.setTypeface(StyleResources.typefaces[item.getFontType()]);

                break;

            default:
                break;
        }

        // resPosition moves only when the selected row is bound, so it follows wherever the
        // selection was last drawn.
        if (isStyleSame)
            resPosition = position;
        binding.selectedView.setVisibility(isStyleSame ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_style_bg_item;
    }


}
