/*
 * Implements FacialSharePresenter.ShareCallback and keeps a reference to the presenter it was
 * built for.
 */
package app.facial.share;

public class FacialListenerAdapter implements FacialSharePresenter.ShareCallback {

    public final FacialSharePresenter target;

    public FacialListenerAdapter(FacialSharePresenter target) {
        this.target = target;
    }

}
