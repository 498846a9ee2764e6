/*
 * Binds StageBean categories as book cards, each holding a nested three-column grid of its child
 * categories. In compact mode every card shows a subtitle and at most six children. Otherwise only
 * the first card shows the title row and all children are listed. Each bind builds a new
 * SubStageAdapter that reports child taps back here, and onStageClick passes them on only when
 * itemClickListener also implements StageClickListener.
 */
package app.stage.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quavozo.appbase.bean.StageBean;
import com.quavozo.verbaltrick.web.R;

import app.databinding2.BookItemBaseBinding;
import app.resource.ImageIds;
import app.ui.adapter.BaseBindingAdapter;
import app.ui.adapter.IndexSelectListener;

import java.util.List;

public class StageAdapter extends BaseBindingAdapter implements
        IndexSelectListener,
        StageClickListener {

    /**
     * Selects compact mode. The one-argument constructor leaves it true.
     */
    public boolean compact = true;

    public StageAdapter(Context context) {
        super(context);
    }

    public StageAdapter(Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.adapter_book_item;
    }

    @Override
    public void onIndexSelected(int position) {
        if (this.itemClickListener != null) {
            if (this.items != null && this.items.size() > position) {
                this.itemClickListener.itemClick(this.items.get(position), position);
            }
        }
    }

    /**
     * Whole-card clicks from the layout arrive here and are intentionally ignored.
     */
    @Override
    public void itemClick(StageBean item, int position) {
        // 整项点击不做处理
    }

    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        BookItemBaseBinding itemBinding = (BookItemBaseBinding) binding;

        StageBean bean = (StageBean) item;
        itemBinding.setItem(this);
        itemBinding.setPosition(position);

        itemBinding.llTitle.setVisibility(!this.compact && position == 0 ? View.VISIBLE : View.GONE);
        itemBinding.tvSubtitle.setVisibility(this.compact ? View.VISIBLE : View.GONE);

        itemBinding.ivLogo.setImageResource(ImageIds.BOOK_COVERS[position % 6]);

        itemBinding.tvName.setText(bean.getCate_name());
        itemBinding.tvDescribe.setText(bean.getCate_des());

        // A new manager and adapter are created on every bind, so a recycled card never keeps
        // another card's children.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        itemBinding.rvBookItem.setLayoutManager(layoutManager);
        SubStageAdapter adapter = new SubStageAdapter(context);
        // The parent position serves as the stage id reported with each child click.
        adapter.stageId = position;
        adapter.listener = this;
        itemBinding.rvBookItem.setAdapter(adapter);

        if (null != bean.getSon()) {
            List<StageBean> list = bean.getSon();
            // 小于6个不用处理，大于6个时要取前面6个子题库
            if (this.compact && list.size() > 6) {
                // Six children fill two rows of the three-column grid. subList returns a view of
                // the bean's list, and addAll copies its entries into the child adapter.
                list = list.subList(0, 6);
            }
            adapter.items.addAll(list);
        }
    }

    @Override
    public void onStageClick(int stageId, StageBean item, int position) {
        // Child clicks are dropped when the listener is missing or implements only the base item
        // click interface.
        if (null != this.itemClickListener &&
                this.itemClickListener instanceof StageClickListener) {
            ((StageClickListener) this.itemClickListener).onStageClick(stageId, item, position);
        }
    }
}
