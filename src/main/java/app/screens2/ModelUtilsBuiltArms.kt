@file:JvmName("ModelUtils")

package app.screens2

import app.climate4.ClimateScreenState2
import app.climate4.OperationState
import app.climate4.OperationType
import app.emitter.AcAction
import app.resources.StringResource

// The part of ModelUtils.kt (same file class; left out of the build: its transforms stand over `math.*`/`scene.*`
// types and its gauge over a TemperatureFormatter, declared nowhere) that app.climate4.EffectCollector calls, copied
// unchanged but for the strings' type (`resources.StringProvider`, declared nowhere: the view model's StringResource).

fun ClimateScreenState2.withOperation(
    stringResource: StringResource,
    operation: AcAction,
): ClimateScreenState2 {
    // This maps by ordinal, so reordering AcAction entries changes which actions show Sending.
    // Ordinals 2 and 3 set it, and any other action keeps the current state.
    val operationState = when (operation.ordinal) {
        2, 3 -> OperationState.Sending
        else -> this.operationState
    }

    // Only ordinals 0, 1 and 4 change the type. The status title is reset and the subtitle cleared
    // for every action.
    val type = when (operation.ordinal) {
        0 -> OperationType.SendingStart
        1 -> OperationType.SendingStop
        4 -> OperationType.SetTargetTemperature
        else -> operationType
    }

    return copy(
        operationState = operationState,
        operationType = type,
        statusTitle = stringResource.getString(2131886173),
        statusSubtitle = null,
    )
}

