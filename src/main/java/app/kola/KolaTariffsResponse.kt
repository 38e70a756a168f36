/*
 * Wraps a list of KolaTariff entries returned as one required element.
 */
package app.kola

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class KolaTariffsResponse(
    val tariffs: List<KolaTariff>
) {
    public companion object {
        /**
         * List serializer built on KolaTariffSerializer, read by index.
         */
        public val serializers: Array<KSerializer<out Any?>?> = arrayOf(ListSerializer(KolaTariffSerializer))
    }
}
