@file:JvmName("TimerSummaries")
package app.ui10

import app.climate3.PlanState
import app.resources.StringResource
import app.timer2.RepeatMode
import app.timer2.Timer2
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlin.time.Duration
import app.R

// The summaries that the ventilation and climate states show (SubscriptionLicensesKt's createDefaultVentilationState and
// applyVentilationStatus; the thermostat's plan summary reads the same way).

/**
 * The timers' plan card: titled "No plan set", "Plan active" or "All plans off"; its text the first enabled timer's
 * time (with its days for a one-off timer), "Repeats weekly" when none is on, a dash without timers; disabled (still
 * loading) while there are no timers.
 */
fun summary(stringResource: StringResource, timers: List<Timer2>): PlanState {
    val title =
        if (timers.isEmpty()) R.string.climate_plans_no_plan
        else if (timers.any { it.enabled }) R.string.climate_plans_active
        else R.string.climate_plans_inactive
    val text =
        if (timers.isEmpty()) {
            stringResource.getString(2131886431)
        } else if (timers.any { it.enabled }) {
            // Only the first enabled timer in list order is summarised; later enabled ones are ignored.
            val timer = timers.first { it.enabled }
            // One-off timers show time plus days; repeating timers show time only.
            if (timer.repeatMode == RepeatMode.Once) {
                stringResource.getString(R.string.climate_plan_time_and_days, timer.time.formatShortTime(), formatDays(timer.days))
            } else {
                timer.time.formatShortTime()
            }
        } else {
            stringResource.getString(R.string.climate_plan_repeat_summary)
        }
    return PlanState(title = stringResource.getString(title), text = text, isDisabled = timers.isEmpty())
}

/** The days in week order, by their short names in the default locale ("Mon, Wed"). */
private fun formatDays(days: Set<DayOfWeek>): String =
    days.sorted().joinToString(", ") { it.getDisplayName(TextStyle.SHORT, Locale.getDefault()) }

/** The remaining or configured time ([Duration.toDisplayString]: minutes only, no seconds). */
fun toDisplayString(maxStay: Duration, stringResource: StringResource): String = maxStay.toDisplayString(stringResource)
