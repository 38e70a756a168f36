package app.booking

import java.time.OffsetDateTime
import app.action3.SuspendUseCase
import teldatro.ServiceDetailViewModel
import app.ui10.toOffsetDateTime

/**
 * Indica si han pasado más de 7 días desde la marca de tiempo guardada en el repositorio.
 */
class ServiceDueCheck(
    private val clock: ServiceDetailViewModel,
) : SuspendUseCase<Unit, Boolean> {

    override suspend fun invoke(input: Unit): Boolean = isServiceOverdue()

    suspend fun isServiceOverdue(): Boolean {
        val now = OffsetDateTime.now()
        val lastOpened = clock.getLastServiceDialogShowTime()
        // The due time is seven days after the stored time, e.g. shown on the 1st, overdue only
        // after the 8th at that same time.
        val dueDateTime = toOffsetDateTime(lastOpened).plusDays(7L)
        // Strictly before: exactly seven days later still counts as not overdue.
        return dueDateTime.isBefore(now)
    }
}
