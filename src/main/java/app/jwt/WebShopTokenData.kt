/*
 * Web shop token payload in which both the Gson and Moshi annotations map partNum to the same
 * "part_num" key.
 */
package app.jwt

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class WebShopTokenData(
    val callingPage: String? = null,
    val vehicles: WebShopVehicleData,
    val iat: Long,
    @Json(name = "part_num")
    @SerializedName("part_num")
    val partNum: String?,
)
