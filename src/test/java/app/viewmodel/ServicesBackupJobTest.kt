/*
 * Runs the backup cycle on the first garage car of the BackendStandIn backend. Its charge limit
 * and temperature are set, a backup is made, and the values are changed. Applying the backup must
 * bring the old values back, and then the backup is deleted. Every call goes through
 * ServiceHandles, whose loader always gives the one VehicleServicesBackupApi. The second test maps
 * a backup DTO to domain objects without any network call.
 */
package app.viewmodel

import app.actions.ModuleLambda
import app.data.remote.ApiRequester
import app.flow12.CreateBackupCall
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import app.vehicle.backup2.AirConditioningBackup
import app.vehicle.backup2.SeatHeatingBackup
import app.vehicle.backup2.VehicleServicesBackup
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.AirConditioningBackupDto
import cz.prinenix.api.bff.v1.BackupDto
import cz.prinenix.api.bff.v1.SeatHeatingBackupDto
import cz.prinenix.api.bff.v1.VehicleServicesBackupApi
import cz.prinenix.api.bff.v1.VehicleServicesBackupDto
import cz.prinenix.api.bff.v1.VehicleServicesBackupsDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.time.OffsetDateTime
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The services backup job: the user backs up the car's charging and climate settings, restores them later and deletes the backup. */
@RunWith(RobolectricTestRunner::class)
class ServicesBackupJobTest {

    /**
     * Re-read on every use, so each access sees the backend state as it is at that moment.
     */
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a backup made of the car's settings brings them back and can be deleted`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleServicesBackupApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        val handles = ServiceHandles(ApiRequester(), loader)
        car.targetStateOfChargeInPercent = 90
        car.targetTemperature = 23.5

        // The handles' service wraps the call's result, so success shows as SuccessResult, not as
        // a Response.
        val created = handles.service.execute { CreateBackupCall(handles.settings, car.vin, "Summer")() as Response<*> }
        assertTrue(created is SuccessResult<*>)
        val backup = GetServicesBackup(handles)().body()!!.vehicleServicesBackups.single()
        assertEquals("Summer", backup.backupName)
        assertEquals("My car", backup.vehicleName)
        // The charging entry is picked by its type; single fails if the backup holds none or two.
        assertEquals(90, backup.backups.single { it.type == "CHARGING" }.chargingBackup!!.chargeLimit)

        // Moved away from the saved values so that the restore below has something to undo.
        car.targetStateOfChargeInPercent = 50
        car.targetTemperature = 19.0
        assertTrue(ApplyServicesBackup(handles, backup.id, car.vin)().isSuccessful)
        assertEquals(90, car.targetStateOfChargeInPercent)
        // With a delta of 0.0, the restored temperature must equal 23.5 exactly.
        assertEquals(23.5, car.targetTemperature, 0.0)

        assertTrue(DeleteServicesBackup(handles, backup.id)().isSuccessful)
        assertTrue(GetServicesBackup(handles)().body()!!.vehicleServicesBackups.isEmpty())
    }

    @Test
    fun `a climate backup shows the rear seats' heating as saved, not the front seats'`() {
        // Only the rear left seat is on, so any swap between seat positions in the mapping fails
        // the check below.
        val seats = SeatHeatingBackupDto(frontLeft = false, frontRight = false, rearLeft = true, rearRight = false)
        val dto = VehicleServicesBackupsDto(listOf(VehicleServicesBackupDto("bk-1", "Winter", "My car", OffsetDateTime.parse("2026-01-10T08:00:00Z"),
            listOf(BackupDto("AIR_CONDITIONING", airConditioningBackup = AirConditioningBackupDto(seatHeatingBackup = seats))))))
        @Suppress("UNCHECKED_CAST")
        val climate = (ModuleLambda(8)(dto) as List<VehicleServicesBackup>).single().backups.single() as AirConditioningBackup
        assertEquals(SeatHeatingBackup(false, false, true, false), climate.seatHeatingBackup)
    }
}
