package app.ui10

import androidx.compose.runtime.Composable
import app.callphone.CallPhoneViewModel
import app.ui9.LifecycleEffect

/**
 * The call screen's binding to its lifecycle: when [reloadOnStart] is set the assistance number is read again each
 * time the screen starts (the user may have changed country meanwhile).
 */
@Composable
fun CallPhoneViewModel.ObserveEvents(reloadOnStart: Boolean) {
    LifecycleEffect(onStart = { if (reloadOnStart) load() })
}
