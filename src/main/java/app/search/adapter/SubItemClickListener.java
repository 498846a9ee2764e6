/*
 * A click handler tied to one row: it keeps the adapter and the row position and hands that
 * position to the adapter's onIndexSelected on each tap.
 */
package app.search.adapter;

import android.view.View;

public class SubItemClickListener implements View.OnClickListener {

    public final SubDialogAdapter adapter;
    public final int position;

    public SubItemClickListener(SubDialogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onIndexSelected(position);
    }

}
