package project.model

/** The organisation behind a library. */
data class Organization(
    val name: String,
    val url: String?,
)
