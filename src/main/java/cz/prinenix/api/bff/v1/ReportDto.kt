/*
 * Issue report body: sender name, email, description and app version are required; vin and
 * attachment are nullable and default to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ReportDto(
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "issueDescription")
    val issueDescription: String,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "vin")
    val vin: String? = null,
    @Json(name = "attachment")
    val attachment: AttachmentDto? = null
)
