/*
 * Display data for one badge, with optional description, image and collection-date text.
 */
package app.account

data class Badge(
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val isCollected: Boolean,
    val collectedAtText: String?,
)
