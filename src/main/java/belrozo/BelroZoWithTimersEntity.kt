/*
 * Pairs one stored status with the list of its timer entities.
 */
package belrozo

internal data class BelroZoWithTimersEntity(
    val belroZoStatusEntity: BelroZoStatusEntity,
    val timers: List<BelroZoTimerEntity>,
)
