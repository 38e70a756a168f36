/*
 * Compose helpers: one collects an optional StateFlow into lifecycle-aware state, and two turn an
 * ActivationStatus into a label and an enabled flag.
 */
@file:JvmName("PlugStateUtilsKt")
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.StringResource as StringProvider
import app.vehicle.delivery.ActivationStatus
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

@Composable
fun <T> collectAsStateWithLifecycle(flow: StateFlow<T>?, initial: T): State<T> {
    // A null flow is replaced by a one-value flow of initial, so the returned state stays at
    // initial.
    val effectiveFlow = flow ?: flowOf(initial)
    val owner = LocalLifecycleOwner.current
    // Collection runs only while the owner's lifecycle is at least STARTED.
    return effectiveFlow.collectAsStateWithLifecycle(
        initial,
        owner.lifecycle,
        Lifecycle.State.STARTED,
        EmptyCoroutineContext
    )
}

// To localized name (from enum to string)
fun ActivationStatus.localizedName(stringResource: StringProvider): String =
    when (this) {
        // Only CanBeActivated and InProgress get a label from a string resource id, and any other
        // status gives an empty string.
        ActivationStatus.CanBeActivated ->
            stringResource.getString(2131890310)
        ActivationStatus.InProgress ->
            stringResource.getString(2131890309)

        else -> ""
    }


/**
 * True for exactly the two statuses that localizedName labels.
 */
fun ActivationStatus.isEnabledState(): Boolean =
    when (this) {
        ActivationStatus.CanBeActivated -> true
        ActivationStatus.InProgress -> true
        else -> false
    }
