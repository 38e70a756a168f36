/*
 * Builds every case from one activated car by copy, changing only its state, its capability errors
 * (through withErrors) or its workshop flag, and checks the order in which
 * ActivationStatusMapper.mapActivationStatus weighs them. A state other than activated decides
 * first, even in workshop mode. Then an unavailable service platform gives MissingData. The
 * workshop flag counts only after both.
 */
package app.account2

import app.capability.CapabilityError
import app.measure.Power
import app.settings8.SyncState
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityErrorType
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.DeliveredVehicleSpecification
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.Engine
import app.vehicle.delivery.GearboxType
import app.vehicle.delivery.VehicleDetail
import app.vehicle.delivery.VehicleState
import app.vehicle.delivery.Vin
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A garage car's activation status: usable once activated, else the state the backend reports for it (activation
 * failed, guest waiting or unknown to the car, inactive, S-PIN reset), missing data when its service platform's
 * capabilities are unavailable, the workshop mode last.
 */
class ActivationStatusJobTest {

    /**
     * The base car, which the mapper must find Usable; since every case copies it, the one field
     * changed there is what moves the status.
     */
    private val car = DeliveredVehicle(Vin("TMBJB9NE1L0000001"), "Car", null, VehicleState.Activated, "Enyaq", "5A",
        emptyList<Any>(), 0, null, DevicePlatform.Wcar, null, false)

    /**
     * Replaces the car's detail with capabilities that hold one CapabilityError per given type and
     * nothing else; the specification only fills its constructor, and the assertions look at the
     * errors alone.
     */
    private fun withErrors(vararg types: CapabilityErrorType) = car.copy(detail = VehicleDetail(
        Capabilities(emptyList(), types.map { CapabilityError(it, null) }),
        DeliveredVehicleSpecification("Enyaq", "5A", "5A", "Enyaq", LocalDate.of(2024, 1, 1), Engine(Power(150.0), null, null),
            GearboxType.entries.first(), null, null, null, null, null),
        null))

    @Test
    fun `the status follows the car's state, then its capability errors, then the workshop mode`() {
        assertEquals(SyncState.Usable, ActivationStatusMapper.mapActivationStatus(car))
        // Workshop mode is on in every pair, so each expected status shows that the state wins
        // over it: NotActivated, for example, gives Inactive and not WorkshopMode. The state's
        // name labels a failing pair.
        mapOf(
            VehicleState.PrimaryUserUnknownToVehicle to SyncState.ActivationFailed,
            VehicleState.GuestUserUnknownToVehicle to SyncState.GuestInactive,
            VehicleState.GuestUserWaiting to SyncState.GuestWaiting,
            VehicleState.NotActivated to SyncState.Inactive,
            VehicleState.ResetSpin to SyncState.ResetSpin,
            VehicleState.Unknown to SyncState.MissingData,
        ).forEach { (state, status) ->
            assertEquals(state.name, status, ActivationStatusMapper.mapActivationStatus(car.copy(state = state, isWorkshopMode = true)))
        }
        // UnavailableServicePlatformCapabilities gives MissingData even next to UnavailableDcs and
        // with workshop mode on.
        assertEquals(SyncState.MissingData, ActivationStatusMapper.mapActivationStatus(
            withErrors(CapabilityErrorType.UnavailableDcs, CapabilityErrorType.UnavailableServicePlatformCapabilities)
                .copy(isWorkshopMode = true)))
        // Another capability error leaves the car usable, or in the workshop
        assertEquals(SyncState.Usable, ActivationStatusMapper.mapActivationStatus(withErrors(CapabilityErrorType.UnavailableDcs)))
        // Only here, with the car activated and no service-platform error, does workshop mode
        // show, so it is weighed last.
        assertEquals(SyncState.WorkshopMode, ActivationStatusMapper.mapActivationStatus(
            withErrors(CapabilityErrorType.UnavailableDcs).copy(isWorkshopMode = true)))
    }
}
