package components

import androidx.compose.runtime.Composable
import app.ui.loading.LoadingIndicator

/** The loading slot's spinner of a loading-content screen: [LoadingIndicator]. */
@Composable
fun LoadingSpinner() = LoadingIndicator()
