package welvivia.models

import charging.history.SealedSerializer
import kotlinx.serialization.KSerializer

/**
 * Serializer for the WelviViaItem hierarchy, built by SealedSerializer.
 */
object WelviViaItemCompanion {
    fun serializer(): KSerializer<WelviViaItem> {
        return SealedSerializer(WelviViaItem::class, 0x1)
    }
}
