package app.commission.query

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface CheckPointDao {

    /**
     * SQL IS matches like equals here, since commissionId is never null; the flow re-emits after
     * each write to the observed tables and yields null when no row exists.
     */
    @Query("SELECT * FROM ordered_vehicle where :commissionId is commissionId")
    @Transaction
    fun observeSingleBy(commissionId: String): Flow<OrderedVehicleDetailEntity?>

    /**
     * Writes the whole list in one transaction, so readers never see half of it; rows with an
     * existing id are replaced.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(checkPoints: List<OrderCheckpointEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: OrderedVehicleEntity)

    /** Every stored ordered vehicle with its checkpoints; re-emits after each write to the observed tables. */
    @Transaction
    @Query("SELECT * FROM ordered_vehicle")
    fun observeAll(): Flow<List<OrderedVehicleDetailEntity>>

    @Query("DELETE FROM ordered_vehicle")
    suspend fun deleteAll()

    /** The ordered vehicle stored under [commissionId] with its checkpoints, or null when none is stored. */
    @Transaction
    @Query("SELECT * FROM ordered_vehicle WHERE commissionId = :commissionId")
    suspend fun invoke(commissionId: String): OrderedVehicleDetailEntity?
}
