/*
 * Empty interface. SwipeOpenClickListener casts it to LabelDialog.SwipeListCallback to reach the
 * swipe list.
 */
package app.feature.label;

public interface LabelActionListener {

}
