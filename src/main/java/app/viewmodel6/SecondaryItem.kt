/*
 * A titled secondary header entry with a flag marking it highlighted.
 */
package app.viewmodel6

data class SecondaryItem(val title: String, val isHighlighted: Boolean)
