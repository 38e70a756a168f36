package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.state5.BaseViewModel

/**
 * Binds the view model to the screen's lifecycle: its actions run while the screen is started
 * (onActive) and pause when it stops or leaves the composition (onInactive).
 */
@Composable
fun BaseViewModel<*>.BindToLifecycle() {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, this) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> onActive()
                Lifecycle.Event.ON_STOP -> onInactive()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            onInactive()
        }
    }
}
