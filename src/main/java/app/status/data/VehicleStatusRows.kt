package app.status.data

import app.flow3.SuccessResult
import app.vehicle.status.BonnetState
import app.vehicle.status.DoorsLockedState
import app.vehicle.status.DoorsOpenState
import app.vehicle.status.DoorsState
import app.vehicle.status.LightsState
import app.vehicle.status.LockedState
import app.vehicle.status.OverallStatus
import app.vehicle.status.SunroofState
import app.vehicle.status.TrunkState
import app.vehicle.status.VehicleDetailStatus
import app.vehicle.status.VehicleStatus
import app.vehicle.status.WindowsState

/**
 * The stored status as the status readers take it (a success of the vehicle status, its states read back by the names
 * [VehicleStatusRepository.saveStatus] stored); nothing while no row is stored. The renders are not read back.
 */
fun ErrorStatus.toResult(): SuccessResult<VehicleStatus>? = ok?.let { row ->
    SuccessResult(VehicleStatus(
        row.overallStatus.run {
            OverallStatus(DoorsState.valueOf(doors), WindowsState.valueOf(windows), LockedState.valueOf(locked),
                LightsState.valueOf(lights), DoorsLockedState.valueOf(doorsLocked), DoorsOpenState.valueOf(doorsOpen))
        },
        emptyMap(),
        row.detailStatus.run {
            VehicleDetailStatus(SunroofState.valueOf(sunRoofStatus), TrunkState.valueOf(trunkStatus), BonnetState.valueOf(bonnetStatus))
        },
        row.carCapturedTimestamp,
    ))
}
