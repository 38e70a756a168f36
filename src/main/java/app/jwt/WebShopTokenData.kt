package app.jwt

import com.google.gson.annotations.SerializedName

/**
 * The JSON key part_num maps to partNum; the other keys match the property names.
 */
data class WebShopTokenData(
    val callingPage: String? = null,
    val vehicles: WebShopVehicleData,
    val iat: Long,
    @SerializedName("part_num")
    val partNum: String?,
)
