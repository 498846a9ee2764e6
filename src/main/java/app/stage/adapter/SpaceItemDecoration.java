/*
 * Item decoration that sets only the left and bottom insets of each item, both in pixels.
 */
package app.stage.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int leftSpace = 0;
    /**
     * -1 means no separate bottom gap was given, so the bottom inset reuses leftSpace.
     */
    public int bottomSpace = -1;

    /**
     * The trailing int argument is ignored by both constructors.
     */
    public SpaceItemDecoration(int space, int unused) {
        this.leftSpace = space;
    }

    public SpaceItemDecoration(int space, int bottomSpace, int unused) {
        this.leftSpace = space;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = this.leftSpace;
        outRect.bottom = this.bottomSpace != -1 ? this.bottomSpace : this.leftSpace;
    }
}
