package app.kola

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A month in which a tariff slot applies; absent when the slot applies in every month.
 */
@Serializable(with = KolaMonthSerializer::class)
data class KolaMonth(val month: Month? = null) {
    @Serializable
    enum class Month { Jan, Feb, Mar, Apr, May, Jun, Jul, Aug, Sep, Oct, Nov, Dec }

    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(Month.serializer())
    }
}
