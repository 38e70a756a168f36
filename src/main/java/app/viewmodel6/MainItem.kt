/*
 * A titled main header entry whose values list is untyped (List<*>).
 */
package app.viewmodel6

data class MainItem(val title: String, val values: List<*>)
