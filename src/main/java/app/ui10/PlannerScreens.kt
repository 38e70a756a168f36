/*
 * Shows the departure planner card: DeparturePlannerScreen resolves a ForecastViewModel, collects
 * its ViewModeState and hands it to PlannerStateContent, which picks one renderer for each state
 * kind. The private extension properties at the end derive that kind, the card's value line and
 * its selected and highlighted flags from the state. Previews skip the view model and draw
 * PlannerScaffold instead. IconLabel and resolveScrollAxes stand apart from this flow.
 */
@file:JvmName("PlannerScreens")
package app.ui10

import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui9.loadingPlaceholder
import app.theme2.LocalSemanticColors
import app.screens2.StyledText
import androidx.compose.material3.Icon
import app.ui9.resolveViewModel
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.app.state.ViewModelExtras
import app.charging.ui2.ViewModeState
import app.ui9.UiHelpers
import app.ui9.ButtonRenderer
import app.font.TextIndentHolder
import app.ui9.FontFamilyHolder
import app.ui9.TextComposables
import app.ui9.isInPreview
import app.departure.ui.DepartureCardContent
import app.charging.ui2.ForecastViewModel
import app.textfield.ListItemComponents
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import app.ui10.PlannerCards as CardDialogKt
import extras.KoinScope
import app.climate4.ViewStateKind
import app.settings8.ViewMode
import app.theme2.spacingSmall

@Composable
fun DepartureOption(title: String, icon: String, time: String, radius: String, onClick: () -> Unit, modifier: Modifier) {
    // Wraps the card content in a clickable list item, so the whole card takes the click and the
    // modifier applies to the item rather than to the inner content.
    ListItemComponents.ClickableItem(modifier = modifier, onClick = onClick) {
        DepartureCardContent(title, icon, time, radius)
    }
}

@Composable
fun DeparturePlannerScreen(modifier: Modifier) {
    // Previews get static content instead of a real view model
    if (isInPreview()) {
        PlannerScaffold(modifier)
        return
    }
    // Fails fast with an IllegalStateException when no owner is provided, because the view model
    // is resolved against that owner's store.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val host = ViewModelExtras.creationExtras(owner)
    val provider = KoinScope.current()
    // Resolves the view model from the owner's store using the creation extras and the current
    // Koin scope. The cast assumes the resolver returns an instance of the requested class.
    val vm = resolveViewModel(ForecastViewModel::class, owner.viewModelStore, null, host, null, provider, null) as ForecastViewModel
    ViewModelBinder.Bind(viewModel = vm)
    // Each new value emitted by readState recomposes the card with the latest state.
    val readState by vm.readState.collectAsState()

    var mods = modifier
    // The background is tinted only when a charge target is set, the state is not loading and the
    // view mode is Active. For example, a loaded Active state with charging null keeps the plain
    // modifier.
    if (readState.isSelected && readState.isHighlighted) {
        mods = UiHelpers.withBackground(modifier, LocalSemanticColors.current.surfaceVariant)
    }

    // The same callback, opening the departure planner, is given to every clickable branch below.
    PlannerStateContent(readState, mods, vm::onOpenDeparturePlanner)
}

@Composable
fun PlannerStateContent(readState: ViewModeState, modifier: Modifier, onClick: () -> Unit = {}) {
    // Branches on the kind's ordinal, so reordering the ViewStateKind constants changes which
    // renderer each kind gets. Every non-empty branch except the last uses the same string
    // resource as its label.
    when (readState.status.ordinal) {
        0 -> ButtonRenderer.Loading(stringResource(2131889020), modifier, false)
        1 -> ButtonRenderer.Prompt(modifier = modifier, primaryLabel = stringResource(2131889020), isCompact = false, onPrimaryClick = onClick)
        2 -> ButtonRenderer.Action(modifier = modifier, title = stringResource(2131889020), isCompact = false, onAction = onClick)
        3 -> ButtonRenderer.Retry(modifier = modifier, message = stringResource(2131889020), isCompact = false, onRetry = onClick)
        // This kind emits nothing, so the card takes no space.
        4 -> {}
        5 -> CardDialogKt.MessageCard(stringResource(2131889020), modifier, false)
        // Maps the state onto the card: the title stays the title, the air conditioning value
        // becomes the icon text, the subtitle becomes the time and the charging value becomes the
        // radius. The placeholder modifier follows isLoading.
        6 -> DepartureOption(
            title = readState.title,
            icon = readState.icon,
            time = readState.subtitle,
            radius = readState.charging,
            onClick = onClick,
            modifier = modifier.loadingPlaceholder(readState.isLoading)

        )
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun PlannerScaffold(modifier: Modifier) {
    // Draws the preview content on a content surface with the same modifier, so previews need no
    // view model or Koin scope.
    TextComposables.ContentSurface(false) { PlannerPreview(modifier) }
}

@Composable
fun IconLabel(icon: String, tint: Int, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The painter is loaded from the tint argument's resource id and tinted onSurface. The
        // text argument is used only for test tags, so text "range" gives the tags "range_icon"
        // and "range_text".
        Icon(painter = painterResource(tint), contentDescription = null, modifier = Modifier.size(20.dp).testTag("${text}_icon"), tint = LocalSemanticColors.current.onSurface)
        // The icon argument is the visible label, set off from the icon by the small spacing.
        StyledText(text = icon, color = LocalSemanticColors.current.onSurface, style = TypographyDefaults.LocalTypography.current.labelMedium, modifier = Modifier.padding(start = Dimensions.LocalDimensions.current.spacingSmall).testTag("${text}_text"))
    }
}

// Combines both checks into a bit set: 1 for the first, 2 for the second
fun resolveScrollAxes(rtl: TextIndentHolder, text: Int): Int {
    // True when rtl is at or above TextIndentHolder.threshold by its compareTo.
    val contains = rtl.compareTo(TextIndentHolder.threshold) >= 0
    val isMatch = FontFamilyHolder.isSame(text, 1)
    // Both checks true gives 3 (bits 1 and 2); only the threshold check gives 1, only the isSame
    // check gives 2, and neither gives 0.
    if (isMatch && contains) return 3
    if (contains) return 1
    if (isMatch) return 2
    return 0
}

// The departure planner card's names over the forecast view model's state (ViewModeState), read as the dashboard's
// climate card reads its own (app.climate4.ViewState).

/** The card's kind: loading first, then the capability's view mode (as the climate card's ViewState.kind). */
private val ViewModeState.status: ViewStateKind
    get() = when {
        // Loading is checked first, so a loading state reports LOADING even when its view mode is
        // Active.
        isLoading -> ViewStateKind.LOADING
        viewMode == ViewMode.Active -> ViewStateKind.ACTIVE
        viewMode == ViewMode.NotDisplayed -> ViewStateKind.HIDDEN
        // Any view mode not matched above falls through to INACTIVE.
        viewMode == ViewMode.DisabledByVehicle -> ViewStateKind.UNSUPPORTED
        else -> ViewStateKind.INACTIVE
    }

/** The card's value line: the air conditioning's setting (the preview's "22 °C"); empty when none is set. */
private val ViewModeState.icon: String
    get() = airConditioning.orEmpty()

/** A departure with a charge to reach is set (the card's selected state). */
private val ViewModeState.isSelected: Boolean
    get() = charging != null

/** The card is highlighted once it shows the active planner (as the climate card's isHighlighted). */
private val ViewModeState.isHighlighted: Boolean
    get() = !isLoading && viewMode == ViewMode.Active
