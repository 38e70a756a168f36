/*
 * A Room DAO over the vehicle_status table that inserts rows, reads or observes the row for a vin,
 * and clears the whole table.
 */
package app.status.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import kotlinx.coroutines.flow.Flow

@Dao
@TypeConverters(StatusTypeConverter::class)
abstract class VehicleStatusDb(@JvmField val db: RoomDatabase) {

    @Insert
    abstract suspend fun insertVehicleStatus(entity: VehicleStatusEntity)

    /**
     * LIMIT 1 gives null when no row has the vin. Because there is no ORDER BY, the query does not
     * fix which row comes back when several share one.
     */
    @Query(value = "SELECT * FROM vehicle_status WHERE vin = :vin LIMIT 1")
    abstract suspend fun findOneStatement(vin: String): VehicleStatusEntity?

    @Query(value = "SELECT * FROM vehicle_status WHERE vin = :vin LIMIT 1")
    abstract fun observeOne(vin: String): Flow<VehicleStatusEntity?>

    // Delete all content in the table.
    @Query("DELETE FROM vehicle_status")
    abstract suspend fun removeAll()

}
