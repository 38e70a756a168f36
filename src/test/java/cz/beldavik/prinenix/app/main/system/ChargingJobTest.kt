package cz.beldavik.prinenix.app.main.system

import backend.BackendStandIn
import com.google.android.material.timepicker.MaterialTimePicker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import app.ui10.formatShortTime

/**
 * The delivered car's charging card (route DeliveredInspect, the car's bottom-bar tab) from the program's start: signed
 * in as SignInJobTest does (the user's car, a delivered one, chosen), the tab opened through the app's own action
 * (app.deeplink5.DeliveredInspectAction, as the bar's car tab runs it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChargingJobTest : JobScreen() {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    /** The car's remote services licensed (its remote access bought for a year), as its owner bought them in the shop. */
    @org.junit.Before
    fun licence() { BackendStandIn.state.licenseService(car.vin) }

    /**
     * The car's tab shows the car's name over its cards, and the charging card the battery's level and range as the
     * stand-in's car reports them (plugged in, not charging).
     */
    @Test
    fun `the charging card shows the car's battery level`() {
        val activity = openCar()
        waitFor(activity, car.name!!)
        val rangeInKm = (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()
        waitFor(activity, "${car.stateOfChargeInPercent.toInt()}% / $rangeInKm km")
    }

    /**
     * The departure card (the car's next departure timer, as the planner set it) opens the departure planner (route
     * DeparturePlanner) with its functions: the stand-in car's target temperature and minimum charge for the departures;
     * the minimum charge moved on its sheet's slider and saved reaches the stand-in's car.
     */
    @Test
    fun `the departure card opens the departure planner`() {
        val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
        car.departureMinSocPercent = 40
        car.departureTimers += mapOf("id" to 1, "time" to "07:30", "type" to "RECURRING", "enabled" to true, "charging" to true, "recurringOn" to everyDay)
        val activity = openCar()
        waitFor(activity) { texts -> texts.any { it.startsWith("7:30") } }
        click(activity, screenTexts(activity).first { it.startsWith("7:30") })
        waitFor(activity, activity.getString(app.R.string.preconditioning_temp_target_title))
        waitFor(activity, activity.getString(app.R.string.preconditioning_min_charge_level_title))
        waitFor(activity, "${car.targetTemperature.toInt()} °C")
        click(activity, "${car.departureMinSocPercent}%")
        val slider = views(activity).flatMap { nodes(it) }.first { SemanticsActions.SetProgress in it.config }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(60f)
        clickTag(activity, "departure_planner_min_charge_button_save")
        assertTrue(waitUntil { car.departureMinSocPercent == 60 })
    }

    /**
     * The departure planner's timers (its Timers tab): the stand-in car's departure timer shown on its card with its
     * time and switch; its charging switched off there reaches the stand-in's car and its card shows it off; the card opens
     * the timer on its screen (route DepartureTimer).
     */
    @Test
    fun `the departure planner shows the car's timers and switches one`() {
        val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
        car.departureTimers += mapOf("id" to 1, "time" to "07:30", "type" to "RECURRING", "enabled" to true, "charging" to true, "recurringOn" to everyDay)
        val activity = openCar()
        waitFor(activity) { texts -> texts.any { it.startsWith("7:30") } }
        click(activity, screenTexts(activity).first { it.startsWith("7:30") })
        waitFor(activity, "${car.targetTemperature.toInt()} °C")
        click(activity, "Timers")
        waitFor(activity, activity.getString(app.R.string.departure_timer_title, 1))
        waitFor(activity) { texts -> texts.any { it.startsWith("7:30") } }
        clickTag(activity, "departure_planner_timers_card_0_switch")
        assertTrue(waitUntil { car.departureTimers.single()["charging"] == false })
        assertTrue(waitUntil {
            views(activity).flatMap { nodes(it) }.any {
                it.config.getOrNull(SemanticsProperties.TestTag) == "departure_planner_timers_card_0_switch" &&
                    it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off
            }
        })
        clickTag(activity, "departure_planner_timers_card_0")
        waitFor(activity, activity.getString(app.R.string.departure_timer_time))
    }

    /**
     * A departure timer edited on its screen (route DepartureTimer): its time and days card opens the timer settings,
     * where Sunday is taken off and the time set to 8:15 on the time picker; back on the timer's screen (the settings give
     * the timer back as the user leaves them) it is saved: the stand-in's car takes the timer, reports it taken, and the
     * timers tab shows the timer as the car now has it.
     */
    @Test
    fun `a departure timer's time and days changed on its screen are saved to the car`() {
        val everyDay = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
        car.departureTimers += mapOf("id" to 1, "time" to "07:30", "type" to "RECURRING", "enabled" to true, "charging" to true, "recurringOn" to everyDay)
        val activity = openCar()
        waitFor(activity) { texts -> texts.any { it.startsWith("7:30") } }
        click(activity, screenTexts(activity).first { it.startsWith("7:30") })
        waitFor(activity, "${car.targetTemperature.toInt()} °C")
        click(activity, "Timers")
        clickTag(activity, "departure_planner_timers_card_0")
        waitFor(activity, activity.getString(app.R.string.departure_timer_time))
        clickTag(activity, "departure_timer")
        clickTag(activity, "timer_settings_day_sunday")
        // The ready-at time opens the time picker
        click(activity, screenTexts(activity).first { it.startsWith("7:30") })
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        assertTrue("the time picker", waitUntil { fragments.fragments.any { it is MaterialTimePicker } })
        val timePicker = fragments.fragments.filterIsInstance<MaterialTimePicker>().last()
        timePicker.hour = 8
        timePicker.minute = 15
        timePicker.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        waitFor(activity) { texts -> texts.any { it.startsWith("8:15") } }
        // Leaving the settings gives the edited timer back to the timer's screen
        activity.onBackPressed()
        waitFor(activity, activity.getString(app.R.string.summary_detailed, "Monday, Tuesday, Wednesday, Thursday, Friday, Saturday"))
        click(activity, activity.getString(app.R.string.departure_planner_save))
        assertTrue(waitUntil { car.departureTimers.single().let { it["time"] == "08:15" && it["recurringOn"] == everyDay - "SUNDAY" } })
        // The car reports the timer taken: the timers tab reads it again
        waitFor(activity) { texts -> texts.any { it.startsWith("8:15") } && "Mon, Tue, Wed, Thu, Fri, Sat" in texts }
    }

    /**
     * A departure timer's air conditioning (opened on its screen as above) switched on there and saved: the stand-in's car
     * takes the timer with its air conditioning on.
     */
    @Test
    fun `a departure timer's air conditioning switched on on its screen is saved to the car`() {
        car.departureTimers += mapOf("id" to 1, "time" to "07:30", "type" to "RECURRING", "enabled" to true, "charging" to true, "recurringOn" to listOf("MONDAY"))
        val activity = openCar()
        waitFor(activity) { texts -> texts.any { it.startsWith("7:30") } }
        click(activity, screenTexts(activity).first { it.startsWith("7:30") })
        waitFor(activity, "${car.targetTemperature.toInt()} °C")
        click(activity, "Timers")
        clickTag(activity, "departure_planner_timers_card_0")
        waitFor(activity, activity.getString(app.R.string.departure_timer_time))
        click(activity, activity.getString(app.R.string.departure_timer_climate))
        click(activity, activity.getString(app.R.string.departure_planner_save))
        assertTrue(waitUntil { car.departureTimers.single()["climatisation"] == true })
    }

    /**
     * A charging departure timer's charge limit (its screen opened as above): its row opens the charge limit settings, one
     * step up there is taken into the timer, and saved the stand-in's car takes the timer with that limit.
     */
    @Test
    fun `a departure timer's charge limit set on its screen is saved to the car`() {
        car.departureTimers += mapOf("id" to 1, "time" to "07:30", "type" to "RECURRING", "enabled" to true, "charging" to true,
            "targetBatteryStateOfChargeInPercent" to 80, "recurringOn" to listOf("MONDAY"))
        val activity = openCar()
        waitFor(activity) { texts -> texts.any { it.startsWith("7:30") } }
        click(activity, screenTexts(activity).first { it.startsWith("7:30") })
        waitFor(activity, "${car.targetTemperature.toInt()} °C")
        click(activity, "Timers")
        clickTag(activity, "departure_planner_timers_card_0")
        click(activity, activity.getString(app.R.string.departure_timer_charge_limit))
        clickTag(activity, "charging_limit_increase")
        activity.onBackPressed()
        waitFor(activity, app.screens2.formatPercent(app.measure.Percentage(81)))
        click(activity, activity.getString(app.R.string.departure_planner_save))
        assertTrue(waitUntil { (car.departureTimers.single()["targetBatteryStateOfChargeInPercent"] as Number).toInt() == 81 })
    }

    /**
     * A charging departure timer's preferred charging time (its screen opened as above): its row opens the preferred
     * charging time's screen, a start picked there (23:00) is taken into the timer, and saved the stand-in's car takes
     * the timer with that window.
     */
    @Test
    fun `a departure timer's preferred charging time picked on its screen is saved to the car`() {
        car.departureTimers += mapOf("id" to 1, "time" to "07:30", "type" to "RECURRING", "enabled" to true, "charging" to true,
            "recurringOn" to listOf("MONDAY"), "preferredChargingTimes" to listOf(mapOf("id" to 1, "enabled" to true, "startTime" to "22:00", "endTime" to "06:00")))
        val activity = openCar()
        waitFor(activity) { texts -> texts.any { it.startsWith("7:30") } }
        click(activity, screenTexts(activity).first { it.startsWith("7:30") })
        waitFor(activity, "${car.targetTemperature.toInt()} °C")
        click(activity, "Timers")
        clickTag(activity, "departure_planner_timers_card_0")
        val window = { start: Int -> listOf(start, 6).joinToString(" - ") { java.time.LocalTime.of(it, 0).formatShortTime() } }
        click(activity, window(22))
        clickTag(activity, "time_range_start")
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val picker = { fragments.fragments.filterIsInstance<MaterialTimePicker>().lastOrNull() }
        assertTrue("the time picker", waitUntil { picker() != null })
        // The picker's clock dialled to 23 (its time model, as the clock face sets it), then its OK
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(picker()!!, "time"), "setHourOfDay",
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 23))
        picker()!!.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        activity.onBackPressed()
        waitFor(activity, window(23))
        click(activity, activity.getString(app.R.string.departure_planner_save))
        assertTrue(waitUntil { ((car.departureTimers.single()["preferredChargingTimes"] as? List<*>)?.single() as? Map<*, *>)?.get("startTime") == "23:00" })
    }

    /**
     * The departure planner's target temperature (route DeparturePlannerTemperature, opened from its row): two half-degree
     * steps warmer and saved, the stand-in's car takes the temperature and the planner shows it.
     */
    @Test
    fun `the departure planner's target temperature is saved to the car`() {
        car.departureTimers += mapOf("id" to 1, "time" to "07:30", "type" to "RECURRING", "enabled" to true, "charging" to true, "recurringOn" to listOf("MONDAY"))
        val activity = openCar()
        waitFor(activity) { texts -> texts.any { it.startsWith("7:30") } }
        click(activity, screenTexts(activity).first { it.startsWith("7:30") })
        val warmer = car.targetTemperature + 1
        click(activity, "${car.targetTemperature.toInt()} °C")
        // The steps start from the temperature the screen has read
        assertTrue(waitUntil {
            views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "temperature_value" && "${car.targetTemperature.toInt()} °C" in texts(it) }
        })
        clickTag(activity, "temperature_increase")
        clickTag(activity, "temperature_increase")
        waitFor(activity, "${warmer.toInt()} °C")
        click(activity, activity.getString(app.R.string.air_conditioning_action_save))
        assertTrue(waitUntil { car.targetTemperature == warmer })
        waitFor(activity, activity.getString(app.R.string.preconditioning_temp_target_title))
        waitFor(activity, "${warmer.toInt()} °C")
    }
}
