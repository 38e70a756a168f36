package app.kola

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class KolaTariff(
    val tariffType: StoppingReasonStatus,
    val profileUuid: String,
    val tariffId: String,
    val installStatus: LatestMove,
    val config: KolaTariffConfig
) {
    public companion object {
        /**
         * Entries are indexed by element position. Only tariffType and installStatus carry an
         * explicit serializer; the others are null.
         */
        public val serializers: Array<KSerializer<out Any?>?> = arrayOf(StoppingReasonStatus.serializer(), null, null, LatestMove.serializer(), null)
    }
}
