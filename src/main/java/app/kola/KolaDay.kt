package app.kola

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A weekday on which a tariff slot applies; absent when the slot applies on every day.
 */
@Serializable(with = KolaDaySerializer::class)
data class KolaDay(val day: Day? = null) {
    @Serializable
    enum class Day { Mon, Tue, Wed, Thu, Fri, Sat, Sun }

    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(Day.serializer())
    }
}
