/*
 * A titled list of CheckboxItem entries that forms one filter section.
 */
package app.parking3

data class CheckboxSection(
    val title: String,
    val items: List<CheckboxItem>
)
