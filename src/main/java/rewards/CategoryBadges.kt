/*
 * Groups a named, weighted category with its list of badges.
 */
package rewards

data class CategoryBadges(
    val name: String,
    val weight: Double,
    val badges: List<Badge>
)
