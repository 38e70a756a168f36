/*
 * Turns one VehicleStatus into a WidgetState and hands it to the view model through publish. The
 * status is tested in a fixed order: updated more than a day ago, then hasNoData, then isCharging,
 * and otherwise the idle battery-and-range view, and each path publishes one state. All text comes
 * from outer.settings string resources. Only the idle path reads unit settings from the
 * repository, for distance formatting.
 */
package app.linking

import app.R
import app.screens2.formatPercentage
import app.screens2.formatDistance
import app.ui10.formatDate
import app.ui10.formatDuration
import app.ui10.formatShortTime
import data.store.VehicleStatus
import java.time.LocalTime
import java.time.OffsetDateTime

class WidgetStateBuilder(
    private val outer: LinkViewModel,
    private val widgetInput: VehicleStatus
) {

    /**
     * Every branch converts the render URL to a string for image, so a null render leaves image
     * null in all four cases.
     */
    suspend fun build() {
        val units = outer.settings
        val widget = widgetInput
        val updated = widget.updated
        var state: WidgetState?
        // Data older than one day is shown as unavailable
        val staleBefore = updated.isBefore(
            OffsetDateTime.now().minusDays(1)
        )
        val mapUrl = widget.render

        // Because staleness is checked first, a day-old status is shown as unavailable even if it
        // reports charging or has no data. Its timestamp is the full update date wrapped in
        // widget_last_updated.
        if (staleBefore) {
            val mapStr = mapUrl?.toString()
            val mapUnavailableTitle = units.getString(R.string.widget_no_map)
            val unavailable = units.getString(R.string.widget_vehicle_unavailable)
            val timestamp = units.getString(
                R.string.widget_last_updated,
                updated.formatDate()
            )
            state = WidgetState(
                title = widget.name,
                text = "",
                footer = "",
                isDoorLocked = null,
                isCharging = false,
                image = mapStr,
                timestamp = timestamp,
                address = unavailable,
                map = null,
                mapUnavailableTitle = mapUnavailableTitle
            )
            outer.publish(state)
        } else if (widget.hasNoData) {
            // Unlike the stale path, a null name falls back to widget_vehicle here, and the
            // timestamp is the current clock time rather than the update time.
            val titleValue = widget.name ?: units.getString(R.string.widget_vehicle)
            val mapStr = mapUrl?.toString()
            val mapUnavailableTitle = units.getString(R.string.widget_no_map)
            val unavailable = units.getString(R.string.widget_vehicle_unavailable)
            val timeNow = LocalTime.now()
            val timestamp = timeNow.formatShortTime()
            state = WidgetState(
                title = titleValue,
                text = "",
                footer = "",
                isDoorLocked = null,
                isCharging = false,
                image = mapStr,
                timestamp = timestamp,
                address = unavailable,
                map = null,
                mapUnavailableTitle = mapUnavailableTitle
            )
            outer.publish(state)
        } else {
            if (widget.isCharging) {
                val mapStr = units.getString(R.string.widget_charging_text)
                val linkedUrl = mapUrl?.toString()
                val parking = widget.parking
                val addressStr = parking?.position?.toString()
                val durationValue = widget.remainingCharging
                // A null remainingCharging puts the unavailable string in the footer instead of a
                // duration.
                val timeErr = if (durationValue != null) {
                    durationValue.formatDuration(
                        resources = units,
                        showSeconds = false,
                        units = 2
                    )
                } else {
                    units.getString(R.string.widget_vehicle_unavailable)
                }
                // The parking address fills address and the position string fills map. With no
                // parking both fall back: address to the unavailable text and map to null.
                val titleEntity = parking?.address
                    ?: units.getString(R.string.widget_vehicle_unavailable)
                // A vehicle whose parking reports isInMotion gets the in-motion no-map message; no
                // parking or a parked vehicle gets the plain one.
                val sFull = if (parking != null && parking.isInMotion) {
                    R.string.widget_no_map_in_motion
                } else {
                    R.string.widget_no_map
                }
                val footerFull = units.getString(sFull)
                // toLocalTime keeps the clock time in the status's own offset, without converting
                // it to the device zone.
                val timeNow = updated.toLocalTime().formatShortTime()
                val newState = WidgetState(
                    title = widget.name,
                    text = mapStr,
                    footer = timeErr,
                    isDoorLocked = widget.isDoorLocked,
                    isCharging = true,
                    image = linkedUrl,
                    timestamp = timeNow,
                    address = titleEntity,
                    map = addressStr,
                    mapUnavailableTitle = footerFull
                )
                outer.publish(newState)
            } else {
                val settings = outer.repository.getUnitOrDefault()
                val stateStr = widget.battery?.let { battery ->
                    formatPercentage(battery)
                }
                val rangeStr = widget.drivingRange?.let { range ->
                    range.meters.formatDistance(settings)
                }
                // Battery and range are joined with " / " when both exist. With only one of them,
                // only that part remains, and with neither, the empty result is replaced by the
                // unavailable string below.
                val textVal = listOfNotNull(stateStr, rangeStr).joinToString(" / ")
                val textOrDefault = textVal.takeIf { it.isNotEmpty() }
                    ?: units.getString(R.string.widget_vehicle_unavailable)
                // The footer shows the licence plate value, or widget_no_vehicle when there is no
                // plate.
                val textError = widget.licencePlate?.value
                    ?: units.getString(R.string.widget_no_vehicle)
                val linkedPublic = mapUrl?.toString()
                val parking = widget.parking
                val addressStr = parking?.position?.toString()
                val mapUnavailableTitle = parking?.address
                    ?: units.getString(R.string.widget_vehicle_unavailable)
                val sMap = if (parking != null && parking.isInMotion) {
                    R.string.widget_no_map_in_motion
                } else {
                    R.string.widget_no_map
                }
                val footerMap = units.getString(sMap)
                val timeNow = updated.toLocalTime().formatShortTime()
                val updatedState = WidgetState(
                    title = widget.name,
                    text = textOrDefault,
                    footer = textError,
                    isDoorLocked = widget.isDoorLocked,
                    isCharging = false,
                    image = linkedPublic,
                    timestamp = timeNow,
                    address = mapUnavailableTitle,
                    map = addressStr,
                    mapUnavailableTitle = footerMap
                )
                outer.publish(updatedState)
            }
        }
    }
}
