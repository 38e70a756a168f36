/*
 * Maps JSON strings to BigDecimal and back, writing with toPlainString so "1E+3" goes out as
 * "1000".
 */
package cz.prinenix.api.bff_vehicle_status.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    @FromJson
    fun fromJson(value: String): BigDecimal = BigDecimal(value)

    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()
}
