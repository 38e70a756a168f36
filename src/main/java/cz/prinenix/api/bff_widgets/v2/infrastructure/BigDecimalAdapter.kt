/*
 * Moshi adapter that reads a BigDecimal from a string and writes it in plain notation, so 1E+3
 * becomes "1000".
 */
package cz.prinenix.api.bff_widgets.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {

    @FromJson
    fun fromJson(value: String): BigDecimal = BigDecimal(value)

    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()
}
