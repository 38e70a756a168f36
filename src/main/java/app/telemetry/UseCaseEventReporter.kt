/*
 * Closes the timing of a use case that was started earlier under the same label, builds a
 * telemetry event from it, writes that event to the file log and sends a summary to the
 * repository's sink. The start time comes from the listener's startTimes map, so report does
 * nothing when no start was recorded. Severity and time for the sink are derived from the built
 * event.
 */
package app.telemetry

import app.base.Status
import app.base.UseCaseEvent
import app.flow3.SuccessResult
import app.logging.FileLogger
import app.naming.describe
import app.telemetry2.Severity
import app.messages.MessageFormatter
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.DeliveredVehicle
import java.time.OffsetDateTime
import kotlinx.datetime.LocalDateTime

class UseCaseEventReporter(
    private val statusUpdater: StatusUpdater,
    private val useCaseEvent: UseCaseEvent,
) {
    suspend fun report() {
        val listener = statusUpdater.listener
        val useCase = useCaseEvent.useCase
        // remove both reads and consumes the start, so a second report for the same label returns
        // early unless a new start was recorded.
        val start = listener.startTimes.remove(useCase.label) ?: return
        val now = OffsetDateTime.now()
        // Instants are compared, so differing offsets do not matter; a start at 10:00:00.250 and
        // now at 10:00:01.000 give a duration of 750 ms.
        val duration = now.toInstant().toEpochMilli() - start.toInstant().toEpochMilli()
        // Any result that is not a SuccessResult leaves vehicle null, which then makes mod null.
        val vehicle = (statusUpdater.scope.fetchProfile() as? SuccessResult<DeliveredVehicle>)?.value

        val event = UseCaseEvent(
            useCase = useCase,
            message = useCaseEvent.message,
            status = useCaseEvent.status,
            appBuild = 241127002.toString(),
            appBuildType = "release",
            appId = statusUpdater.source.context.packageName,
            appVersion = "7.8.2",
            result = useCaseEvent.result,
            errorCode = useCaseEvent.errorCode,
            occurredAt = now,
            duration = duration,
            traceId = useCaseEvent.traceId,
            visibleToUser = useCaseEvent.visibleToUser,
            mod = when (vehicle?.devicePlatform) {
                DevicePlatform.MOD_1_2 -> "MOD1/2"
                DevicePlatform.MOD_3 -> "MOD3"
                DevicePlatform.MOD_4 -> "MOD4"
                null -> null
                // An ordered vehicle or an unknown platform has no mod: left out.
                else -> null
            },
        )

        listener.startTimes.remove(useCase.label)
        val dispatcher = statusUpdater.repository
        FileLogger.i(
            "*MS:${dispatcher.describe()}",
            2,
            MessageFormatter.format("OpenTelemetry log event $event"),
        )

        // Entries with null values are dropped, so an event without an errorCode or traceId sends
        // no key for it rather than a null.
        val summary = mapOf(
            "app.build" to event.appBuild,
            "app.buildType" to event.appBuildType,
            "app.id" to event.appId,
            "app.version" to event.appVersion,
            "errorCode" to event.errorCode,
            "occurrenceTimestamp" to event.occurredAt?.toInstant()?.toEpochMilli()?.toString(),
            "duration" to event.duration.toString(),
            "useCaseName" to useCase.label,
            "useCaseResult" to event.result,
            "traceId" to event.traceId,
            "visibleToUser" to event.visibleToUser?.toString(),
            "mod" to event.mod,
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

        // The local fields are copied as they are and the offset is lost: 12:00+02:00 is sent as
        // 12:00.
        val time = event.occurredAt?.let {
            LocalDateTime(
                year = it.year,
                month = it.month,
                dayOfMonth = it.dayOfMonth,
                hour = it.hour,
                minute = it.minute,
                second = it.second,
                nanosecond = it.nano,
            )
        }

        // The body is the incoming event's message, while the attributes carry the summary built
        // above.
        dispatcher.sink.send(
            body = useCaseEvent.message,
            attributes = summary,
            severity = when (event.status) {
                // Only Failure raises the severity to ERROR; every other status, including null,
                // is sent as INFO.
                Status.Failure -> Severity.ERROR
                else -> Severity.INFO
            },
            time = time,
        )
    }
}
