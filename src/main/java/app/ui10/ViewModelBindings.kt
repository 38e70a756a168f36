package app.ui10

import androidx.compose.runtime.Composable
import app.state5.BaseViewModel

/** Binds [viewModel] to the calling screen's lifecycle ([ActiveLifecycleEffect]). */
@Composable
fun bind(viewModel: BaseViewModel<*>, activateOnStart: Boolean = false) = ActiveLifecycleEffect(viewModel, activateOnStart)

/** The same binding, called on the view model; [userInputEnabled] makes it active already when the screen starts. */
@Composable
@JvmName("bindViewModel")
fun BaseViewModel<*>.bind(userInputEnabled: Boolean = false) = ActiveLifecycleEffect(this, userInputEnabled)

/** The same binding under the name that the map and screens2 screens call. */
@Composable
fun BindLifecycle(viewModel: BaseViewModel<*>, activateOnStart: Boolean = false) = ActiveLifecycleEffect(viewModel, activateOnStart)

/** The same binding, called on the view model. */
@Composable
fun BaseViewModel<*>.BindLifecycle() = ActiveLifecycleEffect(this)
