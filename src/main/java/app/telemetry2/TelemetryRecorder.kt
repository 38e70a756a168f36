/*
 * Routes telemetry either straight into OpenTelemetry or into stored events, depending on whether
 * the connectivity monitor reports an active VPN. Each public call checks that gate. When it is
 * up, the call builds log records or spans at once. When it is down, the call wraps its arguments
 * in a TelemetryEvent with a fixed timestamp and passes it to dispatch. sendEvents later replays
 * those stored events through the same methods and removes each one once its call returns. Open
 * spans are held by name, so a start and its matching end pair up only through the span name.
 */
package app.telemetry2

import app.network.vpn.ConnectivityMonitor
import app.serialization.InstantTimestamp
import app.serialization.Timestamp
import app.serialization.TimestampZone
import app.serialization.toInstantTimestamp
import app.serialization.toTimestamp
import app.storedevents.OfflineEventRepository
import tracing.offline.model.EndSpanEvent
import tracing.offline.model.ErrorSpanEvent
import tracing.offline.model.LogEvent
import tracing.offline.model.StartSpanEvent
import tracing.offline.model.TelemetryEvent
import event.storage.EventEntity
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanKind
import io.opentelemetry.api.trace.StatusCode
import io.opentelemetry.context.Context
import io.opentelemetry.sdk.OpenTelemetrySdk
import java.time.Clock
import java.util.HashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import tracing.offline.model.LogSerializer
import tracing.offline.model.StartSpanSerializer
import tracing.offline.model.TracingEndWithFailureSerializer
import tracing.offline.model.TracingEndWithSuccessSerializer

internal class TelemetryRecorder(loggerProvider: OpenTelemetrySdk, private val options: OfflineEventRepository, private val gate: ConnectivityMonitor) : EventSender {
    private val tracer = loggerProvider.getTracer("CarCompanion_Android")
    private val logger = loggerProvider.sdkLoggerProvider.get("cat-logger")
    /**
     * Open spans keyed by name: startSpan adds an entry and either end method removes it. Only one
     * span per name can be open, and a second start under a name already held is ignored.
     */
    private val spans: HashMap<String, Span?> = hashMapOf()

    // Uses the given timestamp, or the current UTC time when none was given
    private fun timestampOrNow(timestamp: Timestamp?): Timestamp {
        val now = InstantTimestamp(Clock.systemUTC().instant())
        return timestamp ?: now.toTimestamp(TimestampZone.UTC)
    }

    suspend fun logEvent(
        message: String,
        attributes: Map<String, String>,
        level: OpenTelemetryLogLevel,
        timestamp: Timestamp? = null
    ) {
        // The live branch uses the given timestamp only when one is passed. Otherwise no timestamp
        // is set on the record here.
        if (gate.isVpnActive()) {
            val logBuilder = logger
                .logRecordBuilder()
                .setAttribute(AttributeKey.stringKey("level"), level.name)
                .setBody(message)
                .setContext(Context.current())

            attributes.forEach { (key, value) ->
                logBuilder.setAttribute(AttributeKey.stringKey(key), value)
            }

            timestamp?.let {
                val inst = timestamp.toInstantTimestamp(TimestampZone.UTC).instant
                logBuilder.setTimestamp(inst)
            }

            logBuilder.emit()

        }
        else {
            // The time is fixed now, so a replayed event carries when it happened rather than when
            // it is finally sent.
            val ts = timestampOrNow(timestamp)

            return dispatch(LogEvent(message = message, attributes = attributes, logLevel = level, ts))
        }
    }

    suspend fun endSpanWithError(spanName: String, error: String, timestamp: Timestamp? = null) {
        if (gate.isVpnActive()) {
            // setStatus returns the span, so the same chain can end it. If no span is open under
            // this name, nothing is ended, but the map entry is still removed.
            spans[spanName]?.setStatus(StatusCode.ERROR, error)?.let { span ->
                timestamp?.let {
                    val inst = timestamp.toInstantTimestamp(TimestampZone.UTC).instant
                    span.end(inst)
                } ?: run {
                    span.end()
                }
            }
            spans.remove(spanName)
        } else {
            val ts = timestampOrNow(timestamp)
            dispatch(ErrorSpanEvent(name = spanName, errorMessage = error, timestamp = ts))
        }
    }

    suspend fun endSpan(spanName: String, timestamp: Timestamp? = null) {
        if (gate.isVpnActive()) {
            // Success is marked by an added span event, not by a status code.
            spans[spanName]?.addEvent("end span with success")
                ?.let { span ->
                    timestamp?.let {
                        val inst = timestamp.toInstantTimestamp(TimestampZone.UTC).instant
                        span.end(inst)
                    } ?: run {
                        span.end()
                    }
                }
            spans.remove(spanName)
        } else {
            val ts = timestampOrNow(timestamp)
            dispatch(EndSpanEvent(spanName, ts))
        }
    }

    suspend fun startSpan(spanName: String, vin: String? = null, timestamp: Timestamp? = null) {
        if (gate.isVpnActive()){
            // A start for a name that is already open returns early, keeping the first span and
            // its start time.
            if (spans[spanName] != null) {
                return
            }
            var spanBuilder = tracer
                .spanBuilder(spanName)
                .setSpanKind(SpanKind.CLIENT)
            timestamp?.let {
                val inst = timestamp.toInstantTimestamp(TimestampZone.UTC).instant
                spanBuilder = spanBuilder.setStartTimestamp(inst)
            }
            val span = spanBuilder.startSpan()
            // The returned scope is closed right away, so the span does not stay current in this
            // thread's context after the call returns.
            span?.makeCurrent()?.close()
            // The vin attribute is set only when a vin is given.
            vin?.let {
                span?.setAttribute("vin", it)
            }
            spans[spanName] = span
        }
        else{
            val ts = timestampOrNow(timestamp)
            dispatch(StartSpanEvent(name = spanName, vin = vin, timestamp = ts))
        }
    }

    override fun dispatch(event: TelemetryEvent) {
        // Each call starts a new scope that is not tied to any lifecycle. dispatch returns before
        // the repository call runs, and the caller never waits on it.
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
            options.sendEventInBackground(event)
        }
    }

    /**
     * Sends the events that were kept while the VPN was down, each with the time it happened, and forgets each one
     * that was sent. While the VPN is still down they stay kept.
     */
    override suspend fun sendEvents(events: List<EventEntity>) {
        // With the VPN down, this returns at once and leaves every event untouched.
        if (!gate.isVpnActive()) return
        for (stored in events) {
            // Events are replayed in list order, so a stored start for span A must come before its
            // end for the end to close it. Mapping by ordinal: 0 is a log, 1 an end with failure,
            // 2 an end with success, and any other value a start.
            when (stored.eventType.ordinal) {
                0 -> Json.decodeFromString(LogSerializer, stored.payload).let { logEvent(it.message, it.attributes, it.logLevel, it.timestamp) }
                1 -> Json.decodeFromString(TracingEndWithFailureSerializer, stored.payload).let { endSpanWithError(it.name, it.errorMessage, it.timestamp) }
                2 -> Json.decodeFromString(TracingEndWithSuccessSerializer, stored.payload).let { endSpan(it.name, it.timestamp) }
                else -> Json.decodeFromString(StartSpanSerializer, stored.payload).let { startSpan(it.name, it.vin, it.timestamp) }
            }
            // Removal happens only after the replay call returns. If decoding throws, the loop
            // stops and this event and every later one stay stored.
            options.removeOfflineEvent(stored.id)
        }
    }

}
