package app.fuel.level

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import converters.DateConverter
import java.time.LocalDate

@Dao
@TypeConverters(DateConverter::class)
abstract class FuelLevelDao {
    /** The statement that sets a row's last notification date (binds date, vin, fuel type); set by the implementation. */
    @JvmField
    var deleteAdapter: androidx.room.SharedSQLiteStatement? = null

    /** The database the statements run on; set by the implementation. */
    @JvmField
    var database: androidx.room.RoomDatabase? = null

    /** The date converter of this DAO's columns. */
    @JvmField
    val converters = DateConverter()

    /**
     * Matches the full composite key, so at most one row comes back.
     */
    @Query("SELECT * FROM vehicle_fuel_level WHERE vin = :vin AND fuel_type = :fuelType")
    abstract suspend fun getFuelLevel(vin: String, fuelType: String): VehicleFuelLevelEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFuelLevel(entity: VehicleFuelLevelEntity)

    /**
     * Removes every vehicle's rows, not just one vin.
     */
    @Query("DELETE FROM vehicle_fuel_level")
    abstract suspend fun deleteAllFuelLevels()

    /**
     * The nullable date lets a caller reset the notification date to null.
     */
    @Query("UPDATE vehicle_fuel_level SET lastNotificationDate = :date WHERE vin = :vin AND fuel_type = :fuelType")
    abstract suspend fun updateLastNotificationDate(vin: String, fuelType: String, date: LocalDate?)
}
