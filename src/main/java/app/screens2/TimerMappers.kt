/*
 * Maps timer data into PlanListState and PlanCard values. Every function reads strings by casting
 * StringResource to AndroidResources, so any other implementation throws ClassCastException.
 * withDefaultTimers yields fixed placeholder cards and toTimerItems maps real Timer2 objects; both
 * take card titles from timerLabel.
 */
package app.screens2

import app.resources.StringResource
import app.R
import app.polling.AndroidResources
import app.timer2.Timer2
import app.measure.ClimateStatus
import app.climate4.PlanCard
import app.climate4.PlanListState
import app.timer2.TimerId
import app.ui10.formatShortTime
import app.ui10.ChargingScreens2.formatSummary

object TimerMappers {
	fun PlanListState.withDefaultTimers(
		stringResource: StringResource,
	): PlanListState {
		val r = stringResource as AndroidResources
		// Both placeholder cards use this one text for schedule, vehicle, distance and plan type.
		// They are shown checked but cannot be toggled, and the list is marked plansDisabled.
		val defaultText = r.getString(R.string.stc_driversign_heading)
		return copy(
			isVisible = true,
			plansDisabled = true,
			plans = listOf(
				PlanCard(
					id = TimerId(1L),
					title = timerLabel(TimerId(1L), stringResource),
					schedule = defaultText,
					vehicle = defaultText,
					distance = defaultText,
					planType = defaultText,
					isSelected = false,
					isChecked = true,
					isCheckEnabled = false,
				),
				PlanCard(
					id = TimerId(2L),
					title = timerLabel(TimerId(2L), stringResource),
					schedule = defaultText,
					vehicle = defaultText,
					distance = defaultText,
					planType = defaultText,
					isSelected = false,
					isChecked = true,
					isCheckEnabled = false,
				),
			),
		)
	}
	
	fun timerLabel(
		id: TimerId,
		resources: StringResource,
	): String =
		when (id) {
			TimerId(1L) -> (resources as AndroidResources).getString(R.string.car_chinavideo_heading)
			TimerId(2L) -> (resources as AndroidResources).getString(R.string.bmw_driversign_heading)
			TimerId(3L) -> (resources as AndroidResources).getString(R.string.aod_alarm_subcat)
			else -> ""
		}
	
	@JvmStatic
	fun PlanCard.withStandardLabel(
		stringResource: StringResource,
	): PlanCard =
		copy(
			planType = (stringResource as AndroidResources).getString(R.string.stc_bmw_active),
			isSelected = true,
			isCheckEnabled = false,
		)
	
	/**
	 * Builds a new state with one card per timer, in list order, and keeps the raw timers in
	 * planning.
	 */
	fun PlanListState.toTimerItems(
		timers: List<Timer2>,
		climateState: ClimateStatus?,
		stringResource: StringResource,
		isPlanningSkipped: Boolean,
	): PlanListState =
		PlanListState(
			isVisible = true,
			plansDisabled = false,
			plans = timers.map { timer ->
				val climateLabel = if (climateState != null) {
					formatLabel(climateState, stringResource)
				} else {
					(stringResource as AndroidResources).getString(R.string.stc_driversign_heading)
				}
				// When planning is skipped, isCheckEnabled is false, so each switch shows
				// timer.enabled but cannot be changed.
				PlanCard(
					id = TimerId(timer.id),
					title = timerLabel(TimerId(timer.id), stringResource),
					schedule = timer.time.formatShortTime(),
					vehicle = climateLabel,
					distance = formatSummary(timer, stringResource),
					planType = null,
					isSelected = false,
					isChecked = timer.enabled,
					isCheckEnabled = !isPlanningSkipped,
				)
			},
			planning = timers,
		)
}
