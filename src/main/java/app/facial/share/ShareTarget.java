/*
 * Pairs the presenter with a share type, 1 for saving to the gallery and 2 for system sharing.
 */
package app.facial.share;

public class ShareTarget implements FacialSharePresenter.ShareAction {
    public final FacialSharePresenter target;
    public final int type;

    public ShareTarget(FacialSharePresenter target, int type) {
        this.target = target;
        this.type = type;
    }
}
