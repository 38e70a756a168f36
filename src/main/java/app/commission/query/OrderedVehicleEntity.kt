/*
 * Defines the two Room tables, order_checkpoint and ordered_vehicle, whose rows are linked through
 * the commissionId column.
 */
package app.commission.query

import androidx.room.Entity
import androidx.room.TypeConverters
import converters.DateConverter
import app.vehicle.delivery.ActivationStatus
import app.vehicle.delivery.OrderStatus
import java.time.LocalDate

/**
 * Keyed by id alone, so a REPLACE insert of a checkpoint with an existing id overwrites that row
 * even when its commissionId differs.
 */
@Entity(tableName = "order_checkpoint", primaryKeys = ["id"])
@TypeConverters(value = [DateConverter::class])
data class OrderCheckpointEntity(
    val id: Int,
    val orderStatus: OrderStatus,
    val date: LocalDate?,
    val startEstimatedDate: LocalDate?,
    val endEstimatedDate: LocalDate?,
    val commissionId: String,
)

/**
 * One row per commissionId, so saving the same commission again replaces the stored row.
 */
@Entity(tableName = "ordered_vehicle", primaryKeys = ["commissionId"])
data class OrderedVehicleEntity(
    val commissionId: String,
    val name: String,
    val vin: String?,
    val dealerId: String?,
    val priority: Int,
    val activationStatus: ActivationStatus,
    val orderStatus: OrderStatus,
    val startDeliveryDate: LocalDate?,
    val endDeliveryDate: LocalDate?,
    val specification: OrderedVehicleSpecificationEntity?,
)
