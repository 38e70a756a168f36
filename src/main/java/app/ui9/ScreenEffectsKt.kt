@file:JvmName("ScreenEffectsKt")
package app.ui9

import app.activity.BackCallback

import app.battery.ResourceKey
import app.resources.StringResource
import app.R
import android.os.Build
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import app.booking.model.ServiceBookingItem
import app.booking.model.ServiceBookingStatus
import app.booking2.ServiceBookingCardState
import app.util.findActivity
import androidx.compose.runtime.LaunchedEffect

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // Safely update the current `onBack` lambda when a new one is provided
    val currentOnBack = rememberUpdatedState(onBack)

    // Remember in Composition a back callback that calls the `onBack` lambda
    val backCallback = remember { BackCallback(enabled = enabled, onBack = currentOnBack) }

    // Runs after every successful recomposition so the callback's enabled flag always follows the
    // latest `enabled`, which the remembered callback captured only once.
    SideEffect {
        backCallback.isEnabled = enabled
    }

    // Throws when no dispatcher owner is provided, so this composable fails fast instead of
    // silently ignoring back presses.
    val backDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher ?: throw IllegalStateException(
            "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner",
        )

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on both owner and dispatcher so a change to either removes the old registration and
    // adds the callback again to the new pair.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Registering with the lifecycle owner lets the dispatcher ignore the callback while the
        // owner is below STARTED.
        backDispatcher.addCallback(lifecycleOwner, backCallback)

        // When the effect leaves the Composition, remove the callback
        onDispose {
            backCallback.remove()
        }
    }
}

/**
 * Prevents the OS from showing a screenshot preview of the app in Recents while
 * [lifecycleOwner] is composed.
 */
@Composable
internal fun SecureAppPreview(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current) {
    // setRecentsScreenshotEnabled exists only from API 33, so older versions keep the default
    // Recents preview.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val activity = LocalContext.current.findActivity()
        if (activity != null) {
            // Keyed on lifecycleOwner, so a new owner re-runs the effect; disposal re-enables the
            // screenshot when this leaves composition.
            DisposableEffect(lifecycleOwner) {
                activity.setRecentsScreenshotEnabled(false)
                onDispose {
                    activity.setRecentsScreenshotEnabled(true)
                }
            }
        } else {
            // With no activity in the context chain there is nothing to secure, so only a no-op
            // effect is added.
            LaunchedEffect("SecureAppPreviewEffect", lifecycleOwner) { }
        }
    }
}

/**
 * Null input yields null, not an empty list; Unknown items are dropped before mapping, so the ""
 * title branch is not reached here.
 */
fun List<ServiceBookingItem>?.toUiModels(
    stringResource: StringResource,
    drawableResource: ResourceKey,
): List<ServiceBookingCardState>? =
    this?.filter { it.serviceBookingStatus != ServiceBookingStatus.Unknown }?.map { item ->
        val status = item.serviceBookingStatus
        val title: String =
            when (status) {
                ServiceBookingStatus.Reserved,
                ServiceBookingStatus.Confirmed,
                ServiceBookingStatus.BookedAutomatically,
                ServiceBookingStatus.BookedManually,
                -> stringResource.getString(R.string.service_booking_active_header)
                ServiceBookingStatus.BookingInProgress,
                ServiceBookingStatus.BookingAutomatically,
                ServiceBookingStatus.BookingManually,
                -> stringResource.getString(R.string.service_booking_pending_header)
                ServiceBookingStatus.Error,
                ServiceBookingStatus.Rejected,
                -> stringResource.getString(R.string.service_booking_failed_header)
                ServiceBookingStatus.Closed,
                -> stringResource.getString(R.string.service_booking_closed_header) // closed
                ServiceBookingStatus.Unknown,
                -> "" // not supposed to be shown
            }

        // Booking and closed times are passed through so the message can depend on the status.
        val message = ServiceBookingStatusMessage.forStatus(status, stringResource, item.bookingDateTime, item.closedDateTime)

        // map backend icons to booking widget models if present
        val mapped = item.serviceIcons

        // Icons stay null when the backend sends none, rather than becoming an empty list.
        ServiceBookingCardState(item.id, title, message, item.serviceName, mapped)
    }

/**
 * A remembered back action for a top bar's back arrow: it presses back on the screen's back
 * dispatcher, so the registered back handlers (or the navigation) take the screen back.
 */
@Composable
fun rememberNavigateBack(): () -> Unit {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    return remember(backDispatcher) { { backDispatcher?.onBackPressed() } }
}
