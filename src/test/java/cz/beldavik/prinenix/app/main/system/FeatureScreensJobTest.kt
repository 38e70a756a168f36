package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import backend.BackendState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf

/**
 * The vehicle and feature screens' jobs, each from the program's start: signed in as SignInJobTest does, then the
 * screen opened as the app's code opens it (its route through the app's navigator).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeatureScreensJobTest : JobScreen() {

    /** The user's car's remote services (its trip statistics and warning lights among them) licensed for a year. */
    private fun licenseRemoteAccess() {
        BackendStandIn.state.licenseService(BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().vin)
    }

    @Test
    fun `the delivered car's details rename the car and edit its licence plate`() {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.VehicleDetails)
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // The car's rows as the stand-in holds it
        waitFor(activity, activity.getString(app.R.string.certificate_carnet_vehicleTitle))
        waitFor(activity, car.vin)
        waitFor(activity, car.licensePlate!!)
        // Its name's row opens the name editor with the car's name; the new name is saved
        click(activity, car.name!!)
        waitFor(activity, activity.getString(app.R.string.vehicle_hint))
        type(activity, car.name!!, "Family car")
        click(activity, activity.getString(app.R.string.save))
        repeat(200) { if (car.name != "Family car") idle() }
        assertEquals("the stand-in stores the new name", "Family car", car.name)
        // Back on the details, which show the new name
        waitFor(activity, activity.getString(app.R.string.certificate_carnet_vehicleTitle))
        waitFor(activity, "Family car", attempts = 600)
        // Its licence plate's row opens the plate editor with the car's plate; the new plate is saved
        click(activity, car.licensePlate!!)
        // A plate with a forbidden character (a space) is refused: the field keeps the car's plate, as the editor drops it
        val plate = car.licensePlate!!
        type(activity, plate, "8zq 4471")
        val fields = { views(activity).flatMap { nodes(it) }.mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }
        assertTrue("the field keeps the car's plate, not the refused one", waitUntil { fields() == listOf(plate) })
        assertEquals("the stand-in keeps the plate", plate, car.licensePlate)
        type(activity, car.licensePlate!!, "2ab3456")
        val save = activity.getString(app.R.string.button_done)
        assertTrue("the save button is enabled", waitUntil { views(activity).flatMap { nodes(it) }.any {
            SemanticsActions.OnClick in it.config && save in nodes(it).flatMap { node -> texts(node) } && SemanticsProperties.Disabled !in it.config } })
        click(activity, save)
        repeat(200) { if (car.licensePlate != "2AB3456") idle() }
        assertEquals("the stand-in stores the new plate, upper case", "2AB3456", car.licensePlate)
        // Back on the details, which show the new plate
        waitFor(activity, activity.getString(app.R.string.certificate_carnet_vehicleTitle))
        waitFor(activity, "2AB3456", attempts = 600)
    }

    @Test
    fun `the delivered car's details open from the car tab and copy its VIN to the clipboard with a message`() {
        val activity = openCar()
        // The car tab's control for the car's details, once they are loaded, opens them
        click(activity, activity.getString(app.R.string.battery_charging_empty_text))
        waitFor(activity, activity.getString(app.R.string.certificate_carnet_vehicleTitle))
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // The VIN's row copies it; the message says so
        click(activity, car.vin)
        waitFor(activity, activity.getString(app.R.string.vehicle_copied_to_clipboard))
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("the clipboard holds the VIN", car.vin, clipboard!!.primaryClip?.getItemAt(0)?.text?.toString())
    }

    /**
     * A car with the DIGICERT capability: its details show the digital certificate's section, whose button generates
     * the certificate at the stand-in in the user's units and downloads it through the download manager (the
     * stand-in's path of that certificate, with the user's token), then says the file is there.
     */
    @Test
    fun `the delivered car's details download its digital certificate`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        car.capabilities += "DIGICERT"
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.VehicleDetails)
        clickTag(activity, "certificate_button_download")
        assertTrue("the stand-in generated it", waitUntil { car.digitalCertificates.isNotEmpty() })
        assertEquals("in the user's units", "km" to "kw", car.digitalCertificates.values.single())
        // The download manager is asked for the certificate's PDF at the backend's path, with the user's token
        val downloads = shadowOf(activity.getSystemService(android.app.DownloadManager::class.java))
        assertTrue(waitUntil { (0L..20L).any { downloads.getRequest(it) != null } })
        val id = (0L..20L).first { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        val path = "/api/v1/vehicle-information/${car.vin}/certificates/${car.digitalCertificates.keys.single()}"
        assertEquals(path, request.uri.path)
        val token = request.requestHeaders.single { it.first == "Authorization" }.second
        val pdf = java.net.URL(System.getProperty("backend.standin.baseUrl").trimEnd('/') + path).openConnection()
            .apply { setRequestProperty("Authorization", token) }.getInputStream().use { it.readBytes() }
        assertTrue("the stand-in serves it", String(pdf, Charsets.ISO_8859_1).startsWith("%PDF"))
        // Downloaded as the system reports it, the message says so
        activity.sendBroadcast(Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitFor(activity, activity.getString(app.R.string.vehicle_report_request_title))
    }

    /** A car whose DIGICERT licence is missing: the certificate's button shows the subscription dialog, nothing generated. */
    @Test
    fun `the delivered car's details without the certificate's licence show the subscription dialog`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        car.capabilities += "DIGICERT"
        car.capabilityStatuses["DIGICERT"] = listOf("LICENSE_MISSING")
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.VehicleDetails)
        clickTag(activity, "certificate_button_download")
        val description = activity.getString(app.R.string.subscription_state_missing_description)
        waitFor(activity, description)
        click(activity, activity.getString(app.R.string.ok))
        assertTrue("the dialog closed", waitUntil { description !in screenTexts(activity) })
        assertTrue("nothing generated", car.digitalCertificates.isEmpty())
    }

    @Test
    fun `the car's name opens the garage, which lists the car and removes it`() {
        val activity = openCar()
        val garage = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id)
        val car = garage.first()
        click(activity, car.name!!)
        // The garage shows the car's card; its options' sheet removes the car at the stand-in, which, as the car offers
        // services backups, asks first whether to back it up: yes backs it up at the stand-in, then removes it
        waitFor(activity, activity.getString(app.R.string.garage_title))
        assertTrue("the car's card", waitUntil { views(activity).flatMap { nodes(it) }.any {
            it.config.getOrNull(SemanticsProperties.TestTag) == "vehicle_card" && car.name in nodes(it).flatMap { node -> texts(node) } } })
        clickTag(activity, "vehicle_card_options")
        click(activity, activity.getString(app.R.string.update))
        waitFor(activity, activity.getString(app.R.string.delete_with_backup_title))
        click(activity, activity.getString(app.R.string.yes))
        repeat(300) { if (garage.isNotEmpty()) idle() }
        assertTrue("the stand-in's garage no longer holds the car", garage.isEmpty())
        assertEquals("the car backed up under its name", listOf(car.name),
            BackendStandIn.state.servicesBackups[BackendStandIn.state.accounts.first().id].orEmpty().map { it.backupName })
        waitFor(activity, activity.getString(app.R.string.garage_empty_state_title), attempts = 1000)
    }

    /** The settings tab's garage card (the chosen car's name on it) opens the garage, which lists the car. */
    @Test
    fun `the settings tab's garage card opens the garage`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        val shows = { tag: String -> views(activity).flatMap { nodes(it) }.any {
            it.config.getOrNull(SemanticsProperties.TestTag) == tag && car.name in nodes(it).flatMap { node -> texts(node) } } }
        assertTrue("the garage card shows the car's name", waitUntil { shows("settings_garage_card") })
        clickTag(activity, "settings_garage_card")
        waitFor(activity, activity.getString(app.R.string.garage_title))
        assertTrue("the garage's card of the car", waitUntil { shows("vehicle_card") })
    }

    /** The garage's car configurator card opens the configurator of the user's country and language in the browser. */
    @Test
    fun `the garage's configurator card opens the car configurator`() {
        val activity = openCar()
        val user = BackendStandIn.state.accounts.first()
        click(activity, BackendStandIn.state.garage.getValue(user.id).first().name!!)
        waitFor(activity, activity.getString(app.R.string.garage_add_car))
        installBrowser()
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // The card under the add button, the garage's list (not the hidden options sheet's) scrolled to it
        views(activity).flatMap { nodes(it) }.first { SemanticsActions.ScrollBy in it.config && it.boundsInWindow.height > 0f }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1_000f)
        clickTag(activity, "garage_car_configurator_card")
        assertEquals("https://configurator.standin.example/${user.country ?: "CZ"}/${user.preferredLanguage ?: "en"}",
            waitForBrowser(activity).data.toString())
    }

    /** The garage's refresh failing (the stand-in's garage service down): its error's button loads it again, with a car added meanwhile. */
    @Test
    fun `the garage's failed load is loaded again from its error`() {
        val activity = openCar()
        val garage = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id)
        click(activity, garage.first().name!!)
        waitFor(activity, activity.getString(app.R.string.garage_title))
        BackendStandIn.state.garageDown = true
        entryViewModels(activity).filterIsInstance<app.garage.GuestViewModel>().single().onRefresh()
        waitFor(activity, activity.getString(app.R.string.timeout_error_dialog_title), attempts = 600)
        BackendStandIn.state.garageDown = false
        garage += BackendState.Vehicle("TMBJR7NX0MY000003", "Second car", null, "Electric SUV", "Electric SUV", "NE1", "WCAR", 1)
        click(activity, activity.getString(app.R.string.button_ok))
        waitFor(activity) { garage.first().name in it && "Second car" in it && activity.getString(app.R.string.timeout_error_dialog_title) !in it }
    }

    /** A car shared with the user: its card's button asks whether to delete it, and yes removes it at the stand-in. */
    @Test
    fun `the garage's shared car is removed through its delete question`() {
        val account = BackendStandIn.state.accounts.first()
        val garage = BackendStandIn.state.garage.getValue(account.id)
        val shared = BackendState.Vehicle("TMBJR7NX0MY000002", "Shared car", null, "Electric SUV", "Electric SUV", "NE1", "WCAR", 1)
        garage += shared.apply { guestUsers += BackendState.GuestUser(account.id, "Alex", "Driver", account.email, true) }
        val activity = openCar()
        click(activity, garage.first().name!!)
        waitFor(activity, shared.name!!)
        val card = views(activity).flatMap { nodes(it) }.first {
            it.config.getOrNull(SemanticsProperties.TestTag) == "vehicle_card" && shared.name in nodes(it).flatMap { node -> texts(node) } }
        nodes(card).first { it.config.getOrNull(SemanticsProperties.TestTag) == "vehicle_card_action" }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity, activity.getString(app.R.string.garage_delete_message))
        click(activity, activity.getString(app.R.string.yes))
        repeat(300) { if (shared in garage) idle() }
        assertEquals("the stand-in's garage holds only the user's own car", 1, garage.size)
    }

    @Test
    fun `the ordered car picked in the garage shows its order's progress at home, which opens its order status`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        // The car the user ordered, which the garage holds beside the delivered one
        val order = BackendStandIn.state.orderedVehicles.getValue(account.id).first().apply { priority = 1 }
        val activity = signIn { waitFor(it, car.name!!, 300) }
        // Home's car name opens the garage, where the ordered car's card picks it
        click(activity, car.name!!)
        waitFor(activity, activity.getString(app.R.string.garage_title))
        click(activity, order.name)
        // Home shows the ordered car and its order's progress: in delivery (as the stand-in dates its steps), the
        // handover expected from three days before its date
        val status = activity.getString(app.R.string.order_status_in_delivery)
        waitFor(activity, status, attempts = 600)
        waitFor(activity, order.name)
        val from = order.statusDates.last().second.minusDays(3)
        val expected = "${from.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US)} ${from.dayOfMonth}"
        waitFor(activity) { texts -> texts.any { expected in it } }
        // Its status card opens the order status: the order and its production done, its delivery the current step
        click(activity, status)
        val done = activity.getString(app.R.string.order_status_date_passed, "")
        waitFor(activity) { texts -> texts.count { it.startsWith(done) } == 2 && activity.getString(app.R.string.order_status_in_production) in texts }
        waitFor(activity) { texts -> texts.any { it.startsWith(activity.getString(app.R.string.order_status_date_current, "")) } }
    }

    /** The ordered car's home pulled (its pull-to-refresh handler: the gesture has no semantics action) shows the order's status the stand-in has now. */
    @Test
    fun `the ordered car's home pulled shows the order's new status`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        val orders = BackendStandIn.state.orderedVehicles.getValue(account.id)
        val order = orders.first().apply { priority = 1 }
        val activity = signIn { waitFor(it, car.name!!, 300) }
        click(activity, car.name!!)
        waitFor(activity, activity.getString(app.R.string.garage_title))
        click(activity, order.name)
        waitFor(activity, activity.getString(app.R.string.order_status_in_delivery), attempts = 600)
        // The car reached its dealer at the stand-in meanwhile: awaiting its handover from today
        orders[0] = BackendState.OrderedVehicle(order.commissionId, order.name, order.model, order.dealerId,
            order.statusDates.dropLast(1) + ("TO_HANDOVER" to java.time.LocalDate.now())).apply { priority = 1 }
        entryViewModels(activity).filterIsInstance<app.viewmodel5.PresenterViewModel>().single().onRefresh()
        waitFor(activity) { activity.getString(app.R.string.order_status_awaiting_handover) in it &&
            activity.getString(app.R.string.order_status_in_delivery) !in it }
    }

    @Test
    fun `the ordered car's home shows its dealer, whose detail dials it, writes to it and shows it on the map`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        val order = BackendStandIn.state.orderedVehicles.getValue(account.id).first().apply { priority = 1 }
        val partner = BackendStandIn.state.servicePartners.first { it.id == order.dealerId }
        val dealer = BackendStandIn.state.dealers.first { it.id == order.dealerId }
        val activity = signIn { waitFor(it, car.name!!, 300) }
        // The ordered car picked in the garage: its home shows the dealer that hands it over
        click(activity, car.name!!)
        waitFor(activity, activity.getString(app.R.string.garage_title))
        click(activity, order.name)
        waitFor(activity, partner.name, attempts = 600)
        // The map's place detail is the maps tab's (its view model loads the selected place): the tab opened first
        navigator().navigateTo(app.analytics3.ActionKind.Maps)
        waitFor(activity, activity.getString(app.R.string.place_search_label))
        navigator().navigateTo(app.analytics3.ActionKind.Home)
        click(activity, partner.name)
        // The dealer's details as the stand-in serves them: its name, address and contact
        val address = "${partner.street},\n${partner.zipCode} ${partner.city}"
        waitFor(activity) { listOf(partner.name, address, dealer.phone, dealer.email).all { text -> text in it } }
        // Its phone dials it, its e-mail writes to it
        while (shadowOf(activity.application).nextStartedActivity != null) Unit
        click(activity, dealer.phone!!)
        var dial: Intent? = null
        repeat(300) { if (dial == null) { idle(); dial = shadowOf(activity.application).nextStartedActivity } }
        assertEquals(listOf(Intent.ACTION_DIAL, "tel", dealer.phone), listOf(dial?.action, dial?.data?.scheme, dial?.data?.schemeSpecificPart))
        click(activity, dealer.email!!)
        var mail: Intent? = null
        repeat(300) { if (mail == null) { idle(); mail = shadowOf(activity.application).nextStartedActivity } }
        val write = mail?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto", dealer.email), listOf(write?.action, write?.data?.scheme, write?.data?.schemeSpecificPart))
        // The address shows the dealer on the map: the place detail of the dealer's place
        click(activity, address)
        waitFor(activity) { partner.name in it && dealer.phone !in it }
        assertEquals("the map's selected place is the dealer", partner.id,
            ((GlobalContext.get().get<app.places.MapSource>() as app.poi2.PlaceSelector).selectedId.value as app.places2.SearchedServicePartner).id)
    }

    @Test
    fun `the ordered car's tab lists its to-dos of the user's country, one opened linking to its page`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        val order = BackendStandIn.state.orderedVehicles.getValue(account.id).first().apply { priority = 1 }
        val activity = signIn { waitFor(it, car.name!!, 300) }
        // The ordered car picked in the garage, then its tab in the bottom bar
        click(activity, car.name!!)
        waitFor(activity, activity.getString(app.R.string.garage_title))
        click(activity, order.name)
        waitFor(activity, activity.getString(app.R.string.order_status_in_delivery), attempts = 600)
        clickTag(activity, "navigation_action_2")
        waitFor(activity, activity.getString(app.R.string.rpa_natv_bottom_nav_orders_title))
        // Its to-dos' card opens their detail: the to-dos of the user's country, as the stand-in lists them
        click(activity, activity.getString(app.R.string.todo_detail_heading))
        waitFor(activity, activity.getString(app.R.string.todo_detail_description), attempts = 600)
        val country = account.country!!.lowercase()
        val string = { name: String -> activity.getString(activity.resources.getIdentifier("todo_detail_${name}_$country", "string", activity.packageName)) }
        waitFor(activity, string("accessories_title"), attempts = 600)
        waitFor(activity, string("addcare_title"))
        // One tapped opens its text (an electric car's) and the link to its page
        click(activity, string("accessories_title"))
        val page = string("accessories_url")
        waitFor(activity) { texts -> texts.any { it.startsWith(string("accessories_bev_body")) && page in it } }
        // Its link (the text's last line) tapped opens the page in the app's browser
        installBrowser()
        val started = org.robolectric.Shadows.shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        val text = views(activity).flatMap { nodes(it) }.last { node -> texts(node).any { page in it } }
        val bounds = text.boundsInWindow
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, action, bounds.left + 4f, bounds.bottom - 4f, 0))
            idle()
        }
        var opened: Uri? = null
        repeat(300) { if (opened == null) { idle(); opened = (started.nextStartedActivity ?: started.nextStartedActivityForResult?.intent)?.data } }
        assertEquals(page, opened?.toString())
    }

    @Test
    fun `the ordered car's congratulations link shows the built car, closed back home, whose button starts its enrollment`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        // The car the user ordered, built now: the maker has given it its VIN
        val order = BackendStandIn.state.orderedVehicles.getValue(account.id).first().apply { priority = 1; vin = "TMBJB9NY5PF000003" }
        val activity = signIn { waitFor(it, car.name!!, 300) }
        // The ordered car picked in the garage
        click(activity, car.name!!)
        waitFor(activity, activity.getString(app.R.string.garage_title))
        click(activity, order.name)
        val status = activity.getString(app.R.string.order_status_in_delivery)
        waitFor(activity, status, attempts = 600)
        // A push message's congratulations link, handed to the running activity
        val link = cz.beldavik.prinenix.library.deeplink.model.DeepLink.Congratulations.link.value
        assertEquals("prinenix://app/orderedHome/celebratory", link)
        val open = { ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))) }
        open()
        // The congratulations: the ordered car's name (loaded from the stand-in) in its title and on its button
        waitFor(activity) { texts -> status !in texts && texts.count { it == order.name } == 2 }
        // Its close button (the title's icon, without a label) goes back to the ordered car's home
        views(activity).flatMap { nodes(it) }.first { SemanticsActions.OnClick in it.config && nodes(it).all { node -> texts(node).isEmpty() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity, status, attempts = 600)
        // Opened again, its button starts the enrollment of the car's VIN as an ordered car's
        open()
        waitFor(activity) { texts -> status !in texts && texts.count { it == order.name } == 2 }
        click(activity, order.name)
        val enrollment = GlobalContext.get().get<app.annotation.AnnotationRepository>()
        assertTrue("the enrollment of the car", waitUntil { enrollment.selectedVin == order.vin })
        assertEquals(app.vehicle.delivery.DevicePlatform.Ordered, enrollment.devicePlatform)
    }

    @Test
    fun `the ordered car's home whose activation is enabled starts its enrollment, up to its platform step`() {
        val (activity, vin) = pickBuiltOrder("ENABLED")
        waitFor(activity, activity.getString(app.R.string.activate_now), attempts = 600)
        // Its home's button starts the enrollment of its VIN as an ordered car's
        click(activity, activity.getString(app.R.string.activate_now))
        assertOrderedEnrollment(vin)
    }

    @Test
    fun `the ordered car's order status whose activation is in progress starts its enrollment, up to its platform step`() {
        val (activity, vin) = pickBuiltOrder(null)
        // Its home's status card opens the order status, whose activation button starts the enrollment as home's does
        val status = activity.getString(app.R.string.order_status_in_delivery)
        waitFor(activity, status, attempts = 600)
        click(activity, status)
        waitFor(activity, activity.getString(app.R.string.order_activation_continue))
        clickTag(activity, "order_activate_cta")
        assertOrderedEnrollment(vin)
    }

    /** Signs in and picks in the garage the car the user ordered, built (given its VIN), its activation [state] (else as built). */
    private fun pickBuiltOrder(state: String?): Pair<Activity, String> {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        val order = BackendStandIn.state.orderedVehicles.getValue(account.id).first()
            .apply { priority = 1; vin = "TMBJB9NY5PF000003"; activationState = state }
        val activity = signIn { waitFor(it, car.name!!, 300) }
        click(activity, car.name!!)
        waitFor(activity, activity.getString(app.R.string.garage_title))
        click(activity, order.name)
        return activity to order.vin!!
    }

    /** The enrollment runs for [vin] as an ordered car's, up to its platform step asked of the enrollment screen. */
    private fun assertOrderedEnrollment(vin: String) {
        val enrollment = GlobalContext.get().get<app.annotation.AnnotationRepository>()
        assertTrue("the enrollment of the car", waitUntil { enrollment.selectedVin == vin })
        assertEquals(app.vehicle.delivery.DevicePlatform.Ordered, enrollment.devicePlatform)
        assertTrue("its platform step asked of the enrollment screen",
            waitUntil { GlobalContext.get().get<app.continuation.RequestProcessor>().readOnlyState.value == app.events.Event })
    }

    @Test
    fun `the garage's add button looks a car up by its VIN and starts its enrollment, whose platform step shows the VAS screen`() {
        val activity = openCar()
        val made = BackendStandIn.state.madeVehicles.first()
        click(activity, BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().name!!)
        // The garage's add button opens the VIN input, where the VIN is typed on its tab and sent
        clickInList(activity, activity.getString(app.R.string.garage_add_car))
        click(activity, activity.getString(app.R.string.enrollment_tab_manual_input))
        type(activity, "", made.vin)
        clickTag(activity, "button_continue")
        // The stand-in's car of that VIN, on the enrollment's intro; confirmed, its enrollment starts with its platform
        waitFor(activity, "Is this your ${made.title}?")
        click(activity, activity.getString(app.R.string.enrollment_vin_check_confirm))
        val enrollment = GlobalContext.get().get<app.annotation.AnnotationRepository>()
        assertTrue("the enrollment of the car", waitUntil { enrollment.selectedVin == made.vin })
        assertEquals(app.vehicle.delivery.DevicePlatform.Wcar, enrollment.devicePlatform)
        assertTrue("its platform step asked of the enrollment screen",
            waitUntil { GlobalContext.get().get<app.continuation.RequestProcessor>().readOnlyState.value == app.events.Event })
        // The step's screen, the VAS component's (loading while its session runs); the session's QR return link handed to
        // the activity shows its scanner
        val step = { entryViewModels(activity).filterIsInstance<vas.session.QrScannerViewModel>().firstOrNull() }
        assertTrue("the VAS component's screen", waitUntil { step()?.readState?.value?.isScannerVisible == false })
        // (the camera permission granted; CameraX given no camera, as for the VIN scanner below)
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        runCatching { androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(
            androidx.camera.core.CameraXConfig.Builder().setCameraProviderInitRetryPolicy(androidx.camera.core.RetryPolicy.NEVER).build()) }
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(
            Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(vas.session.QrScannerViewModel.QR_RETURN_URL))))
        assertTrue("its scanner", waitUntil { step()!!.readState.value.isScannerVisible })
    }

    @Test
    fun `the VIN input's back button returns to the garage it was opened from, whose back button returns to the car`() {
        val activity = openCar()
        click(activity, BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().name!!)
        clickInList(activity, activity.getString(app.R.string.garage_add_car))
        waitFor(activity, activity.getString(app.R.string.enrollment_tab_manual_input))
        clickTag(activity, "toolbar_back")
        // The garage again, its add button on screen and the VIN input gone
        waitFor(activity, activity.getString(app.R.string.garage_add_car))
        assertTrue("the VIN input gone", waitUntil { activity.getString(app.R.string.enrollment_tab_manual_input) !in screenTexts(activity) })
        // The garage's own back arrow returns to the car's tab it was opened from
        clickTag(activity, "toolbar_back")
        assertTrue("the garage gone", waitUntil { activity.getString(app.R.string.garage_add_car) !in screenTexts(activity) })
    }

    @Test
    fun `the VIN input's help opens and closes, and its scanner fills in the VIN it recognises`() {
        val activity = openCar()
        val made = BackendStandIn.state.madeVehicles.first()
        click(activity, BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().name!!)
        clickInList(activity, activity.getString(app.R.string.garage_add_car))
        click(activity, activity.getString(app.R.string.enrollment_tab_manual_input))
        // The "where to find the VIN" link opens the VIN info, whose back button returns to the VIN input
        click(activity, activity.getString(app.R.string.enrollment_vin_info_link))
        waitFor(activity, activity.getString(app.R.string.vin_title))
        clickTag(activity, "toolbar_back")
        waitFor(activity, activity.getString(app.R.string.enrollment_vin_info_link))
        // The camera permission granted, the VIN field's scan icon (its clickable node beside the field) opens the scanner
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        // CameraX is given no camera here (in place of the manifest's default, camera2's, which a phone uses), so the
        // scanner's preview binds no camera (its start's failure goes to the scanner's onFailure, which it leaves out)
        runCatching { androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(
            androidx.camera.core.CameraXConfig.Builder().setCameraProviderInitRetryPolicy(androidx.camera.core.RetryPolicy.NEVER).build()) }
        val field = views(activity).flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "vin_input" }
        nodes(field).last { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val scanner = { entryViewModels(activity).filterIsInstance<app.parking.ui.QrEnrollmentViewModel>().firstOrNull() }
        assertTrue("the scanner", waitUntil { scanner() != null })
        assertTrue("no permission dialog", activity.getString(app.R.string.camera_permission_title) !in screenTexts(activity))
        // A text the analyser recognises, handed where the scanner's analyser hands it: its VIN fills the VIN input
        scanner()!!.onTextScanned("VIN ${made.vin}")
        assertTrue("the VIN in the VIN input", waitUntil { views(activity).flatMap { nodes(it) }.any {
            it.config.getOrNull(SemanticsProperties.TestTag) == "vin_input" && it.config.getOrNull(SemanticsProperties.EditableText)?.text == made.vin } })
    }

    @Test
    fun `the enrollment's QR intro opens the QR scanner, whose scanned VIN is looked up and its car shown on the enrollment's intro`() {
        val activity = signIn()
        val made = BackendStandIn.state.madeVehicles.first()
        // The QR intro, as the enrollment banner's activation (banner.CarStateViewModel.onActivateVehicle) opens it; its
        // scan button (the camera granted, CameraX given no camera, as for the VIN scanner above) opens the QR scanner
        GlobalContext.get().get<app.enrollment2.EnrollmentQrIntroAction>().invoke()
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        runCatching { androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(
            androidx.camera.core.CameraXConfig.Builder().setCameraProviderInitRetryPolicy(androidx.camera.core.RetryPolicy.NEVER).build()) }
        click(activity, activity.getString(app.R.string.enrollment_continue))
        val scanner = { entryViewModels(activity).filterIsInstance<app.parking.ui.QrEnrollmentViewModel>().firstOrNull() }
        assertTrue("the scanner", waitUntil { scanner() != null })
        // A code handed where the scanner's analyser hands it: its VIN looked up at once, the stand-in's car of that VIN
        // on the enrollment's intro
        scanner()!!.onTextScanned("VIN ${made.vin}")
        waitFor(activity) { texts -> texts.any { made.title in it } }
        waitFor(activity, activity.getString(app.R.string.enrollment_vin_check_confirm))
    }

    @Test
    fun `the service dashboard shows the car's service due`() {
        val activity = openCar()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // The car tab's service partner card opens the dashboard
        click(activity, activity.getString(app.R.string.charging_service_desciption))
        // The car's mileage and its inspection and oil service due, as the stand-in reckons them from the last service
        waitFor(activity, "%,d km".format(java.util.Locale.US, car.mileageInKm))
        val kmLeft = car.lastServiceMileageInKm - car.mileageInKm
        waitFor(activity) { texts -> texts.any { it.endsWith("%,d km".format(java.util.Locale.US, kmLeft + 30_000)) } }
        waitFor(activity) { texts -> texts.any { it.endsWith("%,d km".format(java.util.Locale.US, kmLeft + 15_000)) } }
        // The car's service partner and its booking not closed yet (submitted: active), as the stand-in holds them
        waitFor(activity, BackendStandIn.state.servicePartners.first { it.id == car.servicePartnerId }.name, attempts = 1000)
        waitFor(activity, activity.getString(app.R.string.service_booking_active_header))
    }

    @Test
    fun `the service dashboard books a service at the car's partner`() {
        val activity = openCar()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        val booked = car.serviceBookings.size
        click(activity, activity.getString(app.R.string.charging_service_desciption))
        waitFor(activity, BackendStandIn.state.servicePartners.first { it.id == car.servicePartnerId }.name)
        // The first enabled clickable node that holds the text (the sheet and the form repeat some)
        val clickFirst = { text: String ->
            waitFor(activity, text)
            val node = views(activity).flatMap { nodes(it) }.first { SemanticsActions.OnClick in it.config && text in nodes(it).flatMap { n -> texts(n) } }
            assertTrue("\"$text\" is enabled", SemanticsProperties.Disabled !in node.config)
            node.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
        }
        // The service section's "book a service" bar opens the pickup form; a battery check is chosen
        clickFirst(activity.getString(app.R.string.service_book))
        click(activity, activity.getString(app.R.string.service_operation_battery))
        // The pickup date (tomorrow) and time, picked in the form's date and time pickers
        clickFirst(activity.getString(app.R.string.tap_to_select_pickup))
        val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        assertTrue("the date picker", waitUntil { fragments.findFragmentByTag("SERVICE_BOOK_DATE_PICKER") != null })
        val datePicker = fragments.findFragmentByTag("SERVICE_BOOK_DATE_PICKER") as com.google.android.material.datepicker.MaterialDatePicker<*>
        val tomorrow = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        ReflectionHelpers.getField<com.google.android.material.datepicker.DateSelector<Long>>(datePicker, "dateSelector").select(tomorrow)
        datePicker.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        assertTrue("the time picker", waitUntil { fragments.findFragmentByTag("SERVICE_BOOK_TIME_PICKER") != null })
        val timePicker = fragments.findFragmentByTag("SERVICE_BOOK_TIME_PICKER") as com.google.android.material.timepicker.MaterialTimePicker
        idle()
        timePicker.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        // The form's courtesy car question (Yes and No under its title), the operations marked as required (a note, no error)
        listOf(app.R.string.service_book_courtesy_car, app.R.string.button_courtesy_car, app.R.string.button_courtesy_car_no,
            app.R.string.service_book_operations_required).forEach { waitFor(activity, activity.getString(it)) }
        // The form's section titles: the services, the preferred and the alternative date, the additional information
        listOf(app.R.string.service_book_operations, app.R.string.service_book_pickup_date, app.R.string.service_book_alt_date,
            app.R.string.service_book_additional_info_title).forEach { waitFor(activity, activity.getString(it)) }
        // A courtesy car asked for, and a note typed in the additional information
        click(activity, activity.getString(app.R.string.button_courtesy_car))
        views(activity).flatMap { nodes(it) }.filter { SemanticsActions.SetText in it.config }
            .last().config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Please check the wipers"))
        idle()
        // Booked: the stand-in holds a new booking at the car's partner with the battery check, the courtesy car and the note
        clickFirst(activity.getString(app.R.string.service_book_appointment))
        assertTrue("a booking at the stand-in", waitUntil { car.serviceBookings.size > booked })
        assertEquals(car.servicePartnerId, car.serviceBookings.last().servicePartnerId)
        assertEquals(listOf("BATTERY"), car.serviceBookings.last().operations)
        assertEquals(listOf(true, "Please check the wipers"), car.serviceBookings.last().addOns.orEmpty().let { listOf(it["courtesyVehicle"], it["additionalInformation"]) })
        // The confirmation: its title and the preferred date's label
        listOf(app.R.string.privorio_exchange, app.R.string.deliver_and_pick_up).forEach { waitFor(activity, activity.getString(it)) }
    }

    @Test
    fun `the service dashboard opens the active booking's detail, which calls and writes to its partner and adds it to the calendar, and the history a past booking's`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // A battery check that the car's partner rejected, closed since: the car's booking history
        val now = backend.BackendState.now()
        car.serviceBookings.add(0, backend.BackendState.ServiceBooking("sb-0", car.servicePartnerId!!, car.mileageInKm - 3_000,
            listOf("BATTERY"), now.minusDays(40), resolution = "REJECTED", closedAt = now.minusDays(30)))
        val activity = openCar()
        val partner = BackendStandIn.state.servicePartners.first { it.id == car.servicePartnerId }.name
        click(activity, activity.getString(app.R.string.charging_service_desciption))
        waitFor(activity, partner, attempts = 1000)
        // The active booking's card opens its detail: its status, the vehicle check booked, the partner, the pickup
        // time asked for and the courtesy car
        click(activity, activity.getString(app.R.string.service_booking_active_header))
        waitFor(activity, activity.getString(app.R.string.serv_booking_title_items))
        val status = activity.getString(app.R.string.service_title_soon, "")
        waitFor(activity) { texts -> texts.any { it.startsWith(status) } }
        waitFor(activity, activity.getString(app.R.string.service_operation_vehicle_check))
        waitFor(activity, partner)
        waitFor(activity, activity.getString(app.R.string.deliver_and_pick_up))
        waitFor(activity, activity.getString(app.R.string.courtesy_yes))
        // The partner's phone dials it, its e-mail writes to it (the stand-in's dealer kept under the partner's id)
        val dealer = BackendStandIn.state.dealers.first { it.id == car.servicePartnerId }
        while (shadowOf(activity.application).nextStartedActivity != null) Unit
        click(activity, dealer.phone!!)
        var dial: Intent? = null
        repeat(300) { if (dial == null) { idle(); dial = shadowOf(activity.application).nextStartedActivity } }
        assertEquals(listOf(Intent.ACTION_DIAL, "tel", dealer.phone), listOf(dial?.action, dial?.data?.scheme, dial?.data?.schemeSpecificPart))
        click(activity, dealer.email!!)
        var mail: Intent? = null
        repeat(300) { if (mail == null) { idle(); mail = shadowOf(activity.application).nextStartedActivity } }
        assertEquals(listOf(Intent.ACTION_SENDTO, "mailto", dealer.email),
            mail?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT).let { listOf(it?.action, it?.data?.scheme, it?.data?.schemeSpecificPart) })
        // The booked appointment's "Add to calendar" offers the calendar apps an event at the partner
        click(activity, activity.getString(app.R.string.service_book_add_to_calendar))
        var calendar: Intent? = null
        repeat(300) { if (calendar == null) { idle(); calendar = shadowOf(activity.application).nextStartedActivity } }
        assertEquals(listOf(Intent.ACTION_INSERT, android.provider.CalendarContract.Events.CONTENT_URI, partner),
            calendar?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT).let { listOf(it?.action, it?.data, it?.getStringExtra("title")) })
        // Back on the dashboard, its history lists the past booking, which opens its detail
        activity.onBackPressed()
        click(activity, activity.getString(app.R.string.service_booking_history))
        click(activity, activity.getString(app.R.string.service_booking_failed_header))
        waitFor(activity, activity.getString(app.R.string.service_operation_battery))
        waitFor(activity, partner)
    }

    @Test
    fun `the service dashboard's partner changed to one searched by name and chosen on its detail`() {
        val activity = openCar()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        val partner = BackendStandIn.state.servicePartners.first { it.name == "Motors Kladno" }
        click(activity, activity.getString(app.R.string.charging_service_desciption))
        waitFor(activity, BackendStandIn.state.servicePartners.first { it.id == car.servicePartnerId }.name, attempts = 1000)
        // The partner's edit button opens the partner search, where the name typed finds the stand-in's partner
        click(activity, activity.getString(app.R.string.service_edit))
        type(activity, "", "Kladno")
        // Its row opens its detail (its address); selected there and confirmed, it is the car's partner at the stand-in
        click(activity, partner.name)
        waitFor(activity) { texts -> texts.any { partner.street in it } }
        click(activity, activity.getString(app.R.string.service_select_partner))
        click(activity, activity.getString(app.R.string.service_select))
        assertTrue("the stand-in's car has the partner", waitUntil { car.servicePartnerId == partner.id })
        waitFor(activity, activity.getString(app.R.string.service_partner_header))
        // Back through the search, the dashboard shows the new partner
        activity.onBackPressed()
        waitFor(activity, activity.getString(app.R.string.service_select_partner))
        activity.onBackPressed()
        assertTrue("the dashboard's partner", waitUntil(1000) { views(activity).flatMap { nodes(it) }.any {
            it.config.getOrNull(SemanticsProperties.TestTag) == "service_dashboard_partner_name" && partner.name in nodes(it).flatMap { n -> texts(n) } } })
    }

    @Test
    fun `the service partner's detail shows the partner on the map's sheet`() {
        val activity = openCar()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        val partner = BackendStandIn.state.servicePartners.first { it.id == car.servicePartnerId }
        click(activity, activity.getString(app.R.string.charging_service_desciption))
        waitFor(activity, partner.name, attempts = 1000)
        click(activity, activity.getString(app.R.string.service_show_details))
        click(activity, activity.getString(app.R.string.service_show_on_map))
        // The map's sheet: the partner's screen (its name, the car's partner offered for removal)
        waitFor(activity) { partner.name in it && activity.getString(app.R.string.service_partner_remove) in it &&
            activity.getString(app.R.string.service_show_on_map) !in it }
    }

    @Test
    fun `a car with no service partner is offered one on the dashboard's sheet and shows its detail once chosen`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // The car offers a service partner but has none chosen
        car.servicePartnerId = null
        car.capabilities += "SERVICE_PARTNER"
        val partner = BackendStandIn.state.servicePartners.first { it.name == "Motors Kladno" }
        val activity = openCar()
        click(activity, activity.getString(app.R.string.charging_service_desciption))
        // The dashboard's sheet (shown: it can be dismissed) asks to book a service; its button opens the partner search
        val title = activity.getString(app.R.string.service_dashboard_title)
        val sheet = { views(activity).flatMap { nodes(it) }.firstOrNull { SemanticsActions.Dismiss in it.config && title in nodes(it).flatMap { n -> texts(n) } } }
        assertTrue("the select-partner sheet", waitUntil(1000) { sheet() != null })
        nodes(sheet()!!).last { SemanticsActions.OnClick in it.config && activity.getString(app.R.string.service_book) in nodes(it).flatMap { n -> texts(n) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        type(activity, "", "Kladno")
        // The partner found, selected on its detail and confirmed, is the car's partner at the stand-in
        click(activity, partner.name)
        waitFor(activity) { texts -> texts.any { partner.street in it } }
        click(activity, activity.getString(app.R.string.service_select_partner))
        click(activity, activity.getString(app.R.string.service_select))
        assertTrue("the stand-in's car has the partner", waitUntil { car.servicePartnerId == partner.id })
        // Back on the dashboard, the partner's "show details" opens its detail (its address, the map)
        activity.onBackPressed()
        waitFor(activity, activity.getString(app.R.string.service_select_partner))
        activity.onBackPressed()
        click(activity, activity.getString(app.R.string.service_show_details))
        waitFor(activity, activity.getString(app.R.string.service_show_on_map))
        waitFor(activity) { texts -> texts.any { partner.street in it } }
        partnerSheetDueAgain()
    }

    /** The dashboard's select-partner sheet declined (its second button) is not offered again on the dashboard's return. */
    @Test
    fun `the dashboard's select-partner sheet declined is not offered again`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        car.servicePartnerId = null
        car.capabilities += "SERVICE_PARTNER"
        val activity = openCar()
        val title = activity.getString(app.R.string.service_dashboard_title)
        val sheet = { views(activity).flatMap { nodes(it) }.firstOrNull { SemanticsActions.Dismiss in it.config && title in nodes(it).flatMap { n -> texts(n) } } }
        click(activity, activity.getString(app.R.string.charging_service_desciption))
        assertTrue("the select-partner sheet", waitUntil(1000) { sheet() != null })
        nodes(sheet()!!).last { SemanticsActions.OnClick in it.config && activity.getString(app.R.string.service_call_partner) in nodes(it).flatMap { n -> texts(n) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the sheet hides", waitUntil { sheet() == null })
        // Back on the car tab, the dashboard opened again loads the car without the sheet
        activity.onBackPressed()
        click(activity, activity.getString(app.R.string.charging_service_desciption))
        waitFor(activity, "%,d km".format(java.util.Locale.US, car.mileageInKm), attempts = 1000)
        assertTrue("no sheet again", !waitUntil(300) { sheet() != null })
        partnerSheetDueAgain()
    }

    /** The select-partner sheet's stamp lives in the process's preferences: set back, so that the class's other sheet case finds it due. */
    private fun partnerSheetDueAgain() {
        val service = GlobalContext.get().get<teldatro.ServiceDetailViewModel>()
        val clearing = Thread { kotlinx.coroutines.runBlocking { service.preferences.setLong("last_select_service_dialog_show", 0L) } }.apply { start() }
        repeat(500) { if (clearing.isAlive) idle() }
    }

    /** A car without the licence for service appointments: the status card opens the subscriptions sheet, not the select-partner one. */
    @Test
    fun `the service dashboard's status card of a car without a service licence opens the subscriptions sheet`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        car.capabilities += "DEALER_APPOINTMENT"
        car.capabilityStatuses["DEALER_APPOINTMENT"] = listOf("LICENSE_MISSING")
        val activity = openCar()
        click(activity, activity.getString(app.R.string.charging_service_desciption))
        // The status card's badge (no licence: not purchased) opens the sheet, with the subscriptions' button only
        val missing = activity.getString(app.R.string.subscription_state_missing)
        click(activity, missing)
        val manage = activity.getString(app.R.string.subscription_manage)
        val sheet = { views(activity).flatMap { nodes(it) }.firstOrNull { SemanticsActions.Dismiss in it.config && manage in nodes(it).flatMap { n -> texts(n) } } }
        assertTrue("the subscriptions sheet", waitUntil(1000) { sheet() != null })
        assertTrue("no select-partner buttons", activity.getString(app.R.string.service_dashboard_title) !in nodes(sheet()!!).flatMap { texts(it) })
        assertTrue("the missing licence's description", missing in nodes(sheet()!!).flatMap { texts(it) })
        // Its button opens the car's services from the shop
        nodes(sheet()!!).last { SemanticsActions.OnClick in it.config && manage in nodes(it).flatMap { n -> texts(n) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity, car.shopSubscriptions.first().name, attempts = 1000)
    }

    /** The dashboard pulled (its pull-to-refresh handler: the gesture has no semantics action) loads the car's data again. */
    @Test
    fun `the service dashboard pulled shows the stand-in's new mileage and ends its refresh`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        val activity = openCar()
        click(activity, activity.getString(app.R.string.charging_service_desciption))
        waitFor(activity, "%,d km".format(java.util.Locale.US, car.mileageInKm), attempts = 1000)
        car.mileageInKm += 1234
        val dashboard = entryViewModels(activity).filterIsInstance<app.booking2.AppointmentViewModel>().single()
        dashboard.onPullRefresh()
        waitFor(activity, "%,d km".format(java.util.Locale.US, car.mileageInKm), attempts = 1000)
        assertTrue("the refresh indicator ends", waitUntil { !dashboard.currentState().isPullRefreshing })
    }

    @Test
    fun `a deep link handed to the running app opens its screen`() {
        val activity = openCar()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // A push message's tap: the service partner link, which the phone resolves to the app's activity
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(cz.beldavik.prinenix.library.deeplink.model.DeepLink.ServicePartner.link.value))
        val resolved = activity.packageManager.resolveActivity(link, 0)?.activityInfo
        assertEquals(MainActivity::class.java.name, resolved?.name)
        // Handed to the running activity, as its single task launch mode has the phone do (not a new start screen)
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, resolved?.launchMode)
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        // The service dashboard: the car's mileage and its inspection due
        waitFor(activity, "%,d km".format(java.util.Locale.US, car.mileageInKm))
        val kmLeft = car.lastServiceMileageInKm - car.mileageInKm
        waitFor(activity) { texts -> texts.any { it.endsWith("%,d km".format(java.util.Locale.US, kmLeft + 30_000)) } }
    }

    @Test
    fun `the health scan deep link lists the car's warning lights by category`() {
        licenseRemoteAccess()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // Three lights lit on the car's dashboard, as the car reported them to the stand-in
        car.warningLights += backend.BackendState.WarningLight("TIRE", "Low tyre pressure, front left", "WARNING", "tyre")
        car.warningLights += backend.BackendState.WarningLight("ENGINE", "Engine oil level low", "CRITICAL", "oil")
        car.warningLights += backend.BackendState.WarningLight("TIRE", "Low tyre pressure, rear right", "WARNING", "tyre")
        val activity = openCar()
        // No card of the car tab opens the report (the health scan card is not built): a push message's health scan link
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(cz.beldavik.prinenix.library.deeplink.model.DeepLink.HealthScan.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        // The report: the lights found, when the car reported them, each category with its count and a row a light
        waitFor(activity, "3 warnings", attempts = 600)
        val captured = activity.getString(app.R.string.vehicle_health_captured_at, "")
        waitFor(activity) { texts -> texts.any { it.startsWith(captured) } }
        val texts = screenTexts(activity)
        assertEquals("1", texts[texts.indexOf(activity.getString(app.R.string.warnings_category_engine)) + 1])
        assertEquals("2", texts[texts.indexOf(activity.getString(app.R.string.warnings_section_tires)) + 1])
        assertEquals(3, texts.count { it == activity.getString(app.R.string.warnings_defect) })
    }

    @Test
    fun `the trip statistics' detail shows the car's trips`() {
        licenseRemoteAccess()
        val activity = openCar()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // The car tab's trip statistics card opens their detail
        click(activity, activity.getString(app.R.string.statistics))
        // The filters (the stored metrics with the selected one) and today's distance from the stand-in's trips
        waitFor(activity, "Electric consumption")
        waitFor(activity, "${car.trips.filter { it.day == java.time.LocalDate.now() }.sumOf { it.distanceInKm }} km")
        // The third period tab (the year; the tabs follow the interval types' order) shows the year's distance
        click(activity, activity.getString(app.R.string.trip_statistics_year))
        waitFor(activity, "${car.trips.filter { it.day.year == java.time.LocalDate.now().year }.sumOf { it.distanceInKm }} km")
    }

    /**
     * The trip statistics' chart: a column a day of the week on an axis up to the filter picked's round maximum, a
     * column tapped selects its day; paged back, last week's; the year's a column a month.
     */
    @Test
    fun `the trip statistics' chart shows the period's days of the filter picked`() {
        licenseRemoteAccess()
        val today = java.time.LocalDate.now()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        car.fuelPrices += backend.BackendState.FuelPrice("fp-1", "CZK", 6.5, "ELECTRIC", today.minusDays(10))
        val activity = openCar()
        val all = { views(activity).flatMap { nodes(it) } }
        val chip = { label: Int -> all().first { SemanticsProperties.Selected in it.config && activity.getString(label) in
            nodes(it).flatMap { node -> texts(node) } }.config[SemanticsActions.OnClick].action!!.invoke() }
        click(activity, activity.getString(app.R.string.statistics))
        waitFor(activity) { shown -> shown.any { it.endsWith(" km") } }
        // Today's trips: 17.9 kWh/100 km (the axis 18, 9, 0) in today's column; 7.5 kWh at 6.5 CZK (48.75: the axis 50)
        chip(app.R.string.trip_statistics_type_electric_consumption)
        waitFor(activity) { listOf("18", "9", "kWh/100 km", today.format(java.time.format.DateTimeFormatter.ofPattern("EEE"))).all { t -> t in it } }
        chip(app.R.string.trip_statistics_type_charging_costs)
        waitFor(activity) { listOf("50", "25", "CZK").all { t -> t in it } }
        // Today's column tapped: the overview shows that day's values
        val pager = { all().single { SemanticsActions.ScrollToIndex in it.config && "25" in nodes(it).flatMap { node -> texts(node) } } }
        nodes(pager()).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity, activity.getString(app.R.string.vwidt_general_daily))
        // Paged back a week: last week's 27 kWh at 6.5 CZK (175.50: the axis up to 180); the overview shows its 150 km
        pager().config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        waitFor(activity) { listOf("180", "90", "150 km").all { t -> t in it } }
        // The year (back on the newest): this month's column
        click(activity, activity.getString(app.R.string.trip_statistics_year))
        waitFor(activity, today.format(java.time.format.DateTimeFormatter.ofPattern("MMM")))
    }

    /** A filter chip picked on the trip statistics' detail is stored: the detail opened again shows it selected. */
    @Test
    fun `the trip statistics' filter picked is selected when they open again`() {
        licenseRemoteAccess()
        val activity = openCar()
        val statistics = activity.getString(app.R.string.statistics)
        val costs = activity.getString(app.R.string.trip_statistics_type_charging_costs)
        // The filter chips (selectable, beside the period tabs) and the texts of the selected ones
        val chips = { views(activity).flatMap { nodes(it) }.filter { SemanticsProperties.Selected in it.config } }
        val selected = { chips().filter { it.config[SemanticsProperties.Selected] }.flatMap { nodes(it) }.flatMap { texts(it) } }
        click(activity, statistics)
        waitFor(activity) { shown -> shown.any { it.endsWith(" km") } }
        assertTrue(costs !in selected())
        chips().first { costs in nodes(it).flatMap { node -> texts(node) } }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the costs selected", waitUntil { costs in selected() })
        activity.onBackPressed()
        click(activity, statistics)
        waitFor(activity) { shown -> shown.any { it.endsWith(" km") } }
        assertTrue("the costs selected again", waitUntil { costs in selected() && activity.getString(app.R.string.trip_statistics_type_electric_consumption) !in selected() })
    }

    @Test
    fun `the trip statistics' prices take an electricity price, whose costs the statistics show`() {
        licenseRemoteAccess()
        val activity = openCar()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        click(activity, activity.getString(app.R.string.statistics))
        // Once the overview shows (today's distance), its costs row (the electric car's charging costs, none
        // without a price) opens the prices
        waitFor(activity, "${car.trips.filter { it.day == java.time.LocalDate.now() }.sumOf { it.distanceInKm }} km")
        click(activity, "Charging costs")
        waitFor(activity, activity.getString(app.R.string.trip_statistics_prices_electric))
        // Its add button opens the price input (from today), where the price per kWh is typed and saved (the bottom
        // bar's button, which has no label)
        click(activity, "Add price")
        waitFor(activity, activity.getString(app.R.string.trip_statistics_cost_title))
        type(activity, "", "6.5")
        views(activity).flatMap { nodes(it) }.last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the price at the stand-in", waitUntil { car.fuelPrices.isNotEmpty() })
        assertEquals(listOf("ELECTRIC" to 6.5), car.fuelPrices.map { it.fuelType to it.pricePerUnit })
        assertEquals(java.time.LocalDate.now(), car.fuelPrices.single().validFrom)
        // Back on the prices (loaded again on their return), then on the statistics: the new price, and the week's costs
        // of today's trips at that price
        val kwh = car.trips.filter { it.day == java.time.LocalDate.now() }.sumOf { it.energyInKwh }
        val costs = "${car.fuelPrices.single().currency} ${"%.2f".format(java.util.Locale.US, kwh * 6.5)}"
        waitFor(activity, costs, attempts = 600)
        waitFor(activity, "${car.fuelPrices.single().currency} 6.50/kWh")
        activity.onBackPressed()
        waitFor(activity, "Electric consumption")
        waitFor(activity, costs)
    }

    @Test
    fun `the trip statistics' price input saves a price for the day picked in its date picker`() {
        licenseRemoteAccess()
        val activity = openCar()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // Once the overview has loaded (its values in km, whichever period is stored), its costs row opens the prices,
        // whose add button the price input
        val loaded = { shown: List<String> -> shown.any { it.endsWith(" km") } }
        click(activity, activity.getString(app.R.string.statistics))
        waitFor(activity, loaded)
        click(activity, "Charging costs")
        click(activity, "Add price")
        // The date field (today) opens the date picker, turned to the previous month (the button over its icon),
        // whose 15th is picked and confirmed; the field shows it
        val day = java.time.LocalDate.now().minusMonths(1).withDayOfMonth(15)
        clickTag(activity, "trip_statistics_date")
        val all = views(activity).flatMap { nodes(it) }
        all.take(all.indexOfFirst { "Change to previous month" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
            .last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        click(activity, day.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", java.util.Locale.US)))
        click(activity, activity.getString(app.R.string.date_picker_dialog_positive_button))
        val medium = day.format(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.MEDIUM))
        assertTrue("the day in the date field", waitUntil { views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == medium } })
        // The price typed and saved (the bottom bar's button) holds from that day at the stand-in
        type(activity, "", "6.5")
        views(activity).flatMap { nodes(it) }.last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the price at the stand-in", waitUntil { car.fuelPrices.isNotEmpty() })
        assertEquals(listOf(Triple("ELECTRIC", 6.5, day)), car.fuelPrices.map { Triple(it.fuelType, it.pricePerUnit, it.validFrom) })
        // The prices, opened again from the statistics, list it from that day
        val prices = activity.getString(app.R.string.trip_statistics_prices_electric)
        waitFor(activity, prices)
        activity.onBackPressed()
        waitFor(activity) { prices !in it && loaded(it) }
        click(activity, "Charging costs")
        waitFor(activity, "CZK 6.50/kWh")
        waitFor(activity, activity.getString(app.R.string.fuel_price_last_edited, medium))
    }

    @Test
    fun `the trip statistics' price options edit a price at the stand-in and delete it`() {
        licenseRemoteAccess()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        val day = java.time.LocalDate.now().minusDays(5)
        car.fuelPrices += backend.BackendState.FuelPrice("fp-1", "CZK", 6.5, "ELECTRIC", day)
        val activity = openCar()
        click(activity, activity.getString(app.R.string.statistics))
        waitFor(activity) { shown -> shown.any { it.endsWith(" km") } }
        click(activity, "Charging costs")
        // The price's row opens its options: edit opens the price input on it, whose new price saved corrects it
        click(activity, "CZK 6.50/kWh")
        click(activity, activity.getString(app.R.string.edit))
        type(activity, "6.5", "6.8")
        views(activity).flatMap { nodes(it) }.last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the price corrected at the stand-in", waitUntil { car.fuelPrices.map { Triple(it.id, it.pricePerUnit, it.validFrom) } == listOf(Triple("fp-1", 6.8, day)) })
        // Back on the prices: the corrected price's options delete it
        click(activity, "CZK 6.80/kWh")
        click(activity, activity.getString(app.R.string.delete))
        assertTrue("the price deleted at the stand-in", waitUntil { car.fuelPrices.isEmpty() })
        waitFor(activity) { shown -> activity.getString(app.R.string.trip_statistics_prices_electric) in shown && "CZK 6.80/kWh" !in shown }
    }

    @Test
    fun `a hybrid's trip statistics prices show each fuel type's prices on its tab`() {
        licenseRemoteAccess()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        car.vehicleType = "HYBRID"
        val day = java.time.LocalDate.now().minusDays(5)
        car.fuelPrices += listOf(backend.BackendState.FuelPrice("fp-1", "CZK", 38.9, "FUEL", day), backend.BackendState.FuelPrice("fp-2", "CZK", 6.5, "ELECTRIC", day))
        val activity = openCar()
        click(activity, activity.getString(app.R.string.statistics))
        waitFor(activity) { shown -> shown.any { it.endsWith(" km") } }
        click(activity, activity.getString(app.R.string.trip_statistics_type_fuel_charging_costs))
        // The prices open on the fuel's tab; the electricity's tab shows the electricity's prices
        waitFor(activity, "CZK 38.90/L")
        click(activity, activity.getString(app.R.string.legend_electricity))
        waitFor(activity) { shown -> "CZK 6.50/kWh" in shown && "CZK 38.90/L" !in shown }
    }

    @Test
    fun `the settings tab's services backups back up the chosen car under the name given`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        // Home shows the chosen car first (a backup is made of the chosen car)
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        // The services backups' row (the car offers them) opens the backup list, whose button asks for the name
        clickInList(activity, activity.getString(app.R.string.settings_vehicle_backups))
        click(activity, activity.getString(app.R.string.vehicle_services_create_backup))
        waitFor(activity, activity.getString(app.R.string.backup_name_title))
        type(activity, "", "Winter")
        click(activity, activity.getString(app.R.string.button_continue))
        val backups = { BackendStandIn.state.servicesBackups.values.flatten() }
        assertTrue("a backup at the stand-in", waitUntil { backups().isNotEmpty() })
        assertEquals(listOf("Winter" to car.name), backups().map { it.backupName to it.vehicleName })
    }

    @Test
    fun `the settings tab's services backups apply a backup to the car and delete another`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        // Two backups made as the app makes them; the car's charge limit changed since
        val limit = car.targetStateOfChargeInPercent
        BackendStandIn.state.backUp(account, car, "Summer")
        val spring = BackendStandIn.state.backUp(account, car, "Spring")
        car.targetStateOfChargeInPercent = limit - 20
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.settings_vehicle_backups))
        // A backup's row opens it; applying it (confirmed) gives the car its settings and the list shows it applied
        click(activity, "Summer")
        click(activity, activity.getString(app.R.string.feature_vehicle_services_backup_cta_apply))
        click(activity, activity.getString(app.R.string.feature_vehicle_services_backup_apply_cta_restore))
        assertTrue("the backup's charge limit on the car", waitUntil { car.targetStateOfChargeInPercent == limit })
        val create = { views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "vehicle_services_create" } }
        assertTrue("no new backup while one is applied", waitUntil { create()?.config?.contains(SemanticsProperties.Disabled) == true })
        // Another is deleted (confirmed): gone at the stand-in and from the list
        click(activity, "Spring")
        click(activity, activity.getString(app.R.string.feature_vehicle_services_backup_cta_delete))
        click(activity, activity.getString(app.R.string.feature_vehicle_services_backup_delete_cta_confirm))
        assertTrue("the backup gone at the stand-in", waitUntil { spring !in BackendStandIn.state.servicesBackups.getValue(account.id) })
        waitFor(activity) { "Summer" in it && "Spring" !in it }
    }

    @Test
    fun `the car tab's how-to videos list the car's equipment and play a picked video in the app's browser`() {
        val activity = openCar()
        // The car tab's how-to videos entry opens the list of the car's equipment, as the stand-in holds it for its VIN
        click(activity, activity.getString(app.R.string.certificate_carnet_video_tutorials_tab))
        waitFor(activity, "Matrix LED headlights")
        waitFor(activity, "Heat pump")
        // The sign-in's browser start is not this job's
        val started = org.robolectric.Shadows.shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        // The heat pump's play button (the clickable node over its video, before its title) plays it in the app's browser
        val all = views(activity).flatMap { nodes(it) }
        all.take(all.indexOfFirst { "Heat pump" in texts(it) }).last { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var page: Uri? = null
        repeat(300) { if (page == null) { idle(); page = (started.nextStartedActivity ?: started.nextStartedActivityForResult?.intent)?.data } }
        assertEquals("https://video.standin.example/heat-pump.mp4", page?.toString())
    }

    /** The how-to videos' Open manuals opens the car's manual, as the stand-in has it, in the phone's browser (not a tab). */
    @Test
    fun `the car tab's how-to videos open the car's manual in the browser`() {
        val activity = openCar()
        click(activity, activity.getString(app.R.string.certificate_carnet_video_tutorials_tab))
        val started = org.robolectric.Shadows.shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        click(activity, activity.getString(app.R.string.manuals_open))
        var page: Uri? = null
        repeat(300) { if (page == null) { idle(); page = (started.nextStartedActivity ?: started.nextStartedActivityForResult?.intent)?.data } }
        assertEquals("https://manuals.standin.example/NE1/en", page?.toString())
    }

    /** Types [value] into the text field that shows [current]. */
    private fun type(activity: Activity, current: String, value: String) {
        repeat(200) {
            idle()
            views(activity).flatMap { nodes(it) }.firstOrNull {
                SemanticsActions.SetText in it.config && it.config.getOrNull(SemanticsProperties.EditableText)?.text == current
            }?.let { it.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value)); idle(); return }
        }
        throw AssertionError("no text field shows \"$current\"; the screen shows ${screenTexts(activity)}")
    }
}
