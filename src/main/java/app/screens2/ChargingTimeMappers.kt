/*
 * Converts charging times between the API DTO and the domain ChargingTime, carrying times as
 * strings on the DTO side and as LocalTime in the domain. The two HeaterState helpers return
 * copies with a fixed set of fields overridden for the default and enabled-override states.
 */
@file:JvmName("ChargingTimeMappers")

package app.screens2

import cz.prinenix.api.bff.v1.ChargingTimeDto
import app.timer2.ChargingTime
import app.climate4.HeaterState
import app.resources.StringResource
import app.settings8.ViewMode
import java.time.LocalTime

// Extension functions to convert between API DTO and domain objects
fun ChargingTimeDto.toChargingTime() = ChargingTime(
    id = this.id,
    enabled = this.enabled,
    startTime = LocalTime.parse(this.startTime),
    endTime = LocalTime.parse(this.endTime)
)

/**
 * LocalTime.toString drops zero seconds, so 08:30 becomes "08:30", which LocalTime.parse accepts
 * again when mapping back.
 */
fun ChargingTime.toChargingTimeDto() = ChargingTimeDto(
    id = this.id,
    enabled = this.enabled,
    startTime = this.startTime.toString(),
    endTime = this.endTime.toString()
)

// Helper functions for state management
fun withDefaultStrings(current: HeaterState, stringResource: StringResource): HeaterState =
    current.copy(
        switchChecked = false,
        subtitle = stringResource.getString(2131886635),
        description = stringResource.getString(2131886431),
        isSwitchEnabled = false,
        viewMode = ViewMode.Active,
        isLoading = false,
    )

/**
 * A null enabled keeps the current switch position, while any non-null value replaces it. The
 * switch is disabled in either case.
 */
fun withEnabledOverride(current: HeaterState, stringResource: StringResource, enabled: Boolean?): HeaterState =
    current.copy(
        switchChecked = enabled ?: current.switchChecked,
        description = stringResource.getString(2131886138),
        isSwitchEnabled = false
    )
