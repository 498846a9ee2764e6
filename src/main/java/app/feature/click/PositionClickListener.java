/*
 * Click listener that carries a fixed list position and forwards each click, with that position
 * and the clicked view, to a PositionCallback.
 */
package app.feature.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final int position;
    public final PositionCallback listener;

    public PositionClickListener(PositionCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener must be non-null. The position is the one captured at construction, so it
        // goes stale if the item moves.
        listener.onClick(position, v);
    }

    /**
     * 自定义Click接口
     */
    public interface PositionCallback{

        /***
         * 某个位置被点击了
         * @param view 被点击的视图
         * @param position 被点击的位置
         */
        void onClick(int position, View view);

    }


}
