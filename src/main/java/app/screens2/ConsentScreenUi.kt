@file:JvmName("ConsentScreenUi")

package app.screens2

import cz.prinenix.api.bff_maps.v3.PlaceDetailDto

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
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import org.koin.androidx.compose.koinViewModel

import java.net.MalformedURLException
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalTime

import app.consent2.CheckoutViewModel
import app.consent2.onCloseError
import app.consent2.onLinkOpen
import app.consent2.DialogState
import app.places2.ParkingTime
import app.places2.OpeningPeriod
import app.places2.PaidPlace
import app.places2.AdditionalDuration
import app.places2.CustomPrice
import app.places2.SimpleDuration
import app.places2.RateTable
import app.places2.Eligibility
import app.fuel.AreaSpecificMessage
import app.fuel.ParkingProviderInfo
import app.fuel.ParkingSpaceOption
import app.fuel.ParkingSpaceSelection
import app.state5.ErrorInfo
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui10.ErrorScreens
import app.ui9.ComposableDestination
import app.ui9.PlainText
import app.ui9.TextComposables
import app.ui9.flagModifier
import app.ui9.shimmer
import app.ui9.toAddress
import app.ui9.toContact
import app.ui9.toLatLng
import app.ui9.toOpeningHours
import app.ui9.toPlaceReview
import app.ui10.ViewModelBinder
import app.textfield.SwitchComposables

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
            renderDetails(state, onGoBack)
        },
        content = {
            renderItemList(state, onLinkClick, onSwitchClicked)
        }
    )
}

@Composable
fun ConsentLoadingPlaceholder() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Four shimmering bars of different widths, each preceded by a small gap
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        // Widths 1, 0.9, 0.8 and 1 of the parent give the placeholder a ragged paragraph shape;
        // each bar is 25dp tall.
        Box(modifier = Modifier.fillMaxWidth(1f).height(25.dp).shimmer(true))
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        Box(modifier = Modifier.fillMaxWidth(0.9f).height(25.dp).shimmer(true))
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
        Box(modifier = Modifier.fillMaxWidth(0.8f).height(25.dp).shimmer(true))
        Spacer(modifier = Modifier.height(LocalDimensions.current.small))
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
            if(titleId > 0) StyledText(stringResource(titleId), modifier = Modifier.testTag("consent_title"), style = LocalTypography.current.bodyMedium, color = LocalSemanticColors.current.tertiary)
            val switchModifier = Modifier
                .shimmer(isSwitchEnabled)
                .testTag("consent_switch")
            // The flag modifier is applied only when a title resource exists; titleId of zero or
            // below means no title and no flag.
            if (titleId > 0) flagModifier(titleId, switchModifier, isChecked)
            SwitchComposables.AnimatedSwitch(isChecked, switchModifier) { onSwitchClicked() }
        }
        Spacer(modifier = Modifier.height(LocalDimensions.current.medium))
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

/**
 * Registers a route with scale animations for enter, exit and pop-enter, but a fade on pop-exit,
 * so going back fades the screen out instead of scaling it.
 */
fun NavGraphBuilder.addConsentDestination(route: String, content: @Composable NavBackStackEntry.() -> Unit) {
    ComposableDestination(route, enterAnimation = enterScaleAnimation(), exitAnimation = exitScaleAnimation(), popEnterAnimation = popEnterScaleAnimation(), popExitAnimation = fadeBackAnimation()) {
        it.content()
    }
}

/**
 * Throws MalformedURLException when a photo URL or the parking terms URL cannot be parsed. A
 * missing formatted address, terms URL or provider name fails with IllegalArgumentException from
 * requireNotNull, so a place without parking data cannot be mapped.
 */
@Throws(MalformedURLException::class)
fun placeDetailToDomain(dto: PlaceDetailDto, isPublicTenant: Boolean) =
    PaidPlace(
        id = dto.id, name = dto.name, address = dto.address?.toAddress(), formattedAddress = requireNotNull(
            dto.address?.formattedAddress
        ),
        location = dto.location.toLatLng(),
        imageUrls = dto.photos?.map { url -> URL(url) }.orEmpty(),
        phoneNumber = dto.contact?.toContact(),
        openNow = dto.openNow,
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
        placeReview = dto.placeReview?.toPlaceReview(),
        travelData = dto.travelData?.toTravelDataV3(),
        bookingMessage = null,
        favouritePlaceId = dto.favouritePlaceId,
        eventsLink = URL(requireNotNull(dto.parking?.termsUrl)),

        costPerHour = dto.parking?.pricePerHour?.toDouble(),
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
                                value = option.value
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
                maxStay = rateTable.maxStay?.asDuration(),
                openingHoursRates = rateTable.openingHoursRates.map { rate ->
                    OpeningPeriod(
                        startDay = DayOfWeek.valueOf(rate.periodStart.value),
                        endDay = DayOfWeek.valueOf(rate.periodEnd.value),
                        timeRates = rate.openingTimesRates.map { time ->
                            ParkingTime(
                                start = LocalTime.parse(time.from),
                                end = LocalTime.parse(time.to),
                                paymentTypes = time.rates.mapNotNull { rate ->
                                    when(rate.type) {
                                        "DURATION" -> SimpleDuration(rate.price, rate.value.asDuration())
                                        "DURATION_ADDITIONAL" -> AdditionalDuration(rate.price, rate.value.asDuration())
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
        nonStopSubscriptionSupport = dto.parking?.restrictions?.restrictions?.contains("NO_RESTR_OUT_HOURS") ?: false,
        isOpen24h = dto.parking?.isOpen24h ?: false,
        isPublicTenant = isPublicTenant
    )
