/*
 * Builds a content column for a bottom sheet, the app's navigation host and its route table, a
 * scaffold with a stop button in a bottom sheet over caller content, and helpers that turn a
 * consumption value into a rounded number and a unit label. The navigation host passes its graph
 * builder to registerRoutes, which binds each ActionKind route string to a composable screen body
 * from FieldDescriptors. The sheet composables keep only local UI state and report taps through
 * the callbacks they are given. The number helpers branch on UnitsType: metric keeps the value in
 * kWh per 100 km, while both imperial types invert it into miles per kWh with KM_TO_MI_FACTOR.
 * Each result is rounded to one decimal with Math.rint.
 */
@file:JvmName("NavScreens")

package app.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.analytics3.ActionKind
import app.measure.EnergyUnit as ConsumptionUnit
import app.measure.DistanceUnit
import app.measure.UnitsType
import app.navigation4.FieldDescriptors
import app.theme.AppTheme
import app.theme2.LocalTypography
import app.ui.theme2.ButtonStyleLocal
import app.ui.theme2.SpinnerStyleLocal
import app.ui9.Divider
import app.theme.ThemeAccessors
import app.ui10.HtmlText
import app.ui10.LoyaltyActionButton
import client.localize
import kotlinx.coroutines.launch
import app.format.ValueHelpers.formatDecimal

// Converts kWh/100 km into mi/kWh when divided by the consumption value
private const val KM_TO_MI_FACTOR = 62.13711922373339

/**
 * Lays out a title, an explanatory paragraph and two full-width action buttons, stacked top to
 * bottom and aligned to the start edge. The caller's modifier goes on the outer column only, so
 * size, padding and background are set by whoever places this content. The two lambdas go straight
 * to the buttons and nothing here changes state, so the caller decides what finishing or resuming
 * does. All four texts come from localize, so their wording follows the string keys, not this
 * function.
 */
@Composable
fun DriveBottomSheetContent(
    modifier: Modifier,
    onFinishClick: () -> Unit,
    onResumeClick: () -> Unit
) {
    // Typography comes from a CompositionLocal, so it follows whatever the nearest provider above
    // this call supplies; spacing and colours come from the theme accessors on each composition.
    val typography = LocalTypography.current
    val spacing = AppTheme.spacing
    val colorPalette = ThemeAccessors.colorScheme

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The palette entry is converted to an unsigned 64-bit value and wrapped in Color, which
        // reads it as a packed colour; title and body use the same onSurfaceOnDrive entry, so both
        // texts always share one colour.
        HtmlText(
            text = localize("drive_bottom_sheet_title"),
            style = typography.displaySmall,
            color = Color(colorPalette.text.onSurfaceOnDrive.toULong())
        )
        // Spacing here comes from sized Spacers rather than from padding. A small gap separates
        // the title from the text, and a large gap separates the text from the buttons.
        Spacer(
            modifier = Modifier.height(spacing.small)
        )
        // Body text uses bodyMedium against the title's displaySmall but keeps the same colour
        // entry, so only size and weight set the two apart.
        HtmlText(
            text = localize("drive_bottom_sheet_info_text"),
            style = typography.bodyMedium,
            color = Color(colorPalette.text.onSurfaceOnDrive.toULong())
        )
        Spacer(
            modifier = Modifier.height(spacing.large)
        )
        // The buttons sit in their own column with horizontal padding, so they are inset by
        // spacing.medium on each side relative to the text above. spacedBy puts spacing.small only
        // between children, so the two buttons get one gap and no extra space above the first or
        // below the last.
        Column(
            modifier = Modifier.padding(horizontal = spacing.medium),
            verticalArrangement = Arrangement.spacedBy(spacing.small),
        ) {
            // fillMaxWidth(1f) makes the button as wide as the padded inner column, which is the
            // outer width minus twice spacing.medium. It uses the filled colour set, while the
            // button below uses the outlined one.
            LoyaltyActionButton(
                modifier = Modifier.fillMaxWidth(1f),
                text = localize("drive_bottom_sheet_finish_button"),
                colors = colorPalette.button.simpleFilledOnDrive,
                onClick = onFinishClick
            )
            // Same width rule as the button above; its click goes straight to onResumeClick with
            // no guard, so repeated taps each call the callback.
            LoyaltyActionButton(
                modifier = Modifier.fillMaxWidth(1f),
                text = localize("drive_bottom_sheet_resume_parking_button"),
                colors = colorPalette.button.simpleOutlinedDrive,
                onClick = onResumeClick
            )
        }
    }
}

/**
 * Hosts the navigation graph inside the given modifier. The start route defaults to the one
 * ActionKind names as start destination, and a caller may pass another route string; either way
 * that route needs to be among those registerRoutes adds, or the host cannot open its first
 * screen.
 */
@Composable
fun NavigationHost(
    navController: NavHostController,
    modifier: Modifier,
    startDestination: String = ActionKind.startDestination.route(),
) {
    // Both transition lambdas return None, so moving between any two destinations swaps the screen
    // with no animation; pop transitions are not passed, and in navigation-compose they default to
    // these enter and exit values, so going back is not animated either.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // The trailing lambda runs with a NavGraphBuilder receiver and passes that builder on, so
        // the destinations this host knows are exactly the ones registerRoutes adds.
        registerRoutes(this)
    }
}

/**
 * Adds one composable destination per ActionKind, pairing the string from route() with a screen
 * body from FieldDescriptors. Navigation matches only on the route string, so each one must be
 * distinct: a later destination with the same route replaces the earlier one in the graph.
 * Navigating to a route string that was never added throws at run time, so a new screen needs both
 * an ActionKind entry and a line in this list.
 */
fun registerRoutes(builder: NavGraphBuilder) {
    // Each content value is a composable lambda that runs each time its destination is on screen;
    // it receives the back stack entry for that visit, from which route arguments can be read.
    builder.composable(ActionKind.Home.route(), content = FieldDescriptors.home)
    builder.composable(ActionKind.Maps.route(), content = FieldDescriptors.maps)
    builder.composable(
        ActionKind.DeliveredInspect.route(),
        content = FieldDescriptors.deliveredInspect
    )
    builder.composable(
        ActionKind.OrderedInspect.route(),
        content = FieldDescriptors.orderedInspect
    )
    builder.composable(ActionKind.Discover.route(), content = FieldDescriptors.discover)
    builder.composable(ActionKind.Settings.route(), content = FieldDescriptors.settings)
    builder.composable(
        ActionKind.DemoGarage.route(),
        content = FieldDescriptors.demoGarage
    )
    builder.composable(
        ActionKind.BatteryCharging.route(),
        content = FieldDescriptors.batteryCharging
    )
    builder.composable(
        ActionKind.Certificate.route(),
        content = FieldDescriptors.certificate
    )
    builder.composable(
        ActionKind.ChargingLimit.route(),
        content = FieldDescriptors.chargingLimit
    )
    builder.composable(
        ActionKind.ChargingModes.route(),
        content = FieldDescriptors.chargingModes
    )
    builder.composable(
        ActionKind.ChargingProfiles.route(),
        content = FieldDescriptors.chargingProfiles
    )
    builder.composable(
        ActionKind.ChargingProfilesDetail.route(),
        content = FieldDescriptors.chargingProfilesDetail
    )
    builder.composable(
        ActionKind.ChargingSession.route(),
        content = FieldDescriptors.chargingSession
    )
    builder.composable(
        ActionKind.ChargingSettings.route(),
        content = FieldDescriptors.chargingSettings
    )
    builder.composable(
        ActionKind.WelviVia.route(),
        content = FieldDescriptors.welviVia
    )
    builder.composable(
        ActionKind.GarviVia.route(),
        content = FieldDescriptors.garviVia
    )
    builder.composable(
        ActionKind.InitializeChargingSession.route(),
        content = FieldDescriptors.initializeChargingSession
    )
    builder.composable(
        ActionKind.LanveZo.route(),
        content = FieldDescriptors.lanveZo
    )
    builder.composable(
        ActionKind.Zensania.route(),
        content = FieldDescriptors.zensania
    )
    builder.composable(
        ActionKind.ZensaniaHelpAndSupport.route(),
        content = FieldDescriptors.zensaniaHelpAndSupport
    )
    builder.composable(
        ActionKind.ZensaniaLegalNotice.route(),
        content = FieldDescriptors.zensaniaLegalNotice
    )
    builder.composable(
        ActionKind.ZensaniaRegistration.route(),
        content = FieldDescriptors.zensaniaRegistration
    )
    builder.composable(
        ActionKind.ZensaniaSubscribeSuccess.route(),
        content = FieldDescriptors.zensaniaSubscribeSuccess
    )
    builder.composable(
        ActionKind.ChangeLanguage.route(),
        content = FieldDescriptors.changeLanguage
    )
    builder.composable(
        ActionKind.ClimateControl.route(),
        content = FieldDescriptors.climateControl
    )
    builder.composable(
        ActionKind.ClimateControlSettings.route(),
        content = FieldDescriptors.climateControlSettings
    )
    builder.composable(
        ActionKind.SeatHeatingSettings.route(),
        content = FieldDescriptors.seatHeatingSettings
    )
    builder.composable(
        ActionKind.ClimateControlMod3.route(),
        content = FieldDescriptors.climateControlMod3
    )
    builder.composable(
        ActionKind.ClimateControlMod3Settings.route(),
        content = FieldDescriptors.climateControlMod3Settings
    )
    builder.composable(
        ActionKind.BelroZo.route(),
        content = FieldDescriptors.belroZo
    )
    builder.composable(
        ActionKind.ClimatePlanList.route(),
        content = FieldDescriptors.climatePlanList
    )
    builder.composable(
        ActionKind.SolbeVo.route(),
        content = FieldDescriptors.solbeVo
    )
    builder.composable(
        ActionKind.ContactUs.route(),
        content = FieldDescriptors.contactUs
    )
    builder.composable(
        ActionKind.ContactDetails.route(),
        content = FieldDescriptors.contactDetails
    )
    builder.composable(
        ActionKind.VehicleFeedback.route(),
        content = FieldDescriptors.vehicleFeedback
    )
    builder.composable(
        ActionKind.VehicleFeedbackSending.route(),
        content = FieldDescriptors.vehicleFeedbackSending
    )
    builder.composable(
        ActionKind.DealerDetail.route(),
        content = FieldDescriptors.dealerDetail
    )
    builder.composable(
        ActionKind.ActiveVehicleDetail.route(),
        content = FieldDescriptors.activeVehicleDetail
    )
    builder.composable(ActionKind.BugReport.route(), content = FieldDescriptors.bugReport)
    builder.composable(ActionKind.Debugger.route(), content = FieldDescriptors.debugger)
    builder.composable(
        ActionKind.NetworkLogDetail.route(),
        content = FieldDescriptors.networkLogDetail
    )
    builder.composable(
        ActionKind.NetworkLogViewer.route(),
        content = FieldDescriptors.networkLogViewer
    )
    builder.composable(
        ActionKind.DemoOnboarding.route(),
        content = FieldDescriptors.demoOnboarding
    )
    builder.composable(
        ActionKind.DeparturePlanner.route(),
        content = FieldDescriptors.departurePlanner
    )
    builder.composable(
        ActionKind.DeparturePlannerTemperature.route(),
        content = FieldDescriptors.departurePlannerTemperature
    )
    builder.composable(
        ActionKind.DepartureTimer.route(),
        content = FieldDescriptors.departureTimer
    )
    builder.composable(
        ActionKind.EnrollmentIntro.route(),
        content = FieldDescriptors.enrollmentIntro
    )
    builder.composable(
        ActionKind.EnrollmentFlow.route(),
        content = FieldDescriptors.enrollmentFlow
    )
    builder.composable(
        ActionKind.EnrollmentQrInfo.route(),
        content = FieldDescriptors.enrollmentQrInfo
    )
    builder.composable(
        ActionKind.EnrollmentQrIntro.route(),
        content = FieldDescriptors.enrollmentQrIntro
    )
    builder.composable(
        ActionKind.EnrollmentQrScanner.route(),
        content = FieldDescriptors.enrollmentQrScanner
    )
    builder.composable(
        ActionKind.EnrollmentVinInfo.route(),
        content = FieldDescriptors.enrollmentVinInfo
    )
    builder.composable(
        ActionKind.EnrollmentVinInput.route(),
        content = FieldDescriptors.enrollmentVinInput
    )
    builder.composable(
        ActionKind.EnrollmentVinScanner.route(),
        content = FieldDescriptors.enrollmentVinScanner
    )
    builder.composable(
        ActionKind.HealthScanDashboard.route(),
        content = FieldDescriptors.healthScanDashboard
    )
    builder.composable(
        ActionKind.LocationAccessConsent.route(),
        content = FieldDescriptors.locationAccessConsent
    )
    builder.composable(
        ActionKind.OpenSourceLicences.route(),
        content = FieldDescriptors.openSourceLicences
    )
    builder.composable(
        ActionKind.OpenSourceLicenseDetail.route(),
        content = FieldDescriptors.openSourceLicenseDetail
    )
    builder.composable(
        ActionKind.DataTracking.route(),
        content = FieldDescriptors.dataTracking
    )
    builder.composable(
        ActionKind.ThirdPartyOffersConsent.route(),
        content = FieldDescriptors.thirdPartyOffersConsent
    )
    builder.composable(
        ActionKind.EprivacyConsent.route(),
        content = FieldDescriptors.eprivacyConsent
    )
    builder.composable(
        ActionKind.MarketingConsent.route(),
        content = FieldDescriptors.marketingConsent
    )
    builder.composable(
        ActionKind.LegalDocuments.route(),
        content = FieldDescriptors.legalDocuments
    )
    builder.composable(
        ActionKind.TermsOfUse.route(),
        content = FieldDescriptors.termsOfUse
    )
    builder.composable(
        ActionKind.LoginFlow.route(),
        content = FieldDescriptors.loginFlow
    )
    builder.composable(ActionKind.Logout.route(), content = FieldDescriptors.logout)
    builder.composable(
        ActionKind.LogoutError.route(),
        content = FieldDescriptors.logoutError
    )
    builder.composable(
        ActionKind.LogoutSuccess.route(),
        content = FieldDescriptors.logoutSuccess
    )
    builder.composable(
        ActionKind.ForceUpdate.route(),
        content = FieldDescriptors.forceUpdate
    )
    builder.composable(ActionKind.Garage.route(), content = FieldDescriptors.garage)
    builder.composable(
        ActionKind.PrimaryUserDetail.route(),
        content = FieldDescriptors.primaryUserDetail
    )
    builder.composable(
        ActionKind.GuestUsers.route(),
        content = FieldDescriptors.guestUsers
    )
    builder.composable(
        ActionKind.GuestUserDetail.route(),
        content = FieldDescriptors.guestUserDetail
    )
    builder.composable(
        ActionKind.ZensaniaZendaVoFlow.route(),
        content = FieldDescriptors.zensaniaZendaVoFlow
    )
    builder.composable(
        ActionKind.ZensaniaWelviViaFlow.route(),
        content = FieldDescriptors.zensaniaWelviViaFlow
    )
    builder.composable(
        ActionKind.ZensaniaConsentsFlow.route(),
        content = FieldDescriptors.zensaniaConsentsFlow
    )
    builder.composable(
        ActionKind.ZensaniaCouponsFlow.route(),
        content = FieldDescriptors.zensaniaCouponsFlow
    )
    builder.composable(
        ActionKind.ZensaniaFlowScreen.route(),
        content = FieldDescriptors.zensaniaFlowScreen
    )
    builder.composable(
        ActionKind.ZensaniaInvoicesFlow.route(),
        content = FieldDescriptors.zensaniaInvoicesFlow
    )
    builder.composable(
        ActionKind.ZensaniaPaymentMethodsFlow.route(),
        content = FieldDescriptors.zensaniaPaymentMethodsFlow
    )
    builder.composable(
        ActionKind.ZensaniaLanveZoFlow.route(),
        content = FieldDescriptors.zensaniaLanveZoFlow
    )
    builder.composable(
        ActionKind.ZensaniaSubscribeFlow.route(),
        content = FieldDescriptors.zensaniaSubscribeFlow
    )
    builder.composable(
        ActionKind.ZensaniaSubscribeManagementFlow.route(),
        content = FieldDescriptors.zensaniaSubscribeManagementFlow
    )
    builder.composable(
        ActionKind.ZensaniaWallboxesFlow.route(),
        content = FieldDescriptors.zensaniaWallboxesFlow
    )
    builder.composable(
        ActionKind.Initializer.route(),
        content = FieldDescriptors.initializer
    )
    builder.composable(
        ActionKind.MapChargingStationFilter.route(),
        content = FieldDescriptors.mapChargingStationFilter
    )
    builder.composable(
        ActionKind.MapFavourites.route(),
        content = FieldDescriptors.mapFavourites
    )
    builder.composable(
        ActionKind.MapPoiDetailChargingPointQrScanner.route(),
        content = FieldDescriptors.mapPoiDetailChargingPointQrScanner
    )
    builder.composable(
        ActionKind.MapPoiDetailChargingStation.route(),
        content = FieldDescriptors.mapPoiDetailChargingStation
    )
    builder.composable(
        ActionKind.MapPoiDetailGasStation.route(),
        content = FieldDescriptors.mapPoiDetailGasStation
    )
    builder.composable(
        ActionKind.MapPoiDetailParking.route(),
        content = FieldDescriptors.mapPoiDetailParking
    )
    builder.composable(
        ActionKind.MapPoiDetailRestaurant.route(),
        content = FieldDescriptors.mapPoiDetailRestaurant
    )
    builder.composable(
        ActionKind.MapPoiDetailHotel.route(),
        content = FieldDescriptors.mapPoiDetailHotel
    )
    builder.composable(
        ActionKind.MapPoiPicker.route(),
        content = FieldDescriptors.mapPoiPicker
    )
    builder.composable(
        ActionKind.MapPoiPickerPoiDetailChargingStation.route(),
        content = FieldDescriptors.mapPoiPickerPoiDetailChargingStation
    )
    builder.composable(
        ActionKind.MapPoiPickerPoiDetailGasStation.route(),
        content = FieldDescriptors.mapPoiPickerPoiDetailGasStation
    )
    builder.composable(
        ActionKind.MapPoiPickerPoiDetailParking.route(),
        content = FieldDescriptors.mapPoiPickerPoiDetailParking
    )
    builder.composable(
        ActionKind.MapPoiPickerPoiDetailRestaurant.route(),
        content = FieldDescriptors.mapPoiPickerPoiDetailRestaurant
    )
    builder.composable(
        ActionKind.MapPoiPickerPoiDetailHotel.route(),
        content = FieldDescriptors.mapPoiPickerPoiDetailHotel
    )
    builder.composable(
        ActionKind.MapRouteDetail.route(),
        content = FieldDescriptors.mapRouteDetail
    )
    builder.composable(
        ActionKind.MapRouteDetailChargingStation.route(),
        content = FieldDescriptors.mapRouteDetailChargingStation
    )
    builder.composable(
        ActionKind.MapRouteEdit.route(),
        content = FieldDescriptors.mapRouteEdit
    )
    builder.composable(
        ActionKind.MapRouteBatteryLevels.route(),
        content = FieldDescriptors.mapRouteBatteryLevels
    )
    builder.composable(
        ActionKind.MapRouteSettings.route(),
        content = FieldDescriptors.mapRouteSettings
    )
    builder.composable(
        ActionKind.MapSearch.route(),
        content = FieldDescriptors.mapSearch
    )
    builder.composable(
        ActionKind.MapSelect.route(),
        content = FieldDescriptors.mapSelect
    )
    builder.composable(
        ActionKind.MapChargers.route(),
        content = FieldDescriptors.mapChargers
    )
    builder.composable(
        ActionKind.MapGasStations.route(),
        content = FieldDescriptors.mapGasStations
    )
    builder.composable(
        ActionKind.MapParking.route(),
        content = FieldDescriptors.mapParking
    )
    builder.composable(
        ActionKind.MapSearchDetail.route(),
        content = FieldDescriptors.mapSearchDetail
    )
    builder.composable(
        ActionKind.MessageCenter.route(),
        content = FieldDescriptors.messageCenter
    )
    builder.composable(
        ActionKind.MessageDetail.route(),
        content = FieldDescriptors.messageDetail
    )
    builder.composable(
        ActionKind.NotificationSettings.route(),
        content = FieldDescriptors.notificationSettings
    )
    builder.composable(
        ActionKind.MeldeNorAccountDetails.route(),
        content = FieldDescriptors.meldeNorAccountDetails
    )
    builder.composable(
        ActionKind.MeldeNorBillingAddress.route(),
        content = FieldDescriptors.meldeNorBillingAddress
    )
    builder.composable(
        ActionKind.MeldeNorCardEnrollment.route(),
        content = FieldDescriptors.meldeNorCardEnrollment
    )
    builder.composable(
        ActionKind.MeldeNorConsent.route(),
        content = FieldDescriptors.meldeNorConsent
    )
    builder.composable(
        ActionKind.MeldeNorLicensePlate.route(),
        content = FieldDescriptors.meldeNorLicensePlate
    )
    builder.composable(
        ActionKind.MeldeNorServicesCoverage.route(),
        content = FieldDescriptors.meldeNorServicesCoverage
    )
    builder.composable(
        ActionKind.MeldeNorUserPanel.route(),
        content = FieldDescriptors.meldeNorUserPanel
    )
    builder.composable(
        ActionKind.MeldeNorHistory.route(),
        content = FieldDescriptors.meldeNorHistory
    )
    builder.composable(
        ActionKind.EvraNexSessionDetail.route(),
        content = FieldDescriptors.evraNexSessionDetail
    )
    builder.composable(
        ActionKind.EvraNexStartSession.route(),
        content = FieldDescriptors.evraNexStartSession
    )
    builder.composable(
        ActionKind.EvraNexSpaceSelection.route(),
        content = FieldDescriptors.evraNexSpaceSelection
    )
    builder.composable(
        ActionKind.EvraNexAreaSpecificMessage.route(),
        content = FieldDescriptors.evraNexAreaSpecificMessage
    )
    builder.composable(
        ActionKind.PayToFuelStartSession.route(),
        content = FieldDescriptors.payToFuelStartSession
    )
    builder.composable(
        ActionKind.PayToFuelTermsConditions.route(),
        content = FieldDescriptors.payToFuelTermsConditions
    )
    builder.composable(
        ActionKind.PayToFuelDisclaimer.route(),
        content = FieldDescriptors.payToFuelDisclaimer
    )
    builder.composable(
        ActionKind.PayToFuelSummary.route(),
        content = FieldDescriptors.payToFuelSummary
    )
    builder.composable(
        ActionKind.PayToFuelSummaryError.route(),
        content = FieldDescriptors.payToFuelSummaryError
    )
    builder.composable(
        ActionKind.DeleteUserFlow.route(),
        content = FieldDescriptors.deleteUserFlow
    )
    builder.composable(
        ActionKind.UserProfile.route(),
        content = FieldDescriptors.userProfile
    )
    builder.composable(
        ActionKind.RenameVehicle.route(),
        content = FieldDescriptors.renameVehicle
    )
    builder.composable(
        ActionKind.ServiceDashboard.route(),
        content = FieldDescriptors.serviceDashboard
    )
    builder.composable(
        ActionKind.SearchService.route(),
        content = FieldDescriptors.searchService
    )
    builder.composable(
        ActionKind.BookService.route(),
        content = FieldDescriptors.bookService
    )
    builder.composable(
        ActionKind.SuccessServiceBooking.route(),
        content = FieldDescriptors.successServiceBooking
    )
    builder.composable(
        ActionKind.ServiceDetail.route(),
        content = FieldDescriptors.serviceDetail
    )
    builder.composable(
        ActionKind.ServiceBookingHistory.route(),
        content = FieldDescriptors.serviceBookingHistory
    )
    builder.composable(
        ActionKind.ServiceBookingDetail.route(),
        content = FieldDescriptors.serviceBookingDetail
    )
    builder.composable(
        ActionKind.ChargingLimitSettings.route(),
        content = FieldDescriptors.chargingLimitSettings
    )
    builder.composable(
        ActionKind.ChargingTimeSettings.route(),
        content = FieldDescriptors.chargingTimeSettings
    )
    builder.composable(
        ActionKind.TimerSettings.route(),
        content = FieldDescriptors.timerSettings
    )
    builder.composable(
        ActionKind.Subscriptions.route(),
        content = FieldDescriptors.subscriptions
    )
    builder.composable(
        ActionKind.DataServices.route(),
        content = FieldDescriptors.dataServices
    )
    // Here the route key and the content property carry different names; only the route string
    // decides which destination opens, so the pairing holds as long as this call is kept in step
    // when either side is renamed.
    builder.composable(
        ActionKind.SkodaServiceDetail.route(),
        content = FieldDescriptors.manufacturerServiceDetail
    )
    builder.composable(
        ActionKind.CareAndInsuranceLegalInformation.route(),
        content = FieldDescriptors.careAndInsuranceLegalInformation
    )
    builder.composable(
        ActionKind.CareAndInsuranceProductDetail.route(),
        content = FieldDescriptors.careAndInsuranceProductDetail
    )
    builder.composable(
        ActionKind.CareAndInsuranceConsent.route(),
        content = FieldDescriptors.careAndInsuranceConsent
    )
    builder.composable(
        ActionKind.VehicleDetails.route(),
        content = FieldDescriptors.vehicleDetails
    )
    // From this entry on, content comes from calling a function on FieldDescriptors instead of
    // reading a property. The call runs each time registerRoutes builds the graph, not on each
    // visit, and the lambda it returns is what composes whenever the destination is shown.
    builder.composable(
        ActionKind.OrderedVehicleDetails.route(),
        content = FieldDescriptors.orderedVehicleDetails()
    )
    builder.composable(
        ActionKind.VehicleEditLicensePlate.route(),
        content = FieldDescriptors.vehicleEditLicensePlate()
    )
    builder.composable(
        ActionKind.ImagesPreview.route(),
        content = FieldDescriptors.imagesPreview()
    )
    builder.composable(
        ActionKind.VehicleOrderStatusDetail.route(),
        content = FieldDescriptors.vehicleOrderStatusDetail()
    )
    builder.composable(
        ActionKind.OrderedVehicleCongratulations.route(),
        content = FieldDescriptors.orderedVehicleCongratulations()
    )
    builder.composable(
        ActionKind.VehicleServicesBackup.route(),
        content = FieldDescriptors.vehicleServicesBackup()
    )
    builder.composable(
        ActionKind.VehicleServicesBackupDetail.route(),
        content = FieldDescriptors.vehicleServicesBackupDetail()
    )
    builder.composable(
        ActionKind.CreateVehicleServicesBackup.route(),
        content = FieldDescriptors.createVehicleServicesBackup()
    )
    builder.composable(
        ActionKind.BackupFunctionDetail.route(),
        content = FieldDescriptors.backupFunctionDetail()
    )
    builder.composable(
        ActionKind.VehicleStatus.route(),
        content = FieldDescriptors.vehicleStatus()
    )
    builder.composable(
        ActionKind.VehicleTodoDetail.route(),
        content = FieldDescriptors.vehicleTodoDetail()
    )
    builder.composable(
        ActionKind.VehicleHowToVideosList.route(),
        content = FieldDescriptors.vehicleHowToVideosList()
    )
    builder.composable(
        ActionKind.VehicleHowToVideo.route(),
        content = FieldDescriptors.vehicleHowToVideo()
    )
    builder.composable(
        ActionKind.WakeUpSettings.route(),
        content = FieldDescriptors.wakeUpSettings()
    )
    builder.composable(
        ActionKind.RangeIceDetail.route(),
        content = FieldDescriptors.rangeIceDetail()
    )
    builder.composable(
        ActionKind.RemoteTripStatisticsDetail.route(),
        content = FieldDescriptors.remoteTripStatisticsDetail()
    )
    builder.composable(
        ActionKind.FuelPrices.route(),
        content = FieldDescriptors.fuelPrices()
    )
    builder.composable(
        ActionKind.FuelPriceInput.route(),
        content = FieldDescriptors.fuelPriceInput()
    )
    builder.composable(
        ActionKind.RootCheck.route(),
        content = FieldDescriptors.rootCheck()
    )
    builder.composable(
        ActionKind.LoyaltyProgram.route(),
        content = FieldDescriptors.loyaltyProgram()
    )
    builder.composable(
        ActionKind.LoyaltyProgramWelcome.route(),
        content = FieldDescriptors.loyaltyProgramWelcome()
    )
    builder.composable(
        ActionKind.LoyaltyProgramIntro.route(),
        content = FieldDescriptors.loyaltyProgramIntro()
    )
    builder.composable(
        ActionKind.LoyaltyProgramReferralEntry.route(),
        content = FieldDescriptors.loyaltyProgramReferralEntry()
    )
    builder.composable(
        ActionKind.LoyaltyProgramChallengeDetail.route(),
        content = FieldDescriptors.loyaltyProgramChallengeDetail()
    )
    builder.composable(
        ActionKind.LoyaltyProgramCongratulations.route(),
        content = FieldDescriptors.loyaltyProgramCongratulations()
    )
    builder.composable(
        ActionKind.LoyaltyProgramRewardDetail.route(),
        content = FieldDescriptors.loyaltyProgramRewardDetail()
    )
    builder.composable(
        ActionKind.LoyaltyProgramRedeemedRewardDetail.route(),
        content = FieldDescriptors.loyaltyProgramRedeemedRewardDetail()
    )
    builder.composable(
        ActionKind.LoyaltyProgramHistory.route(),
        content = FieldDescriptors.loyaltyProgramHistory()
    )
    builder.composable(
        ActionKind.LoyaltyProgramClaimRewardConfirmation.route(),
        content = FieldDescriptors.loyaltyProgramClaimRewardConfirmation()
    )
    builder.composable(
        ActionKind.LoyaltyProgramServicePartnerDetail.route(),
        content = FieldDescriptors.loyaltyProgramServicePartnerDetail()
    )
    builder.composable(
        ActionKind.LoyaltyProgramCollectReward.route(),
        content = FieldDescriptors.loyaltyProgramCollectReward()
    )
    builder.composable(
        ActionKind.LoyaltyProgramCompletedChallenge.route(),
        content = FieldDescriptors.loyaltyProgramCompletedChallenge()
    )
    builder.composable(
        ActionKind.LoyaltyProgramClaimRewardCongratulations.route(),
        content = FieldDescriptors.loyaltyProgramClaimRewardCongratulations()
    )
    builder.composable(
        ActionKind.LoyaltyProgramChallengeFailed.route(),
        content = FieldDescriptors.loyaltyProgramChallengeFailed()
    )
    builder.composable(
        ActionKind.LoyaltyProgramBadgesIntro.route(),
        content = FieldDescriptors.loyaltyProgramBadgesIntro()
    )
    builder.composable(
        ActionKind.LoyaltyProgramBadgesCongratulations.route(),
        content = FieldDescriptors.loyaltyProgramBadgesCongratulations()
    )
    builder.composable(
        ActionKind.LoyaltyProgramBadgesList.route(),
        content = FieldDescriptors.loyaltyProgramBadgesList()
    )
    builder.composable(
        ActionKind.RemoteParking.route(),
        content = FieldDescriptors.remoteParking()
    )
    builder.composable(
        ActionKind.RemoteParkingQrInfo.route(),
        content = FieldDescriptors.remoteParkingQrInfo()
    )
    builder.composable(
        ActionKind.TestDriveIntro.route(),
        content = FieldDescriptors.testDriveIntro()
    )
    builder.composable(
        ActionKind.TestDriveModelSelection.route(),
        content = FieldDescriptors.testDriveModelSelection()
    )
    builder.composable(
        ActionKind.TestDriveDateAndTimeSelection.route(),
        content = FieldDescriptors.testDriveDateAndTimeSelection()
    )
    builder.composable(
        ActionKind.TestDriveContactDetails.route(),
        content = FieldDescriptors.testDriveContactDetails()
    )
    builder.composable(
        ActionKind.TestDriveDealerSelection.route(),
        content = FieldDescriptors.testDriveDealerSelection()
    )
    builder.composable(
        ActionKind.TestDriveSummary.route(),
        content = FieldDescriptors.testDriveSummary()
    )
    builder.composable(
        ActionKind.TestDriveOutro.route(),
        content = FieldDescriptors.testDriveOutro()
    )
    builder.composable(
        ActionKind.AiTripIntro.route(),
        content = FieldDescriptors.aiTripIntro()
    )
    builder.composable(
        ActionKind.AppRatingFeedback.route(),
        content = FieldDescriptors.appRatingFeedback()
    )
}
/**
 * Shows a bottom sheet holding one stop button over the caller's content and reports taps through
 * onClickEngineStopButton. The sheet is shown as soon as this enters composition. Its rounded
 * corners and background apply only while the sheet is headed to a visible state, so a hidden
 * sheet is square and transparent. After a tap the button is disabled and the sheet hides; the
 * disabled flag lives in remember, so it resets only if this composable leaves composition and is
 * added again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EngineStopBottomSheet(
    modifier:Modifier,
    onClickEngineStopButton:()->Unit,
    content:@Composable ()->Unit,
){
    // Click handlers are not suspend functions, so this scope, bound to the composition, launches
    // hide(); its coroutines are cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = false keeps the partially expanded state available to the sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // The scaffold state wraps the same sheet state object, so show() on sheetState and hide()
    // through scaffoldState.bottomSheetState act on one sheet.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // Set on the first tap and never cleared here, so once the disabled state is drawn, later taps
    // no longer reach the stop callback.
    var isEngineStopper by remember { mutableStateOf(false) }
    // Colour and radius are recomputed on each recomposition, but the effect below is keyed on
    // Unit and keeps the values from its first run; a later change to these theme values does not
    // reach the sheet until the effect restarts.
    val backgroundColor = Color(ThemeAccessors.colorScheme.surface.onDrive.toULong())
    // bottomSheetCornerRadius is a plain number turned into Dp with .dp, so it is read as
    // density-independent pixels.
    val corner = ThemeAccessors.dimensions.bottomSheetCornerRadius.dp

    // Both start square and transparent, so until the collector below handles its first value the
    // sheet has no visible shape or background; snapshotFlow emits the current target as soon as
    // collection starts, so that first update follows right after the effect launches.
    var size1 by remember { mutableStateOf(0.dp)}
    var bgclr by remember { mutableStateOf(Color.Transparent) }

    // Keyed on Unit, the effect starts once when this composable enters composition and is
    // cancelled when it leaves. show() runs in a child coroutine because it suspends until the
    // show animation ends; called inline, it would hold back the collector and the corners and
    // colour would not be applied while the sheet slides in. collect never returns on its own, so
    // anything placed after it in this block would not run.
    LaunchedEffect(Unit) {
        // Brings the sheet into view once, so the stop button can be reached
        launch { sheetState.show() }
        // Rounds and colours the sheet only while it is not hidden
        snapshotFlow { scaffoldState.bottomSheetState.targetValue }
            .collect { sheetValue ->
                val isShown = sheetValue != SheetValue.Hidden
                // Example: while the target is Expanded or PartiallyExpanded, size1 takes the
                // themed corner and bgclr the themed colour; when a hide begins the target becomes
                // Hidden, so both reset to 0.dp and Transparent at the start of the hide
                // animation, since targetValue changes before the animation ends.
                size1 = if (isShown) corner else 0.dp
                bgclr = if (isShown) backgroundColor else Color.Transparent
            }
    }

    // The sheet holds one button with an empty label slot, and sheetDragHandle is null, so no
    // handle is drawn above it. Shape and container colour read the two state values, so each
    // change the collector makes recomposes the sheet with the new look. On click the flag is set
    // before the callback runs and hide() is launched after it, so if the callback throws, the
    // button is already marked used but the sheet stays up.
    BottomSheetScaffold(
        sheetContent = {
            Button(
                onClick = {
                    isEngineStopper = true
                    onClickEngineStopButton()
                    coroutineScope.launch { scaffoldState.bottomSheetState.hide() }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isEngineStopper,
            ) {}
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetShape = RoundedCornerShape(size1),
        sheetContainerColor = bgclr,
        sheetDragHandle = null,
    ) {
        // The PaddingValues the scaffold hands to this lambda are not used, so the caller's
        // content is laid out over the full body area, including the part the sheet covers.
        content()
    }
}
/**
 * Joins the number and unit label from distanceWithUnit with one space; for a metric input of
 * 15.26 the number part is the rounded 15.3 as formatted by formatDecimal, followed by the kWh per
 * 100 km label.
 */
fun formatDistanceWithUnit(distance: Double, unitsType: UnitsType): String =
    distanceWithUnit(distance, unitsType).let { formatted ->
        "${formatted.first} ${formatted.second}"
    }

/**
 * Returns the same number that distanceWithUnit displays, as a Double with no formatting or unit.
 * The two functions repeat the arithmetic instead of sharing it, so a change to rounding or
 * conversion must be made in both to keep raw and displayed values equal. The when has no else
 * branch, so a new UnitsType value fails to compile until it is handled here.
 */
fun roundDistance(distance: Double, unitsType: UnitsType): Double =
    when (unitsType) {
        // Metric keeps the input unit and rounds to one decimal by scaling by ten, rounding to a
        // whole number and scaling back. Math.rint rounds halves to the even neighbour: 15.26
        // gives 152.6, then 153, then 15.3, while 15.25 gives exactly 152.5, which rounds to 152
        // and so 15.2. Negative input is not guarded here and is rounded the same way.
        UnitsType.Metric ->
            Math.rint(distance * 10.0) / 10.0
        // Both imperial types share one branch, so UK and US settings get identical numbers; the
        // result is miles per kWh, which grows as the consumption input falls.
        UnitsType.ImperialUk, UnitsType.ImperialUs ->
            when {
                // Zero would make the division return Infinity and a negative input would give a
                // negative result, so both map to 0.0. Example: 20.0 gives 62.137 / 20 = 3.1069,
                // times ten is 31.07, rint gives 31, and the result is 3.1. NaN fails the
                // comparison and passes through the division unchanged.
                distance <= 0.0 -> 0.0
                else -> Math.rint(KM_TO_MI_FACTOR / distance * 10.0) / 10.0
            }
    }

/**
 * Returns the rounded value as formatted text paired with its unit label, number first. The
 * arithmetic matches roundDistance step for step, and formatDecimal is asked for one decimal to
 * match the one-decimal rounding done before it.
 */
fun distanceWithUnit(distance: Double, unitsType: UnitsType): Pair<String, String> =
    when (unitsType) {
        // Metric labels the number kWh per 100 km, so the input is shown as a consumption figure
        // in that unit; 0.04 scales to 0.4, which rounds to 0, so the number shown is zero.
        UnitsType.Metric -> Pair(
            formatDecimal(Math.rint(distance * 10.0) / 10.0, decimals = 1),
            unitLabel(ConsumptionUnit.KilowattHourPer100km),
        )

        // Both imperial types get the inverted value labelled miles per kWh; an input of 15.0
        // gives 62.137 / 15 = 4.142, which scales to 41.42, rounds to 41 and shows as 4.1.
        UnitsType.ImperialUk, UnitsType.ImperialUs -> Pair(
            formatDecimal(
                value = when {
                    // Same guard as in roundDistance, so zero or negative consumption is shown as
                    // 0.0 miles per kWh instead of an Infinity or negative value reaching
                    // formatDecimal.
                    distance <= 0.0 -> 0.0
                    else -> Math.rint(KM_TO_MI_FACTOR / distance * 10.0) / 10.0
                },
                decimals = 1,
            ),
            unitLabel(DistanceUnit.MilePerKilowattHour),
        )
    }
