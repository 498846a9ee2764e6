/*
 * adapter.labels is the one list that picks, swipe deletes and drags all read and change. It is
 * loaded from LabelDao at construction and reloaded after the order is saved. onClick flips the
 * adapter between picking (mode 1) and editing (mode 2). Labels added through the server reply are
 * saved and appended to the same list.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavozo.verbaltrick.bean.countdown.request.LabelRequest;
import com.quavozo.verbaltrick.db.dao.counttime.LabelDao;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;
import com.quavozo.verbaltrick.net.countdown.RequestUtils;
import com.quavozo.verbaltrick.net.countdown.retrofit.CKAppObserver;
import com.quavozo.verbaltrick.web.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.Collections;

import app.cache.AppUtils;
import app.feature.dialog.CommonDialog;
import app.feature.label.LabelActionListener;
import app.feature.label.LabelAdapter;
import app.main.common.picker.listener.LabelPickerDialog;

/**
 * Lists the stored labels with selectedName marked; picking one hands it to pickerDialog and
 * closes the dialog. The edit button switches the list to edit mode (LabelAdapter mode 2): a
 * row's delete icon opens its swipe menu, whose button deletes the label, and a long press drags
 * a row to another place; leaving edit mode saves the order for the next sync. The first row keeps
 * its place, as in LabelDao.updateEventLabelSort. The add button asks for a new label's name.
 */
public class LabelDialog extends CommonDialog implements View.OnClickListener, OnItemClickListener,
        SwipeMenuCreator, OnItemMenuClickListener, OnItemMoveListener, OnItemStateChangedListener {
    /**
     * Null unless the caller sets it; with none set, a pick only closes the dialog.
     */
    public LabelPickerDialog pickerDialog;
    public final SwipeRecyclerView recyclerView;
    public final LabelAdapter adapter;
    public final TextView editButton;

    public LabelDialog(Context context, String selectedName) {
        super(context, R.style.common_dialog);
        // Stored in the inherited context field; the add flow casts it to RxAppCompatActivity, so
        // the dialog must be opened from one.
        this.context = context;
        setContentView(R.layout.dialog_label);
        // The adapter reaches the dialog through SwipeListCallback, and the labels are loaded
        // before the list is attached.
        adapter = new LabelAdapter(selectedName, new SwipeListCallback(this));
        adapter.labels.addAll(LabelDao.getAll());
        recyclerView = findViewById(R.id.recycler_view);
        // The library takes the menu and click listeners only before setAdapter.
        recyclerView.setSwipeMenuCreator(this);
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setOnItemClickListener(this);
        recyclerView.setOnItemMoveListener(this);
        recyclerView.setOnItemStateChangedListener(this);
        // Turns off the swipe menu at position 0, so the first label can never be deleted, which
        // matches the fixed first row in onItemMove.
        recyclerView.setSwipeItemMenuEnabled(0, false);
        recyclerView.setAdapter(adapter);
        editButton = findViewById(R.id.tv_edit);
        editButton.setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            RenameDialog rename = new RenameDialog(context, "添加标签");
            rename.callback = new RenameDialog.RenameCallback() {
                /**
                 * A new label's name: the server sets the label up, and the label it returns is
                 * stored and listed.
                 */
                @Override
                public void onNameEntered(String content) {
                    // The cast throws ClassCastException if context is not an RxAppCompatActivity.
                    RequestUtils.setCountDownCate((RxAppCompatActivity) context, new LabelRequest(content), new CKAppObserver<EventLabel>(context) {
                        @Override
                        public void onSuccess(EventLabel label) {
                            LabelDao.saveEventLabel(label);
                            // Appended at the end of the in-memory list; the whole list is redrawn
                            // because no insert position is tracked.
                            adapter.labels.add(label);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void cancel() {
                }
            };
            rename.show();
        });
    }

    /**
     * The edit button: toggles edit mode, saving the order when leaving it.
     */
    @Override
    public void onClick(View v) {
        // editing is the mode being entered: true when the list is not yet in mode 2.
        boolean editing = adapter.mode != 2;
        if (!editing) {
            // On leaving edit mode, every listed label is flagged for sync, and
            // updateEventLabelSort gets the stored list and the on-screen order. The list is then
            // reloaded from LabelDao so it shows the saved state.
            for (EventLabel label : adapter.labels) label.setSync_operate(true);
            LabelDao.updateEventLabelSort(LabelDao.getAll(), adapter.labels);
            adapter.labels.clear();
            adapter.labels.addAll(LabelDao.getAll());
        }
        // Example: from mode 1, editing is true, so mode becomes 2, long-press drag turns on and
        // the button shows its other text; from mode 2 it returns to 1 with drag off.
        adapter.mode = editing ? 2 : 1;
        editButton.setText(editing ? "完成" : "编辑");
        recyclerView.setLongPressDragEnabled(editing);
        // A full redraw lets every row pick up the new mode.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks in edit mode are ignored; a label is picked only in mode 1.
        if (adapter.mode == 1) {
            if (pickerDialog != null) {
                pickerDialog.select(adapter.labels.get(position), this);
            }
            dismiss();
        }
    }

    /**
     * Rows get a delete button only in edit mode.
     */
    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // In mode 1 both menus stay empty, so a swipe shows no button.
        if (adapter.mode == 2) {
            rightMenu.addMenuItem(new SwipeMenuItem(getContext()).setText("删除").setTextColor(Color.WHITE)
                    .setBackgroundColor(0xFFD93025).setWidth(AppUtils.dpToPx(70)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Deletes the label for the next sync (is_delete and sync_operate set) and drops its row.
     */
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        // The label is removed from the list and written back with its delete and sync flags set
        // rather than removed from storage, so the next sync can report the deletion.
        EventLabel label = adapter.labels.remove(position);
        label.setIs_delete(1);
        label.setSync_operate(true);
        LabelDao.updateEventLabel(label);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int from = srcHolder.getAdapterPosition();
        int to = targetHolder.getAdapterPosition();
        // Position 0 is fixed, so a drag from or onto it is refused by returning false. Example:
        // dragging row 3 onto row 2 swaps those two labels, but dragging row 1 onto row 0 does
        // nothing.
        if (from == 0 || to == 0) {
            return false;
        }
        // The swap keeps the list in the same order as the displayed rows, and notifyItemMoved
        // moves the row without rebinding it.
        Collections.swap(adapter.labels, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * Left empty: a row swiped away changes nothing in the list.
     */
    @Override
    public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
    }

    /**
     * Rebinds the rows after a drag, since their delete icons keep the position they were bound
     * with.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ACTION_STATE_IDLE comes through the listener interface; reaching it means the drag has
        // ended.
        if (actionState == ACTION_STATE_IDLE) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter's listener; SwipeOpenClickListener reaches the list through owner.
     */
    public static class SwipeListCallback implements LabelActionListener {
        /**
         * Final, so the adapter's calls always reach the dialog that built it.
         */
        public final LabelDialog owner;

        public SwipeListCallback(LabelDialog owner) {
            this.owner = owner;
        }
    }
}
