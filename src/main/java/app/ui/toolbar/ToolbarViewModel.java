/*
 * Observable toolbar state for data binding. It holds title and right-side text fields plus flags
 * for showing the back button, the right item and a right image. The getters return these same
 * instances, so setting their values updates anything bound to them.
 */
package app.ui.toolbar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * vm属性
 */
public class ToolbarViewModel {

    public ToolbarViewModel() {

    }

    /**
     * The setters replace the ObservableBoolean instance instead of calling set on it, so anything
     * still observing the old instance stops tracking this field.
     */
    public void setIsShowToolbarBack(ObservableBoolean isShowToolbarBack) {
        this.isShowToolbarBack = isShowToolbarBack;
    }

    public void setIsShowToolbarRight(ObservableBoolean isShowToolbarRight) {
        this.isShowToolbarRight = isShowToolbarRight;
    }

    public ObservableField<String> toolbarTitle = new ObservableField();
    public ObservableField<String> toolbarRight = new ObservableField("");
    /**
     * By default the back button is shown, the right item and right image are hidden, the title is
     * null and the right text is an empty string.
     */
    public ObservableBoolean isShowToolbarBack = new ObservableBoolean(true);
    public ObservableBoolean isShowToolbarRight = new ObservableBoolean(false);

    public ObservableBoolean getIsShowRightIV() {
        return isShowRightIV;
    }

    public ObservableBoolean isShowRightIV = new ObservableBoolean(false);

    public ObservableBoolean getIsShowToolbarBack() {
        return isShowToolbarBack;
    }

    public ObservableBoolean getIsShowToolbarRight() {
        return isShowToolbarRight;
    }

    public ObservableField<String> getToolbarRight() {
        return toolbarRight;
    }

    public ObservableField<String> getToolbarTitle() {
        return toolbarTitle;
    }
}
