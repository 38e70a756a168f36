/*
 * One legend entry of a chart header, holding only a title.
 */
package app.viewmodel6

data class LegendItem(val title: String)
