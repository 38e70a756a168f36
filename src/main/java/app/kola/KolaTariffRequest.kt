/*
 * Carries a tariff type, profile UUID and KolaConfig; the two-argument constructor fixes the type
 * to STATIC.
 */
package app.kola

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class KolaTariffRequest(
    val tariffType: TariffType,
    val profileUuid: String,
    val config: KolaConfig
) {
    public constructor(profileUuid: String, config: KolaConfig) : this(TariffType.STATIC, profileUuid, config)

    public companion object {
        // Index 0 holds the enum serializer used by KolaTariffRequestSerializer.
        public val serializers: Array<KSerializer<out Any?>?> = arrayOf(TariffType.serializer(), null, null)
    }
}
