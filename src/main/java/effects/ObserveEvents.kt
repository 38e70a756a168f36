package effects

import androidx.compose.runtime.Composable
import app.state5.BaseViewModel
import app.ui10.ViewModelBinder

/** Binds the view model to the screen's lifecycle while the screen shows (ViewModelBinder's binding). */
@Composable
fun BaseViewModel<*>.ObserveEvents() = ViewModelBinder.ActiveLifecycleEffect(this)
