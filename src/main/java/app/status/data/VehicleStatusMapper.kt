/*
 * Turns a vehicle status response into the app's VehicleStatus model. String fields from the
 * overall and detail sections are matched against fixed literals, and any value not listed falls
 * back to the Unknown state of its type. Render URLs go into a map keyed by RenderVariant, and the
 * capture timestamp is passed through unchanged.
 */
package app.status.data

import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusDto
import app.vehicle.status.BonnetState
import app.vehicle.status.DoorsLockedState
import app.vehicle.status.DoorsOpenState
import app.vehicle.status.DoorsState
import app.vehicle.status.LightsState
import app.vehicle.status.LockedState
import app.vehicle.status.OverallStatus
import vehiclestatus.RenderVariant
import app.vehicle.status.SunroofState
import app.vehicle.status.TrunkState
import app.vehicle.status.VehicleDetailStatus
import app.vehicle.status.VehicleStatus
import app.vehicle.status.WindowsState

/**
 * Reads only from source and keeps no state of its own between calls.
 */
fun toModel(source: VehicleStatusDto): VehicleStatus {
    val overall = source.overall
    // Arguments are passed by position, so each when block must stay in the slot the OverallStatus
    // constructor expects. Matching is exact and case-sensitive: a lower-case "open" maps doors to
    // DoorsState.Unknown, not Open.
    val overallStatus = OverallStatus(
        when (overall.doors) {
            "OPEN" -> DoorsState.Open
            "CLOSED" -> DoorsState.Closed
            else -> DoorsState.Unknown
        },
        when (overall.windows) {
            "UNSUPPORTED" -> WindowsState.Unsupported
            "OPEN" -> WindowsState.Open
            "CLOSED" -> WindowsState.Closed
            else -> WindowsState.Unknown
        },
        when (overall.locked) {
            "YES" -> LockedState.Yes
            "NO" -> LockedState.No
            else -> LockedState.Unknown
        },
        when (overall.lights) {
            "ON" -> LightsState.On
            "OFF" -> LightsState.Off
            else -> LightsState.Unknown
        },
        when (overall.doorsLocked) {
            "YES" -> DoorsLockedState.Yes
            "NO" -> DoorsLockedState.No
            "TRUNK_OPENED" -> DoorsLockedState.TrunkOpened
            "OPENED" -> DoorsLockedState.Opened
            else -> DoorsLockedState.Unknown
        },
        // Derived from the same doors field as above
        when (overall.doors) {
            "OPEN" -> DoorsOpenState.Yes
            "CLOSED" -> DoorsOpenState.No
            else -> DoorsOpenState.Unknown
        },
    )

    val detail = source.detail
    // Detail fields follow the same exact-match rule; only sunroof has an Unsupported case, so
    // trunk or bonnet set to "UNSUPPORTED" become Unknown.
    val detailStatus = VehicleDetailStatus(
        when (detail.sunroof) {
            "UNSUPPORTED" -> SunroofState.Unsupported
            "OPEN" -> SunroofState.Open
            "CLOSED" -> SunroofState.Closed
            else -> SunroofState.Unknown
        },
        when (detail.trunk) {
            "OPEN" -> TrunkState.Open
            "CLOSED" -> TrunkState.Closed
            else -> TrunkState.Unknown
        },
        when (detail.bonnet) {
            "OPEN" -> BonnetState.Open
            "CLOSED" -> BonnetState.Closed
            else -> BonnetState.Unknown
        },
    )

    // Render URLs keyed by mode and scale; empty when the vehicle has no renders
    val urls = source.renders?.let { renders ->
        buildMap {
            // Each of the eight puts uses a distinct RenderVariant key; the map replaces on a
            // repeated key, so a copied line left unrenamed would overwrite an entry.
            renders.lightMode.oneX.openUrl { put(RenderVariant.LightOneX, it) }
            renders.lightMode.oneAndHalfX.openUrl { put(RenderVariant.LightOneAndHalfX, it) }
            renders.lightMode.twoX.openUrl { put(RenderVariant.LightTwoX, it) }
            renders.lightMode.threeX.openUrl { put(RenderVariant.LightThreeX, it) }
            renders.darkMode.oneX.openUrl { put(RenderVariant.DarkOneX, it) }
            renders.darkMode.oneAndHalfX.openUrl { put(RenderVariant.DarkOneAndHalfX, it) }
            renders.darkMode.twoX.openUrl { put(RenderVariant.DarkTwoX, it) }
            renders.darkMode.threeX.openUrl { put(RenderVariant.DarkThreeX, it) }
        }
    } ?: emptyMap()

    // Named arguments keep this call independent of the constructor's parameter order;
    // carCapturedTimestamp is copied as given.
    return VehicleStatus(
        overallStatus = overallStatus,
        renders = urls,
        detailStatus = detailStatus,
        carCapturedTimestamp = source.carCapturedTimestamp,
    )
}
