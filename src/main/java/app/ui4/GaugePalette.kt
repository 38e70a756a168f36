package app.ui4

import androidx.compose.runtime.Composable

/**
 * The release's file class of app.ui4 that NavScreen calls for the route loyaltyProgramWelcome (render): the loyalty
 * programme's welcome, the points the new member's enrolment brought, one transaction after the other
 * (BadgeGroupViewModel over the enrolment the loyalty store keeps; its screen is PointsRoute of app/ui4/PointsScreen.kt,
 * which animates them in steps as this file class's renderItem draws an item current or passed). Its other members that
 * other files call (renderItem, Content) are not written here.
 */
object GaugePalette {
    @JvmStatic
    @Composable
    fun render(): Unit = PointsRoute()
}
