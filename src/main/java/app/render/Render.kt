/*
 * Combines a render's layers, its optional Modifications and its view type into one value.
 */
package app.render

data class Render(
    val layers: List<Layer>,
    val modifications: Modifications?,
    val viewType: ViewType,
)
