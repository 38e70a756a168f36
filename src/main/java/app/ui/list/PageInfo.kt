/*
 * Holds the data for one page: res, title, an optional body and its PageType.
 */
package app.ui.list

data class PageInfo(
    val res: Int,
    val title: String,
    val body: String?,
    val type: PageType
)
