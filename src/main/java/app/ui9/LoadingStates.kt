package app.ui9

import androidx.compose.runtime.Composable

/** Whether a screen shows its loading placeholder without a view model: in previews (the inspection mode). */
@Composable
fun shouldShowLoadingState(): Boolean = isInPreview()

/** The loading placeholder's container: on the app's themed surface when [isSurfaceVisible] (ContentSurface). */
@Composable
fun LoadingStateContainer(isSurfaceVisible: Boolean, content: @Composable () -> Unit) =
    ContentSurface(isSurfaceVisible, content)
