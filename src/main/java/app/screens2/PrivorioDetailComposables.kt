/*
 * Renders a charging detail screen from a PrivoRioDetailState and sends each user action upward as
 * a DetailAction through one callback. PrivorioDetailScreen hands the UiState to UiStateContent,
 * which draws the themed detail content for a state value or an error view whose retry sends
 * Retry. PrivorioDetailContent builds one centred column in a fixed order: image, status, info
 * button, amount and time, an optional charging button, the session rows and the settings button.
 * The only state held locally is whether the info dialog is open; everything else comes from the
 * state object. A separate reflection helper finds a field named "mResources" on a class or on any
 * class above it.
 */
@file:JvmName("PrivorioDetailComposables")

package app.screens2

import app.theme2.AppTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.charging7.PrivoRioDetailState
import app.charging7.ChargingAction
import app.charging7.PrivorioDetailAction as DetailAction
import androidx.compose.ui.text.TextStyle
import java.lang.reflect.Field
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import app.theme2.DimensionDefaults.LocalDimensions as SpacingLocal
import app.screens2.ThemeUtils.getSpacing
import app.screens2.ThemeUtils.getTypography

/**
 * UI components and composables for the privorio detail screen.
 */

@Composable
fun PrivorioDetailScreen(
    uiState: UiState,
    event: (DetailAction) -> Unit
) {
    // The two empty lambdas draw nothing in their slots. The fourth lambda receives the
    // PrivoRioDetailState and renders the themed content. The last lambda builds the error view.
    UiStateContent(
        uiState,
        {},
        {},
        { state: PrivoRioDetailState -> ThemedPrivorioDetailContent(state, event) },
        { ErrorContent(onRetry = { event(DetailAction.Retry) }) },
    )
}

@Composable
fun ThemedPrivorioDetailContent(
    state: PrivoRioDetailState,
    onAction: (DetailAction) -> Unit
) {
    // The detail content is wrapped in AppTheme here, so PrivorioDetailContent itself sets no
    // theme.
    AppTheme {
        PrivorioDetailContent(state, onAction)
    }
}

@Composable
fun PrivorioDetailContent(
    state: PrivoRioDetailState, 
    onAction: (DetailAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(getSpacing().mediumLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is a fixed 160 dp square with borders turned off, whatever the size of the
        // slots in imageRequests.
        ImageGrid(
            modifier = Modifier.size(160.dp),
            testTag = "privorio_detail_image",
            slotsList = state.imageRequests,
            showBorders = false
        )
        
        Spacer(Modifier.height(getSpacing().mediumLarge))
        
        PrivorioStatus(
            isChargingPaused = state.isChargingPaused,
            isNonOperational = state.isChargingNotPossible,
            status = state.status,
            statusIconTag = "privorio_detail_status_icon",
            statusTag = "privorio_detail_status"
        )
        
        Spacer(Modifier.height(getSpacing().mediumLarge))
        
        InfoIcon(state)
        
        Spacer(Modifier.height(getSpacing().medium))
        
        ChargingAmountAndTime(state)
        
        Spacer(Modifier.height(getSpacing().extraLarge))
        
        // The button section appears only when the visible flag is set and the status is one of
        // two values. For example, STOP_CHARGING shows the stop label, READY_TO_START shows the
        // other label, and any other status hides the button and the spacer below it.
        if (state.isAuthorizeStopChargingSectionVisible && 
            (state.authorizeChargingButtonStatus == ChargingAction.STOP_CHARGING ||
             state.authorizeChargingButtonStatus == ChargingAction.READY_TO_START)) {
            StopChargingOrBookNewChargeStation(
                showStopChargingLabel = state.authorizeChargingButtonStatus == ChargingAction.STOP_CHARGING,
                onClick = { onAction(DetailAction.ChargingButtonClicked) }
            )
            Spacer(Modifier.height(getSpacing().extraLarge))
        }
        
        // The heading's colour depends on isChargingSessionVisible through contentColor, while the
        // heading is always drawn.
        Text(
            text = stringResource(2131887639),
            modifier = Modifier.fillMaxWidth().testTag("privorio_detail_charging_session"),
            color = contentColor(appColors().tertiary, state.isChargingSessionVisible),
            style = getTypography().titleMedium,
        )
        
        DetailRow(
            label = stringResource(2131887646),
            labelTestTag = "privorio_detail_start_date_label",
            value = state.formattedStartDateTime,
            valueTestTag = "privorio_detail_start_date",
            showDash = state.isStartDateTimeVisible,
        )
        
        Divider()
        
        // Both branches use the same label and value test tags, so tests find the session id the
        // same way in either case. Only the visible branch makes the value clickable, sending
        // OpenTransactionHistory. The other branch always passes showDash as false.
        if (state.isSessionIdVisible) {
            ClickableDetailRow(
                label = stringResource(2131887644),
                value = state.sessionId,
                onTransactionHistoryClick = onAction
            )
        } else {
            DetailRow(
                label = stringResource(2131887644),
                labelTestTag = "privorio_detail_session_id_label",
                value = state.sessionId,
                valueTestTag = "privorio_detail_session_id",
                showDash = false
            )
        }
        
        Divider()
        
        DetailRow(
            label = stringResource(2131887635),
            labelTestTag = "privorio_detail_authentication_label",
            value = state.formattedAuthentication,
            valueTestTag = "privorio_detail_authentication",
            showDash = state.isAuthenticationVisible
        )
        
        Spacer(Modifier.height(getSpacing().mediumLarge))
        
        PrivorioGoSettings(
            onNavigateActionClick = onAction
        )
        
        // The bottom gap is mediumLarge when isEnabled() returns true and giant otherwise.
        Spacer(Modifier.height(if (isEnabled()) 
            getSpacing().mediumLarge 
        
        else getSpacing().giant))
    }
}

/**
 * Passes the energy and duration availability flags through as the visibility of the amount and
 * the time.
 */
@Composable
fun ChargingAmountAndTime(state: PrivoRioDetailState) {
    AmountAndTime(
        amountCharged = state.amountCharged,
        chargingTime = state.chargingTime,
        amountTestTag = "privorio_detail_amount_charged_label",
        timeTestTag = "privorio_detail_charging_time_label",
        isAmountVisible = state.isEnergyAvailable,
        isTimeVisible = state.isDurationAvailable
    )
}

@Composable
fun InfoIcon(state: PrivoRioDetailState) {
    // The dialog flag is remembered inside this branch. If isInfoIconVisible becomes false, the
    // flag leaves composition, and it starts again as false when the icon returns, so the dialog
    // comes back closed.
    if (state.isInfoIconVisible) {
        val showInfoDialog = remember { mutableStateOf(false) }
        TextIconButton(
            text = stringResource(2131887643),
            onClick = remember { { showInfoDialog.value = true } },
            modifier = Modifier.testTag("privorio_detail_info_icon"),
            iconRes = 2131231478
        )
        if (showInfoDialog.value) {
            // The title and message are read from state on each recomposition, so an open dialog
            // shows the latest text.
            InfoDialog(
                title = state.infoDialogTitle,
                message = state.infoDialogText,
                onDismiss = remember { { showInfoDialog.value = false } }
            )
        }
    }
}

@Composable
fun InfoDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit
) {
    // Passes onDismiss through a new lambda as the dismiss action, together with a string resource
    // for the dialog's button.
    MessageDialog(title, message, { onDismiss() }, stringResource(2131887612))
}

/**
 * Label and value each take weight 1f, so each gets half the row's width. An empty value is
 * replaced by a string resource, and a long value is cut to one ellipsized line aligned to the
 * end. Both texts get their colour from the same contentColor call using showDash.
 */
@Composable
fun DetailRow(
    label: String,
    labelTestTag: String,
    value: String,
    valueTestTag: String,
    showDash: Boolean,
) {
    Row(
        modifier = Modifier.padding(vertical = SpacingLocal.current.margin).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = AnnotatedString(label),
            modifier = Modifier.weight(1f).testTag(labelTestTag),
            style = TypographyDefaults.style.current.bodyMedium,
            color = contentColor(SemanticColorDefaults.style.current.tertiary, showDash),
        )
        Text(
            text = AnnotatedString(
                if (value.isEmpty()) stringResource(2131888084) else value
            ),
            modifier = Modifier.weight(1f).testTag(valueTestTag),
            style = TypographyDefaults.style.current.titleLarge,
            color = contentColor(SemanticColorDefaults.style.current.tertiary, showDash),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun ClickableDetailRow(
    label: String,
    value: String,
    onTransactionHistoryClick: (DetailAction) -> Unit,
) {
    // ConstraintLayout pins the label to the top start and the value to the top end of the parent.
    // The two texts have no constraint between each other. Unlike DetailRow, both colours are
    // fixed to tertiary without contentColor.
    ConstraintLayout(
        modifier = Modifier.padding(vertical = SpacingLocal.current.margin).fillMaxWidth()
    ) {
        val (labelRef, valueRef) = createRefs()
        
        Text(
            text = label,
            modifier = Modifier
                .constrainAs(labelRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .testTag("privorio_detail_session_id_label"),
            style = TypographyDefaults.style.current.bodyMedium,
            color = SemanticColorDefaults.style.current.tertiary
        )
        Text(
            text = value,
            modifier = Modifier
                .constrainAs(valueRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .clickable { onTransactionHistoryClick(DetailAction.OpenTransactionHistory) }
                .testTag("privorio_detail_session_id"),
            style = TypographyDefaults.style.current.titleLarge,
            color = SemanticColorDefaults.style.current.tertiary
        )
    }
}

/**
 * Row of three boxes that share the available width equally.
 */
@Composable
fun EqualWeightRow(
    modifier: Modifier,
    startContent: @Composable BoxScope.() -> Unit,
    middleContent: @Composable BoxScope.() -> Unit,
    endContent: @Composable BoxScope.() -> Unit
) {
    // Each Box has weight 1f, so a 300 dp row gives each slot 100 dp. The caller's modifier goes
    // on the Row, not on the boxes.
    Row(modifier = modifier) {
        Box(Modifier.weight(1f)) {
            startContent()
        }
        Box(Modifier.weight(1f)) {
            middleContent()
        }
        Box(Modifier.weight(1f)) {
            endContent()
        }
    }
}

@Composable
fun CenteredFormattedText(text: String) {
    // The text is passed through rememberFormattedText and then drawn centred with the bodyLarge
    // style.
    CenteredText(
        rememberFormattedText(text),
        TypographyDefaults.style.current.bodyLarge,
        textAlign = TextAlign.Center
    )
}

@Composable
fun PrivorioGoSettings(onNavigateActionClick: (DetailAction) -> Unit) {
    // The click is wrapped with rememberSingleClick before it reaches the button, and it always
    // sends OpenSettings.
    val onClick = rememberSingleClick { onNavigateActionClick(DetailAction.OpenSettings) }
    // The button fills the width, minus huge spacing on the start and end.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SpacingLocal.current.huge,
                end = SpacingLocal.current.huge
            )
            .testTag("privorio_go_settings"),
        text = stringResource(2131887645)
    )
}

/**
 * Looks up the "mResources" field on the class or, if absent, on its superclasses.
 */
@Throws(NoSuchFieldException::class)
fun findResourcesField(clazz: Class<*>): Field {
    // getDeclaredField sees only fields declared on that exact class, inherited ones excluded, so
    // the search climbs the hierarchy itself. For example, for C extends B extends A where only A
    // declares the field, C and B fail and A's field is returned.
    return try {
        clazz.getDeclaredField("mResources")
    } catch (e: NoSuchFieldException) {
        // When there is no superclass left, as above Object or for an interface, the
        // NoSuchFieldException from the last class checked is rethrown to the caller.
        val superclass = clazz.superclass ?: throw e
        findResourcesField(superclass)
    }
}
