/*
 * Decides whether to show the update dialog. The configured latest version must differ from the
 * installed version name and must not already be marked as shown. After a non-forced update is
 * shown, a per-version flag is written to SharedPreferences, so each such version is offered once.
 * Forced updates are never flagged and appear on every call that reaches the dialog.
 */
package ui.update;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elroren.common.data.AdConfigManager;
import com.elroren.common.data.UpdateAppInfo;

public class UpdateAppHelper {

    public static boolean showIfNeeded(AppCompatActivity activity) {
        AdConfigManager configManager = AdConfigManager.getInstance(activity);
        if (configManager == null || configManager.getAdManagement() == null || configManager.getAdManagement().getAppVersionInfo() == null) {
            return false;
        }

        UpdateAppInfo appInfo = configManager.getAdManagement().getAppVersionInfo();
        if (!shouldShowUpdate(activity, appInfo)) {
            return false;
        }

        UpdateAppDialog dialogFragment = UpdateAppDialog.newInstance(appInfo);
        dialogFragment.show(activity.getSupportFragmentManager(), "UpdateAppDialogFragment");

        // The key includes the version, for example "SHOW_UPDATE_APP_2.1". A later version gets a
        // new key and is offered again.
        if (!appInfo.isForceUpdate()) {
            SharedPreferences preferences = activity.getSharedPreferences("UpdateAppUtil", Context.MODE_PRIVATE);
            preferences.edit().putBoolean("SHOW_UPDATE_APP_" + appInfo.getLastVersion(), false).apply();
        }

        return true;
    }

    /**
     * Returns null when the app's own package cannot be found, and shouldShowUpdate treats that as
     * no update.
     */
    private static String getCurrentVersionName(Activity activity) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean shouldShowUpdate(Activity activity, UpdateAppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }

        if (appInfo.getLastVersion() == null) {
            return false;
        }

        String lastVersion = appInfo.getLastVersion();
        String currentVersion = getCurrentVersionName(activity);
        if (currentVersion == null) {
            return false;
        }

        // Only exact string equality counts as up to date. Versions are not ordered, so "2.0"
        // installed against a remote "1.9" still shows the dialog.
        if (currentVersion.equals(lastVersion)) {
            return false;
        }

        SharedPreferences preferences = activity.getSharedPreferences("UpdateAppUtil", Context.MODE_PRIVATE);
        // Defaults to true, so a version not yet flagged is shown.
        return preferences.getBoolean("SHOW_UPDATE_APP_" + appInfo.getLastVersion(), true);
    }
}
