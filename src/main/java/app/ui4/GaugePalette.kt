package app.ui4

import androidx.compose.runtime.Composable
import app.navigation4.screenMissing

/**
 * The release's file class of app.ui4 that NavScreen calls for the route loyaltyProgramWelcome (render): the loyalty
 * programme's welcome, whose screen exists nowhere, so the route fails when opened. Its other members that other
 * files call (renderItem, Content) are not written here.
 */
object GaugePalette {
    @JvmStatic
    @Composable
    fun render(): Unit = screenMissing("LoyaltyProgramWelcome")
}
