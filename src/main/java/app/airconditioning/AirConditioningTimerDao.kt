/*
 * Reads and writes timer rows, per vin or for a set of vins.
 */
package app.airconditioning

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapColumn
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction

@Dao
interface AirConditioningTimerDao {
    /**
     * Uses Room's default conflict strategy, which aborts, so inserting an id already stored fails
     * instead of replacing it.
     */
    @Insert
    fun upsert(timer: AirConditioningTimerEntity)

    @Query("DELETE FROM air_conditioning_timers WHERE vin = :vin")
    fun deleteByVin(vin: String)

    @Query(
        """
        SELECT * 
        FROM air_conditioning_timers
        WHERE vin = :vin
        """,
    )
    fun getByVin(vin: String): List<AirConditioningTimerEntity>

    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query(
        """
        SELECT *
        FROM air_conditioning_timers
        WHERE vin IN (:vin)
        """,
    )
    /**
     * Groups rows by their vin column; a vin with no timers has no key in the map.
     */
    fun getByVin(vin: Set<String>): Map<@MapColumn(columnName = "vin") String, List<AirConditioningTimerEntity>>
}
