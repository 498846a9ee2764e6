/*
 * Adds to the group-level item callback a per-answer callback that also carries the index of the
 * group the answer belongs to.
 */
package app.search.adapter;

import app.ui.adapter.ItemClickListener;

import com.quavozo.verbaltrick.bean.QABean;

import java.util.List;

/**
 * 子 Item 点击回调，带所在分组的 Index 参数
 */
public interface QAItemClickListener extends ItemClickListener<List<QABean>> {
    
    void onItemClick(int key, QABean item, int position);

}
