package cz.beldavik.prinenix.app.main.system

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import backend.BackendStandIn
import backend.BackendState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The push notification settings (route NotificationSettings) from the program's start: signed in as SignInJobTest
 * does (the user's car, a delivered one, chosen), the settings tab opened from the bottom bar and its notifications
 * row pressed; a category's switch is toggled as the user does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationSettingsJobTest : JobScreen() {

    /**
     * The notification settings opened from the settings tab's notifications row: the screen shows its title and
     * finishes loading (its loading indicator gone: the notification permission's check answered, the manager holding
     * the answer) with the categories that the stand-in keeps for the device's push token (Firebase Messaging's token
     * from the Instance ID stand-in) and the car; Doors switched off and Vehicle health on reach the stand-in and show so at once.
     */
    @Test
    fun `the notification settings open from the settings tab and a category switched off reaches the stand-in`() {
        // Home shows the chosen car first (the notification settings read the chosen car once, when they open)
        val activity = signIn { waitFor(it, BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().name!!, 300) }
        // The user has allowed the app's notifications (a denied permission shows every category switched off)
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.settings_notifications))
        waitFor(activity, activity.getString(app.R.string.push_notifications_title))
        assertTrue("the loading indicator ends", waitUntil { views(activity).flatMap { nodes(it) }.none { SemanticsProperties.ProgressBarRangeInfo in it.config } })
        val answers = GlobalContext.get().get<permission.PermissionManager>().state.value
        assertTrue("the notification permission answered: $answers", answers.any { it.permission == audio.AudioPermission.Notification })
        val switchedOn = { views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }
        assertTrue("a category shown switched on: ${screenTexts(activity)}", waitUntil { switchedOn() != null })
        // Each row named by its own topic (the rows read the setting id's position): the stand-in's doors and maintenance
        waitFor(activity, activity.getString(app.R.string.notification_topic_doors))
        waitFor(activity, activity.getString(app.R.string.notification_topic_health))
        // A row's switch: the first switch after the row's title
        val switchOf = { title: String -> views(activity).flatMap { nodes(it) }.dropWhile { title !in texts(it) }.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        val doors = activity.getString(app.R.string.notification_topic_doors)
        val health = activity.getString(app.R.string.notification_topic_health)
        // A row's switch state as shown
        val shown = { title: String -> switchOf(title).config.getOrNull(SemanticsProperties.ToggleableState) }
        val settings = { BackendStandIn.state.notificationSubscriptions.values.single().settings.values.single() }
        // Doors switched off, then Vehicle health switched on: each reaches the stand-in
        switchOf(doors).config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("doors switched off at the stand-in", waitUntil { settings().getValue("Doors").first == false })
        // The next tap comes once the first change shows and its update is over, as a person's does: an update keeps
        // following the kept settings and sends its setting once more for the list that it stored, and two updates
        // under way at once store each other's stale lists
        assertTrue("doors shown off", waitUntil { shown(doors) == ToggleableState.Off })
        repeat(100) { idle() }
        switchOf(health).config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("health switched on at the stand-in", waitUntil { settings().getValue("Maintenance").first == true })
        // The screen shows both switches' new states at once, without being opened again
        assertTrue("doors shown off, health shown on", waitUntil { shown(doors) == ToggleableState.Off && shown(health) == ToggleableState.On })
    }

    /**
     * With the app's notifications not allowed every category shows switched off; one switched on asks for the
     * permission, whose dialog opens the system's notification settings for the app; the notifications allowed there
     * and the user back, the screen follows the permission and shows the categories that the stand-in keeps on.
     */
    @Test
    fun `notifications not allowed lead to the system settings and, allowed there, the categories show on return`() {
        val activity = signIn { waitFor(it, BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().name!!, 300) }
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.settings_notifications))
        val switched = { state: ToggleableState -> views(activity).flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) == state } }
        assertTrue("the categories shown switched off: ${screenTexts(activity)}", waitUntil { switched(ToggleableState.Off).size == BackendState.NOTIFICATION_SERVICES.size })
        switched(ToggleableState.Off).first().config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity, activity.getString(app.R.string.push_notifications_dialog_title))
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, activity.getString(app.R.string.push_notifications_dialog_confirm))
        var settings: android.content.Intent? = null
        assertTrue("the system settings opened", waitUntil { shadowOf(activity).nextStartedActivity?.also { settings = it } != null })
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings!!.action)
        assertEquals(activity.packageName, settings!!.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE))
        // The user allows the notifications there and comes back
        activityController!!.pause().stop()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        activityController!!.restart().resume()
        val kept = BackendState.NOTIFICATION_SERVICES.count { it.value.first }
        assertTrue("the categories kept on shown switched on: ${screenTexts(activity)}", waitUntil { switched(ToggleableState.On).size == kept })
    }
}
