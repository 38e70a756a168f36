package app.ui10

import androidx.compose.runtime.Composable
import app.state5.BaseViewModel

/**
 * Binds the view model to the calling screen's lifecycle, as [ActiveLifecycleEffect] does, under
 * the name the feedback screens call it by; [userInputEnabled] is whether the view model is made
 * active already when the screen starts.
 */
@Composable
fun BaseViewModel<*>.bind(userInputEnabled: Boolean = false) = ActiveLifecycleEffect(this, userInputEnabled)

/** The same binding called with the view model as its argument (the favourites screen). */
@Composable
fun bind(viewModel: BaseViewModel<*>, activateOnStart: Boolean = false) = ActiveLifecycleEffect(viewModel, activateOnStart)
