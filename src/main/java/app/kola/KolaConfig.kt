/*
 * Holds a required currency and slot list plus optional start and end strings;
 * KolaConfigSerializer takes its list serializer from index 3 of serializers.
 */
package app.kola

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class KolaConfig(
    val currency: String,
    val startsAt: String? = null,
    val endsAt: String? = null,
    val slots: List<KolaSlot>
) {
    public companion object {
        public val serializers: Array<KSerializer<out Any?>?> = arrayOf(null, null, null, ListSerializer(KolaSlotSerializer))
    }
}
