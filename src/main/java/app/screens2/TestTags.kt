package app.screens2

/**
 * The test tag of a list or bar element: its own tag when it has one, else [name] after the
 * screen's [prefix] ("prefix_name"), else [name] alone.
 */
fun buildTestTag(tag: String?, prefix: String?, name: String): String = when {
    tag != null -> tag
    !prefix.isNullOrEmpty() -> "${prefix}_$name"
    else -> name
}

/** The same as [buildTestTag], for callers that name only the element. */
fun testTagFor(tag: String? = null, prefix: String? = null, name: String): String = buildTestTag(tag, prefix, name)
