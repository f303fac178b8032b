/*
 * Decides whether to show the force-download dialog. It reads the configured app from
 * AdConfigManager and shows the dialog only when that app's package is not installed on the
 * device. The boolean result tells the caller whether a dialog was shown.
 */
package ui.update;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elroren.common.data.AdConfigManager;
import com.elroren.common.data.ApplicationInfo;

public class ForceDownloadHelper {

    public static boolean showIfNeeded(AppCompatActivity activity) {

        AdConfigManager configManager = AdConfigManager.getInstance(activity);
        // If any link in the config chain is missing, no dialog is shown.
        if (configManager == null || configManager.getAdManagement() == null || configManager.getAdManagement().getForceDownloadApp() == null) {
            return false;
        }

        ApplicationInfo info = configManager.getAdManagement().getForceDownloadApp();

        if (!isAppMissing(activity, info)) {
            return false;
        }

        ForceDownloadDialog dialogFragment = ForceDownloadDialog.newInstance(info);
        dialogFragment.show(activity.getSupportFragmentManager(), "ForceDownloadAppDialogFragment");

        return true;
    }

    /**
     * A package counts as installed when getPackageInfo succeeds; NameNotFoundException means it
     * is absent.
     */
    private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isAppMissing(Activity activity, ApplicationInfo info) {
        // Without a package name the app is treated as present, so no dialog appears.
        if (info == null || info.getPackageName() == null) {
            return false;
        }

        return !isPackageInstalled(info.getPackageName(), activity.getPackageManager());

    }
}
