/*
 * Checks the update and force-download prompts that UpdateAppHelper and ForceDownloadHelper show
 * from the config held by AdConfigManager. setUp drops only the config holder singleton, so each
 * test starts from the bundled config. It sets the app theme before setup so that the dialog
 * layouts inflate. Each test swaps in a config through useConfig, asks a helper whether to show,
 * and idles so the DialogFragment is committed. It then inspects or clicks the dialog's views and
 * checks the store intent that was started.
 */
package com.elroren.note.iphone.ads

import android.content.Context
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.elroren.common.data.AdConfigManager
import com.elroren.note.iphone.inote.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.update.ForceDownloadHelper
import ui.update.UpdateAppHelper

@RunWith(RobolectricTestRunner::class)
class UpdatePromptsTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // Only the config holder is reset; the ad facade plays no part here.
        AdConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme has to be set before controller.setup runs the activity's creation.
        activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Saves the config where a fetch leaves it, and has the holder read it again. */
    private fun useConfig(json: String) {
        activity.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE).edit().putString("ad_management", json).commit()
        // Saving alone is not enough: the held singleton keeps its parsed config until
        // reloadAdManagement reads the preferences again.
        AdConfigManager.getInstance(activity).reloadAdManagement()
    }

    /**
     * Null when no dialog with that tag is attached.
     */
    private fun prompt(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun click(dialog: DialogFragment, id: Int) {
        // Idling after the click lets the dismissal and any started activity take effect before
        // the assertions.
        dialog.requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun updatePromptShowsOncePerOtherVersionAndNeverForTheInstalledOne() {
        // The bundled config names the installed version.
        assertFalse(UpdateAppHelper.showIfNeeded(activity))

        useConfig("""{"app_version_config":{"last_version":"1.1","description":"Checklists"}}""")
        // showIfNeeded answers true when it decides to show; the dialog is added later, hence the
        // idle before the lookup.
        assertTrue(UpdateAppHelper.showIfNeeded(activity))
        idle()
        val dialog = prompt("UpdateAppDialogFragment")!!
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("Checklists", dialog.requireView().findViewById<TextView>(R.id.appDescription).text.toString())
        assertEquals("Update to 1.1", dialog.requireView().findViewById<TextView>(R.id.updateDialogTitle).text.toString())
        // After Cancel the dialog is gone, and the same version is not offered again.
        click(dialog, R.id.updateDialogCancelBtn)
        assertNull(prompt("UpdateAppDialogFragment"))
        assertFalse("the same version again", UpdateAppHelper.showIfNeeded(activity))

        // A new version with no description falls back to the string resource formatted with that
        // version.
        useConfig("""{"app_version_config":{"last_version":"1.2"}}""")
        assertTrue(UpdateAppHelper.showIfNeeded(activity))
        idle()
        val fallback = prompt("UpdateAppDialogFragment")!!.requireView().findViewById<TextView>(R.id.appDescription)
        assertEquals(activity.getString(R.string.new_version_x_is_available_update_to_new_version_to_enjoy_brand_new_features, "1.2"), fallback.text.toString())
    }

    @Test
    fun forcedUpdateCantBeDismissedAndOpensTheStore() {
        useConfig("""{"app_version_config":{"last_version":"2.0","force_update":true}}""")
        assertTrue(UpdateAppHelper.showIfNeeded(activity))
        idle()
        val dialog = prompt("UpdateAppDialogFragment")!!
        // A forced update hides Cancel, and back does not dismiss the dialog.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.updateDialogCancelBtn).visibility)
        dialog.dialog!!.onBackPressed()
        idle()
        assertTrue(dialog.dialog!!.isShowing)

        // In a forced update the later button opens this package's store page and closes the
        // dialog, yet the next check asks again.
        click(dialog, R.id.updateDialogLaterBtn)
        assertEquals(Uri.parse("market://details?id=" + activity.packageName), shadowOf(activity).nextStartedActivity.data)
        assertNull(prompt("UpdateAppDialogFragment"))
        assertTrue("a forced update asks at every check", UpdateAppHelper.showIfNeeded(activity))
    }

    @Test
    fun forceDownloadPromptOnlyWhileThePromotedAppIsMissing() {
        // The bundled config promotes this app, which is installed.
        assertFalse(ForceDownloadHelper.showIfNeeded(activity))

        // Promotes a package that is not installed, so the prompt shows with the name and
        // call-to-action text from the config.
        useConfig("""{"force_download_app":{"app_name":"Other","package_name":"com.example.other","short_des":"Lists","cta_action":"Get it"}}""")
        assertTrue(ForceDownloadHelper.showIfNeeded(activity))
        idle()
        val dialog = prompt("ForceDownloadAppDialogFragment")!!
        val view = dialog.requireView()
        assertEquals("Other", view.findViewById<TextView>(R.id.forceDownloadAppName).text.toString())
        assertEquals("Get it", view.findViewById<TextView>(R.id.forceDownloadBtn).text.toString())
        // Back does not close this prompt; the download button does, after opening the market page
        // of the promoted package.
        dialog.dialog!!.onBackPressed()
        idle()
        assertTrue(dialog.dialog!!.isShowing)
        click(dialog, R.id.forceDownloadBtn)
        assertEquals(Uri.parse("market://details?id=com.example.other"), shadowOf(activity).nextStartedActivity.data)
        assertNull(prompt("ForceDownloadAppDialogFragment"))

        // Once the promoted package is installed, the helper declines to show.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.other" })
        assertFalse(ForceDownloadHelper.showIfNeeded(activity))
    }
}
