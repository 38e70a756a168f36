@file:JvmName("ConsentScreenUi")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.consent2.CheckoutViewModel
import app.consent2.DialogState
import app.consent2.onCloseError
import app.consent2.onLinkOpen
import app.fuel.AreaSpecificMessage
import app.fuel.ParkingProviderInfo
import app.fuel.ParkingSpaceOption
import app.fuel.ParkingSpaceSelection
import app.places2.CustomPrice
import app.places2.Eligibility
import app.places2.OpeningPeriod
import app.places2.PaidPlace
import app.places2.ParkingTime
import app.places2.PricedDurations
import app.places2.RateTable
import app.places2.rateDuration
import app.state5.ErrorInfo
import app.textfield.AnimatedSwitch
import app.textfield.BackItem
import app.textfield.Toolbar
import app.theme2.LocalColors
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.spacingMedium
import app.theme2.spacingSmall
import app.ui10.ErrorScreens
import app.ui9.PlainText
import app.ui9.TextComposables
import app.ui9.flagModifier
import app.ui9.shimmer
import app.ui9.toAddress
import app.ui9.toContact
import app.ui9.toLatLng
import app.ui9.toOpeningHours
import app.ui9.toPlaceReview
import cz.prinenix.api.bff_maps.v3.PlaceDetailDto
import java.net.MalformedURLException
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalTime
import org.koin.androidx.compose.koinViewModel

// ConsentScreenUi.kt's functions that callers the start reaches build (the file is left out of the build: its
// consent screen calls a toolbar and a body (renderDetails, renderItemList) declared nowhere and a switch under the
// Java composer form, its navigation helper (addConsentDestination, no caller) stands over animations that exist
// nowhere, and its paid parking mapping names the release build's fields): the consent screen, its content, switch
// section and loading placeholder as they were, over the app's Toolbar with a back item (the title the state
// carries) and a body that shows the placeholder while loading, else the switch section (the switch shimmering while
// the change is sent: assumption); the paid parking place mapped onto app.places2's Paid (photos, contact, review,
// travel data by toMapsTravelData, terms URL, price per hour, rate tables of OpeningPeriod (days, times, rates), the
// free-outside-hours flag, a zone for the public tenant's PAY_PARKING_ZONE), as app.di38's place detail mapping calls it.

@Composable
fun ConsentScreen(
    error: ErrorInfo?,
    isLoading: Boolean,
    isProcessing: Boolean,
    isConsented: Boolean,
    consentBody: String,
    consentTitle: String,
    titleId: Int,
    onSwitchClicked: () -> Unit,
) {
    // With accessibility enabled only the shimmer placeholder is shown, and no view model is
    // created or bound.
    if (TextComposables.isAccessibilityEnabled()) ConsentScreenPreview()
    else {
        val viewModel = koinViewModel<CheckoutViewModel>()
        app.ui10.ViewModelBinder.bind(viewModel)

        val uiState by viewModel.readState.collectAsState()

        // State is pushed into the view model on every recomposition, so the collected uiState
        // always mirrors the latest parameters rather than anything the view model held before.
        viewModel.setState(DialogState(isLoading, isProcessing, isConsented, consentBody, consentTitle, titleId, error))
        ConsentScreenContent(uiState, viewModel::onGoBack, viewModel::onLinkOpen, onSwitchClicked, viewModel::onCloseError)
    }
}

/**
 * All callbacks default to no-ops, so the content can be rendered with only a state.
 */
@Composable
fun ConsentScreenContent(state: DialogState,
                         onGoBack: () -> Unit = {},
                         onLinkClick: (String) -> Unit = {},
                         onSwitchClicked: () -> Unit = {},
                         onErrorD: () -> Unit = {}
) {
    val error = state.error
    // An error replaces the whole screen; the scaffold is never built while state.error is
    // non-null.
    if (error != null) return ErrorScreens.showError(error, { onErrorD() })
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ConsentToolbar(state, onGoBack)
        },
        content = { padding ->
            ConsentBody(state, onLinkClick, onSwitchClicked, Modifier.padding(padding))
        }
    )
}

@Composable
fun ConsentLoadingPlaceholder() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Four shimmering bars of different widths, each preceded by a small gap
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingSmall))
        // Widths 1, 0.9, 0.8 and 1 of the parent give the placeholder a ragged paragraph shape;
        // each bar is 25dp tall.
        Box(modifier = Modifier.fillMaxWidth(1f).height(25.dp).shimmer(true))
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingSmall))
        Box(modifier = Modifier.fillMaxWidth(0.9f).height(25.dp).shimmer(true))
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingSmall))
        Box(modifier = Modifier.fillMaxWidth(0.8f).height(25.dp).shimmer(true))
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingSmall))
        Box(modifier = Modifier.fillMaxWidth(1f).height(25.dp).shimmer(true))
    }
}

@Composable
fun ConsentSwitchSection(titleId: Int, consentBody: String, onLinkClick: (String) -> Unit,
                         onSwitchClicked: () -> Unit, isChecked: Boolean, isSwitchEnabled: Boolean) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier
            .wrapContentHeight()
            .padding(top = 12.dp, bottom = 12.dp)
            .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // A titleId of zero or less is treated as absent, since stringResource would fail on
            // an invalid id.
            if(titleId > 0) StyledText(stringResource(titleId), modifier = Modifier.testTag("consent_title"), style = LocalTypography.current.bodyMedium, color = LocalColors.current.tertiary)
            var switchModifier = Modifier
                .shimmer(isSwitchEnabled)
                .testTag("consent_switch")
            // The flag modifier is applied only when a title resource exists; titleId of zero or
            // below means no title and no flag.
            if (titleId > 0) switchModifier = flagModifier(titleId, switchModifier, isChecked)
            AnimatedSwitch(isChecked, switchModifier) { onSwitchClicked() }
        }
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
        // Links inside the consent body are routed to onLinkClick, which the full screen wires to
        // viewModel::onLinkOpen.
        PlainText(consentBody, modifier = Modifier.fillMaxWidth(), onLinkClick = onLinkClick)
    }
}

@Composable
fun ConsentScreenPreview() {
    TextComposables.ContentSurface {
        ConsentLoadingPlaceholder()
    }
}


/** The consent screen's top bar: the consent's title with a back button. */
@Composable
private fun ConsentToolbar(state: DialogState, onGoBack: () -> Unit) {
    Toolbar(title = state.title, onBack = BackItem(onClick = onGoBack))
}

/** The consent screen's body: the placeholder while loading, else the consent's switch and text. */
@Composable
private fun ConsentBody(state: DialogState, onLinkClick: (String) -> Unit, onSwitchClicked: () -> Unit, modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = LocalDimensions.current.spacingMedium)) {
        if (state.isLoading) {
            ConsentLoadingPlaceholder()
        } else {
            ConsentSwitchSection(state.switchTitleId, state.body, onLinkClick, onSwitchClicked, state.isConsented, state.isProcessing)
        }
    }
}

@Throws(MalformedURLException::class)
fun placeDetailToDomain(dto: PlaceDetailDto, isPublicTenant: Boolean) =
    PaidPlace(
        id = dto.id, name = dto.name, address = dto.address?.toAddress(), formattedAddress = requireNotNull(
            dto.address?.formattedAddress
        ),
        location = dto.location.toLatLng(),
        photos = dto.photos?.map { url -> URL(url) }.orEmpty(),
        contact = dto.contact?.toContact(),
        isOpenNow = dto.openNow,
        openingHours = buildList {
            // Regular opening hours are dropped for parkings that are open around the clock
            val regularHours = dto.openingHours?.let { hours ->
                hours.toOpeningHours(false).takeUnless { dto.parking?.isOpen24h == true }
            }
            // Restricted hours are kept even for 24h parkings, so a round-the-clock place may
            // still carry only its restricted periods. They are appended after the regular hours,
            // which sets their order in the list.
            val restrictedHours = dto.parking?.restrictions?.restrictedHours?.toOpeningHours(true)
            regularHours?.let { addAll(it) }
            restrictedHours?.let { addAll(it) }
        },
        review = dto.placeReview?.toPlaceReview(),
        travelData = dto.travelData?.toMapsTravelData(),
        geometry = null,
        favouritePlaceId = dto.favouritePlaceId,
        termsUrl = URL(requireNotNull(dto.parking?.termsUrl)),

        pricePerHour = dto.parking?.pricePerHour?.toDouble(),
        currencyCode = dto.parking?.currencyCode,
        providerName = requireNotNull(dto.parking?.providerName),
        additionalInfo = dto.parking?.additionalInfo,
        capacity = dto.parking?.capacity,

        providerInfo = dto.parking?.providerInfo?.let { providerInfo ->
            ParkingProviderInfo(
                parkingSpaceSelection = providerInfo.parkingSpaceSelection?.let { selection ->
                    ParkingSpaceSelection(
                        title = selection.title,
                        subtitle = selection.subtitle,
                        options = selection.options.map { option ->
                            ParkingSpaceOption(
                                id = option.id,
                                data = option.value
                            )
                        }
                    )
                },
                areaSpecificMessage = providerInfo.areaSpecificMessage?.let { message ->
                    AreaSpecificMessage(
                        title = message.title,
                        subtitle = message.subtitle
                    )
                }
            )
        },
        parkingSession = null,

        rateTables = dto.parking?.rateTables?.map { rateTable ->
            RateTable(
                eligibility = when (rateTable.eligibility) {
                    "DEFAULT" -> Eligibility.Default
                    "VISITORS" -> Eligibility.Visitors
                    "SUMMER" -> Eligibility.Summer
                    "WINTER" -> Eligibility.Winter
                    "INDOORS" -> Eligibility.Indoors
                    "BOOKABLE" -> Eligibility.Bookable
                    "ELECTRIC VEHICLE" -> Eligibility.ElectricVehicle
                    "LONGSTAY" -> Eligibility.Longstay
                    "EVENT" -> Eligibility.Event
                    "VALET" -> Eligibility.Valet
                    "UNKNOWN" -> Eligibility.Unknown
                    "VALIDATION" -> Eligibility.Validation
                    "MIDDLESIZED VEHICLE" -> Eligibility.MiddlesizedVehicle
                    "SHORTSTAY" -> Eligibility.Shortstay
                    "OUTDOORS" -> Eligibility.Outdoors
                    "SMALL VEHICLE" -> Eligibility.SmallVehicle
                    "PARK AND RIDE" -> Eligibility.ParkAndRide
                    "CONTIPARK_PCARD" -> Eligibility.ContiparkPcard
                    "IMPORTED VEHICLE" -> Eligibility.ImportedVehicle
                    "CUSTOMER" -> Eligibility.Customer
                    "PAY-BY-MOBILE" -> Eligibility.PayByMobile
                    "LARGE VEHICLE" -> Eligibility.LargeVehicle
                    "PATIENTS" -> Eligibility.Patients
                    else -> Eligibility.Unknown
                },
                maxStay = rateTable.maxStay?.let { rateDuration(it) },
                periods = rateTable.openingHoursRates.map { rate ->
                    OpeningPeriod(
                        start = DayOfWeek.valueOf(rate.periodStart.value),
                        end = DayOfWeek.valueOf(rate.periodEnd.value),
                        parkingTimes = rate.openingTimesRates.map { time ->
                            ParkingTime(
                                from = LocalTime.parse(time.from),
                                to = LocalTime.parse(time.to),
                                rates = time.rates.mapNotNull { rate ->
                                    when(rate.type) {
                                        "DURATION" -> PricedDurations.simple(rate.price, rate.value)
                                        "DURATION_ADDITIONAL" -> PricedDurations.additional(rate.price, rate.value)
                                        "CUSTOM" -> CustomPrice(rate.price, rate.value)
                                        else -> null
                                    }

                                }
                            )
                        }
                    )
                }
            )
        }.orEmpty(),
        freeOutsideParkingHours = dto.parking?.restrictions?.restrictions?.contains("NO_RESTR_OUT_HOURS") ?: false,
        isOpen24h = dto.parking?.isOpen24h ?: false,
        isParkingZone = isPublicTenant
    )
