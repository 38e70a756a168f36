package app.screens2

import androidx.compose.runtime.Composable

/** Bars of the simple text screens (LegalTextScreens' reminder). */
object DateScreens {
    /** The app bar with only the back arrow ([NavigationTopBar]); a tap runs [onBack]. */
    @Composable
    fun showBackButton(onBack: () -> Unit) {
        NavigationTopBar(onBack)
    }
}
