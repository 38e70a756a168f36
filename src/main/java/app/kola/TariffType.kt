package app.kola

import kotlinx.serialization.Serializable

/**
 * The kind of a tariff that is set up for a wallbox; only static tariffs exist.
 */
@Serializable
enum class TariffType { STATIC }
