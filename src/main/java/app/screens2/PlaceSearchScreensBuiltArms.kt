@file:JvmName("PlaceSearchScreensKt")

package app.screens2

// The place search screen and the unit labels of PlaceSearchScreens.kt (the same file class), copied from it: the
// original also holds an uncalled copy of Compose's text selection adjustment (SelectionAdjustment's internal
// classes, which no code outside Compose can reach), so it is left out of the build.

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
import com.google.firebase.crashlytics.FirebaseCrashlytics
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
import app.textfield.ClickHandler
import app.textfield.copy
import app.places3.onCloseError
import app.places3.onPredictionSelected
import app.places3.onSearch
import app.places3.onSearchClear
import app.places3.onSelectMyCarLocation
import app.places3.onSelectMyLocation
import app.places3.onSelectOnMap
import app.theme2.Dimensions
import app.ui10.ErrorScreens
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

@Composable
fun placeholderList() {
    Column(Modifier
        .fillMaxWidth()
        .padding(
            start = LocalDimensions.current.spacingM,
            top = LocalDimensions.current.spacingL,
            end = LocalDimensions.current.spacingM,
        )) {
        // Four fixed shimmer rows stand in for the list while predictions are loading.
        repeat(4) {
            Box(Modifier
                .fillMaxWidth()
                .padding(vertical = LocalDimensions.current.giant)
                .height(LocalDimensions.current.spacingM)
                .shimmer(true))
        }
    }
}

@Composable
fun placeSearchRoute() {
    val viewModel = koinViewModel<ChipsViewModel>()
    ViewModelBinder(viewModel, false)
    val state by viewModel.readState.collectAsState()

    // Each callback is remembered per viewModel so that the child composables receive stable
    // lambdas and can skip recomposition.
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
    // While an error is present, only the error is shown and nothing else on the screen is
    // composed, including the back handler.
    if (error != null) {
        val onClose = remember(onCloseError) { { _: ErrorInfo -> onCloseError() } }
        ErrorScreens.showError(error, onClose)
        return
    }

    BackHandler(onBack = onGoBack)
    Column(Modifier.fillMaxSize().padding(vertical = dimensions().huge)) {
        val focusManager = LocalFocusManager.current
        // Focus is cleared before navigating back so that the keyboard is dismissed first.
        val onBackArrowClick = remember(onGoBack, focusManager) {
            {
                focusManager.clearFocus()
                onGoBack()
            }
        }
        searchBar(state, onBackArrowClick, onSearchClear, onSearch)

        if (state.showLanroTix) {
            savedPlaceList(state, focusManager, onPredictionSelected, Modifier.padding(top = dimensions().spacingS))
        }
        Spacer(Modifier.height(dimensions().spacingXs))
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
        // The placeholder shimmer replaces the prediction list while loading. The saved places
        // below can still show, depending on showPredictionsEmpty.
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

@Composable
fun predictionList(state: SearchState,
    focusManager: FocusManager,
    onPredictionSelected: (PlacePrediction) -> Unit,
    modifier: Modifier) {
    if (state.showPredictionsEmpty) {
        StyledText(
            stringResource(2131887478),
            style = LocalTypography.current.bodyMedium,
            modifier = Modifier.fillMaxWidth().padding(top = LocalDimensions.current.extraLarge),
            textAlign = TextAlign.Center,
        )
    } else {
        // A null predictions value and an empty list both produce no section.
        val listItems = state.predictions?.filterIsInstance<PlacePrediction>()?.map { prediction ->
            val onClick = remember(focusManager, onPredictionSelected, prediction) {
                {
                    focusManager.clearFocus()
                    onPredictionSelected(prediction)
                }
            }
            ListItemData(primaryText = prediction.description, onClick = onClick, primaryTextTestTag = "maps_search_prediction")
        }
        if (!listItems.isNullOrEmpty()) {
            ItemListSection(listItems, modifier, dimmed = false, topPadding = LocalDimensions.current.spacingM)
        }
    }
}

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
        val colors = ItemColorDefaults.colors().copy(titleColor = LocalSemanticColors.current.textPrimary)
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
            clickHandler = ClickHandler(onClickHandler),
        )
    }
    // Focus is requested once, when the bar first enters composition. Running again with a Unit
    // key would only refocus the bar after it had been removed.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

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
        StyledText(label, style = LocalTypography.current.bodyLarge)
    }
}

/** The unit's short name, for callers that pass the unit as an argument. */
@JvmName("unitLabelOf")
fun unitLabel(unit: MeasurementUnit): String = unit.unitLabel()

fun MeasurementUnit.unitLabel(): String {
    // The first app-specific locale wins and the system default is used when none is set, so unit
    // labels follow the language chosen in the app.
    val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
    val measureFormat = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW)
    return when (this) {
        DistanceUnit.Foot -> measureFormat.formatUnitName(MeasureUnit.FOOT)
        DistanceUnit.Kilometer -> measureFormat.formatUnitName(MeasureUnit.KILOMETER)
        DistanceUnit.KilometerPerHour -> measureFormat.formatUnitName(MeasureUnit.KILOMETER_PER_HOUR)
        DistanceUnit.Meter -> measureFormat.formatUnitName(MeasureUnit.METER)
        DistanceUnit.Mile -> measureFormat.formatUnitName(MeasureUnit.MILE)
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

fun MeasureFormat.formatUnitName(unit: MeasureUnit): String {
    // 17 is only a sample value for formatting. Any number gives the same unit text, as long as
    // the same number is formatted both times.
    val fullFormat = format(Measure(17, unit))
    val valueFormat = numberFormat.format(17)
    // Removing the formatted number leaves the unit name
    val nameOnly = fullFormat.replace(valueFormat, "").trim()
    // An unchanged string means the formatted number did not appear as a plain substring of the
    // full text.
    if (fullFormat == nameOnly) {
        // The number could not be removed; strip leading digits, separators and spaces instead
        val fallbackName = Pattern.compile("^[\\d\\s,.-]*").matcher(nameOnly).replaceAll("")
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Cannot resolve raw unit name for $unit, fallback to $fallbackName"))
        return fallbackName
    }
    return nameOnly
}

/** The theme's spacing scale. */
@Composable
private fun dimensions(): Dimensions = LocalDimensions.current
