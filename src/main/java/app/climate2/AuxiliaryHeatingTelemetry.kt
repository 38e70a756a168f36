package app.climate2

import app.base.LabeledBase
import app.telemetry.UseCaseStartTracker

/**
 * The use case label under which the auxiliary heating commands record their start (as the quick start of the air
 * conditioning records ClimatisationQuickStart). Assumption: one label for the auxiliary heater's commands.
 */
class AuxiliaryHeatingActionType(label: String) : LabeledBase(label) {
    companion object {
        @JvmField
        val AUXILIARY_HEATING = AuxiliaryHeatingActionType("AuxiliaryHeating")
    }
}

/** Records that an auxiliary heating command went through (its start time under [AuxiliaryHeatingActionType]). */
internal fun UseCaseStartTracker.markStarted() = recordStart(AuxiliaryHeatingActionType.AUXILIARY_HEATING)
