package cz.beldavik.prinenix.library.serialization.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    /**
     * Converts a [String] to a [BigDecimal] instance during deserialization.
     */
    @FromJson
    fun fromJson(value: String): BigDecimal = BigDecimal(value)

    /**
     * Converts a [BigDecimal] instance to a [String] during serialization.
     */
    @ToJson
    fun toJson(value: BigDecimal): String {
        // Plain string avoids exponent notation, so 1E+3 is written as "1000" rather than "1E+3".
        return value.toPlainString()
    }
}
