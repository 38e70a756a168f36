package cz.beldavik.prinenix.app.main.system

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.charging9.ChargeMode
import app.ui10.formatShortTime
import app.ui10.parseChargingMode
import app.ui9.getStringResId
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * The delivered car's charging screen (route BatteryCharging) from the program's start: signed in as SignInJobTest
 * does, the car's tab opened as its bottom-bar item does (as ChargingJobTest), then its charging card tapped. A class
 * of its own (a JVM of its own in the build): a second start in the same JVM may find the screen empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChargingStartJobTest : JobScreen() {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    /** The car's remote services licensed (its remote access bought for a year), as its owner bought them in the shop. */
    @org.junit.Before
    fun licence() { BackendStandIn.state.licenseService(car.vin) }

    /**
     * The charging card opens the charging screen; the stand-in's car is plugged in under its charge limit, so the
     * screen's gauge shows its charged state and its button offers to start charging: pressed, the car charges at the
     * stand-in, and once the car reports the start done (its operation request) the screen shows it charging and its
     * button offers to stop: pressed, the car stops charging. The screen shows the car's charge mode throughout, and
     * once it charges its charging type (AC) and power. Its charge mode button opens the charge mode screen, where
     * another mode picked is set on the car, which the charging screen then shows.
     */
    @Test
    fun `the charging screen's button starts charging the car, then stops it, and its charge mode button changes the mode`() {
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        assertTrue(waitForText(activity, "${car.stateOfChargeInPercent.toInt()}%"))
        // The car's charge mode by its title; no charging type while it does not charge
        val mode = activity.getString(car.chargeMode.parseChargingMode()!!.getStringResId())
        assertTrue(waitForText(activity, mode))
        assertFalse(activity.getString(app.R.string.charging_ac) in screenTexts(activity))
        click(activity, activity.getString(app.R.string.charging_button_start))
        // While the car starts, the request's message says so (as the stop's below)
        waitFor(activity, "Charging is being started.")
        repeat(300) { if (!car.charging) idle() }
        assertTrue(car.charging)
        assertTrue(waitForText(activity, activity.getString(app.R.string.charging_button_stop)))
        assertTrue(waitForText(activity, activity.getString(app.R.string.charging_status_charging)))
        // Charging, the car reports its type (AC at the stand-in's wallbox) and power below the gauge, its mode still
        assertTrue(waitForText(activity, activity.getString(app.R.string.charging_ac)))
        assertTrue(waitForText(activity, app.screens2.formatPower(car.chargePowerInKw(), app.measure.UnitsType.Metric)))
        assertTrue(mode in screenTexts(activity))
        click(activity, activity.getString(app.R.string.charging_button_stop))
        waitFor(activity, "Charging is being stopped.")
        repeat(300) { if (car.charging) idle() }
        assertFalse(car.charging)
        // The charge mode's button opens the charge mode screen: another mode picked is sent to the car, which reports
        // it; back on the charging screen the reloaded charge mode shows
        click(activity, activity.getString(app.R.string.charging_mode))
        val timer = activity.getString(ChargeMode.Timer.getStringResId())
        click(activity, timer)
        repeat(300) { if (car.chargeMode != "TIMER") idle() }
        assertEquals("TIMER", car.chargeMode)
        activity.onBackPressed()
        waitFor(activity) { timer in it && activity.getString(app.R.string.charging_section_type_title) !in it }
    }

    /** A start the car refuses (its cable pulled out once the screen offers the start): the start's error shows. */
    @Test
    fun `a charging start the car refuses shows the start's error`() {
        val activity = openCar()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / ${(car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()} km")
        assertTrue(waitForText(activity, activity.getString(app.R.string.charging_button_start)))
        car.cablePlugged = false
        click(activity, activity.getString(app.R.string.charging_button_start))
        assertTrue(waitForText(activity, activity.getString(app.R.string.charging_error_title_start)))
        assertFalse(car.charging)
    }

    /**
     * The charging screen's profile card shows the stand-in's profile of the car's position by name; its button opens
     * the charging profiles, whose rows are the car's profiles as loaded (no sample rows: the car's licence gives the
     * profiles), and the row of that profile opens its detail with the stand-in's charge target. The minimum charge
     * moved on the detail's slider shows there and, saved with its cable lock and reduced current switched on and its
     * timer's Friday taken off on the timer settings that its row opens, reaches the stand-in's profile and closes the
     * detail; the
     * profiles opened again from the charging screen load it, so the profile's detail shows it.
     */
    @Test
    fun `the charging screen's profile button opens the charging profiles, and a profile its detail`() {
        car.chargingProfiles.first()["timers"] = listOf(mapOf("id" to 1L, "enabled" to true, "type" to "RECURRING", "time" to "07:30",
            "recurringOn" to listOf("MONDAY", "FRIDAY")))
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        val profile = car.chargingProfiles.first()
        val name = profile["name"] as String
        click(activity, name)
        val target = app.screens2.formatPercent(app.measure.Percentage((profile["settings"] as Map<*, *>)["targetStateOfChargeInPercent"] as Int))
        // The profiles screen: the stand-in's profile by its name (without the card's charge target), no sample row
        val sample = activity.getString(app.R.string.charging_profile_sample_work)
        waitFor(activity) { name in it && target !in it && sample !in it && activity.getString(app.R.string.charging_charge_limit_title) !in it }
        click(activity, name)
        waitFor(activity) { activity.getString(app.R.string.charging_charge_limit_title) in it && target in it && name in it }
        val level = app.screens2.formatPercent(app.measure.Percentage(30))
        views(activity).flatMap { nodes(it) }.first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(30f)
        waitFor(activity, level)
        // The plug kept locked and the reduced current switched on (the stand-in's profile has them off)
        clickTag(activity, "charging_profile_cable_lock")
        clickTag(activity, "charging_profile_reduced_current")
        // The timer's row opens its settings; left, they give the timer back into the detail
        clickTag(activity, "charging_profile_timer_1")
        clickTag(activity, "timer_settings_day_friday")
        activity.onBackPressed()
        waitFor(activity) { activity.getString(app.R.string.charging_charge_limit_title) in it && "Mon" in it }
        clickTag(activity, "charging_profile_save")
        val minimum = { (car.chargingProfiles.first()["settings"] as Map<*, *>)["minBatteryStateOfCharge"] as Map<*, *> }
        assertTrue(waitUntil { (minimum()["minimumBatteryStateOfChargeInPercent"] as Number).toInt() == 30 })
        assertEquals(true, minimum()["enabled"])
        val settings = car.chargingProfiles.first()["settings"] as Map<*, *>
        assertEquals("PERMANENT" to "REDUCED", settings["autoUnlockPlugWhenCharged"] to settings["maxChargingCurrent"])
        assertEquals(listOf("MONDAY"), ((car.chargingProfiles.first()["timers"] as List<*>).single() as Map<*, *>)["recurringOn"])
        waitFor(activity) { activity.getString(app.R.string.charging_charge_limit_title) !in it }
        activity.onBackPressed()
        waitFor(activity, activity.getString(app.R.string.charging_button_start))
        click(activity, name)
        waitFor(activity) { name in it && sample !in it && activity.getString(app.R.string.charging_charge_limit_title) !in it }
        click(activity, name)
        waitFor(activity) { activity.getString(app.R.string.charging_charge_limit_title) in it && level in it }
    }

    /**
     * A profile's detail (opened as the profile test does) shows the stand-in's charge target; its charge limit row
     * opens the charge limit settings with that limit, one step up there is taken into the detail, and saved it
     * reaches the stand-in's profile; the detail opened again shows it.
     */
    @Test
    fun `a profile's charge limit set on its settings screen and saved reaches the car's profile`() {
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        val profile = car.chargingProfiles.first()
        val name = profile["name"] as String
        click(activity, name)
        val title = activity.getString(app.R.string.charging_charge_limit_title)
        val percent = { p: Int -> app.screens2.formatPercent(app.measure.Percentage(p)) }
        val target = { ((car.chargingProfiles.first()["settings"] as Map<*, *>)["targetStateOfChargeInPercent"] as Number).toInt() }
        val before = target()
        waitFor(activity) { name in it && title !in it }
        click(activity, name)
        waitFor(activity) { title in it && percent(before) in it }
        click(activity, title)
        clickTag(activity, "charging_limit_increase")
        activity.onBackPressed()
        waitFor(activity) { title in it && percent(before + 1) in it }
        clickTag(activity, "charging_profile_save")
        assertTrue(waitUntil { target() == before + 1 })
        waitFor(activity) { title !in it }
        activity.onBackPressed()
        waitFor(activity, activity.getString(app.R.string.charging_button_start))
        click(activity, name)
        waitFor(activity) { name in it && title !in it }
        click(activity, name)
        waitFor(activity) { title in it && percent(before + 1) in it }
    }

    /**
     * A profile's detail (opened as the profile test does) shows the stand-in's preferred charging time as its window;
     * its row opens the preferred charging time's screen with that window, a start picked there (23:00) is taken into
     * the detail, and saved it reaches the stand-in's profile; the detail opened again shows it.
     */
    @Test
    fun `a profile's preferred charging time picked on its settings screen and saved reaches the car's profile`() {
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        val name = car.chargingProfiles.first()["name"] as String
        click(activity, name)
        val title = activity.getString(app.R.string.charging_charge_limit_title)
        val time = { (car.chargingProfiles.first()["preferredChargingTimes"] as List<*>).first() as Map<*, *> }
        val window = { start: String -> "$start - ${time()["endTime"]}" }
        val before = time()["startTime"] as String
        waitFor(activity) { name in it && title !in it }
        click(activity, name)
        waitFor(activity) { title in it && window(before) in it }
        click(activity, window(before))
        clickTag(activity, "time_range_start")
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val picker = { fragments.fragments.filterIsInstance<com.google.android.material.timepicker.MaterialTimePicker>().lastOrNull() }
        assertTrue("the time picker", waitUntil { picker() != null })
        // The picker's clock dialled to 23 (its time model, as the clock face sets it), then its OK
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(picker()!!, "time"), "setHourOfDay",
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 23))
        picker()!!.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        waitFor(activity, java.time.LocalTime.of(23, 0).formatShortTime())
        activity.onBackPressed()
        waitFor(activity) { title in it && window("23:00") in it }
        clickTag(activity, "charging_profile_save")
        assertTrue(waitUntil { time()["startTime"] == "23:00" })
        waitFor(activity) { title !in it }
        activity.onBackPressed()
        waitFor(activity, activity.getString(app.R.string.charging_button_start))
        click(activity, name)
        waitFor(activity) { name in it && title !in it }
        click(activity, name)
        waitFor(activity) { title in it && window("23:00") in it }
    }

    /**
     * The charging screen's gauge shows the car's charge limit (80 % at the stand-in); its thumb, drawn at the limit's
     * angle clockwise from the top, dragged on to the 90 % step and let go sets the car's target charge at the
     * stand-in, and once the car reports the new limit (its operation request) the gauge shows it again.
     */
    @Test
    fun `the charging screen's gauge dragged from its thumb sets the car's charge limit`() {
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        val label = activity.getString(app.R.string.charging_limit_label)
        val limit = { percent: Int -> "$label ${app.screens2.formatPercentage(app.measure.Percentage(percent))}" }
        waitFor(activity, limit(car.targetStateOfChargeInPercent))
        // The gauge drawn (the thumb's place is kept as it is drawn): its ring, inside the glow's padding, of 24 dp
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        val bounds = views(activity).flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "battery_charging_gauge" }.boundsInWindow
        val density = activity.resources.displayMetrics.density
        val radius = (bounds.width - 0.75f * 24 * density - 24 * density) / 2
        val at = { percent: Int -> Math.toRadians(percent * 3.6).let { bounds.center.x + radius * Math.sin(it).toFloat() to bounds.center.y - radius * Math.cos(it).toFloat() } }
        val touch = { action: Int, percent: Int ->
            val (x, y) = at(percent)
            root.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
            idle()
        }
        touch(MotionEvent.ACTION_DOWN, car.targetStateOfChargeInPercent)
        listOf(83, 86, 89).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 89)
        // Saved at the stand-in, the car's limit; the gauge waits for the car's report, then shows it
        assertTrue(waitUntil { car.targetStateOfChargeInPercent == 90 })
        waitFor(activity) { limit(90) !in it }
        waitFor(activity, limit(90))
    }

    /**
     * The charging screen's settings icon (shown once the car reports its charging settings) opens the charging
     * settings; their reduced current switched on sets the car's AC charging current to reduced at the stand-in, and
     * its switch shows on once the charging data loads again.
     */
    @Test
    fun `the charging screen's settings icon opens the charging settings, whose reduced current reaches the car`() {
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        clickTag(activity, "battery_charging_settingstoolbar_action")
        waitFor(activity, activity.getString(app.R.string.charging_reduce_current_title))
        assertEquals("MAXIMUM", car.maxChargeCurrentAc)
        assertFalse(views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.Selected) == true })
        click(activity, activity.getString(app.R.string.charging_reduce_current_title))
        assertTrue(waitUntil { car.maxChargeCurrentAc == "REDUCED" })
        assertTrue(waitUntil { views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.Selected) == true } })
    }

    /**
     * A car offering battery care and extended charging settings (given to the stand-in's car for this test only): its
     * charging settings show the battery care and cable lock rows, both off; battery care switched on sets the car's
     * care mode at the stand-in, the cable lock switched on keeps the car's plug locked when charged (permanent), and
     * each row's switch shows on once the charging data loads again.
     */
    @Test
    fun `the charging settings' battery care and cable lock switched reach the car`() {
        car.capabilities += listOf("BATTERY_CHARGING_CARE", "EXTENDED_CHARGING_SETTINGS")
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        clickTag(activity, "battery_charging_settingstoolbar_action")
        val care = activity.getString(app.R.string.charging_care_mode_title)
        val cable = activity.getString(app.R.string.charging_cable_lock_title)
        waitFor(activity) { care in it && cable in it }
        // A row's switch is on: the row is the smallest node holding its title and a switch
        val switchedOn = { title: String ->
            views(activity).flatMap { nodes(it) }
                .filter { row -> nodes(row).any { title in texts(it) } && nodes(row).any { it.config.getOrNull(SemanticsProperties.Selected) != null } }
                .minBy { nodes(it).size }.let { row -> nodes(row).any { it.config.getOrNull(SemanticsProperties.Selected) == true } }
        }
        assertEquals("DEACTIVATED" to "OFF", car.chargingCareMode to car.autoUnlockPlugWhenCharged)
        assertFalse(switchedOn(care) || switchedOn(cable))
        click(activity, care)
        assertTrue(waitUntil { car.chargingCareMode == "ACTIVATED" })
        assertTrue(waitUntil { switchedOn(care) })
        click(activity, cable)
        assertTrue(waitUntil { car.autoUnlockPlugWhenCharged == "PERMANENT" })
        assertTrue(waitUntil { switchedOn(cable) })
        assertTrue(switchedOn(care))
    }

    /**
     * A car with Plug & Charge (its PLUG_AND_CHARGE capability): its charging settings show the plug-and-charge row
     * with the state of the car's certificates (the stand-in's one is available: pending), and the row opens the
     * Plug & Charge screen, which lists it as available. The certificate picked opens its screen, whose activate
     * button installs it in the car at the stand-in; the screen then shows its notice, and back, the notice closed,
     * leaves it for the Plug & Charge screen, loaded again: the certificate listed as installed.
     */
    @Test
    fun `the charging settings' plug and charge row opens the car's certificates, and the one picked is installed`() {
        car.capabilities += "PLUG_AND_CHARGE"
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        clickTag(activity, "battery_charging_settingstoolbar_action")
        waitFor(activity, activity.getString(app.R.string.charging_certificates_pending))
        click(activity, activity.getString(app.R.string.charging_plug_and_charge_title))
        val available = activity.getString(app.R.string.plug_and_charge_certificate_available)
        waitFor(activity) { activity.getString(app.R.string.plug_and_charge_available) in it && available in it }
        clickTag(activity, "plug_and_charge_unspecified_card")
        clickTag(activity, "certificate_button_activate")
        assertTrue(waitUntil { car.certificates.single().state == "INSTALLED" })
        waitFor(activity, activity.getString(app.R.string.certificate_onboarding_dialog_title))
        // The notice closed, back leaves the certificate for the Plug & Charge screen
        click(activity, activity.getString(app.R.string.certificate_onboarding_button))
        activity.onBackPressed()
        assertTrue(waitUntil { views(activity).flatMap { nodes(it) }.none { it.config.getOrNull(SemanticsProperties.TestTag) == "certificate_button_activate" } })
        waitFor(activity, activity.getString(app.R.string.plug_and_charge_certificate_installed))
    }

    /**
     * A car whose certificate is installed at the stand-in: the Plug & Charge screen (opened as above) lists it as
     * installed, and its screen offers the deactivate button, which uninstalls it at the stand-in; the screen then
     * shows it available again, with its activate button.
     */
    @Test
    fun `the plug and charge screen's installed certificate is deactivated at the backend`() {
        car.capabilities += "PLUG_AND_CHARGE"
        car.certificates.single().state = "INSTALLED"
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        clickTag(activity, "battery_charging_settingstoolbar_action")
        click(activity, activity.getString(app.R.string.charging_plug_and_charge_title))
        waitFor(activity, activity.getString(app.R.string.plug_and_charge_certificate_installed))
        clickTag(activity, "plug_and_charge_unspecified_card")
        clickTag(activity, "certificate_button_deactivate")
        assertTrue(waitUntil { car.certificates.single().state == "AVAILABLE" })
        assertTrue(waitUntil { views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "certificate_button_activate" } })
    }

    /**
     * A car whose Zensania certificate (issuer ELLI) is installed at the stand-in beside its available one: the
     * available one picked on the Plug & Charge screen (opened as above) and activated shows the swap dialog naming the
     * active certificate's provider; its confirm installs the picked one at the stand-in in place of the active one,
     * and back on the Plug & Charge screen the picked one is listed installed, the other available.
     */
    @Test
    fun `the plug and charge certificate activated while another is installed is swapped in for it`() {
        car.capabilities += "PLUG_AND_CHARGE"
        car.certificates += backend.BackendState.Certificate("cert-${car.vin}-2", "ELLI", "INSTALLED")
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        clickTag(activity, "battery_charging_settingstoolbar_action")
        click(activity, activity.getString(app.R.string.charging_plug_and_charge_title))
        val installed = activity.getString(app.R.string.plug_and_charge_certificate_installed)
        val available = activity.getString(app.R.string.plug_and_charge_certificate_available)
        waitFor(activity) { installed in it && available in it }
        clickTag(activity, "plug_and_charge_unspecified_card")
        clickTag(activity, "certificate_button_activate")
        // The swap dialog names the shown certificate's provider and the active one's
        val shown = activity.getString(app.R.string.plug_and_charge_contract_unspecified)
        val active = activity.getString(app.R.string.plug_and_charge_contract_zensania)
        waitFor(activity, activity.getString(app.R.string.live_session_swap_dialog_body_label, shown, active))
        click(activity, activity.getString(app.R.string.live_session_swap_dialog_action_label))
        assertTrue(waitUntil { car.certificates.map { it.state } == listOf("INSTALLED", "AVAILABLE") })
        click(activity, activity.getString(app.R.string.certificate_onboarding_button))
        activity.onBackPressed()
        assertTrue(waitUntil { views(activity).flatMap { nodes(it) }.none { it.config.getOrNull(SemanticsProperties.TestTag) == "certificate_button_activate" } })
        waitFor(activity) { installed in it && available in it }
        assertTrue(waitUntil { views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "plug_and_charge_zensania_card" } })
    }

    /**
     * With the Remote Config flag GarviViaHistory on, the charging screen links to the car's charging sessions
     * (route WelviVia), which list the sessions the stand-in holds for the car, newest first: each by its start and
     * the energy it took. The screen offers no export.
     */
    @Test
    fun `the charging screen's sessions link lists the car's charging sessions`() {
        System.setProperty("firebase.remoteconfig.GarviViaHistory", "true")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val activity = openCar()
            val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
            click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
            clickTag(activity, "battery_charging_sessions")
            // Each session by its start (day name, date and time) and its energy in whole kWh, newest first
            val sessions = car.chargingSessions.sortedByDescending { it.startAt }
            val starts = sessions.map { it.startAt.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM., HH:mm")) }
            waitFor(activity) { texts -> sessions.all { "${it.chargedInKwh.toInt()} kwh" in texts } }
            assertEquals(starts, screenTexts(activity).filter { ".," in it }.map { it.substringAfter(' ') })
        } finally {
            System.clearProperty("firebase.remoteconfig.GarviViaHistory")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }

    /**
     * The car's charging sessions (opened as the sessions link test does) pulled down from their top load the car's
     * sessions again: one the car finished at the stand-in since the list loaded then shows first.
     */
    @Test
    fun `the charging sessions pulled to refresh show a session finished since they loaded`() {
        System.setProperty("firebase.remoteconfig.GarviViaHistory", "true")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val activity = openCar()
            val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
            click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
            clickTag(activity, "battery_charging_sessions")
            waitFor(activity) { texts -> car.chargingSessions.all { "${it.chargedInKwh.toInt()} kwh" in texts } }
            car.chargingSessions += backend.BackendState.ChargingSession(java.time.OffsetDateTime.now().minusHours(1), 3_600, 33.0)
            // The list dragged down from its top past the refresh's threshold and let go, as the user pulls it
            val list = views(activity).flatMap { nodes(it) }.first { SemanticsActions.ScrollBy in it.config }.boundsInWindow
            val touch = { action: Int, y: Float ->
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, list.center.x, y, 0))
                idle()
            }
            touch(MotionEvent.ACTION_DOWN, list.top + 10)
            (1..10).forEach { touch(MotionEvent.ACTION_MOVE, list.top + 10 + it * 80f) }
            touch(MotionEvent.ACTION_UP, list.top + 810)
            waitFor(activity) { texts -> "33 kwh" in texts && texts.indexOf("33 kwh") < texts.indexOf("17 kwh") }
        } finally {
            System.clearProperty("firebase.remoteconfig.GarviViaHistory")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }

    /**
     * For a car with MEB charging the charging settings (opened as the reduced current test does) show its charge limit
     * row with the stand-in's limit; the row opens the charge limit settings with that limit, three steps up there show
     * it 3 % higher, and back the car's target charge at the stand-in is that limit (not the first step's) and the
     * settings' row shows it.
     */
    @Test
    fun `the charging settings' charge limit row opens its settings, whose limit set there reaches the car`() {
        car.capabilities += "CHARGING_MEB"
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        clickTag(activity, "battery_charging_settingstoolbar_action")
        val title = activity.getString(app.R.string.charging_charge_limit_title)
        val percent = { p: Int -> app.screens2.formatPercent(app.measure.Percentage(p)) }
        val before = car.targetStateOfChargeInPercent
        waitFor(activity) { title in it && percent(before) in it }
        click(activity, title)
        waitFor(activity) { activity.getString(app.R.string.charging_limit_title) in it && app.screens2.formatPercentage(app.measure.Percentage(before)) in it }
        repeat(3) { clickTag(activity, "charging_limit_increase") }
        waitFor(activity, app.screens2.formatPercentage(app.measure.Percentage(before + 3)))
        activity.onBackPressed()
        assertTrue(waitUntil { car.targetStateOfChargeInPercent == before + 3 })
        waitFor(activity) { title in it && percent(before + 3) in it }
        assertEquals(before + 3, car.targetStateOfChargeInPercent)
    }

    /**
     * A car standing at a saved charging location (its first profile's place; set at the stand-in for this test only):
     * its charging settings (opened as the reduced current test does) show the location by the name of the profile of
     * the car's position, and the location's settings button opens that profile's detail with its charge target. The
     * minimum charge moved on the detail's slider and saved reaches the stand-in's profile.
     */
    @Test
    fun `the charging settings' location button opens the profile of the car's location, whose setting saved reaches it`() {
        car.inSavedLocation = true
        val activity = openCar()
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        click(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
        clickTag(activity, "battery_charging_settingstoolbar_action")
        val profile = car.chargingProfiles.first()
        val name = profile["name"] as String
        val title = activity.getString(app.R.string.charging_charge_limit_title)
        waitFor(activity) { name in it && activity.getString(app.R.string.charging_location_settings) in it && title !in it }
        clickTag(activity, "charging_settings_button_location")
        val target = app.screens2.formatPercent(app.measure.Percentage((profile["settings"] as Map<*, *>)["targetStateOfChargeInPercent"] as Int))
        waitFor(activity) { title in it && target in it && name in it }
        views(activity).flatMap { nodes(it) }.first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(30f)
        waitFor(activity, app.screens2.formatPercent(app.measure.Percentage(30)))
        clickTag(activity, "charging_profile_save")
        val minimum = { (car.chargingProfiles.first()["settings"] as Map<*, *>)["minBatteryStateOfCharge"] as Map<*, *> }
        assertTrue(waitUntil { (minimum()["minimumBatteryStateOfChargeInPercent"] as Number).toInt() == 30 })
        assertEquals(true, minimum()["enabled"])
    }
}
