/*
 * Moshi adapter that reads decimals from their string form and writes them with toPlainString, so
 * 1E+3 is written as "1000".
 */
package cz.prinenix.api.bff_garage.v2.infrastructure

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
        return value.toPlainString()
    }
}
