/*
 * Lets Moshi read BigDecimal from JSON strings or numbers and write it back as a JSON string,
 * keeping its full precision.
 */
package cz.prinenix.api.bff_manuals.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

class BigDecimalAdapter {
    @FromJson
    fun fromJson(value: String): BigDecimal {
        // Input that is not a valid decimal makes the constructor throw NumberFormatException.
        return BigDecimal(value)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        // Avoids exponent notation; a value of 1E+3 is written as "1000".
        return value.toPlainString()
    }
}
