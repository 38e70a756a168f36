/*
 * Compose UI for a vehicle enrollment screen and a subscriptions settings row. EnrollmentRoute
 * gets its view model from Koin, collects its state and back events, and passes the view model's
 * callbacks to EnrollmentContent. EnrollmentContent shows either an error view or a Scaffold with
 * EnrollmentPanel as the top bar. SubscriptionsEntry wires SessionViewModel to SubscriptionsItem
 * in the same way, unless TalkBack is on, in which case it shows the static preview row instead.
 */
@file:JvmName("SubscriptionsScreenKt")
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalAppTypography
import app.theme2.title
import app.theme2.LocalDimensions
import app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import common.PreviewContainer
import common.accessibilityTalkbackEnabled
import app.ui9.clipWithDefaultShape
import app.ui9.resourceTag
import components.SettingsListItem
import app.screens2.VerticalSpacer
import app.vehicle9.EnrollmentViewModel
import app.vehicle9.VehicleState
import app.vehicle9.shape
import app.state5.ErrorInfo
import app.textfield.ResourceIcon
import org.koin.androidx.compose.koinViewModel
import app.services.ExpiringLicencesState
import app.services.SessionViewModel
import icons.ItemIcon

/**
 * Keeps the vehicle name to one ellipsized line, in all the width the close button leaves, clipped
 * by the shape derived from the state.
 */
@Composable
fun EnrollmentPanel(state: VehicleState, onClose: () -> Unit, modifier: Modifier) {
    Row(modifier = modifier) {
        Text(
            text = state.vehicleName,
            modifier = Modifier.weight(1f).clipWithDefaultShape(state.shape),
            style = LocalAppTypography.current.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
fun EnrollmentRoute() {
    val viewModel = koinViewModel<EnrollmentViewModel>()
    ActiveLifecycleEffect(viewModel)
    // Reading value from collectAsState recomposes this route each time the view model emits a new
    // state.
    val state = viewModel.readState.collectAsState().value
    // A tap on close (the view model's back events) goes back as the system back does.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keyed on the view model and the dispatcher, so collection restarts if either changes. With
    // no dispatcher owner, events are still consumed but do nothing.
    LaunchedEffect(viewModel, backDispatcher) {
        viewModel.backEvents.collect { backDispatcher?.onBackPressed() }
    }
    
    EnrollmentContent(
        state = state,
        onClose = viewModel::onClose,
        onOpenEnrollment = viewModel::onOpenEnrollment,
        onCloseError = viewModel::onCloseError
    )
}

@Composable
fun EnrollmentContent(
    state: VehicleState,
    onClose: () -> Unit,
    onOpenEnrollment: () -> Unit,
    onCloseError: () -> Unit
) {
    // Copied to a local so the smart cast to non-null works inside the branch.
    val error = state.error
    // A pending error replaces the whole screen until it is dismissed.
    if (error != null) {
        // Dismissing calls onCloseError. The normal screen returns only once the state's error
        // becomes null.
        ErrorView(error, { onCloseError() })
        // The early return keeps the Scaffold out of composition while the error is shown.
        return
    }
    Scaffold(
        modifier = Modifier,
        topBar = { EnrollmentPanel(state, onClose, Modifier) },
        bottomBar = {
            Button(onClick = onOpenEnrollment, modifier = Modifier.fillMaxWidth()) {
                // The bottom button shows the same vehicle name as the top bar.
                Text(text = state.vehicleName)
            }
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding))
    }
}

/** [EnrollmentContent] under the name its restart lambda (app.ui.content4.SlotLayoutAction) calls. */
@Composable
fun SubscriptionsScreen(
    state: VehicleState,
    onClose: () -> Unit,
    onOpenEnrollment: () -> Unit,
    onCloseError: () -> Unit
) = EnrollmentContent(state, onClose, onOpenEnrollment, onCloseError)

@Composable
fun SubscriptionsEntry(modifier: Modifier, showDivider: Boolean) {
    // With TalkBack on, no view model is created and the preview row is shown, whose click does
    // nothing.
    if (accessibilityTalkbackEnabled()) {
        SubscriptionsPreview()
        return
    }
    val viewModel = koinViewModel<SessionViewModel>()
    ActiveLifecycleEffect(viewModel, true)
    val subscriptionsState = viewModel.readState.collectAsState().value
    SubscriptionsItem(
        state = subscriptionsState,
        modifier = modifier,
        showDivider = showDivider,
        onClick = viewModel::onSubscriptions
    )
}

/**
 * The defaults let the row render without a view model, as SubscriptionsPreview does.
 */
@Composable
fun SubscriptionsItem(state: ExpiringLicencesState, modifier: Modifier = Modifier, showDivider: Boolean = true, onClick: () -> Unit = {}) {
    val title = stringResource(R.string.preferences_menu_item_subscriptions)
    // When expiring-licence text is present, the icon is an ItemIcon carrying that text; otherwise
    // it is a plain ResourceIcon. Both use the chevron drawable.
    val expiringLicencesText = state.expiringLicencesText
    // 2131231464 is the subscriptions drawable resource id.
    val icon = if (expiringLicencesText != null) ItemIcon(expiringLicencesText, R.drawable.ic_chevron_right) else ResourceIcon(R.drawable.ic_chevron_right)
    // Both the resource tag and the test tag stay fixed whatever the state holds.
    SettingsListItem(
        title = title,
        modifier = modifier.resourceTag(R.string.preferences_menu_item_subscriptions),
        icon = icon,
        onClick = onClick,
        padding = LocalDimensions.current.padding,
        testTag = "settings_general_item_subscriptions"
    )
    // The divider comes after the row, inset by the same padding the row uses.
    if (showDivider) {
        VerticalSpacer(modifier = Modifier.padding(horizontal = LocalDimensions.current.padding))
    }
}

@Composable
fun SubscriptionsPreview() {
    PreviewContainer {
        // Null expiring text exercises the plain chevron icon branch.
        SubscriptionsItem(state = ExpiringLicencesState(expiringLicencesText = null))
    }
}
