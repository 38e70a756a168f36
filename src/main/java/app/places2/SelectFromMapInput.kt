/*
 * Input for selecting a place from the map, holding only a title.
 */
package app.places2

data class SelectFromMapInput(val title: String)
