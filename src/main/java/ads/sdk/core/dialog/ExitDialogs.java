package ads.sdk.core.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elroren.note.iphone.inote.R;

/**
 * Asks before leaving the app.
 */
public class ExitDialogs {

    /**
     * onExit runs when the user confirms. A null message asks the default question.
     */
    public static void show(AppCompatActivity activity, CharSequence message, Runnable onExit) {
        new AlertDialog.Builder(activity)
                .setMessage(message != null ? message : activity.getString(R.string.exit_dialog_message))
                .setPositiveButton(R.string.exit_dialog_confirm, (dialog, which) -> onExit.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
