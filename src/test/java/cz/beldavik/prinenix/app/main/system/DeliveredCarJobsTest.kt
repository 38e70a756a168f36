package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.screens2.addQueryParameter
import backend.BackendStandIn
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.R

/**
 * The delivered car's screen (route DeliveredInspect, the car's bottom-bar tab) from the program's start: signed in as
 * SignInJobTest does (the user's car, a delivered one, chosen), the tab opened through the app's own action
 * (app.deeplink5.DeliveredInspectAction, as the bar's car tab runs it), then its cards used as the user does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeliveredCarJobsTest : JobScreen() {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    /** The car's remote services licensed (its remote access bought for a year), as its owner bought them in the shop. */
    @org.junit.Before
    fun licence() { BackendStandIn.state.licenseService(car.vin) }

    /** The car's status as the stand-in holds it: unlocked there, the status card shows it unlocked. */
    @Test
    fun `the delivered car's screen shows the car's lock status`() {
        car.locked = false
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
        assertFalse(car.locked)
    }

    /**
     * The lock: the status card's switch asks for the S-PIN (the entry over the car's tab); the user types the
     * account's S-PIN, the stand-in's car locks and the card shows the lock sent (locking), then locked once the backend
     * reports the lock done.
     */
    @Test
    fun `the status card's switch locks the car with the S-PIN`() {
        car.locked = false
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
        clickTag(activity, "vehicle_status_card_switch")
        val owner = BackendStandIn.state.accounts.single { car in BackendStandIn.state.garage[it.id].orEmpty() }
        owner.spin.forEach { clickTag(activity, "spin_key_$it") }
        waitFor(activity, activity.getString(app.R.string.operation_status_lock))
        assertTrue(car.locked)
        // The backend reports the lock done (its operation request over MQTT): the card reads the car's new status
        waitFor(activity, activity.getString(app.R.string.lock_status_locked))
    }

    /** The car's tab left for the settings and shown again: its status card still follows the lock sent from it. */
    @Test
    fun `the status card locks the car after its tab was left and shown again`() {
        car.locked = false
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
        clickTag(activity, "navigation_action_4")
        org.koin.core.context.GlobalContext.get().get<app.deeplink5.DeliveredInspectAction>().invoke()
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
        clickTag(activity, "vehicle_status_card_switch")
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        waitFor(activity, activity.getString(app.R.string.lock_status_locked))
    }

    /**
     * A wrong S-PIN: the stand-in's verification answers it wrong with the tries left; the entry shows the tries left
     * and stays open, and the stand-in's car stays unlocked.
     */
    @Test
    fun `a wrong S-PIN shows the tries left and leaves the car unlocked`() {
        car.locked = false
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
        clickTag(activity, "vehicle_status_card_switch")
        owner().spin.map { (it - '0' + 1) % 10 }.forEach { clickTag(activity, "spin_key_$it") }
        waitFor(activity, activity.resources.getQuantityString(app.R.plurals.biometric_auth_spin_entry_attempts_remaining_message, 2))
        assertFalse(car.locked)
    }

    /**
     * The S-PIN change from the settings tab: its S-PIN row starts the change, whose reset step asks for the current
     * S-PIN (the entry over the settings); the account's S-PIN typed, the new S-PIN form follows (the apply step): one
     * digit repeated is refused, a new S-PIN typed twice is set at the stand-in, kept as the current one, and the form
     * says so; its button leads on to the biometric S-PIN offer for the changed S-PIN, which skipped ends the change.
     */
    @Test
    fun `the settings' S-PIN row changes the S-PIN`() {
        val activity = signIn()
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.spin_settings_spin_debug))
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        "1111".forEach { clickTag(activity, "number_key_$it") }
        waitFor(activity, activity.getString(app.R.string.spin_error_too_simple))
        repeat(2) { "2580".forEach { clickTag(activity, "number_key_$it") } }
        waitFor(activity, activity.getString(R.string.spin_completed_title))
        val screenModel = org.koin.core.context.GlobalContext.get().get<app.biometric.spin.SessionHandle>() as app.spin.SpinScreenModel
        assertEquals("2580", owner().spin)
        assertEquals("2580", screenModel.title)
        // The form's button ends the step: the biometric S-PIN is offered for the changed S-PIN; skipped, it closes
        click(activity, activity.getString(R.string.button_understood))
        waitFor(activity, activity.getString(app.R.string.spin_changed))
        click(activity, activity.getString(app.R.string.biometric_dialog_btn_skip_for_now))
        assertTrue(waitUntil { activity.getString(app.R.string.biometric_dialog_title_change) !in screenTexts(activity) })
        assertEquals(null, screenModel.status)
    }

    /**
     * A forgotten S-PIN reset from the settings' S-PIN row: the entry's "Forgot S-PIN?" opens the reset's warning, whose
     * Reset S-PIN asks for a new S-PIN twice; sent alone, it is the stand-in's S-PIN, and the reset ends after its
     * message and the biometric S-PIN offer for the reset.
     */
    @Test
    fun `the S-PIN entry's forgot S-PIN resets the S-PIN`() {
        val activity = signIn()
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.spin_settings_spin_debug))
        click(activity, activity.getString(app.R.string.spin_reset_title))
        click(activity, activity.getString(app.R.string.spin_reset_confirm))
        repeat(2) { "2580".forEach { clickTag(activity, "number_key_$it") } }
        waitFor(activity, activity.getString(R.string.spin_completed_title))
        assertEquals("2580", owner().spin)
        click(activity, activity.getString(R.string.button_understood))
        click(activity, activity.getString(app.R.string.biometric_dialog_btn_dont_allow))
        val screenModel = org.koin.core.context.GlobalContext.get().get<app.biometric.spin.SessionHandle>() as app.spin.SpinScreenModel
        assertTrue(waitUntil { screenModel.status == null })
        assertTrue(activity.getString(app.R.string.biometric_dialog_title_reset) !in screenTexts(activity))
    }

    /**
     * The last wrong try locks the S-PIN: the entry says for how long, its keypad gone, and the car stays unlocked. Its
     * "Forgot S-PIN?" resets it (the warning, a new S-PIN twice, its message, the biometric offer declined), which ends
     * the lock, and the car locks with it.
     */
    @Test
    fun `a wrong S-PIN on the last try locks the S-PIN, whose reset from the entry locks the car`() {
        car.locked = false
        owner().spinTries = 1
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
        clickTag(activity, "vehicle_status_card_switch")
        owner().spin.map { (it - '0' + 1) % 10 }.forEach { clickTag(activity, "spin_key_$it") }
        waitFor(activity) { texts -> texts.any { it.startsWith("Too many attempts") } && "0" !in texts }
        assertFalse(car.locked)
        click(activity, activity.getString(app.R.string.spin_reset_title))
        click(activity, activity.getString(app.R.string.spin_reset_confirm))
        repeat(2) { "2580".forEach { clickTag(activity, "number_key_$it") } }
        click(activity, activity.getString(R.string.button_understood))
        click(activity, activity.getString(app.R.string.biometric_dialog_btn_dont_allow))
        waitFor(activity, activity.getString(app.R.string.lock_status_locked))
        assertEquals("2580", owner().spin)
        assertEquals("DEFINED", owner().spinState())
        assertTrue(car.locked)
    }

    /** The unlock: the locked car's switch switched off, the account's S-PIN typed; the stand-in's car unlocks. */
    @Test
    fun `the status card's switch unlocks the locked car with the S-PIN`() {
        car.locked = true
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.lock_status_locked))
        clickTag(activity, "vehicle_status_card_switch")
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        waitFor(activity, activity.getString(app.R.string.operation_status_unlock))
        assertFalse(car.locked)
    }

    /**
     * Honk and flash: the car's quick actions (the car offers it) under the tab's header; the user presses honk, the
     * app sends the car's parked position with the mode, and the stand-in's car honks and flashes.
     */
    @Test
    fun `the car's quick actions honk and flash the car`() {
        val activity = openCar()
        click(activity, activity.getString(app.R.string.hom))
        for (i in 0 until 300) { idle(); if (car.signals.isNotEmpty()) break }
        assertEquals(listOf("HONK_AND_FLASH"), car.signals)
    }

    /**
     * The honk-and-flash shortcut's link (the maps link with the action and the car's VIN, as the app's FlashCommandExecutor
     * builds it) handed to the running app, as the shortcut's tap does: the car honks and flashes (the deep link's route
     * loader, ActionCommandHandler, sends it).
     */
    @Test
    fun `the honk and flash shortcut's link honks and flashes the car`() {
        val activity = openCar()
        val link = cz.beldavik.prinenix.library.deeplink.model.DeepLink.Maps.link
            .addQueryParameter("action", "honk_and_flash").addQueryParameter("vin", car.vin)
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link.value))))
        assertTrue(waitUntil { car.signals.isNotEmpty() })
        assertEquals(listOf("HONK_AND_FLASH"), car.signals)
    }

    /**
     * Flash and the parked position: the flash button reaches the stand-in's car in the flash mode; the car offers its
     * parked position, so the navigate button opens the share sheet, whose web link opens the car's place in a browser
     * (a chooser) and whose Google Maps row (the app installed) opens the app at the car's position.
     */
    @Test
    fun `the car's quick actions flash the car and navigate to its parked position`() {
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply { addActivityIfNotPresent(maps) }
            .addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val activity = openCar()
        click(activity, activity.getString(app.R.string.flash))
        assertTrue(waitUntil { car.signals.isNotEmpty() })
        assertEquals(listOf("FLASH"), car.signals)
        val position = String.format(Locale.ENGLISH, "%f,%f", car.latitude, car.longitude)
        clickTag(activity, "navigate")
        click(activity, activity.getString(app.R.string.share_location_link))
        val chooser = started()
        assertEquals("https://www.google.com/maps/place/$position", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        clickTag(activity, "navigate")
        click(activity, activity.getString(app.R.string.google_maps))
        assertEquals("https://www.google.com/maps?q=$position", started().also { assertEquals(maps, it.component) }.dataString)
    }

    /** The activity the app started last (from its context, as a new task). */
    private fun started(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent ?: throw AssertionError("no activity started")
    }

    /** The account that owns the car (its S-PIN). */
    private fun owner() = BackendStandIn.state.accounts.single { car in BackendStandIn.state.garage[it.id].orEmpty() }

    /**
     * The departure card: of the car's departure timers (as the planner set them, every day) the enabled one is the next
     * departure the stand-in reports; the card shows its time under the next departure's tag, not the switched-off one.
     */
    @Test
    fun `the departure card shows the car's next departure`() {
        val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
        car.departureTimers += mapOf("id" to 1, "time" to "06:15", "type" to "RECURRING", "enabled" to false, "recurringOn" to everyDay)
        car.departureTimers += mapOf("id" to 2, "time" to "07:30", "type" to "RECURRING", "enabled" to true, "charging" to true, "recurringOn" to everyDay)
        val activity = openCar()
        val next = waitForTag(activity, activity.getString(app.R.string.departure_timer_next) + "_title")
        assertTrue(texts(next).toString(), texts(next).single().startsWith("7:30"))
        assertFalse(screenTexts(activity).any { it.startsWith("6:15") })
    }

    /**
     * The vehicle status screen: the status card's tap opens it (route VehicleStatus) with its rows (windows, lights,
     * doors, boot, bonnet) in the states of the stand-in's car (locked, its lights left on, windows closed).
     */
    @Test
    fun `the status card opens the vehicle status screen`() {
        car.locked = true
        car.lightsOn = true
        val activity = openCar()
        click(activity, activity.getString(app.R.string.lock_status_locked))
        waitFor(activity, activity.getString(app.R.string.vehicle_item_windows))
        waitFor(activity, activity.getString(app.R.string.vehicle_item_bonnet))
        waitFor(activity, activity.getString(app.R.string.lights_are_on))
        waitFor(activity, activity.getString(app.R.string.windows_are_closed))
        waitFor(activity, activity.getString(app.R.string.doors_are_locked))
        // The doors' row is titled so (its title resource is named vehicle_item_bumpers)
        waitFor(activity, "Doors")
        assertTrue("Bumpers" !in screenTexts(activity))
    }

    /**
     * The vehicle status screen's own buttons: its unlock button asks for the S-PIN, the stand-in's car unlocks and the
     * screen shows it unlocked once the backend reports the unlock done (MQTT); its lock button locks the car again (the
     * header back at locked).
     */
    @Test
    fun `the vehicle status screen unlocks and locks the car with the S-PIN`() {
        car.locked = true
        val activity = openCar()
        click(activity, activity.getString(app.R.string.lock_status_locked))
        waitFor(activity, activity.getString(app.R.string.vehicle_item_windows))
        clickTag(activity, "vehicle_status_button_unlocking")
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        assertTrue(waitUntil { !car.locked })
        // The header's text for an unlocked car (R.string.lock_status_unlocked, the header's third lock state)
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
        clickTag(activity, "vehicle_status_button_locking")
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        assertTrue(waitUntil { car.locked })
        waitFor(activity, activity.getString(app.R.string.lock_status_locked))
    }

    /**
     * A door and the windows left open at the stand-in's car: the status card says a door is open, with its switch
     * disabled (the car can't be locked so), and lists the open windows.
     */
    @Test
    fun `the status card shows the car's open door and windows with its switch disabled`() {
        car.doorsOpen = true
        car.windowsOpen = true
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.fail_door_open))
        waitFor(activity, activity.getString(app.R.string.windows_are_open))
        val switch = views(activity).flatMap { nodes(it) }.single { it.config.getOrNull(SemanticsProperties.TestTag) == "vehicle_status_card_switch" }
        assertTrue("the switch is disabled", SemanticsProperties.Disabled in switch.config)
    }

    /** The vehicle status screen pulled (its pull-to-refresh handler: the gesture has no semantics action) shows the windows the stand-in's car opened since. */
    @Test
    fun `the vehicle status screen pulled shows the windows opened since`() {
        car.locked = true
        val activity = openCar()
        click(activity, activity.getString(app.R.string.lock_status_locked))
        waitFor(activity, activity.getString(app.R.string.windows_are_closed))
        car.windowsOpen = true
        entryViewModels(activity).filterIsInstance<app.vehicle.VehicleViewModel>().single().onRefresh()
        waitFor(activity, activity.getString(app.R.string.windows_are_open))
    }

    /**
     * A lock the stand-in's car refuses (its bonnet left open, which the card lists but its switch allows): the S-PIN
     * typed, the refusal shows its error and the car stays unlocked.
     */
    @Test
    fun `a lock the car refuses with its bonnet open shows the error and leaves the car unlocked`() {
        car.locked = false
        car.bonnetOpen = true
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.bonnet_is_open))
        clickTag(activity, "vehicle_status_card_switch")
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        waitFor(activity, activity.getString(app.R.string.error_generic_text))
        assertFalse(car.locked)
        waitFor(activity, activity.getString(app.R.string.lock_status_unlocked))
    }

    /**
     * Honk and flash without its licence: the quick actions offer the tariffs instead of honk and flash, and their
     * button opens the car's services from the shop.
     */
    @Test
    fun `the quick actions of a car without the honk and flash licence open the car's services`() {
        car.capabilityStatuses["HONK_AND_FLASH"] = listOf("LICENSE_MISSING")
        val activity = openCar()
        waitFor(activity, activity.getString(app.R.string.enable_tariffs))
        assertFalse(activity.getString(app.R.string.flash) in screenTexts(activity))
        click(activity, activity.getString(app.R.string.enable_tariffs))
        waitFor(activity, car.shopSubscriptions.first().name, attempts = 1000)
    }

    /**
     * A car that offers a service partner but has none chosen: the screen's service partner banner asks for one; the
     * banner tapped ("later", CarStateViewModel.onPostponeServiceBanner) keeps its stamp in the app's preferences under
     * the car's VIN and hides for the two weeks after it.
     */
    @Test
    fun `the service partner banner of a car without a partner is postponed by its tap and hides`() {
        car.servicePartnerId = null
        car.capabilities += "SERVICE_PARTNER"
        val activity = openCar()
        val banner = activity.getString(app.R.string.car_state__first_time_service_partner_banner_description)
        waitFor(activity, banner, attempts = 1000)
        click(activity, banner)
        val preferences = org.koin.core.context.GlobalContext.get().get<app.data2.PreferencesRepository>()
        var stamp: Long? = null
        // (read until the tap's write has landed: under load it lands after a first read)
        val stamped = waitUntil(attempts = 20) {
            val reading = Thread { stamp = kotlinx.coroutines.runBlocking { preferences.getLong("service_banner_" + car.vin) } }.apply { start() }
            repeat(500) { if (reading.isAlive) idle() }
            stamp != null && System.currentTimeMillis() - stamp!! in 0..60_000
        }
        assertTrue("the stamp is now: $stamp", stamped)
        assertTrue("the banner hides", waitUntil { banner !in screenTexts(activity) })
    }

    /** Waits until a node tagged [tag] shows a text and returns it. */
    private fun waitForTag(activity: Activity, tag: String): SemanticsNode {
        repeat(300) {
            idle()
            views(activity).flatMap { nodes(it) }
                .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag && texts(it).any { text -> text.isNotEmpty() } }
                ?.let { return it }
        }
        throw AssertionError("nothing tagged \"$tag\" on screen; it shows ${screenTexts(activity)}")
    }
}
