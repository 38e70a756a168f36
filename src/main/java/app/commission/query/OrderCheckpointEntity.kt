package app.commission.query

import app.vehicle.delivery.OrderStatus
import java.time.LocalDate

/**
 * Entidade que representa o checkpoint de um pedido dentro de uma
 * comissão. Armazena o status atual e as datas estimadas.
 */
data class OrderCheckpointEntity(
    /** Identificador do checkpoint. */
    val id: Int,
    /** Status atual do pedido. */
    val orderStatus: OrderStatus,
    /** Data registrada do checkpoint. */
    val date: LocalDate?,
    /** Início estimado do período. */
    val startEstimatedDate: LocalDate?,
    /** Fim estimado do período. */
    val endEstimatedDate: LocalDate?,
    /** Identificador da comissão correspondente. */
    val commissionId: String,
)
