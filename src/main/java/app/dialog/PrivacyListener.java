package app.dialog;

/**
 * The two answers of the PrivacyDialog. Both do nothing unless overridden.
 */
public interface PrivacyListener {
    default void cancel() {
    }

    default void agree() {
    }
}
