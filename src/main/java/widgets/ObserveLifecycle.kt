package widgets

import androidx.compose.runtime.Composable
import app.state5.BaseViewModel
import app.ui10.ViewModelBinder

/** Binds [viewModel] to the calling screen's lifecycle (as app.lifecycle.ObserveLifecycle). */
@Composable
fun ObserveLifecycle(viewModel: BaseViewModel<*>) = ViewModelBinder.bind(viewModel)
