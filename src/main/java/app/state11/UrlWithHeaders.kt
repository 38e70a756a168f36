/*
 * A UiEvent carrying a URL plus extra HTTP headers.
 */
package app.state11

data class UrlWithHeaders(val url: String, val additionalHttpHeaders: Map<String, String>) : UiEvent() {
    override fun toString(): String = "Url(url=$url, additionalHttpHeaders=$additionalHttpHeaders)"
}
