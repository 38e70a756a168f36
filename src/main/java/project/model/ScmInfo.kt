package project.model

/** Where a library's source is kept: the read and the developer connection and the web url. */
data class ScmInfo(
    val connection: String?,
    val developerConnection: String?,
    val url: String?,
)
