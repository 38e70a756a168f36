package app.status.data

/**
 * The stored status row of one vehicle as [VehicleStatusRepository.observeStatus] emits it; [ok] is
 * null when no row exists.
 */
interface ErrorStatus {
    val ok: VehicleStatusEntity?
}

/** A status lookup result holding the row, or no row when [ok] is null. */
data class DefaultStatus(override val ok: VehicleStatusEntity? = null) : ErrorStatus
