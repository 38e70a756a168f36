/*
 * Pairs one stored ordered vehicle row with every checkpoint row sharing its commissionId, as Room
 * loads them.
 */
package app.commission.query

import androidx.room.Embedded
import androidx.room.Relation

data class OrderedVehicleDetailEntity(
    @Embedded val vehicleEntity: OrderedVehicleEntity,

    @Relation(
        parentColumn = "commissionId",
        entityColumn = "commissionId",
    )
    val checkPoints: List<OrderCheckpointEntity>,
)
