package app.permissions

import android.content.Intent
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "Open settings" in a permission dialog: the system's page of this app opens, where a permission denied for good
 * can be granted (from the application's context, so in a task of its own).
 */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingsJobTest {

    @Test
    fun `the app's own settings page opens`() {
        val app = RuntimeEnvironment.getApplication()

        PermissionSettings(app).open()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:" + app.packageName, opened.data.toString())
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
