/*
 * Pairs one status row with a list of timer rows.
 */
package solbevo.data

public data class SolbeVoWithTimersEntity(
    val solbeVoStatusEntity: SolbeVoStatusEntity,
    val timers: List<SolbeVoTimerEntity>,
)
