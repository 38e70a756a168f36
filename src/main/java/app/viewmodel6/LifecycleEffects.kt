package app.viewmodel6

import androidx.compose.runtime.Composable
import app.state5.BaseViewModel
import app.ui10.ViewModelBinder

/** Binds [viewModel] to the screen's lifecycle while it is active (as [ViewModelBinder]). */
@Composable
fun ActiveLifecycleEffect(viewModel: BaseViewModel<*>) = ViewModelBinder(viewModel)

/** Whether the app draws in its dark theme (as app.ui10's isDarkTheme). */
@Composable
fun isDarkTheme(): Boolean = app.ui10.isDarkTheme()
