/*
 * Builds the place-search screen in Compose and adds text-selection anchor helpers and
 * locale-aware unit labels. placeSearchRoute gets a ChipsViewModel from Koin, collects its
 * SearchState and passes that state plus stable callbacks to placeSearchContent.
 * placeSearchContent then picks, from the state flags, which sections to draw: an error, the
 * search bar, shortcut rows, a shimmer placeholder, predictions or saved places. The selection
 * helpers snap handle offsets to boundaries through SelectableInfo. unitLabel asks ICU for a
 * narrow unit name by formatting a sample number and removing it again.
 */
package app.screens2

import android.icu.text.MeasureFormat
import app.theme2.textPrimary
import app.theme2.textSecondary
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.BoundaryFunction
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SingleSelectionLayout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.alerts.sendNonFatal
import app.measure.DistanceUnit
import app.measure.EnergyUnit
import app.measure.MassUnit
import app.measure.Measure2
import app.measure.MeasurementUnit
import app.measure.TemperatureUnit
import app.measure.VolumeUnit
import app.places2.PlacePrediction
import app.places3.ChipsViewModel
import app.places3.SearchState
import app.state5.ErrorInfo
import app.textfield.BackArrowHandler
import app.textfield.ListHeaderData
import app.textfield.ListItemData
import app.textfield.TextFieldCore
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui10.ViewModelBinder
import app.ui10.showError
import app.ui9.shimmer
import org.koin.androidx.compose.koinViewModel
import java.util.Locale
import java.util.regex.Pattern
import app.theme2.description

/**
 * Loading skeleton shown in place of the prediction list while state.isLoading is true: four
 * full-width shimmering bars, each spacingM tall, separated by giant vertical padding.
 */
@Composable
fun placeholderList() {
    Column(Modifier
        .fillMaxWidth()
        .padding(
            start = LocalDimensions.current.spacingM,
            top = LocalDimensions.current.spacingL,
            end = LocalDimensions.current.spacingM,
        )) {
        repeat(4) {
            Box(Modifier
                .fillMaxWidth()
                .padding(vertical = LocalDimensions.current.giant)
                .height(LocalDimensions.current.spacingM)
                .shimmer(true))
        }
    }
}

/**
 * Entry point that connects the view model to the stateless content composable; the state is read
 * through collectAsState, so each new SearchState recomposes the screen.
 */
@Composable
fun placeSearchRoute() {
    val viewModel = koinViewModel<ChipsViewModel>()
    ViewModelBinder(viewModel, false)
    val state by viewModel.readState.collectAsState()

    // Each callback is wrapped in remember keyed on viewModel, so the lambda keeps one identity
    // across recompositions and is only rebuilt when a different view model instance arrives.
    val onGoBack = remember(viewModel) { { viewModel.onGoBack() } }
    val onCloseError = remember(viewModel) { { viewModel.onCloseError() } }
    val onSearchClear = remember(viewModel) { { viewModel.onSearchClear() } }
    val onSearch = remember(viewModel) { { query: String -> viewModel.onSearch(query) } }
    val onPredictionSelected = remember(viewModel) { { prediction: PlacePrediction -> viewModel.onPredictionSelected(prediction) } }
    val onSelectMyLocation = remember(viewModel) { { viewModel.onSelectMyLocation() } }
    val onSelectMyCarLocation = remember(viewModel) { { viewModel.onSelectMyCarLocation() } }
    val onSelectOnMap = remember(viewModel) { { viewModel.onSelectOnMap() } }

    placeSearchContent(state, onGoBack, onCloseError, onSearchClear, onSearch, onPredictionSelected, onSelectMyLocation, onSelectMyCarLocation, onSelectOnMap)
}

/**
 * Draws the whole screen from one SearchState snapshot and holds no state of its own; every user
 * action goes out through the passed callbacks.
 */
@Composable
fun placeSearchContent(
    state: SearchState,
    onGoBack: () -> Unit,
    onCloseError: () -> Unit,
    onSearchClear: () -> Unit,
    onSearch: (String) -> Unit,
    onPredictionSelected: (PlacePrediction) -> Unit,
    onSelectMyLocation: () -> Unit,
    onSelectMyCarLocation: () -> Unit,
    onSelectOnMap: () -> Unit,
) {
    val error = state.error
    // An error replaces the whole screen: the early return skips the back handler and all other
    // sections, and closing the error calls onCloseError with the ErrorInfo ignored.
    if (error != null) {
        val onClose = remember(onCloseError) { { _: ErrorInfo -> onCloseError() } }
        showError(error, onClose)
        return
    }

    BackHandler(onBack = onGoBack)
    Column(Modifier.fillMaxSize().padding(vertical = dimensions().spacingXxl)) {
        val focusManager = LocalFocusManager.current
        // Focus is cleared before navigating back, so the search field gives up focus before
        // onGoBack runs.
        val onBackArrowClick = remember(onGoBack, focusManager) {
            {
                focusManager.clearFocus()
                onGoBack()
            }
        }
        searchBar(state, onBackArrowClick, onSearchClear, onSearch)

        if (state.showLanroTix) {
            lanroTixHint(Modifier.padding(top = dimensions().spacingS))
        }
        Spacer(Modifier.height(dimensions().spacingXs))
        // The three shortcut rows are shown independently, each by its own flag, in the fixed
        // order device position, vehicle position, select on map, all with the same padding.
        if (state.showDevicePosition) {
            shortcutItem(
                painterResource(2131231675),
                stringResource(2131887475),
                onSelectMyLocation,
                Modifier.padding(start = dimensions().spacingS, top = dimensions().spacingS, end = dimensions().spacingS),
            )
        }
        if (state.showVehiclePosition) {
            shortcutItem(
                painterResource(2131231425),
                stringResource(2131887474),
                onSelectMyCarLocation,
                Modifier.padding(start = dimensions().spacingS, top = dimensions().spacingS, end = dimensions().spacingS),
            )
        }
        if (state.showSelectOnMap) {
            shortcutItem(
                painterResource(2131231683),
                stringResource(2131887473),
                onSelectOnMap,
                Modifier.padding(start = dimensions().spacingS, top = dimensions().spacingS, end = dimensions().spacingS),
            )
        }
        // Either the placeholder or the prediction list is drawn, never both; the saved-place list
        // below depends on a separate flag and can appear together with either of them.
        if (state.isLoading) {
            placeholderList()
        } else {
            predictionList(state, focusManager, onPredictionSelected, Modifier.padding(top = dimensions().spacingL))
        }
        if (state.showPredictionsEmpty) {
            savedPlaceList(state, focusManager, onPredictionSelected, Modifier.padding(top = dimensions().spacingM))
        }
    }
}

/**
 * Shows a centered no-results message when showNoResults is set; otherwise it builds one list row
 * per prediction and draws the section only if that list is neither null nor empty.
 */
@Composable
fun predictionList(state: SearchState,
    focusManager: FocusManager,
    onPredictionSelected: (PlacePrediction) -> Unit,
    modifier: Modifier) {
    if (state.showNoResults) {
        StyledText(
            stringResource(2131887478),
            LocalTypography.current.bodyMedium,
            modifier = Modifier.fillMaxWidth().padding(top = LocalDimensions.current.extraLarge),
            textAlign = TextAlign.Center,
        )
    } else {
        // Each row's click handler is remembered per prediction; it clears focus first and then
        // reports the chosen prediction.
        val listItems = state.predictions?.map { prediction ->
            val onClick = remember(focusManager, onPredictionSelected, prediction) {
                {
                    focusManager.clearFocus()
                    onPredictionSelected(prediction)
                }
            }
            ListItemData(item = prediction.description, onClick = onClick, description = "maps_search_prediction")
        }
        // A null predictions list and an empty one are treated alike: no section is drawn.
        if (!listItems.isNullOrEmpty()) {
            ItemListSection(listItems, modifier, dimmed = false, topPadding = LocalDimensions.current.spacingM)
        }
    }
}

/**
 * Lists the predictions in state.lanroTix under a header, each row with its title color set to
 * textPrimary; a click clears focus and then reports the prediction through the same callback as
 * the search results.
 */
@Composable
fun savedPlaceList(state: SearchState,
    focusManager: FocusManager,
    onPredictionSelected: (PlacePrediction) -> Unit,
    modifier: Modifier) {
    // The list mixes a header and item data, so it is typed as Any. The header is always added,
    // even when lanroTix is empty.
    val items = mutableListOf<Any>()
    items.add(ListHeaderData(
        stringResource(2131887480),
        LocalTypography.current.labelMedium.copy(color = LocalSemanticColors.current.textSecondary),
    ))
    state.lanroTix.forEach { prediction ->
        val colors = defaultItemColors().copy(titleColor = LocalSemanticColors.current.textPrimary)
        val onClick = remember(focusManager, onPredictionSelected, prediction) {
            {
                focusManager.clearFocus()
                onPredictionSelected(prediction)
            }
        }
        items.add(ListItemData(
                item = prediction.description,
                colors = colors,
                onClick = onClick
            ))
    }
    ItemListSection(items, modifier, dimmed = false)
}

/**
 * Search input across the top: every text change goes straight to onSearch, the leading back arrow
 * runs onBackArrowClick, and the clear action runs onClickHandler, which is onSearchClear here.
 */
@Composable
fun searchBar(
    state: SearchState,
    onBackArrowClick: () -> Unit,
    onClickHandler:() -> Unit,
    onSearch: (String) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    Box(Modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.huge)) {
        TextFieldCore(
            value = state.searchQuery,
            label = stringResource(state.messageResId),
            onValueChange = remember(onSearch) { { query: String -> onSearch(query) } },
            modifier = Modifier.focusRequester(focusRequester).testTag("maps_search_input"),
            autoFocus = true,
            leadingUtil = BackArrowHandler(onBackArrowClick),
            clickHandler = clearTextAction(onClickHandler),
        )
    }
    // Keyed on Unit, so focus is requested once when the bar enters composition and not again on
    // later recompositions.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * One full-width clickable row with a 20dp icon tinted in the primary color, then the label; the
 * icon has no content description because the label text beside it describes the row.
 */
@Composable
fun shortcutItem(icon: Painter, label: String, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = LocalDimensions.current.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(20.dp), LocalSemanticColors.current.primary)
        Spacer(Modifier.width(LocalDimensions.current.tiny))
        StyledText(label, LocalTypography.current.bodyLarge)
    }
}

/**
 * Builds a Selection whose start and end anchors are both moved to the edges of the range that
 * boundaryFunction returns around each handle. The raw cross status decides which edge each side
 * takes and is also stored as the selection's crossed flag.
 */
fun selectionAtBoundaries(layout: SingleSelectionLayout, boundaryFunction: BoundaryFunction): Selection {
    val info = layout.info
    val crossed = info.rawCrossStatus == CrossStatus.CROSSED
    return Selection(
        boundaryAnchor(info, crossed, true, boundaryFunction),
        boundaryAnchor(info, crossed, false, boundaryFunction),
        crossed,
    )
}

/**
 * Chooses the anchor for the handle being dragged. If the previous anchor's selectableId is not 1,
 * the handle snaps to a word boundary. If the offset has not changed, the previous anchor is kept.
 * A change of line also snaps to a word boundary. Otherwise, moving outward keeps the word snap
 * only when the old anchor was already on a word edge; moving inward tracks the raw offset.
 */
fun updateAnchor(
    layout: SingleSelectionLayout,
    info: SelectableInfo,
    previousAnchor: Selection.AnchorInfo,
): Selection.AnchorInfo {
    val isStartHandle = layout.isStartHandle
    val endOffset = info.rawEndHandleOffset
    val startOffset = info.rawStartHandleOffset
    val currentOffset = if (isStartHandle) startOffset else endOffset
    // Both lazies use NONE thread safety because they are only read inside this call; a lazy is
    // computed only on the branches that read it.
    val currentLine by lazy(LazyThreadSafetyMode.NONE) {
        info.textLayoutResult.getLineForOffset(currentOffset)
    }
    val otherOffset = if (isStartHandle) endOffset else startOffset
    val anchorAtWordBoundary by lazy(LazyThreadSafetyMode.NONE) {
        val layoutResult = info.textLayoutResult
        val wordBoundary = layoutResult.getWordBoundary(currentOffset)
        val crossed = info.rawCrossStatus == CrossStatus.CROSSED
        // A start handle on an uncrossed selection snaps to the word start and an end handle to
        // the word end; crossing swaps the two. The boundary is used only if it stays on the
        // handle's current line and does not land on the other handle's offset, which would leave
        // the selection empty.
        val boundaryOffset = if (layout.isStartHandle xor crossed) wordBoundary.start else wordBoundary.end
        if (layoutResult.getLineForOffset(boundaryOffset) == currentLine && boundaryOffset != otherOffset) {
            info.anchorForOffset(boundaryOffset)
        } else {
            info.anchorForOffset(currentOffset)
        }
    }
    if (previousAnchor.selectableId != 1L) {
        return anchorAtWordBoundary
    }
    val previousOffset = info.rawPreviousHandleOffset
    // An unchanged offset keeps the previous anchor as it is, so small updates do not cause the
    // anchor to jump.
    if (currentOffset == previousOffset) {
        return previousAnchor
    }
    val layoutResult = info.textLayoutResult
    val previousLine = layoutResult.getLineForOffset(previousOffset)
    if (currentLine != previousLine) {
        return anchorAtWordBoundary
    }
    val anchorOffset = previousAnchor.offset
    val wordBoundary = layoutResult.getWordBoundary(anchorOffset)
    // No previous position, or the handle moved past it in the direction of the selection
    val movedOutward = previousOffset == -1 ||
        (currentOffset != previousOffset &&
            (if (isStartHandle xor (info.rawCrossStatus == CrossStatus.CROSSED)) currentOffset < previousOffset else currentOffset > previousOffset))
    return if (movedOutward) {
        // An old anchor inside a word, not on its start or end, shows the user placed it by
        // character, so the raw offset is kept instead of snapping.
        if (anchorOffset != wordBoundary.start && anchorOffset != wordBoundary.end) {
            info.anchorForOffset(currentOffset)
        } else {
            anchorAtWordBoundary
        }
    } else {
        info.anchorForOffset(currentOffset)
    }
}

/**
 * Snaps one handle to an edge of the range boundaryFunction gives for that handle's raw offset.
 * For a range of 4..9: an uncrossed start takes 4 and an uncrossed end takes 9; when crossed, the
 * start takes 9 and the end takes 4.
 */
fun boundaryAnchor(
    info: SelectableInfo,
    crossed: Boolean,
    isStart: Boolean,
    boundaryFunction: BoundaryFunction,
): Selection.AnchorInfo {
    val range = boundaryFunction.getBoundary(info, if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset)
    val offset = if (crossed xor isStart) range.start else range.end
    return info.anchorForOffset(offset)
}

/**
 * Returns a copy of the anchor at newOffset, with its direction recomputed from the bidi run at
 * that offset so the direction matches the new position.
 */
fun withOffset(anchor: Selection.AnchorInfo, info: SelectableInfo, newOffset: Int): Selection.AnchorInfo =
    anchor.copy(direction = info.textLayoutResult.getBidiRunDirection(newOffset), offset = newOffset)

/** The unit's short name, for callers that pass the unit as an argument. */
fun unitLabel(unit: MeasurementUnit): String = unit.unitLabel()

/**
 * The locale is the first application locale set through AppCompatDelegate, or the JVM default
 * when there is none, and names use ICU's NARROW width. Compound units are joined from the names
 * of their parts; for example, if the locale gives kg and km, KilogramPer100Km becomes kg/100 km.
 */
fun MeasurementUnit.unitLabel(): String {
    val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
    val measureFormat = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW)
    return when (this) {
        DistanceUnit.Foot -> measureFormat.formatUnitName(MeasureUnit.FOOT)
        DistanceUnit.Kilometer -> measureFormat.formatUnitName(MeasureUnit.KILOMETER)
        DistanceUnit.KilometerPerHour -> measureFormat.formatUnitName(MeasureUnit.KILOMETER_PER_HOUR)
        DistanceUnit.Meter -> measureFormat.formatUnitName(MeasureUnit.METER)
        DistanceUnit.Mile -> measureFormat.formatUnitName(MeasureUnit.MILE)
        // The narrow miles-per-gallon name can read mpgUS, so that text is replaced by mpg,
        // ignoring case.
        DistanceUnit.MilePerGallon ->
            measureFormat.formatUnitName(MeasureUnit.MILE_PER_GALLON).replace("mpgUS", "mpg", ignoreCase = true)
        DistanceUnit.MilePerHour -> measureFormat.formatUnitName(MeasureUnit.MILE_PER_HOUR)
        DistanceUnit.MilePerKilowattHour ->
            measureFormat.formatUnitName(MeasureUnit.MILE) + "/" + measureFormat.formatUnitName(MeasureUnit.KILOWATT_HOUR)
        MassUnit.Kilogram -> measureFormat.formatUnitName(MeasureUnit.KILOGRAM)
        MassUnit.KilogramPer100Km ->
            measureFormat.formatUnitName(MeasureUnit.KILOGRAM) + "/100 " + measureFormat.formatUnitName(MeasureUnit.KILOMETER)
        EnergyUnit.Horsepower -> measureFormat.formatUnitName(MeasureUnit.HORSEPOWER)
        EnergyUnit.Kilowatt -> measureFormat.formatUnitName(MeasureUnit.KILOWATT)
        EnergyUnit.KilowattHour -> measureFormat.formatUnitName(MeasureUnit.KILOWATT_HOUR)
        EnergyUnit.KilowattHourPer100km ->
            measureFormat.formatUnitName(MeasureUnit.KILOWATT_HOUR) + "/100 " + measureFormat.formatUnitName(MeasureUnit.KILOMETER)
        TemperatureUnit.Celsius -> measureFormat.formatUnitName(MeasureUnit.CELSIUS)
        TemperatureUnit.Fahrenheit -> measureFormat.formatUnitName(MeasureUnit.FAHRENHEIT)
        VolumeUnit.Gallon -> measureFormat.formatUnitName(MeasureUnit.GALLON)
        VolumeUnit.Liter -> measureFormat.formatUnitName(MeasureUnit.LITER)
        VolumeUnit.LiterPer100Km ->
            measureFormat.formatUnitName(MeasureUnit.LITER) + "/100 " + measureFormat.formatUnitName(MeasureUnit.KILOMETER)
    }
}

/**
 * Recovers a unit's bare name by formatting 17 of that unit and removing the formatted 17. For
 * example, 17 ft minus 17 leaves ft after trimming. The number is formatted with the same
 * numberFormat, so locale-specific digits and separators match.
 */
fun MeasureFormat.formatUnitName(unit: MeasureUnit): String {
    val fullFormat = format(Measure(17, unit))
    val valueFormat = numberFormat.format(17)
    // Removing the formatted number leaves the unit name
    val nameOnly = fullFormat.replace(valueFormat, "").trim()
    // If nothing was removed, the result is unchanged; then leading digits, whitespace, commas,
    // periods and hyphens are stripped by regex, and the case is reported as a non-fatal error
    // before the fallback is returned.
    if (fullFormat == nameOnly) {
        // The number could not be removed; strip leading digits, separators and spaces instead
        val fallbackName = Pattern.compile("^[\\d\\s,.-]*").matcher(nameOnly).replaceAll("")
        sendNonFatal(IllegalStateException("Cannot resolve raw unit name for $unit, fallback to $fallbackName"))
        return fallbackName
    }
    return nameOnly
}
