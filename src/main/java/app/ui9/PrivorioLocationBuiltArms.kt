@file:JvmName("PrivorioLocationKt")
// The part of PrivorioLocation.kt (left out of the build) that the start needs: the map's debug info,
// which the previews' ComponentPreviewLambda (case 1) draws as PrivorioLocationKt.ZoomInfo over the map's
// debug state (app.map6.MapState: the original names it MapDebugState); and the wallbox location form
// (PrivorioLocationScreen and its fields), which pages.LocationScreens draws for the location route.
package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.map6.MapState
import app.screens2.AppText
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.caption
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import app.R
import app.components.LoadingIndicator
import app.location.model.EventData as NotificationSource
import app.location.model.LocationEvent as PrivorioLocationEvent
import app.location.model.OnAddressChange
import app.location.model.OnCityChange
import app.location.model.OnCountryChange
import app.location.model.OnSave
import app.location.model.OnSiteDescriptionChange
import app.location.model.OnZipCodeChange
import app.location.model.PrivorioLocationUiState
import app.screens2.PrimaryButton
import app.theme2.accent
import app.theme2.negative
import app.theme2.positive
import app.theme2.textPrimary
import app.theme2.title2
import app.ui.toolbar.BackNavigation
import app.ui.toolbar.TopBar

/** The map's zoom level, search radius and number of places shown, on a rounded debug background. */
@Composable
@JvmName("ZoomInfo")
fun MapDebugInfo(state: MapState) {
    // The same inset is used for the corner radius and the inner padding, so the text keeps clear
    // of the rounded corners.
    val inset = 4.dp
    AppText(
        modifier = Modifier
            .padding(all = LocalDimensions.current.small)
            .clip(RoundedCornerShape(inset))
            .background(
                color = LocalSemanticColors.current.surfaceVariant,
                shape = RectangleShape,
            )
            .padding(all = inset),
        text = "Zoom Level : ${state.zoomLevel}\nRadius[m] : ${state.radius}\nPoi count : ${state.poiCount}",
        style = LocalTypography.current.caption,
    )
}

@Composable
fun PrivorioLocationScreen(
    uiState: PrivorioLocationUiState,
    event: (PrivorioLocationEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The title is left empty; the headline inside the content carries the screen title
        // instead.
        TopBar(
            title = "",
            navigation = BackNavigation(onClick = rememberNavigateBack()),
        )
        // While loading, only the indicator is shown, so no field can send events from incomplete
        // state.
        if (uiState.isLoadingVisible) {
            LoadingIndicator()
        } else {
            LocationContent(uiState = uiState, onEvent = event)
        }
    }
}

@Composable
fun LocationContent(
    uiState: PrivorioLocationUiState,
    onEvent: (PrivorioLocationEvent) -> Unit,
) {
    // Scrolling is applied after padding, so the horizontal padding stays fixed while the content
    // scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalDimensions.current.huge)
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(modifier = Modifier.height(LocalDimensions.current.huge))
        Headline()
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        CopyHint()
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        AddressField(uiState = uiState, onEvent = onEvent)
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        ZipCodeField(uiState = uiState, onEvent = onEvent)
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        CityField(uiState = uiState, onEvent = onEvent)
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        CountryField(uiState = uiState, onEvent = onEvent)
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        DescriptionField(uiState = uiState, onEvent = onEvent)
        Spacer(modifier = Modifier.height(LocalDimensions.current.large))
        NotificationMessage(uiState = uiState)
        // The weighted spacer takes up the remaining height, pushing the save button to the bottom
        // when the content is shorter than the screen; the fixed height keeps a minimum gap when
        // the content overflows and the column scrolls.
        Spacer(
            modifier = Modifier
                .height(LocalDimensions.current.medium)
                .weight(1f),
        )
        SaveButton(uiState = uiState, onEvent = onEvent)
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
    }
}

@Composable
fun Headline() {
    AppText(
        modifier = Modifier.testTag("wallboxes_location_headline"),
        text = stringResource(id = R.string.privorio_settings_location),
        style = LocalTypography.current.title2,
    )
}

@Composable
fun CopyHint() {
    Text(
        text = stringResource(id = R.string.privorio_location_copy_hint),
        modifier = Modifier.testTag("wallboxes_location_location_copy"),
        style = LocalTypography.current.bodySmall,
    )
}

@Composable
fun AddressField(
    uiState: PrivorioLocationUiState,
    onEvent: (PrivorioLocationEvent) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Every IME action only clears focus, so pressing Next does not move focus on to the zip code
    // field even though the key shows Next.
    val handler: KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }
    TextComposables.TextField(
        modifier = Modifier.testTag("wallboxes_location_address"),
        value = uiState.address,
        labelHint = stringResource(id = R.string.privorio_settings_location_address_label),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(
            onDone = handler,
            onGo = handler,
            onNext = handler,
            onPrevious = handler,
            onSearch = handler,
            onSend = handler,
        ),
        onValueChange = {
            onEvent(OnAddressChange(it))
        },
    )
}

@Composable
fun ZipCodeField(
    uiState: PrivorioLocationUiState,
    onEvent: (PrivorioLocationEvent) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // As in the address field, every IME action just drops focus rather than advancing to the next
    // field.
    val handler: KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }
    TextComposables.TextField(
        modifier = Modifier.testTag("wallboxes_location_zipcode"),
        value = uiState.zipCode,
        labelHint = stringResource(id = R.string.privorio_settings_location_zip_code_label),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(
            onDone = handler,
            onGo = handler,
            onNext = handler,
            onPrevious = handler,
            onSearch = handler,
            onSend = handler,
        ),
        onValueChange = {
            onEvent(OnZipCodeChange(it))
        },
    )
}

@Composable
fun CityField(
    uiState: PrivorioLocationUiState,
    onEvent: (PrivorioLocationEvent) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val handler: KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }
    TextComposables.TextField(
        modifier = Modifier.testTag("wallboxes_location_city"),
        value = uiState.city,
        labelHint = stringResource(id = R.string.privorio_settings_location_city_label),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(
            onDone = handler,
            onGo = handler,
            onNext = handler,
            onPrevious = handler,
            onSearch = handler,
            onSend = handler,
        ),
        onValueChange = {
            onEvent(OnCityChange(it))
        },
    )
}

@Composable
fun CountryField(
    uiState: PrivorioLocationUiState,
    onEvent: (PrivorioLocationEvent) -> Unit,
) {
    // Saved with rememberSaveable so the open or closed state of the country menu survives
    // configuration changes and process recreation.
    val expanded = rememberSaveable { mutableStateOf(false) }
    Box(
        modifier = Modifier.fillMaxWidth(1f),
    ) {
        TextComposables.TextField(
            modifier = Modifier
                .testTag("wallboxes_location_country"),
            value = uiState.country,
            labelHint = stringResource(id = R.string.privorio_settings_location_country_label),
            readOnly = true,
            singleLine = true,
            onValueChange = { },
        )
        // Drawn after the text field inside the Box so the arrow sits on top of it at the trailing
        // edge.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_01),
            contentDescription = null,
            modifier = Modifier
                .padding(end = LocalDimensions.current.huge)
                .size(LocalDimensions.current.extraLarge)
                .align(Alignment.CenterEnd),
            colorFilter = ColorFilter.tint(LocalSemanticColors.current.accent),
        )

        // The field itself is read-only; this overlay opens the country menu on tap
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable {
                    expanded.value = true
                }
        )
        // Declared last in the Box so the menu anchors to this Box and opens below the field it
        // belongs to.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .background(
                    color = LocalSemanticColors.current.surface,
                    shape = RectangleShape,
                )
        ) {
            // Selecting a country both raises the change event and closes the menu; the closing
            // step keeps the menu from staying open over the updated field.
            CountryDropdownMenuContent(
                uiState = uiState,
                onCountrySelected = {
                    onEvent(OnCountryChange(it))
                    expanded.value = false
                },
            )
        }
    }
}

@Composable
fun DescriptionField(
    uiState: PrivorioLocationUiState,
    onEvent: (PrivorioLocationEvent) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // This is the last field, hence the Done key; any IME action dismisses focus and with it the
    // keyboard.
    val handler: KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }
    TextComposables.TextField(
        modifier = Modifier.testTag("wallboxes_location_description"),
        value = uiState.siteDescription,
        labelHint = stringResource(id = R.string.privorio_settings_location_description_label),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = handler,
            onGo = handler,
            onNext = handler,
            onPrevious = handler,
            onSearch = handler,
            onSend = handler,
        ),
        onValueChange = {
            onEvent(OnSiteDescriptionChange(it))
        },
    )
}

@Composable
fun NotificationMessage(
    uiState: PrivorioLocationUiState,
) {
    val notification = uiState.locationStatus
    // Nothing is rendered when there is no notification, so the layout keeps only the spacer above
    // the save button.
    if (notification != null) {
        // Each source gets its own test tag so tests can tell success from error without reading
        // the localized text.
        val testTag = when (notification) {
            NotificationSource.SUCCESS -> "wallboxes_location_notification_success"
            NotificationSource.ERROR -> "wallboxes_location_notification_error"
        }
        Row(
            modifier = Modifier.testTag(tag = testTag),
        ) {
            // Icon, tint and text are each chosen with an exhaustive when, so adding a
            // NotificationSource value forces all three to be handled.
            val icon = when (notification) {
                NotificationSource.SUCCESS -> {
                    ImageVector.vectorResource(id = R.drawable.ic_checkmark)
                }

                NotificationSource.ERROR -> {
                    ImageVector.vectorResource(id = R.drawable.ic_error)
                }
            }
            // The painter is remembered for the chosen vector, so recompositions with the same
            // notification reuse it.
            val painter = rememberVectorPainter(image = icon)
            val iconTint = when (notification) {
                NotificationSource.SUCCESS -> {
                    LocalSemanticColors.current.positive
                }

                NotificationSource.ERROR -> {
                    LocalSemanticColors.current.negative
                }
            }
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(LocalDimensions.current.extraLarge),
                colorFilter = ColorFilter.tint(iconTint),
            )
            val text = when (notification) {
                NotificationSource.SUCCESS -> {
                    stringResource(id = R.string.privorio_location_notification_success)
                }

                NotificationSource.ERROR -> {
                    stringResource(id = R.string.privorio_location_notification_error)
                }
            }
            val textStyle = LocalTypography.current.bodySmall
            val textColor = LocalSemanticColors.current.textPrimary
            AppText(
                modifier =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = LocalDimensions.current.medium),
                text = text,
                style = textStyle,
                color = textColor
            )
        }
    }
}

/**
 * Declared on ColumnScope so it can center itself horizontally inside the parent column.
 */
@Composable
fun ColumnScope.SaveButton(
    uiState: PrivorioLocationUiState,
    onEvent: (PrivorioLocationEvent) -> Unit,
) {
    PrimaryButton(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .testTag("wallboxes_location_save_cta"),
        text = stringResource(id = R.string.privorio_settings_save),
        onClick = {
            onEvent(OnSave)
        },
        enabled = uiState.isButtonEnable,
    )
}

/** The country menu's entries: one item for each country of the form; a tap picks its name. */
@Composable
fun CountryDropdownMenuContent(
    uiState: PrivorioLocationUiState,
    onCountrySelected: (String) -> Unit,
) {
    uiState.countries.forEach { country ->
        DropdownMenuItem(
            text = { Text(text = country.name) },
            onClick = { onCountrySelected(country.name) },
        )
    }
}
