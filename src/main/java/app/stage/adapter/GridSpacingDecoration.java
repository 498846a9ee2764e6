/*
 * Spaces grid items so that the gaps between columns come out even, with the outer edges included
 * when includeEdge is set. getItemOffsets reads the span count into the shared spanCount field. It
 * may then resize an item via computeItemSize and derives left and right insets from the item's
 * column, a top offset for the first row and a bottom gap for every row but the last. onDraw
 * paints white strips below and to the right of each child.
 */
package app.stage.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 控制GridLayoutManager的item之间的间隔线距离，外围相对边框的距离相等
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;//间隔
    public int topOffset = 0;  // 顶部偏移量，设置后对第一行有效
    public boolean includeEdge = false;//是否算上 最左和最右
    public Paint paint;//画笔
    public Context context;
    public boolean bottomOnAll = false;    // 底部间隔线是否作用在所有的条目
    /**
     * Overwritten on every getItemOffsets call, and computeItemSize relies on that value. It stays
     * -1 when the layout manager is neither grid type.
     */
    public int spanCount = 0;

    public GridSpacingDecoration(Context context, int spacing, int topOffset, boolean includeEdge) {
        //初始化间隔参数
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.context = context;
        this.bottomOnAll = false;
        this.topOffset = topOffset;

        //初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);//间隔线颜色
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Example: a 1080 px short side, spacing 20, includeEdge true and 3 spans give (1080 - 40) / 3
     * - 40 = 306. Any exception is printed and 0 is returned.
     */
    public final int computeItemSize() {
        int itemSize = 0;
        try {
            // 计算item宽度：(屏幕短边-左右边距)/列数-40
            itemSize = (Math.min(context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels) -
                    spacing * (includeEdge ? 2 : 0)) / spanCount - 40;
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return itemSize;
    }

    /**
     * 频繁调用
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //当前的位置
        int currentPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        //得到LayoutManager
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        //默认为-1 表示未获取到有效的spanCount
        spanCount = -1;
        //根据不同manager类型 获取不同的列数
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        //获得itemCount
        int itemCount = parent.getAdapter().getItemCount();
        // 检测布局宽度
        int widthPx = view.getLayoutParams().width;
        int heightPx = view.getLayoutParams().height;
        // Horizontal room left after a full row of items, measured against the short side of the
        // display rather than the RecyclerView's width.
        int remainSpace = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels) - widthPx * spanCount;

        // 1、当有父布局时计算出的宽度为负数，2、可用空间小于间隔空间
        if (heightPx < 0 || widthPx < 0 ||
                includeEdge && remainSpace <= (spanCount-1)*spacing) {  //重新计算item大小
            // Negative sizes mean MATCH_PARENT or WRAP_CONTENT. The item is forced to a square of
            // computeItemSize, and its layout params are changed in place.
            view.getLayoutParams().width = computeItemSize();
            view.getLayoutParams().height = computeItemSize();
            // 重新计算剩余间隔空间
            remainSpace = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels) -
                    view.getLayoutParams().width * spanCount;
        }

        // 计算左、上、右、下边距
        // 1、左右边距
        int left = 0;
        if (includeEdge) {  //有边界间隔
            left = spacing;
        }
        int edgetCount = spanCount;
        int columWidth = remainSpace/edgetCount;
        // 左边距按列序号递推：((剩余空间-2*边界)/(列数-1)-每列平均间隔)*列序号
        // 右边距=columWidth-left
        // 只有一列时没有列间距，左边距保持不变
        if (edgetCount > 1) {
            // Worked example: remainSpace 180, spacing 20 with includeEdge, and 3 spans give
            // columWidth 60 and a step of (180 - 40) / 2 - 60 = 10. Columns 0, 1 and 2 then get
            // left 20, 30, 40 and right 40, 30, 20, so each inner gap is 70 and each edge 20,
            // summing back to 180.
            left += ((remainSpace-left*2)/(edgetCount-1)-columWidth)*(currentPosition%edgetCount);
        }
        int right = columWidth - left;
        // 2、上间距
        int top = 0;
        if (topOffset > 0) {    // 外部设定的顶部偏移量仅对第一行有效
            // 获取当前view的layout管理器
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // 检测是否在第一行
            boolean isFirstRow;
            if (layoutManager instanceof GridLayoutManager) {
                // Position divided by the span count gives the row. Only row 0 gets topOffset, and
                // staggered or other managers never do.
                isFirstRow = ((currentPosition / edgetCount + 1) == 1);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                isFirstRow = false;
            } else {
                isFirstRow = false;
            }
            // 在第一行时设定顶部偏移量
            top = isFirstRow ? topOffset : 0;
        }
        // 3、下间距
        int bottom = spacing;
        if (!bottomOnAll) {  //检测是否最后一栏
            int colum = spanCount;
            //得到Manager
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            //计算当前item最后一排的位置
            boolean isLastRow = false;
            //根据不同的类型 获取最后一排的位置
            if (layoutManager instanceof GridLayoutManager) {
                // Row count rounded up. For example, 7 items in 3 columns make 3 rows, so position
                // 6 gets no bottom gap while position 5 keeps spacing.
                int lastRowCount =  itemCount % colum ==0? itemCount / colum : itemCount / colum +1;
                isLastRow = lastRowCount == (currentPosition / colum +1);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) { //瀑布流
                isLastRow = false;
            }
            //如果是最后一排 则不需要绘制底部
            bottom = isLastRow ? 0 : spacing;
        }
        //设置item的偏移量
        outRect.set(left, top, right, bottom);
    }

    /**
     * 在每一个子view的下方和右侧绘制间隔区域
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            //1、下方预留的空白区域绘制
            int left = child.getLeft();
            int right = child.getRight();
            // Strip of height spacing directly under the child, as wide as the child.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }

            //2、右边预留的空白区域绘制
            left = child.getTop();
            // The variables take other roles here. The drawn rectangle runs from the child's right
            // edge plus its right margin to spacing beyond it, and from the child's top to spacing
            // below its bottom.
            right = child.getBottom() + spacing;
            top = child.getRight() + params.rightMargin;
            bottom = top + spacing;
            if (paint != null) {
                c.drawRect(top, left, bottom, right, paint);
            }
        }
    }
}
