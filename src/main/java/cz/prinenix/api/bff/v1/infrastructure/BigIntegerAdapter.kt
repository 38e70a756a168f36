/*
 * Moshi adapter that reads and writes BigInteger values as decimal JSON strings.
 */
package cz.prinenix.api.bff.v1.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

class BigIntegerAdapter {
    @FromJson
    fun fromJson(value: String): BigInteger {
        // Text that is not a base-10 integer throws NumberFormatException.
        return BigInteger(value)
    }

    @ToJson
    fun toJson(value: BigInteger): String {
        return value.toString()
    }
}
