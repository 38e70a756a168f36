/*
 * Builds the polymorphic serializer for the TelemetryEvent hierarchy, which chooses among the four
 * event types by each type's serial name. The class array and the serializer array pair up by
 * position, so LogEvent must sit at the same index as LogSerializer. Each call creates a new
 * serializer instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package tracing.offline.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

object EventCompanion {
    fun serializer(): KSerializer<TelemetryEvent> {
        return SealedClassSerializer<TelemetryEvent>(
            "technology.veltenor.cat.network.tracing.offline.model.Event",
            TelemetryEvent::class,
            arrayOf<KClass<out TelemetryEvent>>(
                LogEvent::class,
                ErrorSpanEvent::class,
                EndSpanEvent::class,
                StartSpanEvent::class),
            arrayOf<KSerializer<out TelemetryEvent>>(
                LogSerializer,
                TracingEndWithFailureSerializer,
                TracingEndWithSuccessSerializer,
                StartSpanSerializer),
            arrayOf<Annotation>())
    }
}
