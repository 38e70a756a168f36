package welvivia.models

import charging.history.SealedSerializer
import kotlinx.serialization.KSerializer

/**
 * Serializer for the WelviViaItem hierarchy, built by SealedSerializer.
 */
object WelviViaItemCompanion {
    fun serializer(): KSerializer<WelviViaItem> {
        return SealedSerializer(WelviViaItem::class as kotlin.reflect.KClass<Any>, 0x1) as KSerializer<WelviViaItem>
    }
}
