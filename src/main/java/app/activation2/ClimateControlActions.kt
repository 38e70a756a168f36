/*
 * Bundles eleven callbacks in one value: nine take no arguments, onOpenClimatePlan receives a
 * PlanCard, and onPlanChecked receives a PlanCard plus a Boolean.
 */
package app.activation2

import app.climate4.PlanCard

data class ClimateControlActions(
    val onGoBack: () -> Unit,
    val onOpenSettings: () -> Unit,
    val onIncreaseTemperature: () -> Unit,
    val onDecreaseTemperature: () -> Unit,
    val onActivate: () -> Unit,
    val onSaveTemperature: () -> Unit,
    val onStop: () -> Unit,
    val onGaugeAction: () -> Unit,
    val onRefresh: () -> Unit,
    val onOpenClimatePlan: (PlanCard) -> Unit,
    val onPlanChecked: (PlanCard, Boolean) -> Unit
)
