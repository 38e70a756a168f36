/*
 * Optional spacing adjustments, a horizontal flip flag and an anchor for a composite render.
 */
package app.render.db

data class CompositeRenderModificationsEntity(
    val adjustSpaceLeft: Int?,
    val adjustSpaceRight: Int?,
    val adjustSpaceTop: Int?,
    val adjustSpaceBottom: Int?,
    val flipHorizontal: Boolean,
    val anchorTo: String?
)
