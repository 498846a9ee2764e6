/*
 * Click handler for a label row's delete icon that opens that row's right swipe menu in the
 * SwipeRecyclerView owned by the adapter's listener.
 */
package app.feature.label;

import android.view.View;

import app.dialog.LabelDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SwipeOpenClickListener implements  View.OnClickListener{

    public final LabelAdapter adapter;
    public final int position;

    public SwipeOpenClickListener(LabelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LabelActionListener listener = adapter.listener;
        // With no listener, the click does nothing.
        if(listener != null){
            // The listener must be a LabelDialog.SwipeListCallback, otherwise this cast throws
            // ClassCastException.
            SwipeRecyclerView recyclerView = ((LabelDialog.SwipeListCallback) listener).owner.recyclerView;
            //展开该item的侧滑菜单
            recyclerView.smoothOpenRightMenu(position);
        }
    }
}
