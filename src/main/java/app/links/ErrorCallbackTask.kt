package app.links

/**
 * A funding link of an open-source project: the platform that takes the money and the project's
 * page there. Equal entries collapse in a project's set of funding links.
 */
data class ErrorCallbackTask(
    val platform: String,
    val url: String,
)
