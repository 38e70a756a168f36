/*
 * Holds optional image references for light and dark themes at four display scales; any of them
 * may be null.
 */
package app.status.data

data class RenderEntity(
    val lightModeOneX: String?,
    val lightModeOneAndHalfX: String?,
    val lightModeTwoX: String?,
    val lightModeThreeX: String?,
    val darkModeOneX: String?,
    val darkModeOneAndHalfX: String?,
    val darkModeTwoX: String?,
    val darkModeThreeX: String?,
)
