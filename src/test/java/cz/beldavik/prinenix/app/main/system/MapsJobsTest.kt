package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import app.R

/**
 * The signed-in jobs outside the home screen's car card, each from the program's start: signed in as SignInJobTest
 * does, then the tab or screen opened as the app's code does (the tabs' bar is drawn by no screen yet, so a tab is
 * opened through the app's navigator).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [MapsJobsTest.FusedLocationOverPlatform::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapsJobsTest : JobScreen() {

    @Test
    fun `a place typed in the maps tab's search shows the stand-in's places, the one picked kept as a recent place`() {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.Maps)
        mapCameraAt(50.0870, 14.4210)
        val search = activity.getString(app.R.string.place_search_label)
        click(activity, search)
        setText(activity, "maps_search_input", "Charging")
        // The stand-in's place whose name holds the text, suggested near the map's camera, drawn dark on the light list
        val place = "Charging Hub Karlin, Thamova 12, 186 00 Prague"
        waitFor(activity, place)
        assertTrue("the suggestion drawn in a dark colour", darkPixels(activity, place) > 20)
        click(activity, place)
        // Back on the maps tab, its search bar (naming the picked place) opens the search again, the picked place
        // among the recent places
        click(activity, place)
        waitFor(activity) { texts -> activity.getString(R.string.place_search_recent) in texts && place in texts }
    }

    @Test
    fun `the maps tab's Chargers chip selects the chargers`() {
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        waitFor(activity, activity.getString(app.R.string.place_search_label))
        // The maps section's places are searched for chargers, the map's selected feature the chargers
        val places = GlobalContext.get().get<app.places.ChargerSource>(
            org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name)) as app.poi2.PlacesRepository
        repeat(200) { if (places.selectedItemId.value == null) idle() }
        assertEquals(app.places2.PlaceCategory.Chargers, places.selectedItemId.value)
        assertEquals(maps.MapFeature.Charger, GlobalContext.get().get<app.toggle.PreferenceStateHolder>().readOnlyState.value)
    }

    @Test
    fun `the maps tab's Chargers chip shows the stand-in's chargers around the map's camera on the map`() {
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        // The map's markers (its items, which app.map2.MapScreen draws): each charger with its free of all charge points
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        repeat(300) { if (items.state.value.size < 2) idle() }
        val markers = items.state.value.map { (it as map.overlay.Charger).let { c -> "${c.id} ${c.availability}" } }
        assertEquals(listOf("pl-charge-1 2/2", "pl-charge-2 1/2"), markers.sorted())
    }

    @Test
    fun `the chargers' filter applied with the ultra-fast power narrows the chargers on the map to the stand-in's fast one`() {
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        repeat(300) { if (items.state.value.size < 2) idle() }
        // The chargers' filter button opens the charging filter (route mapChargingStationFilter): its ultra-fast chip
        // (100 to 150 kW) chosen and applied, back on the map
        click(activity, activity.getString(app.R.string.park_filter_button))
        click(activity, activity.getString(R.string.charging_speed_ultra_fast))
        click(activity, activity.getString(app.R.string.filter_apply))
        waitFor(activity, activity.getString(app.R.string.park_filter_button))
        // The chargers searched again with the filter's minimum power: the stand-in keeps its 150 kW charger only
        repeat(300) { if (items.state.value.size != 1) idle() }
        assertEquals(listOf("pl-charge-2"), items.state.value.map { (it as map.overlay.Charger).id })
    }

    @Test
    fun `the chargers' filter applied with an operator narrows the chargers to the operator's, and cleared shows them all again, the filter button counting the filters set`() {
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        val chargers = { items.state.value.map { (it as map.overlay.Charger).id }.sorted() }
        repeat(300) { if (items.state.value.size < 2) idle() }
        // The charging filter (as the power test opens it): the IONITY operator checked and applied, back on the map the
        // chargers searched again keep the stand-in's IONITY charger only
        click(activity, activity.getString(app.R.string.park_filter_button))
        // (its checkbox, the row's own control after its title)
        val ionity = activity.getString(app.R.string.operator_ionity)
        waitFor(activity, ionity)
        val rows = views(activity).flatMap { nodes(it) }
        rows.drop(rows.indexOfFirst { ionity in texts(it) }).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        click(activity, activity.getString(app.R.string.filter_apply))
        waitFor(activity, activity.getString(app.R.string.park_filter_button))
        repeat(300) { if (chargers() != listOf("pl-charge-2")) idle() }
        assertEquals(listOf("pl-charge-2"), chargers())
        // The filter button's badge counts the one filter set
        waitFor(activity, "1")
        // The filter again: its Clear puts the default filter back, applied the map shows both chargers again, no badge
        click(activity, activity.getString(app.R.string.park_filter_button))
        click(activity, activity.getString(app.R.string.filter_clear))
        click(activity, activity.getString(app.R.string.filter_apply))
        repeat(300) { if (chargers().size < 2) idle() }
        assertEquals(listOf("pl-charge-1", "pl-charge-2"), chargers())
        waitFor(activity) { "1" !in it }
    }

    @Test
    fun `the chargers' filter's Clear puts the map's default filter back at once, the filter then left with back`() {
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        val chargers = { items.state.value.map { (it as map.overlay.Charger).id }.sorted() }
        repeat(300) { if (items.state.value.size < 2) idle() }
        // The ultra-fast chip applied (as the power test does): the map keeps the stand-in's fast charger
        click(activity, activity.getString(app.R.string.park_filter_button))
        click(activity, activity.getString(R.string.charging_speed_ultra_fast))
        click(activity, activity.getString(app.R.string.filter_apply))
        repeat(300) { if (chargers() != listOf("pl-charge-2")) idle() }
        // The filter again: its Clear, not applied, searches the map's chargers again with the default filter at once
        click(activity, activity.getString(app.R.string.park_filter_button))
        click(activity, activity.getString(app.R.string.filter_clear))
        repeat(300) { if (chargers().size < 2) idle() }
        assertEquals(listOf("pl-charge-1", "pl-charge-2"), chargers())
        // Left with the system back, the test ending with the map's recomposition still due (the app ended here once)
        activity.onBackPressed()
    }

    @Test
    fun `the chargers' filter applied with available only narrows the chargers to those with a free charge point`() {
        // The Smichov charger's free charge point taken (its other one is out of order)
        backend.BackendStandIn.state.chargePoints.first { it.evseId == "CZ*PNX*E0002*1" }.available = false
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        repeat(300) { if (items.state.value.size < 2) idle() }
        // The charging filter (as the power test opens it): its available-only switch on and applied, back on the map
        // the chargers searched again keep the hub, whose charge points are free
        click(activity, activity.getString(app.R.string.park_filter_button))
        click(activity, activity.getString(R.string.charging_filter_available_only))
        click(activity, activity.getString(app.R.string.filter_apply))
        waitFor(activity, activity.getString(app.R.string.park_filter_button))
        repeat(300) { if (items.state.value.size != 1) idle() }
        assertEquals(listOf("pl-charge-1"), items.state.value.map { (it as map.overlay.Charger).id })
    }

    @Test
    fun `a suggestion picked in the maps tab's search is the place its search bar then shows`() {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.Maps)
        mapCameraAt(50.0870, 14.4210)
        click(activity, activity.getString(app.R.string.place_search_label))
        setText(activity, "maps_search_input", "Smichov")
        val place = "Fast Charge Smichov, Plzenska 8, 150 00 Prague"
        click(activity, place)
        // Back on the maps tab: the search bar names the picked place, with its clear button
        waitFor(activity) { texts -> place in texts && "\u2715" in texts }
    }

    @Test
    fun `a suggestion picked in the maps tab's search opens the place's card, whose favourite button saves the place`() {
        val activity = pickSmichov()
        // The map is asked to centre on the place (its view model's camera request: the stand-in's place as a point)
        val camera = mapViewModel()
        repeat(100) { if (camera.state.zoom !is map.overlay.Point) idle() }
        assertEquals(map.overlay.Point(map.overlay.GeoLocation(50.0705, 14.4035), 18f), camera.state.zoom)
        // The card's favourite button (the place is no favourite yet) sends the place to the stand-in as a location
        clickTag(activity, "place_detail_favourite")
        val favourites = { backend.BackendStandIn.state.favourites[backend.BackendStandIn.state.accounts.first().id].orEmpty() }
        repeat(300) { if (favourites().isEmpty()) idle() }
        assertEquals(listOf("LOCATION pl-charge-2 Fast Charge Smichov"), favourites().map { "${it.type} ${it.placeId} ${it.name}" })
        // The favourites (route mapFavourites) list it under its name and address
        navigator().navigateTo(app.analytics3.ActionKind.MapFavourites)
        waitFor(activity) { texts -> "Fast Charge Smichov" in texts && "Plzenska 8, 150 00 Prague" in texts }
    }

    @Test
    fun `the favourite places open a favourite on the map, add and edit the home through the search and remove a favourite at the stand-in`() {
        // The Smichov charger saved from its card as a favourite (as the favourite button's test does), the search cleared
        val activity = pickSmichov()
        clickTag(activity, "place_detail_favourite")
        val favourites = { backend.BackendStandIn.state.favourites[backend.BackendStandIn.state.accounts.first().id].orEmpty().map { "${it.type} ${it.placeId} ${it.name}" } }
        repeat(300) { if (favourites().isEmpty()) idle() }
        click(activity, "\u2715")
        // A row's own icon (the settings icon of a home or work place, the remove icon of the others): the favourite's sheet
        val rowIcon = { text: String ->
            val row = views(activity).flatMap { nodes(it) }.last { SemanticsActions.OnClick in it.config && text in nodes(it).flatMap { n -> texts(n) } }
            nodes(row).drop(1).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }
        // The favourite picked in the list (route mapFavourites): the list closes, the maps tab shows the place's card
        navigator().navigateTo(app.analytics3.ActionKind.MapFavourites)
        click(activity, "Fast Charge Smichov")
        waitFor(activity) { texts -> "Fast Charge Smichov" in texts && "Plzenska 8, 150 00 Prague" in texts && activity.getString(app.R.string.route_favourites) !in texts }
        // The home's row without a place: the search then adds the home; the place picked there is the stand-in's HOME
        // favourite, the list opened again with the home at its address
        navigator().navigateTo(app.analytics3.ActionKind.MapFavourites)
        click(activity, "Home")
        clickTag(activity, "maps_input")
        waitFor(activity, activity.getString(app.R.string.search_add_favourite_places_secondary_home_message))
        setText(activity, "maps_search_input", "Karlin")
        click(activity, "Charging Hub Karlin, Thamova 12, 186 00 Prague")
        repeat(300) { if (favourites().size < 2) idle() }
        assertEquals(listOf("LOCATION pl-charge-2 Fast Charge Smichov", "HOME pl-charge-1 Charging Hub Karlin"), favourites())
        waitFor(activity) { texts -> "Thamova 12, 186 00 Prague" in texts && activity.getString(app.R.string.route_favourites) in texts }
        // Edited from the home's sheet: the search again, the place picked there replaces the home's
        rowIcon("Thamova 12, 186 00 Prague")
        clickTag(activity, "favourite_sheet_edit")
        // (the search as it was left: the recent places with the home's first place)
        waitFor(activity) { texts -> activity.getString(app.R.string.search_add_favourite_places_secondary_home_message) in texts && "Charging Hub Karlin, Thamova 12, 186 00 Prague" in texts }
        setText(activity, "maps_search_input", "Smichov")
        // (the typed text's search waits for the typing to pause: half a second)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        click(activity, "Fast Charge Smichov, Plzenska 8, 150 00 Prague")
        repeat(300) { if ("HOME pl-charge-2 Fast Charge Smichov" !in favourites()) idle() }
        assertEquals(listOf("LOCATION pl-charge-2 Fast Charge Smichov", "HOME pl-charge-2 Fast Charge Smichov"), favourites())
        // The other favourite removed from its sheet, the question confirmed: gone at the stand-in and from the list
        waitFor(activity) { texts -> "Thamova 12, 186 00 Prague" !in texts && "Fast Charge Smichov" in texts }
        rowIcon("Fast Charge Smichov")
        clickTag(activity, "favourite_sheet_remove")
        click(activity, activity.getString(R.string.button_delete))
        repeat(300) { if (favourites().size > 1) idle() }
        assertEquals(listOf("HOME pl-charge-2 Fast Charge Smichov"), favourites())
        waitFor(activity) { texts -> "Fast Charge Smichov" !in texts && "Plzenska 8, 150 00 Prague" in texts }
    }

    @Test
    fun `the start on a charger's charge point starts a charging session at the multi-charge SDK and opens it`() {
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        repeat(300) { if (items.state.value.size < 2) idle() }
        // The user's charging subscription taken at the multi-charge SDK (as the scan's test): with it a charge point can
        // be picked (ChargerDetail.isZensaniaEnabled)
        val loader = GlobalContext.get().get<app.di35.DataLoader>()
        repeat(100) { if (loader.sdk == null) idle() }
        loader.sdk!!.getSubscriptionRepository().subscribe("zensania-1", null)
        // The charger's marker tapped, as the Google map hands a tapped marker to app.map2.MapScreen's view model (onPin):
        // its detail opens with its connectors; the free Type 2 connector (two charge points: its row takes no tap)
        // expanded with its arrow, its first charge point picked starts there
        mapViewModel().onPin(items.state.value.first { (it as map.overlay.Charger).id == "pl-charge-1" } as map.overlay.Charger)
        waitFor(activity) { texts -> "Charging Hub Karlin" in texts && "CZK 9.90/kWh" in texts }
        val row = views(activity).flatMap { nodes(it) }.last { SemanticsActions.OnClick in it.config && "2/2 available" in nodes(it).flatMap { n -> texts(n) } }
        nodes(row).drop(1).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val evse = "CZ*PNX*E0001*1"
        click(activity, evse)
        clickTag(activity, "charging_session_button_start")
        // The SDK (started at the sign-in) took the request off its pipe: its sessions (the stand-in's) hold it
        val sessions = GlobalContext.get().get<app.di35.DataLoader>().sdk!!.chargingSessionRepository
        repeat(100) { if (sessions.sessions().isEmpty()) idle() }
        assertEquals(listOf(session.ChargingSession(evse, "pl-charge-1")), sessions.sessions())
        // The SDK's answer taken, the session's screen (route initializeChargingSession) shows its charge point and
        // asks for the car to be connected
        waitFor(activity) { texts -> activity.getString(app.R.string.charging_session_info_title) in texts && evse in texts }
    }

    @Test
    fun `a charger's detail, the user not subscribed to charging, explores the service, whose car card opens the subscribe flow, left unpaid at the provider's card form`() {
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        repeat(300) { if (items.state.value.size < 2) idle() }
        // Not subscribed, the charger's detail offers the service's explore (RefreshMapAction, Navigator.navigateToZensania)
        mapViewModel().onPin(items.state.value.first { (it as map.overlay.Charger).id == "pl-charge-1" } as map.overlay.Charger)
        val explore = activity.getString(app.R.string.poi_explore_zensania)
        waitFor(activity) { texts -> "Charging Hub Karlin" in texts && explore in texts }
        // Its connectors one under the other: their section's title, the explore button, then the Type 2 (AC) row
        val top = { text: String -> views(activity).flatMap { nodes(it) }.first { text in texts(it) }.boundsInRoot }
        assertTrue("title, button, row in order", top(activity.getString(app.R.string.poi_charging_points)).bottom <= top(explore).top &&
            top(explore).bottom <= top("AC").top)
        click(activity, explore)
        // The Zensania screen: the stand-in's car by its plate, under the subscription's state (not purchased)
        val car = backend.BackendStandIn.state.garage.getValue(backend.BackendStandIn.state.accounts.first().id).first()
        waitFor(activity) { texts -> car.licensePlate!! in texts && activity.getString(app.R.string.subscription_state_missing) in texts }
        // The car's card opens the subscribe flow (the car has no ZENSANIA_TARIFFS: for the user) on the tariffs offered
        click(activity, car.licensePlate!!)
        val tariff = backend.BackendStandIn.state.subscriptionTariffs.first()
        waitFor(activity) { texts -> tariff.name in texts && tariff.description in texts }
        // The tariff picked, its details go on to the billing address, which filled in goes on to the card's delivery
        click(activity, activity.getString(app.R.string.tariff_button))
        waitFor(activity) { texts -> tariff.monthlyFee in texts && tariff.currency in texts }
        click(activity, "Continue")
        waitFor(activity, "City")
        listOf("first_name" to "Jana", "last_name" to "Novak", "address_1" to "Thamova 12", "zip" to "18600", "city" to "Prague").forEach { (field, value) ->
            val node = views(activity).flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "billing_address_$field" }
            nodes(node).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        }
        clickTag(activity, "billing_address_cta")
        waitFor(activity) { texts -> "Send the card to my billing address" in texts && "I already have a charging card" in texts }
        // The card sent to the billing address, Continue opens the payment chooser on the stand-in's providers
        click(activity, "Send the card to my billing address")
        clickTag(activity, "card_delivery_continue")
        waitFor(activity) { texts -> backend.BackendStandIn.state.paymentProviders.all { it.label in texts } }
        // Visa picked starts adding it (payment/edit/add-or-replace/init with the billing address): the stand-in's
        // session, and the provider's card form step with its call to action
        click(activity, "Visa")
        assertTrue(waitUntil { backend.BackendStandIn.state.paymentSessions.any { it.code == "VISA" } })
        assertEquals("Prague", backend.BackendStandIn.state.paymentSessions.last().address?.get("city"))
        repeat(10) { idle() }
        val tagged = { tag: String -> views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        clickTag(activity, "add_or_replace_payment_form_cta")
        // The call to action hides the form and hands its submit to the provider's card form (billing, the payment form
        // widget), which stores no card here: nothing paid, the subscription not taken; back, the chooser offers the
        // providers again
        assertTrue(waitUntil { !tagged("add_or_replace_payment_form_cta") })
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor(activity) { texts -> backend.BackendStandIn.state.paymentProviders.all { it.label in texts } }
        assertTrue(GlobalContext.get().get<app.di35.DataLoader>().sdk!!.getSubscriptionRepository().i.value.flag is app.zensania.ProductInactive)
    }

    @Test
    fun `a charger's detail, the user subscribed to charging, offers the charge points' QR scan, which opens the scanner`() {
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        repeat(300) { if (items.state.value.size < 2) idle() }
        // The user's charging subscription taken at the multi-charge SDK (started at the sign-in)
        val loader = GlobalContext.get().get<app.di35.DataLoader>()
        repeat(100) { if (loader.sdk == null) idle() }
        loader.sdk!!.getSubscriptionRepository().subscribe("zensania-1", null)
        // The charger's detail offers the scan in place of the subscription's promotion; the scan opens the charge
        // point's QR scanner (app.ui9.ScannerScreens, its view model app.poi.ChangeTracker)
        mapViewModel().onPin(items.state.value.first { (it as map.overlay.Charger).id == "pl-charge-1" } as map.overlay.Charger)
        val scan = activity.getString(app.R.string.poi_show_all_points)
        waitFor(activity) { texts -> "Charging Hub Karlin" in texts && scan in texts }
        assertTrue(activity.getString(app.R.string.poi_explore_zensania) !in screenTexts(activity))
        click(activity, scan)
        assertTrue("the scanner", waitUntil { entryViewModels(activity).any { it is app.poi.ChangeTracker } })
    }

    @Test
    fun `a charge point's QR code scanned from a charger's detail opens the charging session of the scanned point`() {
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        repeat(300) { if (items.state.value.size < 2) idle() }
        // Subscribed (as the scan's test), the charger's detail opens the scanner
        val loader = GlobalContext.get().get<app.di35.DataLoader>()
        repeat(100) { if (loader.sdk == null) idle() }
        loader.sdk!!.getSubscriptionRepository().subscribe("zensania-1", null)
        mapViewModel().onPin(items.state.value.first { (it as map.overlay.Charger).id == "pl-charge-1" } as map.overlay.Charger)
        click(activity, activity.getString(app.R.string.poi_show_all_points))
        val scanner = { entryViewModels(activity).filterIsInstance<app.poi.ChangeTracker>().firstOrNull() }
        assertTrue("the scanner", waitUntil { scanner() != null })
        // The charge point's code handed where the scanner's camera hands it: the scanner closes and the detail opens
        // the charging session of the scanned point (not the connector's first), with its connector's price
        val evse = "CZ*PNX*E0001*2"
        scanner()!!.onQrCodeScanned(evse)
        waitFor(activity) { texts -> listOf(activity.getString(app.R.string.charging_session_title), evse, "CZK 9.90").all { it in texts } }
        assertTrue("CZ*PNX*E0001*1" !in screenTexts(activity))
    }

    @Test
    fun `a charger's connector with one charge point names the point, whose tap opens the charging session there`() {
        // The hub's second Type 2 point gone, its connector has one charge point
        backend.BackendStandIn.state.chargePoints.removeAll { it.evseId == "CZ*PNX*E0001*2" }
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_chargers)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        repeat(300) { if (items.state.value.size < 2) idle() }
        // Subscribed (as the scan's test), the charger's detail names the connector's point by its EVSE id
        val loader = GlobalContext.get().get<app.di35.DataLoader>()
        repeat(100) { if (loader.sdk == null) idle() }
        loader.sdk!!.getSubscriptionRepository().subscribe("zensania-1", null)
        mapViewModel().onPin(items.state.value.first { (it as map.overlay.Charger).id == "pl-charge-1" } as map.overlay.Charger)
        val evse = "CZ*PNX*E0001*1"
        click(activity, evse)
        waitFor(activity) { texts -> listOf(activity.getString(app.R.string.charging_session_title), evse, "CZK 9.90").all { it in texts } }
    }

    @Test
    fun `the directions of a picked place's card plan the route to it from the phone, whose editor adds a stop`() {
        val activity = pickSmichov()
        // The phone's position, as the fused location client hands its fixes to app.location.LocationListener (the
        // client needs Play services, which the device under Robolectric lacks)
        GlobalContext.get().get<app.flow.FlowHolder>().stateFlow.value = android.location.Location("fused").apply { latitude = 50.0870; longitude = 14.4210 }
        // The card's name leads to directions: the route detail (mapRouteDetail), the stand-in's route from the phone's
        // position to the place (its leg and totals)
        click(activity, "Fast Charge Smichov")
        val edit = activity.getString(app.R.string.route_edit)
        waitFor(activity) { texts -> listOf("3 min", "2.8 km", "50.08700, 14.42100", "Fast Charge Smichov", edit).all { it in texts } }
        // Its editor (mapRouteEdit) lists the place as the route's stop; a stop added through the place search joins it
        // (named once the route is calculated: until then the editor calls it the destination)
        click(activity, edit)
        waitFor(activity, "Fast Charge Smichov")
        clickTag(activity, "route_edit_button_add_stop")
        setText(activity, "maps_search_input", "Karlin")
        click(activity, "Charging Hub Karlin, Thamova 12, 186 00 Prague")
        waitFor(activity) { texts -> "Fast Charge Smichov" in texts && activity.getString(app.R.string.waypoint_destination) in texts }
        // Applied: the route detail shows the stand-in's route again, through both places
        clickTag(activity, "route_edit_button_apply")
        waitFor(activity) { texts ->
            listOf("10 min", "8.2 km", "Fast Charge Smichov", "5.3 km - 7 min", "Charging Hub Karlin", "Thamova 12, 186 00 Prague", edit).all { it in texts }
        }
    }

    @Test
    fun `the route detail's add stop adds the place picked in the search as a stop, the stand-in's route planned through it`() {
        val activity = pickSmichov()
        // The route from the phone to the place (as the directions test)
        GlobalContext.get().get<app.flow.FlowHolder>().stateFlow.value = android.location.Location("fused").apply { latitude = 50.0870; longitude = 14.4210 }
        click(activity, "Fast Charge Smichov")
        val edit = activity.getString(app.R.string.route_edit)
        waitFor(activity) { texts -> listOf("3 min", "2.8 km", edit).all { it in texts } }
        // Its Add stop opens the place search: the place picked there joins the route's stops, and the route detail shows
        // the stand-in's route through both
        click(activity, activity.getString(app.R.string.route_add_stop))
        setText(activity, "maps_search_input", "Karlin")
        click(activity, "Charging Hub Karlin, Thamova 12, 186 00 Prague")
        waitFor(activity) { texts ->
            listOf("10 min", "8.2 km", "Fast Charge Smichov", "5.3 km - 7 min", "Charging Hub Karlin", edit).all { it in texts } &&
                texts.indexOf("Fast Charge Smichov") < texts.indexOf("Charging Hub Karlin")
        }
    }

    @Test
    fun `the route detail's send to car hands the planned route's destination to the car, whose navigation keeps it`() {
        // The car's navigation takes routes (its Destinations capability)
        val car = backend.BackendStandIn.state.garage.getValue(backend.BackendStandIn.state.accounts.first().id).first()
        car.capabilities += "DESTINATIONS"
        val activity = pickSmichov()
        // The route from the phone to the place (as the directions test)
        GlobalContext.get().get<app.flow.FlowHolder>().stateFlow.value = android.location.Location("fused").apply { latitude = 50.0870; longitude = 14.4210 }
        click(activity, "Fast Charge Smichov")
        val send = activity.getString(app.R.string.route_send_to_car)
        waitFor(activity) { texts -> listOf("3 min", "2.8 km", send).all { it in texts } }
        // Sent: the car keeps the route's destination (its start is where the car is)
        click(activity, send)
        assertTrue(waitUntil { car.navigationRoute.isNotEmpty() })
        assertEquals(listOf("pl-charge-2"), car.navigationRoute)
    }

    @Test
    fun `the route detail's google maps button hands the planned route with its stop to the installed google maps`() {
        // Google Maps installed on the phone (its launcher activity the one the app opens with the route)
        val packages = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        val maps = android.content.ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        packages.addActivityIfNotPresent(maps)
        packages.addIntentFilterForActivity(maps, android.content.IntentFilter(android.content.Intent.ACTION_MAIN).apply { addCategory(android.content.Intent.CATEGORY_LAUNCHER) })
        // The stand-in's route from the phone's position to the place, a stop added in its editor (as the directions
        // test does): the route detail lists Google Maps among the navigation apps
        val activity = pickSmichov()
        GlobalContext.get().get<app.flow.FlowHolder>().stateFlow.value = android.location.Location("fused").apply { latitude = 50.0870; longitude = 14.4210 }
        click(activity, "Fast Charge Smichov")
        click(activity, activity.getString(app.R.string.route_edit))
        clickTag(activity, "route_edit_button_add_stop")
        setText(activity, "maps_search_input", "Karlin")
        click(activity, "Charging Hub Karlin, Thamova 12, 186 00 Prague")
        clickTag(activity, "route_edit_button_apply")
        val googleMaps = activity.getString(app.R.string.google_maps)
        waitFor(activity) { texts -> listOf("10 min", "8.2 km", "Charging Hub Karlin", googleMaps).all { it in texts } }
        // Its button opens Google Maps with the directions: from the phone through the place to the stop
        val started = org.robolectric.Shadows.shadowOf(activity.application)
        while (started.nextStartedActivity != null) Unit
        click(activity, googleMaps)
        var opened: android.content.Intent? = null
        repeat(300) { if (opened == null) { idle(); opened = started.nextStartedActivity } }
        assertEquals(android.content.Intent.ACTION_VIEW, opened!!.action)
        assertEquals("com.google.android.apps.maps", opened!!.component!!.packageName)
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=50.087,14.421&destination=50.0921,14.45&waypoints=50.0705,14.4035", opened!!.dataString)
    }

    @Test
    fun `the route editor's stop dragged above another and a stop removed plan the stand-in's route again, a stop's row opening the search`() {
        val activity = pickSmichov()
        // The route from the phone to the place, a stop added through its editor's place search (as the directions test)
        GlobalContext.get().get<app.flow.FlowHolder>().stateFlow.value = android.location.Location("fused").apply { latitude = 50.0870; longitude = 14.4210 }
        click(activity, "Fast Charge Smichov")
        val edit = activity.getString(app.R.string.route_edit)
        waitFor(activity) { texts -> listOf("3 min", "2.8 km", edit).all { it in texts } }
        click(activity, edit)
        waitFor(activity, "Fast Charge Smichov")
        clickTag(activity, "route_edit_button_add_stop")
        setText(activity, "maps_search_input", "Karlin")
        click(activity, "Charging Hub Karlin, Thamova 12, 186 00 Prague")
        val destination = activity.getString(app.R.string.waypoint_destination)
        waitFor(activity) { texts -> texts.indexOf("Fast Charge Smichov") in 0 until texts.indexOf(destination) }
        // The added stop (row C, after the start and the place) dragged by its handle a row up, above the place: the
        // editor lists it first
        val handle = { index: Int -> views(activity).flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "route_edit_reorder_icon_$index" }.boundsInWindow }
        val from = handle(2)
        val row = from.center.y - handle(1).center.y
        val touch = { action: Int, y: Float ->
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(android.os.SystemClock.uptimeMillis(), android.os.SystemClock.uptimeMillis(), action, from.center.x, y, 0))
            idle()
        }
        touch(android.view.MotionEvent.ACTION_DOWN, from.center.y)
        (1..6).forEach { touch(android.view.MotionEvent.ACTION_MOVE, from.center.y - row * it / 5) }
        touch(android.view.MotionEvent.ACTION_UP, from.center.y - row * 6 / 5)
        waitFor(activity) { texts -> texts.indexOf(destination) in 0 until texts.indexOf("Fast Charge Smichov") }
        // Applied: the stand-in's route goes through the added stop first, then the place
        clickTag(activity, "route_edit_button_apply")
        waitFor(activity) { texts ->
            listOf("10 min", "8.1 km", "2.7 km - 3 min", "Charging Hub Karlin", "5.3 km - 7 min", "Fast Charge Smichov", edit).all { it in texts } &&
                texts.indexOf("Charging Hub Karlin") < texts.indexOf("Fast Charge Smichov")
        }
        // The editor again: the first stop (the added one, the second row's) removed leaves the place; applied, the route
        // goes to it alone
        click(activity, edit)
        waitFor(activity) { texts -> texts.indexOf(destination) in 0 until texts.indexOf("Fast Charge Smichov") }
        views(activity).flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "route_edit_button_remove_stop" }[1]
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity) { texts -> "Fast Charge Smichov" in texts && destination !in texts }
        clickTag(activity, "route_edit_button_apply")
        waitFor(activity) { texts -> listOf("3 min", "2.8 km", "2.8 km - 3 min", "Fast Charge Smichov", edit).all { it in texts } && "Charging Hub Karlin" !in texts }
        // The editor again: its import row (after the start and the place) dragged by its handle a row up moves nothing
        click(activity, edit)
        val importRow = activity.getString(app.R.string.listImportRouteTitle)
        waitFor(activity) { texts -> texts.indexOf("Fast Charge Smichov") in 0 until texts.indexOf(importRow) }
        val import = handle(2)
        touch(android.view.MotionEvent.ACTION_DOWN, import.center.y)
        (1..6).forEach { touch(android.view.MotionEvent.ACTION_MOVE, import.center.y - row * it / 5) }
        touch(android.view.MotionEvent.ACTION_UP, import.center.y - row * 6 / 5)
        waitFor(activity) { texts -> texts.indexOf("Fast Charge Smichov") in 0 until texts.indexOf(importRow) }
        // A stop's row tapped in the editor opens the map's place search (its field, the phone's and the car's positions),
        // as each row does, for the route's start
        click(activity, "Fast Charge Smichov")
        waitFor(activity) { texts -> listOf(activity.getString(app.R.string.waypoint_my_location), activity.getString(app.R.string.waypoint_vehicle_location)).all { it in texts } && edit !in texts }
        assertTrue(views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "maps_search_input" })
    }

    @Test
    fun `the route editor's start row opens the place search, the place picked there the start of the stand-in's route`() {
        val activity = pickSmichov()
        // The route from the phone to the place (as the directions test); its editor lists the route's start first
        GlobalContext.get().get<app.flow.FlowHolder>().stateFlow.value = android.location.Location("fused").apply { latitude = 50.0870; longitude = 14.4210 }
        click(activity, "Fast Charge Smichov")
        val edit = activity.getString(app.R.string.route_edit)
        waitFor(activity) { texts -> listOf("3 min", "2.8 km", edit).all { it in texts } }
        click(activity, edit)
        val myLocation = activity.getString(app.R.string.waypoint_my_location)
        waitFor(activity) { texts -> texts.indexOf(myLocation) in 0 until texts.indexOf("Fast Charge Smichov") }
        // Its row opens the place search: the place picked there replaces the start, and Done plans the stand-in's route
        // from it to the place
        click(activity, myLocation)
        setText(activity, "maps_search_input", "Karlin")
        click(activity, "Charging Hub Karlin, Thamova 12, 186 00 Prague")
        waitFor(activity) { texts -> texts.indexOf("Charging Hub Karlin, Thamova 12, 186 00 Prague") in 0 until texts.indexOf("Fast Charge Smichov") }
        clickTag(activity, "route_edit_button_apply")
        waitFor(activity) { texts ->
            listOf("7 min", "5.3 km", "Charging Hub Karlin", "5.3 km - 7 min", "Fast Charge Smichov", edit).all { it in texts } &&
                texts.indexOf("Charging Hub Karlin") < texts.indexOf("Fast Charge Smichov")
        }
    }

    @Test
    fun `the route editor's start choice left with back keeps the start, the next add stop adding a stop`() {
        val activity = pickSmichov()
        // The route from the phone to the place (as the directions test); its editor's start row opens the start choice
        GlobalContext.get().get<app.flow.FlowHolder>().stateFlow.value = android.location.Location("fused").apply { latitude = 50.0870; longitude = 14.4210 }
        click(activity, "Fast Charge Smichov")
        val edit = activity.getString(app.R.string.route_edit)
        waitFor(activity) { texts -> listOf("3 min", "2.8 km", edit).all { it in texts } }
        click(activity, edit)
        val myLocation = activity.getString(app.R.string.waypoint_my_location)
        waitFor(activity) { texts -> texts.indexOf(myLocation) in 0 until texts.indexOf("Fast Charge Smichov") }
        click(activity, myLocation)
        waitFor(activity) { texts -> edit !in texts && views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "maps_search_input" } }
        // Left with back: the editor's Add stop then adds the place picked as a stop, the start kept first
        activity.onBackPressed()
        waitFor(activity) { texts -> texts.indexOf(myLocation) in 0 until texts.indexOf("Fast Charge Smichov") }
        clickTag(activity, "route_edit_button_add_stop")
        setText(activity, "maps_search_input", "Karlin")
        click(activity, "Charging Hub Karlin, Thamova 12, 186 00 Prague")
        waitFor(activity) { texts -> texts.indexOf(myLocation) in 0 until texts.indexOf("Fast Charge Smichov") && activity.getString(app.R.string.waypoint_destination) in texts }
    }

    @Test
    fun `the route detail's settings avoid motorways and its battery levels ask for more charge at arrival, each planning the stand-in's route again`() {
        // The car is electric, its routes planned with battery levels (its MEB charging and EV route planning)
        backend.BackendStandIn.state.garage.values.flatten().forEach { it.capabilities += listOf("CHARGING_MEB", "EV_ROUTE_PLANNING") }
        val activity = pickSmichov()
        // The phone's position (as the directions test hands it on); the card's name plans the stand-in's route to the
        // place, with the car's charge at departure (64%) and at arrival
        GlobalContext.get().get<app.flow.FlowHolder>().stateFlow.value = android.location.Location("fused").apply { latitude = 50.0870; longitude = 14.4210 }
        click(activity, "Fast Charge Smichov")
        val edit = activity.getString(app.R.string.route_edit)
        waitFor(activity) { texts -> listOf("3 min", "2.8 km", "64%", "63%", edit).all { it in texts } }
        // Its settings (mapRouteSettings): nothing avoided yet; motorways avoided, their switch alone on
        click(activity, activity.getString(app.R.string.route_settings_title))
        val switches = { views(activity).flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        val states = { switches().map { it.config[SemanticsProperties.ToggleableState].name } }
        assertTrue(waitUntil { states() == listOf("Off", "Off", "Off", "Off") })
        click(activity, activity.getString(app.R.string.route_avoid_motorways))
        assertTrue(waitUntil { states() == listOf("Off", "On", "Off", "Off") })
        // Back on the route detail, the route planned again with the avoidance: the stand-in's route keeps to slower roads
        activity.onBackPressed()
        waitFor(activity) { texts -> listOf("6 min", "2.8 km", "2.8 km - 6 min", "Fast Charge Smichov", "63%", edit).all { it in texts } }
        // Its battery levels (mapRouteBatteryLevels): the arrival's least charge switched on (its row's switch, the third)
        // and slid to 70%, more than the car arrives with; recalculated for this route, the stand-in finds no route
        click(activity, activity.getString(app.R.string.battery_gauge_label))
        waitFor(activity) { texts -> "Departure 64%" in texts && "Arrival 63%" in texts }
        switches()[2].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        views(activity).flatMap { nodes(it) }.filter { SemanticsActions.SetProgress in it.config }[2].config[SemanticsActions.SetProgress].action!!.invoke(70f)
        waitFor(activity, "70%")
        click(activity, activity.getString(app.R.string.routing_battery_levels_recalculate_button))
        waitFor(activity) { texts -> texts == listOf(activity.getString(app.R.string.navigation_options)) }
    }

    @Test
    fun `with the location permission granted the device's fix is the phone's position, offered as my location in the maps tab's search`() {
        // The location permission granted (as its system dialog would) and the device's location switched on
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = application.getSystemService(android.location.LocationManager::class.java)
        org.robolectric.Shadows.shadowOf(locations).setLocationEnabled(true)
        val activity = signIn()
        org.robolectric.Shadows.shadowOf(activity.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        // The device's fix, as the platform hands it on once the app's location updates have started
        val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 50.0870; longitude = 14.4210; time = System.currentTimeMillis()
        }
        val position = GlobalContext.get().get<app.flow.FlowHolder>().stateSink
        repeat(300) { if (position.value == null) { org.robolectric.Shadows.shadowOf(locations).simulateLocation(fix); idle() } }
        assertEquals(listOf(50.0870, 14.4210), (position.value as android.location.Location?)?.let { listOf(it.latitude, it.longitude) })
        // The maps tab's search offers the phone's position among its shortcuts
        navigator().navigateTo(app.analytics3.ActionKind.Maps)
        mapCameraAt(50.0870, 14.4210)
        click(activity, activity.getString(app.R.string.place_search_label))
        waitFor(activity, activity.getString(app.R.string.waypoint_my_location))
    }

    @Test
    fun `the payment on a paid car park's card starts a parking session at the stand-in, whose detail ends it`() {
        // The user's parking account with its card, as the parking account's consent and card enrollment leave it
        val state = backend.BackendStandIn.state
        state.parkingAccounts[state.accounts.first().id] = backend.BackendState.ParkingAccount("driver@mail.example", "Alex", "Driver",
            "Kaprova", "12", "110 00", "Prague", "CZ").apply { cards += backend.BackendState.ParkingCard(1, 4242, 12, 2030, true) }
        // The car's remote access bought (the home's quick actions show the car's data only with it)
        state.licenseService(state.garage.getValue(state.accounts.first().id).first().vin)
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        // The maps tab's Parking chip (paid parking); the car park's marker tapped as the Google map hands it on
        openCategory(activity, app.R.string.map_feature_parking)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        val park = { items.state.value.firstOrNull { (it as map.overlay.RouteStop).id == "pl-park-2" } as map.overlay.RouteStop? }
        repeat(300) { if (park() == null) idle() }
        mapViewModel().onPin(park()!!)
        // Its card offers the payment (the car's PAY_TO_PARK, no session running); the payment screen names the place
        // and the provider, the account's card and plate
        clickTag(activity, "detail_parking_payment")
        waitFor(activity) { texts -> "Provided by Stand-in Parking" in texts && "VISA *4242" in texts && "1AB2345" in texts }
        // A quarter of an hour picked (the picker's first choice), the session started at the stand-in for the hour begun
        click(activity, "Select duration")
        click(activity, activity.getString(R.string.finance_form_edit))
        // Priced at the stand-in before the start (StartParkingUseCase): the hour begun, as price and total
        waitFor(activity) { texts -> texts.count { it == "CZK 50" } == 2 }
        click(activity, "Start parking")
        val sessions = state.parkingSessions
        repeat(300) { if (sessions.isEmpty()) idle() }
        assertEquals(listOf("pl-park-2 1AB2345 TMBJR7NX0MY000001 1"), sessions.values.map { "${it.location.id} ${it.licencePlate} ${it.vin} ${it.cardId}" })
        // Back on the car park's card, the session store loaded again: the running session takes the payment's place
        val tags = { views(activity).flatMap { nodes(it) }.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
        assertTrue(waitUntil { "Garage Wenceslas" in screenTexts(activity) && "detail_title" in tags() && "detail_parking_payment" !in tags() })
        // The running session's detail (route evraNexSessionDetail) opens from the car's quick actions on the home tab:
        // their Edit shows while a parking session runs
        // (the car park's card closed with back: the tabs' bar shows again)
        repeat(3) { if (!waitUntil(50) { "navigation_action_0" in tags() }) activity.onBackPressed() }
        clickTag(activity, "navigation_action_0")
        click(activity, activity.getString(app.R.string.edit))
        waitFor(activity) { texts -> "Garage Wenceslas" in texts && "CZK 50" in texts }
        // Its time since the start and the time left of the hour begun, counted down
        waitFor(activity) { texts -> texts.any { Regex("<?\\d+ min").matches(it) } && texts.any { Regex("\\d+ min remaining").matches(it) } }
        // Ended early after the question (its button enabled for the loaded session): the stand-in ends it and invoices the hour begun
        val stop = activity.getString(app.R.string.charging_session_button_stop)
        assertTrue(waitUntil { views(activity).flatMap { nodes(it) }.any { SemanticsActions.OnClick in it.config && stop in texts(it) + it.children.flatMap { c -> texts(c) } && SemanticsProperties.Disabled !in it.config } })
        click(activity, stop)
        click(activity, activity.getString(app.R.string.yes))
        repeat(300) { if (sessions.isNotEmpty()) idle() }
        assertEquals(emptyMap<String, Any>(), sessions.toMap())
        assertEquals(50f, state.invoices[state.accounts.first().id]!!.last().amount)
        // The ended session's detail closes, saying so; its time left shows no more
        waitFor(activity, activity.getString(app.R.string.post_jump_end_succeeded))
        assertTrue(waitUntil { screenTexts(activity).none { Regex("\\d+ min remaining").matches(it) } && stop !in screenTexts(activity) })
    }

    @Test
    fun `the payment of a paid car park without a card adds one at the provider's card page, then offers it`() {
        // The user's parking account with no card yet
        val state = backend.BackendStandIn.state
        val parking = backend.BackendState.ParkingAccount("driver@mail.example", "Alex", "Driver", "Kaprova", "12", "110 00", "Prague", "CZ")
        state.parkingAccounts[state.accounts.first().id] = parking
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        openCategory(activity, app.R.string.map_feature_parking)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        val park = { items.state.value.firstOrNull { (it as map.overlay.RouteStop).id == "pl-park-2" } as map.overlay.RouteStop? }
        repeat(300) { if (park() == null) idle() }
        mapViewModel().onPin(park()!!)
        clickTag(activity, "detail_parking_payment")
        // The card row offers to add a card in place of the selector
        val addCard = activity.getString(app.R.string.parking_add_card)
        waitFor(activity) { texts -> addCard in texts && "1AB2345" in texts }
        // The sign-in's browser start is not this job's
        while (org.robolectric.Shadows.shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, addCard)
        // The provider's card page (the account's payment url) in a custom tab, with the app's new-card return links
        val browser = waitForBrowser(activity)
        val page = browser.data!!
        assertEquals("exampleapp://redirect/meldenor/new-card-success", page.getQueryParameter("redirect"))
        // The card form filled in on the page, as the user does there; the page returns to the app by its link
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(page.toString()).post(
            """{"cardNumber":"4111 1111 1111 4242","expiryMonth":12,"expiryYear":2030}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { assertEquals(201, it.code) }
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent::class.java,
                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(page.getQueryParameter("redirect")))))
        org.robolectric.Shadows.shadowOf(activity).receiveResult(browser, Activity.RESULT_CANCELED, null)
        // The cards loaded again on the return link (the screen's CollectEffect on the app's events, the activity's intents):
        // the new card is the one the session would be paid with
        waitFor(activity) { texts -> "VISA *4242" in texts && addCard !in texts }
        assertEquals(listOf(4242), parking.cards.map { it.lastDigits })
    }

    @Test
    fun `a pay to fuel station tapped on the map shows its own detail, whose pay to fuel link opens its pumps at the stand-in, the pump and fuel picked lead to the session's terms, whose start waits on its polling service, the session complete opening its summary`() {
        // The user's pay-to-fuel account with its card, as its consent, billing address and card enrollment leave it
        val state = backend.BackendStandIn.state
        state.parkingAccounts[state.accounts.first().id] = backend.BackendState.ParkingAccount("driver@mail.example", "Alex", "Driver",
            "Kaprova", "12", "110 00", "Prague", "CZ").apply { cards += backend.BackendState.ParkingCard(1, 4242, 12, 2030, true) }
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        // The maps tab's Gas stations chip; the pay-to-fuel station's marker tapped as the Google map hands it on
        openCategory(activity, app.R.string.map_feature_gas_stations)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        val station = { items.state.value.firstOrNull { (it as map.overlay.Standard).id == "pl-gas-1" } as map.overlay.Standard? }
        repeat(300) { if (station() == null) idle() }
        mapViewModel().onPin(station()!!)
        // The pay-to-fuel station's detail (PoiDetailViewModel's PayGasStation detail), not the gas stations' sheet
        waitFor(activity) { texts -> "Fuel Stop Vinohrady" in texts && texts.any { "Vinohradska 80" in it } }
        // Its card's pay-to-fuel link (the car's PAY_TO_FUEL) opens the station's start: the stand-in's pumps, the first
        // one's fuels with their price
        click(activity, activity.getString(R.string.pay_to_fuel))
        click(activity, "Pump number")
        click(activity, "1")
        click(activity, "Fuel type")
        click(activity, "Natural 95")
        waitFor(activity) { texts -> "Natural 95" in texts && "CZK 38.90" in texts }
        // Continued: the session's terms name the pump, the fuel and the car's plate, and offer the start
        click(activity, "Continue")
        waitFor(activity) { texts -> listOf("pump-1", "Natural 95", "1AB2345", "Start fueling").all { it in texts } }
        val services = shadowOf(activity.application)
        while (services.nextStartedService != null) Unit
        // The session started at the stand-in opens PayToFuelDisclaimer: its pump and fuel, its polling service started
        click(activity, "Start fueling")
        waitFor(activity) { texts -> listOf("1", "|", "Natural 95", activity.getString(app.R.string.button_back)).all { it in texts } }
        var start: android.content.Intent? = null
        repeat(300) { if (start == null) { idle(); start = services.nextStartedService } }
        assertEquals(listOf("Start", cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService::class.java.name),
            listOf(start?.action, start?.component?.className))
        // The service run as the system would: its countdown's time left shown from two minutes, each second less
        val service = org.robolectric.Robolectric.buildService(cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService::class.java, start)
            .create().startCommand(0, 1)
        waitFor(activity, "00:01:59")
        waitFor(activity) { texts -> texts.any { Regex("00:01:5[0-8]").matches(it) } }
        // ... and as the text of the service's notification
        val notifications = shadowOf(activity.application.getSystemService(android.app.NotificationManager::class.java))
        val notification = { key: String -> notifications.getNotification(1)?.extras?.getCharSequence(key)?.toString() }
        assertTrue(notification(android.app.Notification.EXTRA_TEXT)!!.matches(Regex("00:01:[45][0-9]")))
        // The session done at the stand-in (a minute since its start): the state the service polls complete, the
        // summary opens (the station, the amount paid)
        val sessions = state.fuelingSessions.getValue(state.accounts.first().id)
        val session = sessions.last()
        assertEquals("paid with the account's card", "VISA *4242", session.cardName)
        sessions[sessions.lastIndex] = backend.BackendState.FuelingSession(session.id, session.station, session.pump, session.fuel,
            session.cardName, session.vin, session.startedAt.minusMinutes(1))
        waitFor(activity) { texts -> listOf(state.place(session.station.id)!!.name, "CZK 583.50").all { it in texts } }
        // The Stop the screen sent once the session was complete, carried out by the service: its polling has ended, so a
        // next session at the stand-in no longer changes the app's session state, left at Created by the Stop
        var stop: android.content.Intent? = null
        repeat(300) { if (stop == null) { idle(); stop = services.nextStartedService } }
        assertEquals("Stop", stop?.action)
        service.withIntent(stop).startCommand(0, 2)
        sessions += backend.BackendState.FuelingSession("fs-next", session.station, session.pump, session.fuel, session.cardName,
            session.vin, java.time.OffsetDateTime.now())
        Thread.sleep(8000)
        assertEquals(app.fuel.FuelingState.Created, GlobalContext.get().get<session.SessionStateStore>().state.value)
        // The complete session's notification is still shown, its text no longer the countdown's
        assertEquals(listOf(activity.getString(app.R.string.map_pay_to_fuel_stopping_success_notification_title), ""),
            listOf(notification(android.app.Notification.EXTRA_TITLE), notification(android.app.Notification.EXTRA_TEXT)))
    }

    @Test
    fun `the pay to fuel link of a gas station's card without a payment card opens the provider's card page, whose return leads back to the map`() {
        // The user's pay-to-fuel account with no card yet
        val state = backend.BackendStandIn.state
        state.parkingAccounts[state.accounts.first().id] = backend.BackendState.ParkingAccount("driver@mail.example", "Alex", "Driver",
            "Kaprova", "12", "110 00", "Prague", "CZ")
        val activity = signIn()
        mapCameraAt(50.0870, 14.4210)
        // The maps tab's gas stations (its chip), which the card enrollment returns to
        openCategory(activity, app.R.string.map_feature_gas_stations)
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
        val station = { items.state.value.firstOrNull { (it as map.overlay.Standard).id == "pl-gas-1" } as map.overlay.Standard? }
        repeat(300) { if (station() == null) idle() }
        mapViewModel().onPin(station()!!)
        // The sign-in's browser start is not this job's
        while (org.robolectric.Shadows.shadowOf(activity).nextStartedActivity != null) Unit
        // Its pay-to-fuel link: the account has no card, so its enrollment (route MeldeNorCardEnrollment) opens the
        // provider's card page in a custom tab with the app's new-card return links
        click(activity, activity.getString(R.string.pay_to_fuel))
        val browser = waitForBrowser(activity)
        val page = browser.data!!
        assertEquals("exampleapp://redirect/meldenor/new-card-success", page.getQueryParameter("redirect"))
        // The page returns to the app by its link: the enrollment leaves for the maps tab (its opener,
        // app.meldenor.flow.OpenCardEnrollment, cleared the back stack down to the tab), the gas stations still on its map
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent::class.java,
                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(page.getQueryParameter("redirect")))))
        org.robolectric.Shadows.shadowOf(activity).receiveResult(browser, Activity.RESULT_CANCELED, null)
        waitFor(activity) { texts -> activity.getString(app.R.string.map_feature_gas_stations) in texts && "Pump number" !in texts && "Fuel Stop Vinohrady" !in texts }
        assertTrue("the stations on the map", station() != null)
    }

    @Test
    fun `the pay to fuel summary link shows the finished fuelling session, closed by its button, and the error link's notice opens the maps`() {
        // A fuelling session finished at the stand-in's pay-to-fuel station (its start, through the session's terms, opens
        // PayToFuelDisclaimer, whose screen exists nowhere): the one the push message sent when it ended tells of
        val state = backend.BackendStandIn.state
        val station = state.gasStations.first()
        val session = backend.BackendState.FuelingSession("fs-done-1", station, station.pumps.first(), station.pumps.first().fuels.first(),
            "Card 4242", null, java.time.OffsetDateTime.now().minusHours(1))
        state.fuelingSessions.getOrPut(state.accounts.first().id) { mutableListOf() } += session
        val activity = signIn()
        val open = { link: cz.beldavik.prinenix.library.deeplink.model.DeepLink ->
            org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent::class.java,
                    android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link.link.value))))
        }
        // The summary (the app kept no session id: the user's latest session at the stand-in): the station, the fuel's
        // unit price, the quantity, the fuel and the amount paid; it stays until its close button leaves it
        open(cz.beldavik.prinenix.library.deeplink.model.DeepLink.PayToFuelSummary)
        val place = state.place(station.id)!!
        waitFor(activity) { texts -> listOf(place.name, "CZK 38.90", "${session.quantity()} LITER", session.fuel.name, "CZK 583.50").all { it in texts } }
        click(activity, activity.getString(app.R.string.button_close))
        waitFor(activity) { texts -> place.name !in texts && activity.getString(app.R.string.rpa_natv_bottom_nav_home_title) in texts }
        // The error link's notice: its title and message, whose button opens the maps tab
        open(cz.beldavik.prinenix.library.deeplink.model.DeepLink.PayToFuelSummaryError)
        waitFor(activity) { texts -> listOf(app.R.string.fueling_notice_title, app.R.string.fueling_notice_message).all { activity.getString(it) in texts } }
        click(activity, activity.getString(app.R.string.button_understood))
        waitFor(activity, activity.getString(app.R.string.place_search_label))
    }

    @Test
    fun `a gas station tapped on the map shows its sheet, whose phone opens the dialer and whose web page the browser`() {
        // With the Remote Config flag MapsRedesign2 on, the sheet shows the station's contact
        System.setProperty("firebase.remoteconfig.MapsRedesign2", "true")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val activity = signIn()
            mapCameraAt(50.1030, 14.4390)
            // The maps tab's Gas stations chip; the stand-in's regular station's marker tapped as the Google map hands it
            // on opens its sheet (route mapPoiDetailGasStation: app.ui9 SupportScreen)
            openCategory(activity, app.R.string.map_feature_gas_stations)
            val items = GlobalContext.get().get<app.maptiles.RemoteService>(org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name))
            val station = { items.state.value.firstOrNull { (it as map.overlay.Standard).id == "pl-gas-2" } as map.overlay.Standard? }
            repeat(300) { if (station() == null) idle() }
            mapViewModel().onPin(station()!!)
            waitFor(activity) { texts -> listOf("Fuel Stop Holesovice", "+420233444555", "https://fuel-stop.example/holesovice").all { it in texts } }
            installBrowser()
            val started = shadowOf(activity.application)
            while (started.nextStartedActivity != null) Unit
            // Its phone (PoiDetailsMapper.onOpenPhoneLink) dials the number through the map's navigation events
            click(activity, "+420233444555")
            var dial: android.content.Intent? = null
            repeat(300) { if (dial == null) { idle(); dial = started.nextStartedActivity } }
            assertEquals(listOf(android.content.Intent.ACTION_DIAL, "tel", "+420233444555"), listOf(dial?.action, dial?.data?.scheme, dial?.data?.schemeSpecificPart))
            // Its web page (onOpenWeb) opens in the browser
            val browser = shadowOf(activity)
            while (browser.nextStartedActivity != null) Unit
            click(activity, "https://fuel-stop.example/holesovice")
            var opened: android.net.Uri? = null
            repeat(300) { if (opened == null) { idle(); opened = (browser.nextStartedActivity ?: browser.nextStartedActivityForResult?.intent)?.data } }
            assertEquals("https://fuel-stop.example/holesovice", opened?.toString())
        } finally {
            System.clearProperty("firebase.remoteconfig.MapsRedesign2")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }

    @Test
    fun `the maps tab's AI trip button, under its Remote Config flag, opens the AI trip intro, whose back returns to the maps tab`() {
        System.setProperty("firebase.remoteconfig.AiTripPlanner", "true")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val activity = signIn()
            navigator().navigateTo(app.analytics3.ActionKind.Maps)
            clickTag(activity, "maps_ai_trip")
            waitFor(activity, "AI Trip Intro")
            clickTag(activity, "ai_trip_intro_back")
            waitFor(activity, activity.getString(app.R.string.place_search_label))
        } finally {
            System.clearProperty("firebase.remoteconfig.AiTripPlanner")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }

    @Test
    fun `the restaurants chosen on the maps tab show the stand-in's restaurant, whose detail plans the route to it from the phone`() {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.Maps)
        mapCameraAt(50.0870, 14.4210)
        // The restaurants' chip (the release's maps screen draws the category chips, which no screen draws yet) selects
        // its feature and searches the maps section's places for restaurants, as flow.FeatureSelector does
        val section = org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name)
        GlobalContext.get().get<app.toggle.PreferenceStateHolder>().stateFlow.value = maps.MapFeature.Restaurants
        kotlinx.coroutines.runBlocking {
            app.places.PlaceSearchUseCase(GlobalContext.get().get<app.places.ChargerSource>(section)).searchNearby(app.places2.PlaceCategory.Restaurants)
        }
        // The stand-in's restaurant near the camera on the map; its marker tapped as the Google map hands it on opens
        // its detail (route mapPoiDetailRestaurant): its name and street, and the route's start
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(section)
        val restaurant = { items.state.value.firstOrNull { (it as map.overlay.RouteStop).id == "pl-food-1" } as map.overlay.RouteStop? }
        repeat(300) { if (restaurant() == null) idle() }
        mapViewModel().onPin(restaurant()!!)
        waitFor(activity) { texts -> listOf("Bistro Riverside", "Masarykovo nabrezi 2", "Start route").all { it in texts } }
        // The route started from the phone's position (as the directions test hands it on): the stand-in's route to the
        // restaurant on the route detail
        GlobalContext.get().get<app.flow.FlowHolder>().stateFlow.value = android.location.Location("fused").apply { latitude = 50.0870; longitude = 14.4210 }
        click(activity, "Start route")
        waitFor(activity) { texts ->
            listOf("1 min", "850 m", "50.08700, 14.42100", "Bistro Riverside", "Masarykovo nabrezi 2, 110 00 Prague", activity.getString(app.R.string.route_edit)).all { it in texts }
        }
    }

    @Test
    fun `the restaurant's detail favourite button saves the restaurant at the stand-in`() {
        val activity = openRestaurant()
        // The detail's star (PoiDetailViewModel.onFavourite) sends the restaurant to the stand-in's favourites
        clickTag(activity, "detail_favourite")
        val favourites = { backend.BackendStandIn.state.favourites[backend.BackendStandIn.state.accounts.first().id].orEmpty() }
        repeat(300) { if (favourites().isEmpty()) idle() }
        assertEquals(listOf("pl-food-1 Bistro Riverside"), favourites().map { "${it.placeId} ${it.name}" })
    }

    @Test
    fun `the restaurant's detail phone number opens the dialer on it`() {
        val activity = openRestaurant()
        val started = shadowOf(activity.application)
        while (started.nextStartedActivity != null) Unit
        // The detail's phone row (PoiDetailViewModel.onCallPhone) hands the number to the dialer
        click(activity, "+420222333444")
        var dial: android.content.Intent? = null
        repeat(300) { if (dial == null) { idle(); dial = started.nextStartedActivity } }
        assertEquals(android.content.Intent.ACTION_DIAL, dial?.action)
        assertEquals(listOf("tel", "+420222333444"), listOf(dial?.data?.scheme, dial?.data?.schemeSpecificPart))
    }

    @Test
    fun `the restaurant's detail website opens the browser on its page`() {
        val activity = openRestaurant()
        installBrowser()
        val started = shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        // The detail's website row (PoiDetailViewModel.onOpenWeb) opens the restaurant's page in the browser
        click(activity, "bistro-riverside.example")
        var opened: android.net.Uri? = null
        repeat(300) { if (opened == null) { idle(); opened = (started.nextStartedActivity ?: started.nextStartedActivityForResult?.intent)?.data } }
        assertEquals("https://bistro-riverside.example/menu", opened?.toString())
    }

    /**
     * Signed in, the maps tab shows the restaurants near its camera and the stand-in's Bistro Riverside picked on the map
     * opens its detail.
     */
    private fun openRestaurant(): Activity {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.Maps)
        mapCameraAt(50.0870, 14.4210)
        val section = org.koin.core.qualifier.named(app.di32.MapsSettings.mapsSection.name)
        GlobalContext.get().get<app.toggle.PreferenceStateHolder>().stateFlow.value = maps.MapFeature.Restaurants
        kotlinx.coroutines.runBlocking {
            app.places.PlaceSearchUseCase(GlobalContext.get().get<app.places.ChargerSource>(section)).searchNearby(app.places2.PlaceCategory.Restaurants)
        }
        val items = GlobalContext.get().get<app.maptiles.RemoteService>(section)
        val restaurant = { items.state.value.firstOrNull { (it as map.overlay.RouteStop).id == "pl-food-1" } as map.overlay.RouteStop? }
        repeat(300) { if (restaurant() == null) idle() }
        mapViewModel().onPin(restaurant()!!)
        waitFor(activity, "Bistro Riverside")
        return activity
    }

    /**
     * Signed in, the maps tab's search picks the stand-in's Smichov charger near the map's camera: the place looked up by
     * its id at the stand-in, its card under the map naming it, its address below.
     */
    private fun pickSmichov(): Activity {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.Maps)
        mapCameraAt(50.0870, 14.4210)
        click(activity, activity.getString(app.R.string.place_search_label))
        setText(activity, "maps_search_input", "Smichov")
        click(activity, "Fast Charge Smichov, Plzenska 8, 150 00 Prague")
        waitFor(activity) { texts -> "Fast Charge Smichov" in texts && "Plzenska 8, 150 00 Prague" in texts }
        return activity
    }

    /** The maps tab opened from the bottom bar (its map tab) and its category chip [label] tapped. */
    private fun openCategory(activity: Activity, label: Int) {
        clickTag(activity, "navigation_action_1")
        click(activity, activity.getString(label))
    }

    /**
     * The maps tab's map reports where its camera stopped, as app.map2.MapScreen hands the Google map's camera to its
     * view model (onMapCenter): the Google map itself needs Play services, which the device under Robolectric lacks.
     */
    private fun mapCameraAt(latitude: Double, longitude: Double) {
        mapViewModel().onMapCenter(map.overlay.CameraPosition(map.overlay.GeoLocation(latitude, longitude), 13f, false, 5000))
    }

    /** The maps tab's map's view model (app.map2.MapScreen's), over the map's stores. */
    private fun mapViewModel() = GlobalContext.get().get<app.filter2.FilterItemsViewModel>(
        org.koin.core.qualifier.named(mapscreen.MapViewModel::class.simpleName + app.di32.MapsSettings.mapsSection.name))

    /** The pixels darker than mid grey where the node showing [text] is drawn (the activity's window drawn as on screen). */
    private fun darkPixels(activity: Activity, text: String): Int {
        val bounds = views(activity).flatMap { nodes(it) }.first { text in texts(it) }.boundsInRoot
        val content = activity.window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(content.width, content.height, android.graphics.Bitmap.Config.ARGB_8888)
        content.draw(android.graphics.Canvas(bitmap))
        return (bounds.top.toInt() until bounds.bottom.toInt()).sumOf { y -> (bounds.left.toInt() until bounds.right.toInt()).count { x ->
            val c = bitmap.getPixel(x, y); android.graphics.Color.red(c) + android.graphics.Color.green(c) + android.graphics.Color.blue(c) < 3 * 128 } }
    }

    /** Types [text] into the text field tagged [tag], as the keyboard does. */
    private fun setText(activity: Activity, tag: String, text: String) {
        var field: SemanticsNode? = null
        repeat(300) { if (field == null) { idle(); field = views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } } }
        field ?: throw AssertionError("no field \"$tag\" on screen; it shows ${screenTexts(activity)}")
        nodes(field!!).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        idle()
    }

    /**
     * Play services' fused location client (the one LocationServices hands out) as the device under Robolectric can
     * run it: Play services is missing there, so its location requests go to the platform's location manager, whose
     * fixes (Robolectric's ShadowLocationManager feeds them) reach the client's listener as the fused provider's would.
     * Named in the class's @Config (a test's own shadows take another sandbox, where the app's native libraries, already
     * loaded, cannot load again); only asked once the app starts its location updates, with the permission granted.
     */
    @org.robolectric.annotation.Implements(className = "com.google.android.gms.internal.location.zzbi", isInAndroidSdk = false)
    class FusedLocationOverPlatform {
        private val platformListeners = mutableMapOf<com.google.android.gms.location.LocationListener, android.location.LocationListener>()

        private fun platform() = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)!!

        @org.robolectric.annotation.Implementation
        fun requestLocationUpdates(request: com.google.android.gms.location.LocationRequest,
                                   listener: com.google.android.gms.location.LocationListener,
                                   looper: android.os.Looper): com.google.android.gms.tasks.Task<Void> {
            val platformListener = android.location.LocationListener { listener.onLocationChanged(it) }
            platformListeners[listener] = platformListener
            platform().requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 0L, 0f, platformListener, looper)
            return com.google.android.gms.tasks.Tasks.forResult(null)
        }

        @org.robolectric.annotation.Implementation
        fun removeLocationUpdates(listener: com.google.android.gms.location.LocationListener): com.google.android.gms.tasks.Task<Void> {
            platformListeners.remove(listener)?.let { platform().removeUpdates(it) }
            return com.google.android.gms.tasks.Tasks.forResult(null)
        }
    }
}
