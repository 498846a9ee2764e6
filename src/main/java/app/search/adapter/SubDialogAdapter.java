/*
 * Renders one group's QABean answers and lays key-type entries and value-type entries out
 * differently. It draws a group header wherever the key changes from the row above and colours
 * each occurrence of the search keyword red. Taps on value text go through SubItemClickListener to
 * onIndexSelected, which reports this group's index, the answer and its row position to
 * clickListener.
 */
package app.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cache.AppUtils;
import app.databinding2.SubDialogItemBinding;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

import com.quavozo.verbaltrick.bean.QABean;
import com.quavozo.verbaltrick.web.R;

public class SubDialogAdapter extends BaseBindingAdapter implements IndexSelectListener {

    /**
     * Text to colour inside each answer. SearchDialogAdapter passes in its searchKeyword here.
     */
    public String keyword;
    public QAItemClickListener clickListener;
    /**
     * Position of this group in the outer list, sent as the first argument of onItemClick. It is
     * not the same as the row index that onIndexSelected receives.
     */
    public int index;

    public SubDialogAdapter(Context context, String keyword) {
        super(context);
        this.keyword = keyword;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_sub_dialog_item;
    }

    @Override
    public void onIndexSelected(int index) {
        if (clickListener != null && this.items != null && this.items.size() > index) {
            // this.index is the group and the parameter index is the row, so the listener gets
            // both.
            clickListener.onItemClick(this.index, (QABean) this.items.get(index), index);
        }
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object data, int position) {
        SubDialogItemBinding searchBinding = (SubDialogItemBinding) binding;
        QABean item = (QABean) data;
        searchBinding.setHandler(this);
        searchBinding.setPosition(position);
        // Key values 0 and 2 use keyLayout, and every other key value uses valueLayout.
        boolean isKeyAndPairType = item.getKey() == 2 || item.getKey() == 0;
        searchBinding.keyLayout.setVisibility(isKeyAndPairType ? View.VISIBLE : View.GONE);
        searchBinding.valueLayout.setVisibility(isKeyAndPairType ? View.GONE : View.VISIBLE);
        // Header parts show on the first row and wherever the key differs from the previous row;
        // other rows show only a divider. Keys [0,1,1,2] put headers at positions 0, 1 and 3 and a
        // divider at position 2. At position 0 the first test short-circuits, so items.get(-1) is
        // never evaluated.
        boolean keyDisVisible = (position < 1 || ((QABean) items.get(position - 1)).getKey() != item.getKey());
        searchBinding.itemDivider.setVisibility(keyDisVisible ? View.GONE : View.VISIBLE);
        searchBinding.groupHeaderTop.setVisibility(keyDisVisible ? View.VISIBLE : View.GONE);
        searchBinding.groupHeaderBottom.setVisibility(keyDisVisible ? View.VISIBLE : View.GONE);
        searchBinding.groupMarkLeft.setVisibility(keyDisVisible ? View.VISIBLE : View.INVISIBLE);
        searchBinding.groupMarkRight.setVisibility(keyDisVisible ? View.VISIBLE : View.INVISIBLE);
        String comparedText = item.getValue();
        String targetText = keyword;
        CharSequence highlightText = null;
        if (!TextUtils.isEmpty(comparedText) && !TextUtils.isEmpty(targetText)) {
            SpannableStringBuilder highlightTextBuilder = new SpannableStringBuilder(comparedText);
            highlightText = highlightTextBuilder;
            for (int i = 0; i < comparedText.length(); i++) {
                // The match is case-sensitive and is tried at every start offset, so overlapping
                // matches each get a span: keyword "aa" in "aaa" colours from offsets 0 and 1.
                // regionMatches returns false when the keyword would run past the end, so no span
                // goes out of bounds.
                if (comparedText.regionMatches(false, i, targetText, 0, targetText.length())) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.color_FF3B3B));
                    highlightTextBuilder.setSpan(colorSpan, i, i + targetText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        if (isKeyAndPairType) {
            searchBinding.keyText.setText(highlightText == null ? "" : highlightText);
        } else {
            searchBinding.valueText.setText(highlightText == null ? "" : highlightText);
            // Only value-type rows get a click handler. A new listener is made on each bind so it
            // captures the current position.
            searchBinding.valueText.setOnClickListener(new SubItemClickListener(this, position));
        }
    }

}
