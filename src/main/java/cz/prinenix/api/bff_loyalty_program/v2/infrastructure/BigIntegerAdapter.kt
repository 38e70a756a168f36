/*
 * Moshi adapter mapping JSON strings to BigInteger and back; non-numeric input makes fromJson
 * throw NumberFormatException.
 */
package cz.prinenix.api.bff_loyalty_program.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

class BigIntegerAdapter {
    @FromJson
    fun fromJson(value: String): BigInteger = BigInteger(value)

    @ToJson
    fun toJson(value: BigInteger): String = value.toString()
}
