package app.feature.label;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feature.LabelDialog;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import d.p.a.h_2;

public class SwipeOpenClickListener implements  View.OnClickListener{

    public final LabelAdapter adapter;
    public final int position;

    public SwipeOpenClickListener(LabelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the click do nothing; any other listener must be a
        // LabelDialog.SwipeListCallback or the cast throws.
        LabelActionListener listener = adapter.listener;
        if(listener != null){
            SwipeRecyclerView recyclerView = ((LabelDialog.SwipeListCallback) listener).owner.recyclerView;
            //先关闭已打开的菜单
            SwipeMenuLayout openedLayout = recyclerView.b;
            if (openedLayout != null && openedLayout.c()) {
                SwipeMenuLayout closingLayout = recyclerView.b;
                closingLayout.a(closingLayout.e);
            }
            // position counts data rows only, so headers shift it; 1 header and position 2 give 3.
            int adapterPosition = recyclerView.getHeaderCount() + position;
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapterPosition);
            // The holder is null when the row is not laid out, and then nothing opens.
            if (holder != null) {
                View menuView = recyclerView.a(holder.itemView);
                if (menuView instanceof SwipeMenuLayout) {
                    SwipeMenuLayout layout = (SwipeMenuLayout) menuView;
                    // Stores this row's layout and adapter position on the recycler view; the
                    // check above reads the same field on the next click.
                    recyclerView.b = layout;
                    recyclerView.c_4 = adapterPosition;
                    //展开该item的侧滑菜单
                    h_2 menu = layout.m;
                    if (menu != null) {
                        layout.n = menu;
                        layout.b(200);
                    }
                }
            }
        }
    }
}
