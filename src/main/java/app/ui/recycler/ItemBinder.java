/*
 * Extends OnItemClickListener without adding methods, so binders receive item clicks.
 */
package app.ui.recycler;

import app.ui.click.OnItemClickListener;

public interface ItemBinder<T> extends OnItemClickListener<T> {}
