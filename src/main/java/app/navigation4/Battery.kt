package app.navigation4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The destination lambdas that FieldDescriptors names by the owner Battery (the first 30 of the sorted lambda numbers:
 * INSTANCE_n is the route that FieldDescriptors gives batteryLambda<n>): each shows the screen composable of its
 * route, found by the route's name against the screens that nothing else draws (their view models, texts and
 * callbacks). Routes whose screen exists nowhere throw when opened.
 */
object Battery {
    /** home: the selected car's home, the delivered car's screen or the ordered car's overview by the car's kind ([HomeRoute]). */
    @JvmField val INSTANCE_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HomeRoute() }
    /** chargingLimit. */
    @JvmField val INSTANCE_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui9.ChargeLimitRoute() }
    /** mapPoiPickerPoiDetailHotel: the picker's place detail, as for its other place kinds (ObstacleArea 16 to 19). */
    @JvmField val INSTANCE_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.poiPickerMap() }
    /** mapRouteDetail: the planned route (its destinations, the navigation apps; edit, settings, add a stop), app.map7 RouteDetailScreen over app.valvaria.NavigationOptionsViewModel. */
    @JvmField val INSTANCE_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.map7.RouteDetailScreen() }
    /**
     * mapRouteDetailChargingStation: a charging stop of the planned route (app.map5.MapChargingStationAction puts the
     * station in the maps tab's map's selected place, map.poi.StoreUpdateAction under "maps_section_map") shown as
     * the map's place details are (mapPoiDetail*: app.ui10.p6_2.c, the map's POI detail).
     */
    @JvmField val INSTANCE_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.mapsSection() }
    /** mapRouteEdit: the route editor's stops. */
    @JvmField val INSTANCE_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.map7.RouteEditScreen() }
    /** mapRouteBatteryLevels: the route's departure, charging stop and arrival battery levels, app.map7 RouteBatteryLevelsScreen over app.valvaria.PlannerViewModel. */
    @JvmField val INSTANCE_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.map7.RouteBatteryLevelsScreen() }
    /** mapRouteSettings: the route's road types (ferries, motorways, toll roads, border crossings; valvaria FilterViewModel). */
    @JvmField val INSTANCE_8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui9.RouteTypeScreen() }
    /** mapSearch: the place search (recent and saved places, suggestions as the user types). */
    @JvmField val INSTANCE_9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.screens2.placeSearchRoute() }
    /** mapSelect: a place picked on the map (the place search's "select on map"), app.ui.compose3 MapSheets' mapSheet over app.parking3.ChargingPowerViewModel. */
    @JvmField val INSTANCE_10: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.compose3.mapSheet() }
    /** mapChargers: the maps tab with the chargers selected (the range card's charger search, StationTypeHandler). */
    @JvmField val INSTANCE_11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose6.MapsCategoryScreen(maps.MapFeature.Charger, app.places2.PlaceCategory.Chargers) }
    /** mapGasStations: the maps tab with the gas stations selected (the range card's gas station search). */
    @JvmField val INSTANCE_12: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose6.MapsCategoryScreen(maps.MapFeature.GasStations, app.places2.PlaceCategory.GasStations) }
    /** chargingModes. */
    @JvmField val INSTANCE_13: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.batterycharging.ChargingModesScreen() }
    /** mapParking: the maps tab with paid parking selected (the parking session's map, OpenMapParking; assumed paid, as the session is). */
    @JvmField val INSTANCE_14: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose6.MapsCategoryScreen(maps.MapFeature.PaidParking, app.places2.PlaceCategory.PaidParking) }
    /** mapSearchDetail: the searched place on the map, its card (app.screens2 DetailScreens' header row, the map's sheet) over it. */
    @JvmField val INSTANCE_15: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.compose6.MapSearchDetailScreen() }
    /** messageCenter: the message list (MessagesViewModel). */
    @JvmField val INSTANCE_16: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui.lambdas.MessagesScreen.MessagesRoute() }
    /** messageDetail: the opened message (HistoryViewModel). */
    @JvmField val INSTANCE_17: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MessageDetailScreen() }
    /** notificationSettings: the push notification settings (NotificationSettingsViewModel; the original's app.ui10.PushNotificationsScreen, PushNotificationsContentKt.kt, is left out: its own view model and state exist nowhere). */
    @JvmField val INSTANCE_18: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.NotificationSettingsScreen() }
    /** meldeNorAccountDetails: the parking account's cards, billing address and licence plate, app.ui10 AccountDetailsScreen over app.dispatch5.DashboardViewModel (the payment methods dashboard). */
    @JvmField val INSTANCE_19: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.AccountDetailsScreen() }
    /** meldeNorBillingAddress: the address form (street, house number, postcode, city, country). */
    @JvmField val INSTANCE_20: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.addressEntryScreen() }
    /**
     * meldeNorCardEnrollment: the parking account's card enrollment, app.ui10 MeldeNorCardEnrollmentScreen (the
     * provider's card page; ItemListSection's CardEnrollmentScreen, over the car enrolment's EnrollmentUseCase, is
     * enrollmentFlow's screen).
     */
    @JvmField val INSTANCE_21: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.MeldeNorCardEnrollmentScreen() }
    /** meldeNorConsent: the parking account's consent (AccountViewModel: the consent checkbox, confirm or cancel, the services coverage link), app.ui10 ConsentComposables. */
    @JvmField val INSTANCE_22: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ConsentScreen() }
    /** meldeNorLicensePlate: the licence plate screen. */
    @JvmField val INSTANCE_23: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.LicensePlateScreen() }
    /** chargingProfiles. */
    @JvmField val INSTANCE_24: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.batterycharging.ChargingProfilesScreen() }
    /** meldeNorServicesCoverage: the countries the pay-to services are offered in (parking, fuel), app.ui10 CompactHashingKt's ScreenWithViewModel over app.dispatch5.ListViewModel. */
    @JvmField val INSTANCE_25: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ScreenWithViewModel() }
    /** meldeNorUserPanel: the account panel opening the account details, consent, services coverage and history. */
    @JvmField val INSTANCE_26: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.AccountScreen() }
    /** meldeNorHistory: the fueling history by month, app.ui10 FuelingHistoryScreen over app.dispatch5.ProfileViewModel. */
    @JvmField val INSTANCE_27: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.FuelingHistoryScreen() }
    /** evraNexSessionDetail: the running parking session (its address copied, ended early) over parking.EvraNexViewModel, app.ui10.EvraNexSessionDetailScreen (the release's ShowLoyaltyScreen, LoyaltyScreens.kt, is left out: its parts exist nowhere). */
    @JvmField val INSTANCE_28: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.EvraNexSessionDetailScreen() }
    /** evraNexStartSession: the parking payment (the duration, the card and plate the session starts with). */
    @JvmField val INSTANCE_29: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ParkingPaymentScreen() }
    /** evraNexSpaceSelection: the parking space options. */
    @JvmField val INSTANCE_30: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { app.ui10.ParkingSpaceScreen() }
}
