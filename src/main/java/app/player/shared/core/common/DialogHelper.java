/*
 * Builds and shows the app's AlertDialogs and routes each button to the matching DialogCallbacks
 * method. Most methods keep the dialog in a one-element array, because the button lambdas are
 * created before show() returns the dialog. The array is filled by the time any button can be
 * clicked, so the callback gets the finished dialog. The parental PIN dialog works the other way:
 * it replaces its button listeners after show(), so a wrong PIN does not close it.
 */
package app.player.shared.core.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dorvobex.iptv.player.MyApplication;
import com.yugo.fourfive.player.R;

/**
 * The app's dialogs; each answer goes to its callback.
 */
public class DialogHelper {

    /**
     * Takes no callback. Yes calls finishAffinity, which finishes this activity and those below it
     * in its task; No only closes the dialog.
     */
    public static void showExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_exit_title)
                .setMessage(R.string.str_exit_message)
                .setPositiveButton(R.string.str_yes, (dialog, which) -> activity.finishAffinity())
                .setNegativeButton(R.string.str_no, null)
                .show();
    }

    public static void showRationaleDialog(Activity activity, final DialogCallbacks.RationaleCallback callback) {
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle(R.string.str_permission_title)
                .setMessage(R.string.str_permission_rationale)
                .setPositiveButton(R.string.str_allow, (d, which) -> callback.onAccept(dialog[0]))
                .setNegativeButton(R.string.str_deny, (d, which) -> callback.onDecline(dialog[0]))
                .show();
    }

    public static void showPermissionDialog(Activity activity, final DialogCallbacks.PermissionCallback callback) {
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle(R.string.str_permission_title)
                .setMessage(R.string.str_permission_message)
                .setPositiveButton(R.string.str_ok, (d, which) -> callback.onAccept(dialog[0]))
                .show();
    }

    /**
     * Asks for a code; the app uses it for the universal app code.
     */
    public static void showVpnCredentialsDialog(Activity activity, final DialogCallbacks.PasswordCallback callback) {
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final AlertDialog[] dialog = new AlertDialog[1];
        // Not cancelable, so back press and outside taps are ignored and the dialog closes only
        // through OK or Cancel.
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle(R.string.str_enter_code)
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(R.string.str_ok, (d, which) -> callback.onConfirm(dialog[0], input.getText().toString()))
                .setNegativeButton(R.string.str_cancel, (d, which) -> callback.onCancel(dialog[0]))
                .show();
    }

    public static void showForceUpdateDialog(Activity activity, final DialogCallbacks.ForceUpdateCallback callback) {
        final AlertDialog[] dialog = new AlertDialog[1];
        // Not cancelable, so the user must pick Update or Later.
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle(R.string.str_update_title)
                .setMessage(R.string.str_update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.str_update, (d, which) -> callback.onUpdate(dialog[0]))
                .setNegativeButton(R.string.str_later, (d, which) -> callback.onLater(dialog[0]))
                .show();
    }

    public static void showVersionUpdateDialog(Activity activity, final DialogCallbacks.VersionUpdateCallback callback) {
        final AlertDialog[] dialog = new AlertDialog[1];
        // Left cancelable, so back press closes it with no onOption call, only onDismiss.
        dialog[0] = new AlertDialog.Builder(activity)
                .setTitle(R.string.str_update_title)
                .setPositiveButton(R.string.str_play_store, (d, which) -> callback.onOption(dialog[0], 1))
                .setNegativeButton(R.string.str_download_apk, (d, which) -> callback.onOption(dialog[0], 2))
                .setOnDismissListener((DialogInterface d) -> callback.onDismiss(dialog[0]))
                .show();
    }

    public static void showConfirmDialog(Activity activity, String message, final DialogCallbacks.DialogCallback callback) {
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.str_yes, (d, which) -> callback.onPositive(dialog[0]))
                .setNegativeButton(R.string.str_no, (d, which) -> callback.onNegative(dialog[0]))
                .show();
    }

    /**
     * Asks the parental PIN; only the stored parental password unlocks, a wrong PIN toasts and
     * keeps the dialog open.
     */
    public static void showParentalControlDialog(Activity activity, final DialogCallbacks.ParentalControlListener listener) {
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The buttons get null listeners here and are rewired below. AlertDialog's own handling
        // would dismiss the dialog on any click, including a wrong PIN.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.str_parental_pin)
                .setView(input)
                .setPositiveButton(R.string.str_ok, null)
                .setNegativeButton(R.string.str_cancel, null)
                .show();
        // getButton returns the buttons only after show(), so this wiring has to come after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Exact, case-sensitive comparison with the stored parental password. The dialog is
            // dismissed before onSuccess, so the listener sees it closed.
            if (input.getText().toString().equals(MyApplication.getInstance().getPreferences().getParentalControlPassword())) {
                dialog.dismiss();
                listener.onSuccess(dialog);
            } else {
                // The typed text stays in place and the dialog stays open for another try.
                Toast.makeText(activity, R.string.str_wrong_pin, Toast.LENGTH_SHORT).show();
            }
        });
        // The dialog is still cancelable, so back press closes it without calling onCancel.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel(dialog);
        });
    }
}
