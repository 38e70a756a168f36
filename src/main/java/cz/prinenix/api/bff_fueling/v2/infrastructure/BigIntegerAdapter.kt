/*
 * Maps JSON strings to BigInteger and back in base 10; a non-numeric string throws
 * NumberFormatException.
 */
package cz.prinenix.api.bff_fueling.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

class BigIntegerAdapter {
    @FromJson
    fun fromJson(value: String): BigInteger = BigInteger(value)

    @ToJson
    fun toJson(value: BigInteger): String = value.toString()
}
