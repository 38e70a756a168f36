package project.model

/** A developer of a library and the url of the organisation they work for. */
data class Developer(
    val name: String?,
    val organisationUrl: String?,
)
