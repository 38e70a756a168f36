/*
 * Optional verbose part of the check response, naming the document, its namespace and the version
 * number.
 */
package cz.prinenix.api.idk

import com.squareup.moshi.Json

data class ConsentRequiredVerboseDto(
    @Json(name = "documentId") val documentId: String,
    @Json(name = "namespaceId") val namespaceId: String,
    @Json(name = "namespaceName") val namespaceName: String,
    @Json(name = "versionNumber") val versionNumber: Long
)
