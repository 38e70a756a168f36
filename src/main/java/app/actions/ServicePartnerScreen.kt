/*
 * Renders the service partner details sheet. showServicePartnerScreen gets a Koin view model keyed
 * by poiId, collects its uiState, reports the failure flag upward, and passes the state and the
 * view model's callbacks to showServicePartnerContent. That function shows a loading indicator,
 * error content, or the partner details. The partner details are, from top to bottom: name,
 * address, status row, select or remove button, opening hours and contact card. The drawer state
 * decides whether the address appears and how large the name is. In a preview, fixed sample data
 * is drawn instead and no view model is created.
 */
package app.actions

import app.ui9.isInPreview
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.ui9.ContentSurface
import app.ui9.ContactCard
import app.components.LoadingIndicator
import app.ui9.OpeningHoursList
import app.components.PartnerStatusRow
import app.components.isExpanded
import app.screens2.DefaultAlertDialog
import app.screens2.OutlinedTextButton
import androidx.compose.ui.res.stringResource as textResource
import app.poi.ContactState
import app.poi.DetailState2
import app.poi.PoiViewState
import app.poi.PoiDetailsRepository as ServicePartnerViewModel
import app.poi.WebsiteState
import app.textfield.SwitchState
import app.lifecycle.ObserveLifecycle as ObserveViewModelEvents
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.R

/**
 * Fixed sample data that showPreview draws, so previews need no view model or repository.
 */
internal val samplePartner = DetailState2(
    title = "Sample Service Center",
    address = "Example Street 12, Sample City",
    distance = "1987 km",
    isOpen = false,
    openingHours = mapOf(
        "Mon - Fri" to "08:00 - 18:00",
        "Sat - Sun" to "Closed",
    ),
    contact = ContactState(
        phone = "+420 123 456 789",
        website = WebsiteState(
            web = "www.example.com",
            fullUrl = "https://www.example.com",
        ),
    ),
)

/**
 * Lays out the partner sections in a fixed top-to-bottom order. Every section gets the same
 * horizontal-padding modifier and adds its own vertical spacing.
 */
@Composable
private fun showPartnerContent(
    partner: DetailState2,
    drawerState: SwitchState,
    onSelectServicePartner: () -> Unit,
    onRemoveServicePartner: () -> Unit,
    onCallPhone: (String) -> Unit,
    onOpenWeb: (String) -> Unit,
) {
    // Padding below the whole column only. The sections themselves get horizontal padding from
    // textModifier.
    val contentPadding = LocalDimensions.current.extraLarge

    Column(
        modifier = Modifier.padding(bottom = contentPadding),
    ) {
        val textXPadding = LocalDimensions.current.medium
        // Built once and shared, so all sections line up on the same start and end inset.
        val textModifier = Modifier.padding(PaddingValues(start = textXPadding, end = textXPadding))
        showPartnerName(
            name = partner.title,
            drawerState = drawerState,
            modifier = textModifier,
        )
        showHeaderText(
            text = partner.address,
            drawerState = drawerState,
            modifier = textModifier,
        )
        showStatusBadge(
            isOpen = partner.isOpen,
            distance = partner.distance,
            isPreferredServicePartner = partner.isPreferredServicePartner,
            drawerState = drawerState,
            modifier = textModifier,
        )
        // The button's label and callback follow isPreferredServicePartner, so the same slot
        // switches between select and remove.
        showActionButton(
            isPreferredServicePartner = partner.isPreferredServicePartner,
            onSelect = onSelectServicePartner,
            onRemove = onRemoveServicePartner,
            modifier = textModifier,
        )
        // Passed as a nullable map. A null map makes showOpeningHours emit nothing, including its
        // divider and title.
        showOpeningHours(
            hours = partner.openingHours as Map<String, String>?,
            modifier = textModifier,
        )
        // The contact card appears only when contact is non-null. The trailing positional false is
        // passed through unchanged.
        partner.contact?.let {
            ContactCard(
                contact = it,
                onCallPhone = onCallPhone,
                onOpenWeb = onOpenWeb,
                modifier = textModifier,
                false,
            )
        }
    }
}

@Composable
fun showHeaderText(text: String, drawerState: SwitchState, modifier: Modifier) {
    // The address appears only when the state equals FullHeight. showPartnerName instead uses
    // isExpanded(), which is a separate check.
    if (drawerState == SwitchState.FullHeight) {
        Column(
            modifier = modifier.fillMaxWidth().padding(bottom = LocalDimensions.current.small),
        ) {
            StyledText(
                text = text,
                style = LocalTypography.current.bodyMedium,
                color = LocalSemanticColors.current.onTertiary,
            )
        }
    }
}

@Composable
fun showStatusBadge(
    isOpen: Boolean?,
    distance: String?,
    isPreferredServicePartner: Boolean,
    drawerState: SwitchState,
    modifier: Modifier,
) {
    // Wraps PartnerStatusRow in a full-width column so the shared padding modifier applies to it.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        PartnerStatusRow(
            isOpen = isOpen,
            distance = distance,
            isPreferredServicePartner = isPreferredServicePartner,
            drawerState = drawerState,
        )
    }
}

@Composable
private fun showOpeningHours(
    hours: Map<String, String>?,
    modifier: Modifier,
) {
    // Returning early skips the divider, the title and the list together, so no empty heading is
    // left behind.
    if (hours == null) return

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        val contentPadding = LocalDimensions.current.medium

        // The same medium gap above and below separates the hours block from the action button.
        HorizontalDivider(modifier = Modifier.padding(top = contentPadding, bottom = contentPadding))

        StyledText(
            text = textResource(2131887268),
            style = LocalTypography.current.titleSmall,
            modifier = Modifier.padding(bottom = LocalDimensions.current.medium),
        )

        OpeningHoursList(
            openingHours = hours,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun showActionButton(
    isPreferredServicePartner: Boolean,
    onSelect: () -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier,
) {
    // The large dimension is used as the top spacing above the button.
    val buttonHeight = LocalDimensions.current.large

    Box(
        modifier = modifier.padding(top = buttonHeight),
    ) {
        // A preferred partner gets a remove button with no icon. Any other partner gets a select
        // button that also carries an icon.
        if (isPreferredServicePartner) {
            OutlinedTextButton(
                text = textResource(2131887247),
                onClick = onRemove,
            )
        } else {
            OutlinedTextButton(
                text = textResource(2131887248),
                onClick = onSelect,
                icon = 2131231664,
            )
        }
    }
}

@Composable
fun showServicePartnerContent(
    state: PoiViewState,
    drawerState: SwitchState,
    onSelectServicePartner: () -> Unit,
    onRemoveServicePartner: () -> Unit,
    onCallPhone: (String) -> Unit,
    onOpenWeb: (String) -> Unit,
    setDrawerDefaultHeight: (Dp) -> Unit,
    setDrawerMinHeight: (Dp) -> Unit,
    onSelectServiceDialogDismiss: () -> Unit = {},
    onSelectServiceDialogConfirm: () -> Unit = {},
) {
    // The cast gives null for a missing poi. A null poi means nothing is drawn in the content
    // branch and the dialog check below fails.
    val partner = state.poi as DetailState2?
    if (state.isLoading) {
        LoadingIndicator()
    } else if (state.hasFailed) {
        // Only the drawer height setters are handed to the error content. The partner callbacks
        // are not used on this path.
        showErrorContent(setDrawerDefaultHeight, setDrawerMinHeight)
    } else {
        partner?.let {
            showPartnerContent(
                partner = it,
                drawerState = drawerState,
                onSelectServicePartner = onSelectServicePartner,
                onRemoveServicePartner = onRemoveServicePartner,
                onCallPhone = onCallPhone,
                onOpenWeb = onOpenWeb,
            )
        }
    }
    // Checked outside the branches above, so the dialog can show over the loading indicator or the
    // error content whenever the poi is a DetailState2 with the flag set. Both the outside-tap
    // dismiss and the dismiss button call the same callback.
    if (partner != null && partner.isSelectServiceDialogVisible) {
        DefaultAlertDialog(
            title = textResource(2131889568),
            text = textResource(R.string.service_select_dialog_message),
            onDismissRequest = onSelectServiceDialogDismiss,
            confirmButtonText = textResource(2131889567),
            onConfirm = onSelectServiceDialogConfirm,
            dismissButtonText = textResource(2131886786),
            onDismiss = onSelectServiceDialogDismiss,
        )
    }
}

@Composable
fun showPreview() {
    ContentSurface {
        showPartnerContent(samplePartner, SwitchState.FullHeight, {}, {}, {}, {})
    }
}

@Composable
fun showServicePartnerScreen(
    poiId: String,
    drawerState: SwitchState,
    setDrawerDefaultHeight: (Dp) -> Unit,
    setDrawerMinHeight: (Dp) -> Unit,
    hasFailed: (Boolean) -> Unit,
) {
    // Returning here avoids the Koin lookup, which a preview cannot satisfy.
    if (isInPreview()) {
        showPreview()
        return
    }
    // One view model instance per point of interest
    val viewModel = koinViewModel<ServicePartnerViewModel>(
        qualifier = named(ServicePartnerViewModel::class.simpleName + poiId),
    )
    // Subscribes to the view model's events before its state is read, tied to the current
    // lifecycle.
    ObserveViewModelEvents(viewModel)
    val state by viewModel.uiState.collectAsState()
    // Invoked on every recomposition with the current flag, so the caller always sees the latest
    // failure value.
    hasFailed(state.hasFailed)
    // The view model's handlers are passed as method references, so every user action from the
    // content reaches the view model.
    showServicePartnerContent(
        state = state,
        drawerState = drawerState,
        onSelectServicePartner = viewModel::onSelectServicePartner,
        onRemoveServicePartner = viewModel::onRemoveServicePartner,
        onCallPhone = viewModel::onOpenPhoneLink,
        onOpenWeb = viewModel::onOpenWeb,
        setDrawerDefaultHeight = setDrawerDefaultHeight,
        setDrawerMinHeight = setDrawerMinHeight,
        onSelectServiceDialogDismiss = viewModel::onSelectServiceDialogDismiss,
        onSelectServiceDialogConfirm = viewModel::onSelectServiceDialogConfirm,
    )
}

@Composable
fun showPartnerName(name: String, drawerState: SwitchState, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The fully expanded drawer shows the whole name in the larger style
        val style = LocalTypography.current.headlineMedium.takeIf { drawerState.isExpanded() }
            ?: LocalTypography.current.titleMedium
        StyledText(
            text = name,
            style = style,
            overflow = TextOverflow.Visible.takeIf { drawerState.isExpanded() } ?: TextOverflow.Ellipsis,
            maxLines = Int.MAX_VALUE.takeIf { drawerState.isExpanded() } ?: 1,
        )
        // The gap below the name is small when expanded and medium otherwise, which partly offsets
        // the larger headline.
        Spacer(
            modifier = Modifier.height(
                LocalDimensions.current.small.takeIf { drawerState.isExpanded() } ?: LocalDimensions.current.medium,
            ),
        )
    }
}

/**
 * A variant of the sample data with the preferred flag set and the dialog hidden, which gives the
 * remove-button layout.
 */
private val samplePartnerCopy = samplePartner.copy(
    isPreferredServicePartner = true,
    isSelectServiceDialogVisible = false,
)

/**
 * The service partner screen as the map's sheet and the compiled argument lambdas (app.actions' Java ones) call it: the
 * same as [showServicePartnerScreen].
 */
@Composable
fun showPartnerRoute(
    poiId: String,
    drawerState: SwitchState,
    setDrawerDefaultHeight: (Dp) -> Unit,
    setDrawerMinHeight: (Dp) -> Unit,
    hasFailed: (Boolean) -> Unit,
) = showServicePartnerScreen(poiId, drawerState, setDrawerDefaultHeight, setDrawerMinHeight, hasFailed)
