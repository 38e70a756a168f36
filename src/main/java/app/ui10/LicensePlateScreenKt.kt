/*
 * Builds the license-plate editing screen from a view model that Koin provides. The view model's
 * state flow is collected and passed down, and each user action is forwarded as a method
 * reference, so LicensePlateContent keeps no state of its own. Close events from the view model
 * are turned into system back presses. The content shows either an error screen or the form with
 * its top and bottom bars, plus a leave dialog when the state asks for one. formatTemplate is a
 * separate helper that builds a message from a %s template and its arguments, and a failing
 * toString() does not stop it.
 */
@file:JvmName("LicensePlateScreenKt")
package app.ui10

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.dispatch5.VehicleEditViewModel
import app.dispatch5.VehicleFormState
import app.dispatch5.getScreenOpenEvent
import app.dispatch5.onLicensePlateUpdate
import app.dispatch5.onSubmit
import app.dispatch5.onGoBack
import app.dispatch5.onCancelEnrollment
import app.dispatch5.onDialogDismissed
import app.dispatch5.onLeave
import app.dispatch5.onCloseError
import app.dispatch5.error
import app.dispatch5.showLeaveDialog
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.LaunchedEffect
import org.koin.androidx.compose.koinViewModel
import java.util.logging.Level
import java.util.logging.Logger

@Composable
fun LicensePlateScreen() {
    val vehicleEditViewModel = koinViewModel<VehicleEditViewModel>()
    vehicleEditViewModel.getScreenOpenEvent()
    // Closing (back, or leaving the enrollment) goes back as the system back does.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The effect restarts if the view model or the dispatcher changes; when no back dispatcher
    // owner exists, close events are still collected but cause no navigation.
    LaunchedEffect(vehicleEditViewModel, backDispatcher) {
        vehicleEditViewModel.closeEvents.collect { backDispatcher?.onBackPressed() }
    }

    // collectAsState makes this function recompose on each new state, so the content always
    // receives the latest value.
    LicensePlateContent(
        state = vehicleEditViewModel.readState.collectAsState().value,
        onLicensePlateUpdate = vehicleEditViewModel::onLicensePlateUpdate,
        onSubmit = vehicleEditViewModel::onSubmit,
        onGoBack = vehicleEditViewModel::onGoBack,
        onCancelEnrollment = vehicleEditViewModel::onCancelEnrollment,
        onDialogDismissed = vehicleEditViewModel::onDialogDismissed,
        onLeave = vehicleEditViewModel::onLeave,
        onCloseError = vehicleEditViewModel::onCloseError
    )
}

@Composable
fun LicensePlateContent(
    state: VehicleFormState,
    onLicensePlateUpdate: (String) -> Unit,
    onSubmit: () -> Unit,
    onGoBack: () -> Unit,
    onCancelEnrollment: () -> Unit,
    onDialogDismissed: () -> Unit,
    onLeave: () -> Unit,
    onCloseError: () -> Unit
) {
    // An error replaces the whole form
    state.error?.let { error ->
        ErrorScreen(error, remember(onCloseError) { { onCloseError() } })
        // Returning here skips the Scaffold and the leave dialog while an error is set; the close
        // callback is remembered per onCloseError, so ErrorScreen gets a stable lambda.
        return
    }
    Scaffold(
        topBar = { LicensePlateTopBar(state, onGoBack) },
        bottomBar = { LicensePlateBottomBar(state, onSubmit, onCancelEnrollment) },
        content = { paddingValues -> LicensePlateForm(state, onLicensePlateUpdate, paddingValues) }
    )
    // The dialog is composed after the Scaffold, so it appears together with the form rather than
    // replacing it.
    if (state.showLeaveDialog) {
        LeaveDialog(onLeave, onDialogDismissed)
    }
}

/**
 * Replaces each "%s" in [template] with the next argument; arguments without a placeholder
 * are appended in square brackets. Arguments whose toString() throws are shown as a marker.
 */
@Suppress("UNCHECKED_CAST")
fun formatTemplate(template: String, vararg args: Any?): String {
    // The vararg array is overwritten in place with each argument's string form, so the formatting
    // below works only on strings.
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // The fallback text is the class name plus the identity hash in hex, which calls
                // no method of the argument itself.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + objectToString, e
                    )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The capacity allows 16 characters per argument; the StringBuilder grows if that turns out to
    // be too little.
    val builder = StringBuilder(template.length + values.size * 16)
    var templateStart = 0
    var argIndex = 0
    // The loop stops when the arguments run out or no "%s" remains, whichever comes first, and
    // surplus placeholders stay literally in the output: ("a %s b %s", 1) gives "a 1 b %s".
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        // Moving past both characters of "%s" keeps the next search from finding the same
        // placeholder again.
        templateStart = placeholderStart + 2
        argIndex++
    }
    builder.append(template, templateStart, template.length)
    // Leftover arguments are appended as a bracketed list: ("x=%s", 1, 2) gives "x=1 [2]"; with no
    // arguments the template comes back unchanged.
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (index in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[index])
        }
        builder.append(']')
    }
    return builder.toString()
}
