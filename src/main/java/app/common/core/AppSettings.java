/*
 * Holds process-wide ad flags and static helpers that start other apps for the store page,
 * sharing, feedback mail and the privacy policy, plus the night-mode switch. Every launcher ends
 * in open, which starts the intent from the given context.
 */
package app.common.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.elroren.note.iphone.appearance.AppPreferences;
import com.elroren.note.iphone.inote.R;

/**
 * App-wide ad flags, and the links to the store, sharing, feedback and the privacy policy.
 */
public class AppSettings {

    /**
     * These are plain static fields, so every class reads and writes the same values for the whole
     * process, with no synchronization.
     */
    public static class AppConfig {
        public static boolean muted;
        public static boolean testMode;

        /** Ad networks are asked with their test ad unit ids. */
        public static boolean isTestMode() {
            return testMode;
        }
    }

    /** Opens the package's page in the store app, or in the browser when there is none. */
    public static void openAppStore(Context context, String packageName) {
        try {
            open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(packageName))));
        }
    }

    public static void openUpdatePage(Context context) {
        openAppStore(context, context.getPackageName());
    }

    public static void rateApp(Context context) {
        openAppStore(context, context.getPackageName());
    }

    public static void shareApp(Context context) {
        // The shared text is the app name on one line and the web store link on the next.
        share(context, context.getString(R.string.app_name) + "\n" + storeUrl(context.getPackageName()));
    }

    public static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        open(context, Intent.createChooser(send, null));
    }

    public static void sendFeedback(Context context) {
        // A mailto URI with no address limits the chooser to mail apps. The subject is the
        // feedback_subject string formatted with the app name.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, context.getString(R.string.app_name)));
        open(context, Intent.createChooser(mail, null));
    }

    public static void openPrivacyPolicy(Context context) {
        open(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))));
    }

    /** Applies the dark mode chosen in the settings. */
    public static void applyTheme(AppCompatActivity activity) {
        // The preference is read on each call, and the mode applies to the whole process, not just
        // this activity.
        AppCompatDelegate.setDefaultNightMode(new AppPreferences(activity).getDarkModeEnabled()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    private static String storeUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    private static void open(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
