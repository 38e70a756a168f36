package project.model

/** A licence that libraries are published under, known by its key in the metadata. */
data class License(
    val name: String,
    val url: String?,
    val year: String? = null,
    val spdxId: String? = null,
    val licenseContent: String? = null,
    val hash: String,
)
