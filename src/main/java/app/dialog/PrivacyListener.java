/*
 * Two callbacks, one per answer; an implementer handles both choices.
 */
package app.dialog;

/**
 * The two answers of the PrivacyDialog.
 */
public interface PrivacyListener {
    void cancel();

    void agree();
}
