@file:JvmName("HtmlStringTexts")
package app.text

/**
 * The HTML string resource [stringResourceId] with its format [args] (none: HtmlStringText's short form), by its callers'
 * argument name.
 */
fun HtmlStringText(stringResourceId: Int, vararg args: String): HtmlStringText =
    HtmlStringText(stringResourceId, args.toList().takeIf { it.isNotEmpty() }, true)
