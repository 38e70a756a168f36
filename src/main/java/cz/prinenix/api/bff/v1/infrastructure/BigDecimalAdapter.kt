/*
 * Moshi adapter that reads and writes BigDecimal values as JSON strings.
 */
package cz.prinenix.api.bff.v1.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    @FromJson
    fun fromJson(value: String): BigDecimal {
        return BigDecimal(value)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        // toPlainString avoids exponent form, so 1E+3 is written as 1000.
        return value.toPlainString()
    }
}
