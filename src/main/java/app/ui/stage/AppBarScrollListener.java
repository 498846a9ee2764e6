/*
 * Collapses the app bar, with animation, each time a list stops scrolling anywhere but its top.
 * The presenter argument is not kept.
 */
package app.ui.stage;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarScrollListener extends RecyclerView.OnScrollListener {
    public final AppBarLayout appBar;

    public AppBarScrollListener(StagePresenter presenter, AppBarLayout appBar) {
        this.appBar = appBar;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only the idle state acts, so dragging and settling never collapse the bar.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //滚动停止 自动收起界面
            if (recyclerView.canScrollVertically(-1)) {
                appBar.setExpanded(false, true);
            }
        }
    }
}
