/*
 * Data-bound list of CommonDataBean rows that highlights the row whose itemId equals selectedId
 * and can show a badge on every row. Each row's binding calls back into itemClick here, which
 * forwards the clicked bean to itemClickListener.
 */
package app.feature.label;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ItemTxBinding;
import app.feature.bean.CommonDataBean;
import app.ui.click.OnItemClickListener;
import app.ui.recycler.BaseRecyclerAdapter;
import app.cache.AppUtils;

import com.quavozo.verbaltrick.web.R;

public class TxSelectAdapter extends BaseRecyclerAdapter implements OnItemClickListener {

    public boolean showBadge = false;  //展示角标
    /**
     * -1 selects nothing unless some item's id is -1.
     */
    public int selectedId = -1; //选中的id

    public OnItemClickListener<CommonDataBean> itemClickListener;

    public TxSelectAdapter(Context context) {
        super(context);
    }

    /**
     * Rebinds every row, so the old selection's icon and colour are cleared along with the new one
     * being drawn.
     */
    public void setSelectedId(int selectedId) {
        Log.d("SWH_PRACRICE","selectId :"+selectedId);
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_tx;
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        ItemTxBinding txBinding = (ItemTxBinding) binding;
        CommonDataBean dataBean = (CommonDataBean) item;
        txBinding.setItem(dataBean);
        // Row clicks from the layout come back to itemClick on this adapter.
        txBinding.setListener(this);
        txBinding.setPosition(position);

        txBinding.nameView.setText(dataBean.itemName);
        txBinding.badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        // For example, with selectedId 3, only the bean with itemId 3 shows the icon and uses
        // color_FF583B, and every other row stays color_666666.
        txBinding.selectIcon.setVisibility(selectedId == dataBean.itemId ? View.VISIBLE : View.GONE);
        //颜色
        txBinding.nameView.setTextColor(AppUtils.getColor(selectedId == dataBean.itemId ? R.color.color_FF583B : R.color.color_666666));

        // Applies the bindings now so a recycled row never draws with the previous item's data.
        txBinding.executePendingBindings();
    }

    @Override
    public void itemClick(Object item, int position) {
        CommonDataBean dataBean = (CommonDataBean) item;
        // Without a listener, clicks are ignored.
        if(itemClickListener != null){
            itemClickListener.itemClick(dataBean, position);
        }
    }
}
