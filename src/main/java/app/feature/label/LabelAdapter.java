/*
 * RecyclerView adapter for event labels with two display modes chosen by the mode field. Mode 1
 * shows each label with its count and marks the one equal to selectedName. Mode 2 shows edit rows
 * whose delete icon opens that row's swipe menu through SwipeOpenClickListener, which reaches the
 * list via listener. Each row layout holds both sub-layouts, and binding toggles their visibility.
 * After changing labels, mode or selectedName, callers must notify the adapter, because nothing
 * here does it.
 */
package app.feature.label;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;
import com.quavozo.verbaltrick.web.R;

import app.cache.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter {

    public List<EventLabel> labels = new ArrayList<>();
    public String selectedName;
    public LabelActionListener listener;

    /**
     * 1 means select mode and 2 means edit mode. Any other value leaves the recycled row as it was
     * last bound.
     */
    public int mode;

    public LabelAdapter(String selectedName, LabelActionListener listener) {
        this.selectedName = selectedName;
        this.listener = listener;
        // Starts in select mode.
        this.mode = 1;
    }


    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       final LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        final EventLabel model = labels.get(position);
        if (mode == 1) { //单选模式
            // getName() must be non-null. A null selectedName matches no label, so nothing is
            // highlighted.
            boolean selected = model.getName().equals(selectedName);
            labelViewHolder.editLayout.setVisibility(View.GONE);
            labelViewHolder.selectLayout.setVisibility(View.VISIBLE);
            // For example, a label "Work" with count 3 shows as "Work(3)".
            labelViewHolder.selectNameView.setText(model.getName() + "(" + model.getCount() + ")");
            labelViewHolder.selectNameView.setTextColor(AppUtils.getColor(selected ? R.color.color_A67DFF : R.color.color_666666));
            labelViewHolder.selectStateView.setVisibility(selected ? View.VISIBLE : View.GONE);
        }else if(mode == 2){  //可编辑模式
            labelViewHolder.editLayout.setVisibility(View.VISIBLE);
            labelViewHolder.selectLayout.setVisibility(View.GONE);
            // The label named "全部" gets no delete or move icons and is highlighted, so it cannot
            // be removed or reordered from this row.
            boolean disable = "全部".equals(model.getName());
            labelViewHolder.deleteView.setVisibility(disable ? View.GONE : View.VISIBLE);
            labelViewHolder.moveView.setVisibility(disable ? View.GONE : View.VISIBLE);
            labelViewHolder.editNameView.setTextColor(AppUtils.getColor(disable? R.color.color_A67DFF : R.color.color_666666));
            labelViewHolder.editNameView.setText(model.getName());
            // Tapping delete does not remove the label. It opens the row's right swipe menu at the
            // position captured when the row was bound.
            labelViewHolder.deleteView.setOnClickListener(new SwipeOpenClickListener(this, position));

        }
}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach false applies its layout params while leaving attachment
        // to RecyclerView.
        return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe_label, parent, false));
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout selectLayout;
        public final LinearLayout editLayout;
        public final TextView selectNameView;
        public final ImageView selectStateView;
        public final ImageView deleteView;
        public final TextView editNameView;
        public final ImageView moveView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            selectLayout = itemView.findViewById(R.id.ll_label_select);
            editLayout = itemView.findViewById(R.id.ll_label_edit);
            selectNameView = itemView.findViewById(R.id.tv_label_select_name);
            selectStateView = itemView.findViewById(R.id.tv_label_select_state);
            deleteView = itemView.findViewById(R.id.tv_label_edit_del);
            editNameView = itemView.findViewById(R.id.tv_label_edit_name);
            moveView = itemView.findViewById(R.id.tv_label_edit_move);

        }
    }
}
