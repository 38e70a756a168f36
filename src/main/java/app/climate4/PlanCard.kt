package app.climate4

import app.timer2.TimerId

/**
 * One climate timer plan as its card shows it: the title, the departure time ([schedule]), the
 * climate label ([vehicle]), the recurrence summary ([distance]) and an optional state label
 * ([planType]); the row reads them as time, temperature, frequency and state.
 */
data class PlanCard(
    val id: TimerId,
    val title: String,
    val schedule: String,
    val vehicle: String,
    val distance: String,
    val planType: String?,
    val isSelected: Boolean,
    val isChecked: Boolean,
    val isCheckEnabled: Boolean,
) {
    val time: String get() = schedule
    val temperature: String get() = vehicle
    val frequency: String? get() = distance
    val state: String? get() = planType
}
