/*
 * Holds the callback interfaces that DialogHelper and PermissionHelper report to. Most methods
 * receive the dialog that was answered, so the listener can act on it; CancelCallback takes none.
 */
package app.player.shared.core.common;

import android.app.Dialog;

/**
 * The answers of the dialogs DialogHelper shows.
 */
public class DialogCallbacks {

    public interface RationaleCallback {
        void onAccept(Dialog dialog);

        void onDecline(Dialog dialog);
    }

    public interface PasswordCallback {
        /**
         * password is the field's text exactly as typed; the dialog does no check on it.
         */
        void onConfirm(Dialog dialog, String password);

        void onCancel(Dialog dialog);
    }

    public interface PermissionCallback {
        void onAccept(Dialog dialog);
    }

    public interface ForceUpdateCallback {
        void onUpdate(Dialog dialog);

        void onLater(Dialog dialog);
    }

    /**
     * which is 1 for the store page and 2 for the APK download.
     */
    public interface VersionUpdateCallback {
        void onOption(Dialog dialog, int which);

        /**
         * Runs on any dismissal: after either option, since a button click dismisses the dialog,
         * and alone when the dialog is closed by back press.
         */
        void onDismiss(Dialog dialog);
    }

    public interface CancelCallback {
        /**
         * PermissionHelper calls this when the user refuses, when the permission is denied, or
         * when the download fails.
         */
        void onCancel();
    }

    public interface DialogCallback {
        void onPositive(Dialog dialog);

        void onNegative(Dialog dialog);
    }

    public interface ActionCallback {
    }

    public interface ParentalControlListener {
        void onCancel(Dialog dialog);

        /**
         * Called only after the PIN matched, and after the dialog has already been dismissed.
         */
        void onSuccess(Dialog dialog);
    }
}
