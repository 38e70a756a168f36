package app.ui

import androidx.compose.runtime.Composable

/** The loading slot of a loading-content screen, as [app.ui.loading.LoadingIndicator] draws it. */
@Composable
fun LoadingIndicator() {
    app.ui.loading.LoadingIndicator()
}
