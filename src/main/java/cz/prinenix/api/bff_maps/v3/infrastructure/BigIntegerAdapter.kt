/*
 * Moshi adapter between JSON strings and BigInteger in base-10 digits; malformed text makes
 * parsing throw NumberFormatException.
 */
package cz.prinenix.api.bff_maps.v3.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

class BigIntegerAdapter {
  @FromJson
  fun fromJson(value: String): BigInteger {
    return BigInteger(value)
  }

  @ToJson
  fun toJson(value: BigInteger): String {
    return value.toString()
  }
}
