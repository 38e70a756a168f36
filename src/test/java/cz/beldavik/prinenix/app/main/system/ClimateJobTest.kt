package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import app.screens2.addQueryParameter
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * The delivered car's climate card (route DeliveredInspect, the car's bottom-bar tab) from the program's start: signed
 * in as SignInJobTest does (the user's car, a delivered one, chosen), the tab opened through the app's own action
 * (app.deeplink5.DeliveredInspectAction, as the bar's car tab runs it), then its switch used as the user does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClimateJobTest : JobScreen() {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    /** The car's remote services licensed (its remote access bought for a year), as its owner bought them in the shop. */
    @org.junit.Before
    fun licence() { BackendStandIn.state.licenseService(car.vin) }

    /**
     * The climate card: it shows the car's air conditioning off (its status from the stand-in); the user switches it on,
     * the car starts it at its target temperature and the card describes it heating, its switch on, enabled again, with
     * the car's target temperature; switching it off stops it in the car.
     */
    @Test
    fun `switching the air conditioning on starts it in the car and switching it off stops it`() {
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        val switch = waitForSwitch(activity, title, ToggleableState.Off)
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        // The switch shows on at once; the car's air conditioning starts once the command has reached the stand-in
        repeat(300) { if (car.climateState == "OFF") idle() }
        assertTrue(car.climateState, car.climateState in setOf("HEATING", "COOLING"))
        // The car reports the operation finished and the card reads its status again: it describes the car heating
        waitFor(activity, activity.getString(app.R.string.air_conditioning_label_heating))
        val on = waitForSwitch(activity, title, ToggleableState.On)
        val temperature = car.targetTemperature.toInt().toString()
        waitFor(activity) { texts -> texts.any { it.startsWith(temperature) } }
        on.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.climateState != "OFF") idle() }
        assertEquals("OFF", car.climateState)
    }

    /**
     * The window heating, switched in the climate settings that the climate control screen opens (the card opens the
     * screen): switched on, the car heats its front and rear windows, the switch shows it on and the car tab's card
     * describes the window heating; switched off there again, it stops in the car.
     */
    @Test
    fun `switching the window heating on heats the car's windows and switching it off stops it`() {
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        openClimateSettings(activity, title)
        waitForSettingsSwitch(activity, ToggleableState.Off).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (!car.windowHeatingOn) idle() }
        assertTrue(car.windowHeatingOn)
        waitForSettingsSwitch(activity, ToggleableState.On)
        // Back on the car tab, its card reads the car's front and rear windows heating
        GlobalContext.get().get<app.deeplink5.DeliveredInspectAction>().invoke()
        waitFor(activity, activity.getString(app.R.string.air_conditioning_label_window_heating))
        openClimateSettings(activity, title)
        waitForSettingsSwitch(activity, ToggleableState.On).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.windowHeatingOn) idle() }
        assertEquals(false, car.windowHeatingOn)
        waitForSettingsSwitch(activity, ToggleableState.Off)
    }

    /**
     * The air conditioning at unlock, switched in the climate settings (their first switch): switched on, the car keeps
     * it and, once the car reports it, the switch shows it on; switched off there again, the car drops it.
     */
    @Test
    fun `switching the air conditioning at unlock on sets it in the car and switching it off drops it`() {
        val activity = openCar()
        openClimateSettings(activity, activity.getString(app.R.string.air_conditioning_title))
        waitForSettingsSwitch(activity, ToggleableState.Off, index = 0).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (!car.acAtUnlock) idle() }
        assertTrue(car.acAtUnlock)
        waitForSettingsSwitch(activity, ToggleableState.On, index = 0).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.acAtUnlock) idle() }
        assertEquals(false, car.acAtUnlock)
        waitForSettingsSwitch(activity, ToggleableState.Off, index = 0)
    }

    /**
     * The Mod3 climate tile (GarageViewModel), which a car whose air conditioning has a heating source (here electric)
     * shows in place of the air conditioning card: it shows the car's air conditioning off; its switch on starts it in
     * the car and, once the car reports it, the tile shows it on with the car's target temperature; switched off, it
     * stops in the car. A tap on the tile opens the Mod3 climate control screen.
     */
    @Test
    fun `the Mod3 climate tile of a car with a heating source starts and stops the air conditioning in the car`() {
        car.capabilities += "AIR_CONDITIONING_HEATING_SOURCE_ELECTRIC"
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.climateState == "OFF") idle() }
        assertTrue(car.climateState, car.climateState in setOf("HEATING", "COOLING"))
        val on = waitForSwitch(activity, title, ToggleableState.On)
        val temperature = car.targetTemperature.toInt().toString()
        waitFor(activity) { texts -> texts.any { it.startsWith(temperature) } }
        on.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.climateState != "OFF") idle() }
        assertEquals("OFF", car.climateState)
        // The tile opens the Mod3 climate control screen (route ClimateControlMod3: its top bar's settings action is
        // that screen's, tagged "climate_settings" before the toolbar's tag; the other climate control screen's is not)
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        assertTrue(screenTexts(activity).toString(), waitUntil {
            views(activity).flatMap { nodes(it) }.any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null }?.startsWith("climate_settings") == true }
        })
    }

    /** The Mod3 climate control screen's back arrow returns to the car's tab (it popped up to ClimateControl, not under it). */
    @Test
    fun `the Mod3 climate control screen's back arrow returns to the car's tab`() {
        car.capabilities += "AIR_CONDITIONING_HEATING_SOURCE_ELECTRIC"
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        val onMod3 = { views(activity).flatMap { nodes(it) }.any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null }?.startsWith("climate_settings") == true } }
        assertTrue("the Mod3 screen", waitUntil { onMod3() })
        clickTag(activity, "toolbar_back")
        assertTrue("the Mod3 screen gone", waitUntil { !onMod3() })
        waitForSwitch(activity, title, ToggleableState.Off)
    }

    /**
     * The Mod3 climate control screen (the tile opens it) shows the car's target temperature; raised a step on its gauge,
     * its start button starts the air conditioning in the car at that temperature and, once the car reports it, the
     * screen shows it heating; the same button then stops it in the car.
     */
    @Test
    fun `the Mod3 climate control screen shows the car's status and starts and stops the air conditioning`() {
        car.capabilities += "AIR_CONDITIONING_HEATING_SOURCE_ELECTRIC"
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        waitFor(activity, activity.getString(app.R.string.temperature_unit_celsius, "21"))
        clickTag(activity, "climate_increase")
        waitFor(activity, activity.getString(app.R.string.temperature_unit_celsius, "21.5"))
        waitForButton(activity, activity.getString(app.R.string.climate_screen_status_set_temperature)).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.climateState == "OFF") idle() }
        assertEquals("HEATING", car.climateState)
        assertEquals(21.5, car.targetTemperature, 0.0)
        waitFor(activity, activity.getString(app.R.string.air_conditioning_state_heating), attempts = 600)
        waitForButton(activity, activity.getString(app.R.string.climate_screen_status_true_set_temperature)).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.climateState != "OFF") idle() }
        assertEquals("OFF", car.climateState)
    }

    /**
     * The Mod3 climate control screen's bottom bar, enabled for a car that saves and activates its air conditioning (the
     * car's capabilities): its Turn on starts the air conditioning in the car.
     */
    @Test
    fun `the Mod3 climate control screen's bottom bar starts the air conditioning of a car that saves and activates`() {
        car.capabilities += listOf("AIR_CONDITIONING_HEATING_SOURCE_ELECTRIC", "AIR_CONDITIONING_SAVE_AND_ACTIVATE")
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        waitForButton(activity, activity.getString(app.R.string.air_conditioning_action_enable)).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.climateState == "OFF") idle() }
        assertEquals("HEATING", car.climateState)
    }

    /**
     * The Mod3 climate control screen of a car with no external power (unplugged) that may not climatise without it:
     * its start asks first; confirmed, the air conditioning starts in the car without external power.
     */
    @Test
    fun `the Mod3 climate control screen asks before climatising without external power and then starts it`() {
        car.capabilities += "AIR_CONDITIONING_HEATING_SOURCE_ELECTRIC"
        car.cablePlugged = false
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off, enabled = false)
        click(activity, title)
        waitForButton(activity, activity.getString(app.R.string.climate_screen_status_true_set_temperature)).config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity, activity.getString(app.R.string.fail_no_external_power))
        assertEquals("OFF", car.climateState)
        click(activity, activity.getString(app.R.string.button_ok))
        repeat(300) { if (car.climateState == "OFF") idle() }
        assertEquals("HEATING", car.climateState)
        assertTrue(car.acWithoutExternalPower)
    }

    /**
     * The Mod3 climate control screen of a car whose air conditioning can heat with its fuel heater: the Fuel chip picked,
     * its start, with the account's S-PIN, starts the air conditioning in the car on the fuel heater (AUTOMATIC).
     */
    @Test
    fun `the Mod3 climate control screen's fuel chip starts the air conditioning on the fuel heater with the S-PIN`() {
        car.capabilities += "AIR_CONDITIONING_HEATING_SOURCE_AUXILIARY"
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        click(activity, activity.getString(app.R.string.air_conditioning_drive_type_fuel))
        waitForButton(activity, activity.getString(app.R.string.climate_screen_status_true_set_temperature)).config[SemanticsActions.OnClick].action!!.invoke()
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        repeat(300) { if (car.climateState == "OFF") idle() }
        assertEquals("HEATING", car.climateState)
        assertEquals("AUTOMATIC", car.climateHeaterSource)
    }

    /**
     * The climate control screen's own controls (the card opens it): its gauge's plus raises the target temperature a
     * step and its Save sends it, the car keeping it; its bottom bar's Turn on starts the air conditioning in the car
     * and, once the car reports it, the screen shows it heating with its Turn off button, which stops it in the car.
     */
    @Test
    fun `the climate control screen raises the target temperature and starts and stops the air conditioning`() {
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        val before = car.targetTemperature
        clickTag(activity, "gauge_increase")
        waitForButton(activity, activity.getString(app.R.string.air_conditioning_action_save)).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.targetTemperature == before) idle() }
        assertTrue("${car.targetTemperature}", car.targetTemperature > before)
        waitForButton(activity, activity.getString(app.R.string.air_conditioning_action_enable)).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.climateState == "OFF") idle() }
        assertEquals("HEATING", car.climateState)
        // The car reports it started: the screen shows the running air conditioning's hint and its Turn off button
        waitFor(activity, activity.getString(app.R.string.air_conditioning_running_hint), attempts = 600)
        waitForButton(activity, activity.getString(app.R.string.air_conditioning_action_disable)).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.climateState != "OFF") idle() }
        assertEquals("OFF", car.climateState)
        waitForButton(activity, activity.getString(app.R.string.air_conditioning_action_enable))
    }

    /**
     * The start-air-conditioning shortcut's link (the climate control link with aircondition=start and the car's VIN, as
     * the app's AirConditionStarter builds it) handed to the running app, as the shortcut's tap does: the car starts its
     * air conditioning at its target temperature and the climate control screen opens, showing it on.
     */
    @Test
    fun `the air conditioning shortcut's link starts the air conditioning and opens the climate control screen`() {
        val activity = openCar()
        val link = cz.beldavik.prinenix.library.deeplink.model.DeepLink.ClimateControl.link
            .addQueryParameter("aircondition", "start").addQueryParameter("vin", car.vin)
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link.value))))
        repeat(300) { if (car.climateState == "OFF") idle() }
        assertEquals("HEATING", car.climateState)
        waitForButton(activity, activity.getString(app.R.string.air_conditioning_action_disable))
    }

    /** A car heating with its auxiliary heater (the heater source it reports): the climate control screen says so. */
    @Test
    fun `the climate control screen shows a car heating with its auxiliary heater`() {
        car.climateState = "HEATING"
        car.climateHeaterSource = "AUTOMATIC"
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.On)
        click(activity, title)
        waitFor(activity, activity.getString(app.R.string.air_conditioning_state_heating_auxiliary), attempts = 600)
    }

    /**
     * The window heating's own control, the climate control screen's gauge button (offered for a car with window
     * heating): it starts the window heating in the car and, once the car reports it, the car tab's card describes it;
     * on the screen opened again, the same button stops it in the car.
     */
    @Test
    fun `the climate control screen's gauge button starts and stops the window heating in the car`() {
        car.capabilities += "WINDOW_HEATING"
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        clickTag(activity, "gauge_action")
        repeat(300) { if (!car.windowHeatingOn) idle() }
        assertTrue(car.windowHeatingOn)
        GlobalContext.get().get<app.deeplink5.DeliveredInspectAction>().invoke()
        waitFor(activity, activity.getString(app.R.string.air_conditioning_label_window_heating))
        click(activity, title)
        clickTag(activity, "gauge_action")
        repeat(300) { if (car.windowHeatingOn) idle() }
        assertEquals(false, car.windowHeatingOn)
    }

    /** The window heating refused by the car (its start from the gauge button): the refusal shows as a message. */
    @Test
    fun `a window heating the car refuses shows its error`() {
        car.capabilities += "WINDOW_HEATING"
        car.refusedClimate += "start-window-heating"
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        clickTag(activity, "gauge_action")
        waitFor(activity, activity.getString(app.R.string.error_generic_text), attempts = 600)
    }

    /** The air conditioning start refused by the car (the card's switch): the refusal shows and the switch is off again. */
    @Test
    fun `an air conditioning start the car refuses shows its error and the switch is off again`() {
        car.refusedClimate += "start"
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off).config[SemanticsActions.OnClick].action!!.invoke()
        val error = activity.getString(app.R.string.mode_is_not_suppored_text)
        waitFor(activity, error, attempts = 600)
        // The card hears of the refusal once its message has gone
        waitFor(activity) { error !in it }
        waitForSwitch(activity, title, ToggleableState.Off)
        assertEquals("OFF", car.climateState)
    }

    /** Waits until the button showing [text] is enabled and returns it. */
    private fun waitForButton(activity: Activity, text: String): SemanticsNode {
        repeat(600) {
            idle()
            val button = views(activity).flatMap { nodes(it) }.lastOrNull { SemanticsActions.OnClick in it.config && text in nodes(it).flatMap { node -> texts(node) } }
            if (button != null && SemanticsProperties.Disabled !in button.config) return button
        }
        throw AssertionError("no button \"$text\" enabled (car: ${car.climateState}, ${car.targetTemperature}); the screen shows ${screenTexts(activity)}")
    }

    /** Opens the climate control screen from the card titled [title], then its settings from its top bar. */
    private fun openClimateSettings(activity: Activity, title: String) {
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        clickTag(activity, "toolbar_action")
    }

    /**
     * Waits until the climate settings' switch at [index] under the screen's title (0 the air conditioning at unlock's,
     * 1 the window heating's) shows [state] and returns it.
     */
    private fun waitForSettingsSwitch(activity: Activity, state: ToggleableState, index: Int = 1): SemanticsNode {
        val title = activity.getString(app.R.string.ac_charging_eco)
        repeat(300) {
            idle()
            val screen = views(activity).flatMap { nodes(it) }.firstOrNull { title in texts(it) }
            val switch = generateSequence(screen) { it.parent }.take(6)
                .map { node -> nodes(node).filter { SemanticsProperties.ToggleableState in it.config } }.firstOrNull { it.size >= 2 }?.get(index)
            if (switch != null && switch.config[SemanticsProperties.ToggleableState] == state) return switch
        }
        throw AssertionError("no settings switch $index $state (car: ${car.acAtUnlock}, ${car.windowHeatingOn}); the screen shows ${screenTexts(activity)}")
    }

    /**
     * The air conditioning's timers: the card opens the climate control screen with the car's two timers; the first (a
     * one-off on Monday) opens its settings, is made recurring with Wednesday added and saved: the car keeps it on both
     * days, switched on, and the screen shows the timers again, the first one's card with the days the car took.
     */
    @Test
    fun `a climate timer made recurring on the climate control screen reaches the car`() {
        car.climateTimers = listOf(
            mapOf("id" to 1, "enabled" to false, "time" to "07:00", "type" to "ONE_OFF", "selectedDays" to listOf("MONDAY")),
            mapOf("id" to 2, "enabled" to false, "time" to "18:30", "type" to "ONE_OFF", "selectedDays" to listOf("FRIDAY")),
        )
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        // The first timer's card (its title from TimerMappers.timerLabel) opens the timer settings screen
        val timerTitle = activity.getString(app.R.string.car_chinavideo_heading)
        click(activity, timerTitle)
        click(activity, activity.getString(app.R.string.air_conditioning_timer_recurring))
        clickTag(activity, "timer_settings_day_wednesday")
        clickTag(activity, "timer_settings_save")
        assertTrue(waitUntil { car.climateTimers.first()["type"] == "RECURRING" })
        val timer = car.climateTimers.first { (it["id"] as Number).toInt() == 1 }
        assertEquals(listOf("MONDAY", "WEDNESDAY"), timer["selectedDays"])
        assertEquals(true, timer["enabled"])
        // Back on the climate control screen, its timers are shown again
        waitFor(activity, timerTitle)
        waitFor(activity, activity.getString(app.R.string.bmw_driversign_heading))
        // The car reports the timers set and the screen reads its status again: the card shows the timer recurring
        waitFor(activity, activity.getString(app.R.string.summary_detailed, "Monday, Wednesday"), attempts = 600)
    }

    /**
     * A climate timer's switch on its card (the climate control screen, as above): switched on, the car keeps that timer
     * on and the other off, and once the car reports the timers set the card shows it on.
     */
    @Test
    fun `a climate timer switched on on the climate control screen is switched on in the car`() {
        car.climateTimers = listOf(
            mapOf("id" to 1, "enabled" to false, "time" to "07:00", "type" to "ONE_OFF", "selectedDays" to listOf("MONDAY")),
            mapOf("id" to 2, "enabled" to false, "time" to "18:30", "type" to "ONE_OFF", "selectedDays" to listOf("FRIDAY")),
        )
        val activity = openCar()
        val title = activity.getString(app.R.string.air_conditioning_title)
        waitForSwitch(activity, title, ToggleableState.Off)
        click(activity, title)
        val timerTitle = activity.getString(app.R.string.car_chinavideo_heading)
        waitForSwitch(activity, timerTitle, ToggleableState.Off).config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitUntil { car.climateTimers.first()["enabled"] == true })
        assertEquals(false, car.climateTimers.last()["enabled"])
        waitForSwitch(activity, timerTitle, ToggleableState.On)
    }

    /**
     * The seat heating, opened from the climate settings' seat heating row (the arrow after the two switches): the car's
     * front seats as the stand-in reports them, its rear ones not reported (not available: no rear row), nothing to save.
     * The driver's seat tapped, saving is offered; saved, the car heats that seat and the screen shows its seats as the
     * car's again, nothing to save.
     */
    @Test
    fun `a seat heated on the seat heating screen is heated in the car`() {
        car.seatHeating = mutableMapOf("frontLeft" to false, "frontRight" to true)
        val activity = openCar()
        openClimateSettings(activity, activity.getString(app.R.string.air_conditioning_title))
        waitForSettingsSwitch(activity, ToggleableState.Off)
        views(activity).flatMap { nodes(it) }.first { SemanticsActions.ScrollBy in it.config }.let { list -> nodes(list) }
            .last { SemanticsActions.OnClick in it.config && SemanticsProperties.ToggleableState !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val save = activity.getString(app.R.string.seat_temps_not_saved)
        assertEquals("the seats' save button's label", "Save seat temperatures", save)
        waitForSave(activity, save, enabled = false)
        // The seats: the screen's clickable pictures (no button's role, no text), front left first; a seat not yet read
        // from the car is not available and a tap leaves it, so the driver's seat is tapped until saving is offered
        fun seats() = views(activity).flatMap { nodes(it) }
            .filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config && texts(it).isEmpty() }
        assertTrue(waitUntil {
            (saveButton(activity, save)?.let { SemanticsProperties.Disabled !in it.config } == true)
                .also { offered -> if (!offered) seats().firstOrNull()?.config?.get(SemanticsActions.OnClick)?.action?.invoke() }
        })
        assertEquals(2, seats().size)
        waitForSave(activity, save, enabled = true).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.seatHeating["frontLeft"] != true) idle() }
        assertEquals(mapOf("frontLeft" to true, "frontRight" to true), car.seatHeating)
        waitForSave(activity, save, enabled = false)
    }

    /** The seat heating screen's save button ([save]). */
    private fun saveButton(activity: Activity, save: String) =
        views(activity).flatMap { nodes(it) }.lastOrNull { SemanticsActions.OnClick in it.config && save in nodes(it).flatMap { node -> texts(node) } }

    /** Waits until the seat heating screen's save button ([save]) is [enabled] or not and returns it. */
    private fun waitForSave(activity: Activity, save: String, enabled: Boolean): SemanticsNode {
        repeat(300) {
            idle()
            val button = saveButton(activity, save)
            if (button != null && (SemanticsProperties.Disabled !in button.config) == enabled) return button
        }
        throw AssertionError("no save button ${if (enabled) "enabled" else "disabled"} (car: ${car.seatHeating}); the screen shows ${screenTexts(activity)}")
    }

    /**
     * The active ventilation, opened by its deep link as a push message's tap hands it to the running app (the car
     * offers it): its status screen shows it off for the car's duration; its start button (the bar's, under the gauge)
     * starts it in the car, which reports the start done, and the screen shows it running; its stop button (the first
     * of the screen's content) stops it in the car and the screen shows it off again.
     */
    @Test
    fun `the active ventilation opened by its deep link starts in the car and stops`() {
        val activity = openCar()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(cz.beldavik.prinenix.library.deeplink.model.DeepLink.SolbeVo.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        val off = activity.getString(app.R.string.climate_active_start_title_inactive)
        waitFor(activity, off)
        waitFor(activity, "10 min")
        // The screen's buttons are icons: the start button is the last on screen, the stop button the content's first
        views(activity).flatMap { nodes(it) }.last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (!car.ventilationOn) idle() }
        assertTrue(car.ventilationOn)
        waitFor(activity, activity.getString(app.R.string.climate_active_start_title_active), attempts = 600)
        val content = views(activity).flatMap { nodes(it) }.first { SemanticsActions.ScrollBy in it.config }
        nodes(content).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(300) { if (car.ventilationOn) idle() }
        assertEquals(false, car.ventilationOn)
        waitFor(activity, off, attempts = 600)
    }

    /**
     * The active ventilation's timers, opened from its status screen (its deep link, as above) by its plans button (the
     * content's second): the climate plan list shows the car's timers; the first switched on, back asks whether to discard
     * the change (kept, the list stays); saved, the car keeps it on and the other off.
     */
    @Test
    fun `a ventilation timer switched on in the climate plan list and saved is switched on in the car`() {
        car.ventilationTimers = listOf(
            mapOf("id" to 1, "enabled" to false, "time" to "07:00", "type" to "ONE_OFF", "selectedDays" to listOf("MONDAY")),
            mapOf("id" to 2, "enabled" to true, "time" to "18:30", "type" to "ONE_OFF", "selectedDays" to listOf("FRIDAY")),
        )
        val activity = openCar()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(cz.beldavik.prinenix.library.deeplink.model.DeepLink.SolbeVo.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        waitFor(activity, activity.getString(app.R.string.climate_active_start_title_inactive))
        val content = views(activity).flatMap { nodes(it) }.first { SemanticsActions.ScrollBy in it.config }
        nodes(content).filter { SemanticsActions.OnClick in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
        lateinit var switch: SemanticsNode
        assertTrue(screenTexts(activity).toString(), waitUntil {
            views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "climate_timers_edit_card_0" }
                ?.let { card -> nodes(card).firstOrNull { SemanticsProperties.ToggleableState in it.config } }?.also { switch = it } != null
        })
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        // Back with the change unsaved asks whether to discard it; kept, the list stays to be saved
        waitForButton(activity, activity.getString(app.R.string.air_conditioning_action_save))
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor(activity, activity.getString(app.R.string.discard_changes_title))
        click(activity, activity.getString(app.R.string.button_back))
        waitFor(activity) { activity.getString(app.R.string.discard_changes_title) !in it }
        waitForButton(activity, activity.getString(app.R.string.air_conditioning_action_save)).config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitUntil { car.ventilationTimers.first()["enabled"] == true })
        assertEquals(false, car.ventilationTimers.last()["enabled"])
    }

    /** A recurring ventilation timer's card in the climate plan list shows the days it repeats on. */
    @Test
    fun `the climate plan list shows a recurring timer's days`() {
        car.ventilationTimers = listOf(mapOf("id" to 1, "enabled" to false, "time" to "07:00", "type" to "RECURRING", "selectedDays" to listOf("MONDAY", "WEDNESDAY")))
        val activity = openCar()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(cz.beldavik.prinenix.library.deeplink.model.DeepLink.SolbeVo.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        waitFor(activity, activity.getString(app.R.string.climate_active_start_title_inactive))
        val content = views(activity).flatMap { nodes(it) }.first { SemanticsActions.ScrollBy in it.config }
        nodes(content).filter { SemanticsActions.OnClick in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity, "Mon, Wed")
    }

    /**
     * The auxiliary heating, opened by its deep link (the car offers it): its screen shows the car's heater off with its
     * duration; its start, with the account's S-PIN, starts the heater in the car for ten minutes and, once the car
     * reports the start done, the screen shows it running with its stop button, which stops it in the car.
     */
    @Test
    fun `the auxiliary heating opened by its deep link starts in the car with the S-PIN and stops`() {
        car.capabilities += "AUXILIARY_HEATING"
        val activity = openCar()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(cz.beldavik.prinenix.library.deeplink.model.DeepLink.AuxiliaryHeater.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        waitFor(activity, "10 min")
        click(activity, activity.getString(app.R.string.action_start))
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        repeat(300) { if (car.auxiliaryHeatingMode == null) idle() }
        assertEquals("HEATING", car.auxiliaryHeatingMode)
        assertEquals(600, car.auxiliaryHeatingSeconds)
        val stop = activity.getString(app.R.string.auxiliary_heating_stop)
        waitFor(activity, stop, attempts = 600)
        click(activity, stop)
        repeat(300) { if (car.auxiliaryHeatingMode != null) idle() }
        assertEquals(null, car.auxiliaryHeatingMode)
        waitFor(activity, activity.getString(app.R.string.action_start), attempts = 600)
    }

    /**
     * The auxiliary heating of a car whose heater can ventilate (its basic one: the start sends its mode), opened by its
     * deep link as above, set to ventilate for twenty minutes (the gauge's plus, then its ventilation chip) and started
     * with the S-PIN: the car ventilates for twenty minutes.
     */
    @Test
    fun `the auxiliary heating set to ventilate for twenty minutes starts ventilating in the car`() {
        car.capabilities += listOf("AUXILIARY_HEATING", "AUXILIARY_HEATING_BASIC")
        val activity = openCar()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(cz.beldavik.prinenix.library.deeplink.model.DeepLink.AuxiliaryHeater.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        waitFor(activity, "10 min")
        clickTag(activity, "gauge_increase")
        waitFor(activity, "20 min")
        clickTag(activity, "auxiliary_heating_mode_ventilation")
        click(activity, activity.getString(app.R.string.action_start))
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        repeat(300) { if (car.auxiliaryHeatingMode == null) idle() }
        assertEquals("VENTILATION", car.auxiliaryHeatingMode)
        assertEquals(1200, car.auxiliaryHeatingSeconds)
    }

    /**
     * The auxiliary heating's timers, opened from its screen (its deep link, as above) by its plan button: the climate
     * plan list shows the car's timers; the first switched on and saved with the S-PIN, the car keeps it on and the
     * other off.
     */
    @Test
    fun `an auxiliary heating timer switched on in the climate plan list and saved with the S-PIN is switched on in the car`() {
        car.capabilities += "AUXILIARY_HEATING"
        car.auxiliaryHeatingTimers = listOf(
            mapOf("id" to 1, "enabled" to false, "time" to "06:30", "type" to "ONE_OFF", "selectedDays" to listOf("MONDAY")),
            mapOf("id" to 2, "enabled" to true, "time" to "17:00", "type" to "ONE_OFF", "selectedDays" to listOf("FRIDAY")),
        )
        val activity = openCar()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(cz.beldavik.prinenix.library.deeplink.model.DeepLink.AuxiliaryHeater.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        waitFor(activity, "10 min")
        click(activity, activity.getString(app.R.string.action_plan))
        lateinit var switch: SemanticsNode
        assertTrue(screenTexts(activity).toString(), waitUntil {
            views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "climate_timers_edit_card_0" }
                ?.let { card -> nodes(card).firstOrNull { SemanticsProperties.ToggleableState in it.config } }?.also { switch = it } != null
        })
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        waitForButton(activity, activity.getString(app.R.string.air_conditioning_action_save)).config[SemanticsActions.OnClick].action!!.invoke()
        owner().spin.forEach { clickTag(activity, "spin_key_$it") }
        assertTrue(waitUntil { car.auxiliaryHeatingTimers.first()["enabled"] == true })
        assertEquals(false, car.auxiliaryHeatingTimers.last()["enabled"])
        // Back on its screen, once the car reports the timers set (the stand-in a second after), its plans show the
        // car's timers again: the first on
        waitFor(activity, "10 min")
        repeat(200) { idle() }
        click(activity, activity.getString(app.R.string.action_plan))
        assertTrue(waitUntil {
            views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "climate_timers_edit_card_0" }
                ?.let { card -> nodes(card).firstOrNull { SemanticsProperties.ToggleableState in it.config } }?.config?.get(SemanticsProperties.ToggleableState) == ToggleableState.On
        })
    }

    private fun owner() = BackendStandIn.state.accounts.single { car in BackendStandIn.state.garage[it.id].orEmpty() }

    /** Waits until the card titled [title] shows its switch in [state] (and, if [enabled], enabled) and returns it. */
    private fun waitForSwitch(activity: Activity, title: String, state: ToggleableState, enabled: Boolean = true): SemanticsNode {
        repeat(300) {
            idle()
            val card = views(activity).flatMap { nodes(it) }.firstOrNull { title in texts(it) }
            val switch = generateSequence(card) { it.parent }.take(4)
                .firstNotNullOfOrNull { node -> nodes(node).firstOrNull { SemanticsProperties.ToggleableState in it.config } }
            if (switch != null && switch.config[SemanticsProperties.ToggleableState] == state && (!enabled || SemanticsProperties.Disabled !in switch.config)) return switch
        }
        throw AssertionError("no switch $state under \"$title\" (car: ${car.climateState}); the screen shows ${screenTexts(activity)}")
    }
}
