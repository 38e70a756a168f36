package app.flow12

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the vehicle_backups_notice table: a row per VIN whose backup notice was shown.
 */
interface VehicleBackupNoticeDao {
    /** Emits the notice row of this VIN, or null while there is none. */
    fun observeNotice(vin: String): Flow<VehicleBackupsNoticeEntity?>

    suspend fun insert(entity: VehicleBackupsNoticeEntity)

    suspend fun deleteNotice(vin: String)

    suspend fun deleteBackups()
}
