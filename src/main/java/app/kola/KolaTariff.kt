package app.kola

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class KolaTariff(
    val tariffType: TariffType,
    val profileUuid: String,
    val tariffId: String,
    val installStatus: InstallStatus,
    val config: KolaTariffConfig
) {
    /** The kind of the tariff; only static tariffs exist. */
    @Serializable
    public enum class TariffType { STATIC }

    /** How far the tariff's installation on the wallbox has come. */
    @Serializable
    public enum class InstallStatus { PENDING, INSTALLED, ERROR, RETRIES_EXCEEDED }

    public companion object {
        /**
         * Entries are indexed by element position. Only tariffType and installStatus carry an
         * explicit serializer; the others are null.
         */
        public val serializers: Array<KSerializer<out Any?>?> = arrayOf(TariffType.serializer(), null, null, InstallStatus.serializer(), null)
    }
}
