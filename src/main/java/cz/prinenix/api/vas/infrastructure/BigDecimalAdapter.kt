/*
 * Moshi adapter mapping BigDecimal to and from JSON strings in plain notation, so 1E+3 is written
 * "1000".
 */
package cz.prinenix.api.vas.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    @FromJson
    fun fromJson(value: String): BigDecimal = value.toBigDecimal()

    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()
}
