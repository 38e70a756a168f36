/*
 * Lets Moshi read BigInteger from JSON strings or numbers and write it back as a JSON string, with
 * no loss of size.
 */
package cz.prinenix.api.bff_manuals.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigInteger

class BigIntegerAdapter {
    @FromJson
    fun fromJson(value: String): BigInteger {
        // Input that is not a whole number, such as "1.5", makes the constructor throw
        // NumberFormatException.
        return BigInteger(value)
    }

    @ToJson
    fun toJson(value: BigInteger): String {
        return value.toString()
    }
}
