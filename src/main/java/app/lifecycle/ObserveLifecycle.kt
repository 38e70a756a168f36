package app.lifecycle

import androidx.compose.runtime.Composable
import app.state5.BaseViewModel
import app.ui10.ViewModelBinder

/** Binds the view model to the calling screen's lifecycle, as app.ui10's ObserveLifecycle does. */
@Composable
fun BaseViewModel<*>.ObserveLifecycle() = ViewModelBinder.bind(this)

/** The same binding, with the view model given as argument. */
@Composable
@JvmName("ObserveLifecycleOf")
fun ObserveLifecycle(viewModel: BaseViewModel<*>) = ViewModelBinder.bind(viewModel)
