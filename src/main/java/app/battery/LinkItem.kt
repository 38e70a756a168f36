/*
 * Holds an index, a link URL, its link text and separate text.
 */
package app.battery

data class LinkItem( val index: Int,
                     val linkUrl: String,
                     val linkText: String,
                     val text: String )
