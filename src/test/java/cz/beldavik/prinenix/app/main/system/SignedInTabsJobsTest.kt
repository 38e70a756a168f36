package cz.beldavik.prinenix.app.main.system

import account.profile.onRefresh
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import backend.BackendStandIn
import backend.BackendState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import app.R

/**
 * The signed-in jobs outside the home screen's car card, each from the program's start: signed in as SignInJobTest
 * does, then the tab or screen opened as the app's code does (the tabs' bar is drawn by no screen yet, so a tab is
 * opened through the app's navigator). By name: the subscriptions entry's test runs last, as the one that ran first
 * it left the process (shared by the tests, unlike a phone's) unable to open the browser at a later sign-in now and
 * then.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInTabsJobsTest : JobScreen() {

    @Test
    fun `the profile's contact method sheet stores e-mail as the preferred contact`() {
        val activity = signIn()
        openProfile(activity)
        val account = BackendStandIn.state.accounts.first()
        waitFor(activity, account.email)
        assertTrue("the user's name on the profile: ${screenTexts(activity)}", "${account.firstName} ${account.lastName}" in screenTexts(activity))
        click(activity, activity.getString(app.R.string.preferred_contact_method_label))
        // The sheet's e-mail row (the last of that text: the screen's button of the same text, above it, signs out)
        click(activity, activity.getString(app.R.string.contact_email_label))
        repeat(200) { if (account.preferredContactChannel == null) idle() }
        assertEquals("the stand-in stores e-mail as the preferred channel", "EMAIL", account.preferredContactChannel?.uppercase())
        // The profile shows it as the preferred contact method (the user kept in Room with the channel, labelled by it);
        // its later values show a second after its first at the earliest (withMinimumLoading): the clock moves on
        val email = activity.getString(R.string.profile_contact_method_email)
        assertTrue("the profile shows e-mail as the preferred contact: ${screenTexts(activity)}", waitUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); email in screenTexts(activity) })
    }

    /** Phone picked on the contact method sheet of a user with no phone number: the missing-phone dialog, cancelled, saves nothing. */
    @Test
    fun `the profile's phone contact without a phone number asks for one and, cancelled, stores no channel`() {
        val activity = signIn()
        openProfile(activity)
        val account = BackendStandIn.state.accounts.first()
        waitFor(activity, account.email)
        click(activity, activity.getString(app.R.string.preferred_contact_method_label))
        click(activity, activity.getString(app.R.string.contact_phone_label))
        val ask = activity.getString(app.R.string.contact_preferred_method_alert_title)
        waitFor(activity, ask)
        click(activity, activity.getString(app.R.string.dialog_cancel))
        assertTrue("the dialog closed", waitUntil { ask !in screenTexts(activity) })
        assertEquals("no channel stored", null, account.preferredContactChannel)
    }

    /** The missing-phone dialog confirmed opens the user's account page in the browser, where the number is added. */
    @Test
    fun `the profile's phone contact without a phone number, confirmed, opens the account page`() {
        val activity = signIn()
        openProfile(activity)
        val account = BackendStandIn.state.accounts.first()
        waitFor(activity, account.email)
        click(activity, activity.getString(app.R.string.preferred_contact_method_label))
        click(activity, activity.getString(app.R.string.contact_phone_label))
        waitFor(activity, activity.getString(app.R.string.contact_preferred_method_alert_title))
        // The sign-in's browser start is not this job's
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, activity.getString(app.R.string.dialog_confirm))
        var page: Uri? = null
        repeat(300) { if (page == null) { idle(); page = (shadowOf(activity).nextStartedActivity ?: shadowOf(activity).nextStartedActivityForResult?.intent)?.data } }
        assertEquals("the sign-in host's account page opens for the signed-in user: $page", account.email, page?.getQueryParameter("login_hint"))
    }

    /** The profile pulled (its pull-to-refresh handler: the gesture has no semantics action) loads the profile again. */
    @Test
    fun `the profile pulled shows the nickname changed at the stand-in`() {
        val activity = signIn()
        openProfile(activity)
        val user = BackendStandIn.state.accounts.first()
        waitFor(activity, user.nickname!!)
        user.nickname = "Lexi"
        entryViewModels(activity).filterIsInstance<account.profile.SettingsViewModel>().single().onRefresh()
        // The profile's later values show a second after its first at the earliest (withMinimumLoading): the clock moves on
        assertTrue("the new nickname: ${screenTexts(activity)}", waitUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); "Lexi" in screenTexts(activity) })
    }

    @Test
    fun `the profile's edit button opens the account page in the browser`() {
        val activity = signIn()
        openProfile(activity)
        waitFor(activity, BackendStandIn.state.accounts.first().email)
        // The sign-in's browser start is not this job's
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, activity.getString(app.R.string.profile_edit_button))
        var page: Uri? = null
        repeat(300) { if (page == null) { idle(); page = (shadowOf(activity).nextStartedActivity ?: shadowOf(activity).nextStartedActivityForResult?.intent)?.data } }
        assertEquals("the sign-in host's account page opens for the signed-in user: $page",
            BackendStandIn.state.accounts.first().email, page?.getQueryParameter("login_hint"))
    }

    /** The profile edited at the stand-in while the account page is open: the browser closed, the profile shows the edit. */
    @Test
    fun `the profile's edit button's browser closed shows the profile edited there`() {
        val activity = signIn()
        openProfile(activity)
        val user = BackendStandIn.state.accounts.first()
        waitFor(activity, user.nickname!!)
        click(activity, activity.getString(app.R.string.profile_edit_button))
        val browser = waitForBrowser(activity)
        user.nickname = "Lexi"
        shadowOf(activity).receiveResult(browser, Activity.RESULT_CANCELED, null)
        assertTrue("the new nickname: ${screenTexts(activity)}", waitUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); "Lexi" in screenTexts(activity) })
    }

    @Test
    fun `the delivered car's bell opens the message centre, which lists the user's message and opens it`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        BackendStandIn.state.notify(account, "Service due", "Your car's inspection is due in 30 days.", "SERVICE", null)
        // The delivered car's home: the bell beside the car's name opens the message centre
        clickTag(activity, "notifications_title")
        waitFor(activity, activity.getString(app.R.string.messages_title))
        click(activity, "Service due")
        // The detail: the message's title and body under the back button, the list's top bar gone
        waitFor(activity) { "Service due" in it && activity.getString(app.R.string.messages_title) !in it }
        waitFor(activity, "Your car's inspection is due in 30 days.")
        waitForDescription(activity, activity.getString(app.R.string.back))
        assertEquals("the opened message is the one the detail reads", "Service due",
            GlobalContext.get().get<app.koin.ProfileHolder>().info?.title)
    }

    @Test
    fun `the discover tab shows the maker's news newest first`() {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.Discover)
        // The news are a lazy list's rows, composed as the list is measured: they show after the feed's answer only
        // because idle() measures the Compose roots
        waitFor(activity, activity.getString(app.R.string.discover_news))
        waitFor(activity, "News of day 5")
        val news = screenTexts(activity).filter { it.startsWith("News of day ") }
        assertEquals("the news newest first", listOf(5, 4, 3, 2), news.take(4).map { it.removePrefix("News of day ").toInt() })
    }

    @Test
    fun `the discover tab's news post is shared through the chooser from its share dialog`() {
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.Discover)
        waitFor(activity, "News of day 5")
        // The sign-in's browser start is not this job's
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // The post's share icon (no text of its own): the last clickable node before the post's text, in the header
        val rows = views(activity).flatMap { nodes(it) }
        rows.subList(0, rows.indexOfFirst { "News of day 5" in texts(it) })
            .last { SemanticsActions.OnClick in it.config && texts(it).isEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        clickTag(activity, "poi_share")
        var chooser: Intent? = null
        repeat(300) { if (chooser == null) { idle(); chooser = shadowOf(activity.application).nextStartedActivity } }
        assertEquals("a chooser starts: $chooser", Intent.ACTION_CHOOSER, chooser?.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("the post's link is shared", BackendStandIn.state.news.first { it.text == "News of day 5" }.url,
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun `the discover tab's test-drive card books a test drive at a dealer`() {
        val account = BackendStandIn.state.accounts.first()
        // The user may book test drives, and the feature is switched on in Remote Config (published before the start)
        account.capabilities += "TEST_DRIVE"
        System.setProperty("firebase.remoteconfig.TestDrive", "true")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val activity = signIn()
            navigator().navigateTo(app.analytics3.ActionKind.Discover)
            click(activity, activity.getString(app.R.string.discover_cars))
            clickTag(activity, "test_drive_compact_card")
            // The intro, then the steps: the model, the dealer found by name, the date and time, the contact details
            click(activity, activity.getString(app.R.string.action_start))
            click(activity, "Electric SUV")
            typeInto(activity, null, "Kladno")
            click(activity, "Motors Kladno")
            click(activity, "")
            val day = LocalDate.now().let { it.withDayOfMonth(it.lengthOfMonth()) }
            click(activity, day.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)))
            click(activity, activity.getString(app.R.string.date_picker_dialog_positive_button))
            click(activity, activity.getString(app.R.string.date_picker_dialog_positive_button))
            clickConfirm(activity)
            typeInto(activity, activity.getString(app.R.string.test_drive_first_name), "Jana")
            typeInto(activity, activity.getString(app.R.string.test_drive_surname), "Novak")
            typeInto(activity, activity.getString(app.R.string.test_drive_email), "jana@mail.example")
            // The optional consent's checkbox reads unchecked, and checked once tapped
            waitFor(activity, "Send me news about the model.")
            val box = { views(activity).flatMap { nodes(it) }.single { SemanticsProperties.ToggleableState in it.config } }
            assertEquals(ToggleableState.Off, box().config[SemanticsProperties.ToggleableState])
            box().config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            assertEquals(ToggleableState.On, box().config[SemanticsProperties.ToggleableState])
            click(activity, activity.getString(app.R.string.test_drive_submit))
            // The summary shows each step's choice; sent from there, the outro shows
            waitFor(activity) { "Electric SUV" in it && day.toString() in it && "Jana Novak" in it }
            click(activity, activity.getString(app.R.string.test_drive_submit))
            waitFor(activity, activity.getString(app.R.string.service_request_sent))
            val request = BackendStandIn.state.testDriveRequests.single { it.accountId == account.id }
            assertEquals("the booking kept by the stand-in", listOf(listOf("NE1"), listOf("CZ-0002"), listOf(day.toString()), listOf("jana@mail.example")),
                listOf("vehicleModel", "dealer", "requestedDate", "email").map { request.fields[it] })
            assertEquals("the consents given", mapOf("contact" to true, "news" to true), request.consents)
            // Closed, back on the cars tab
            click(activity, activity.getString(app.R.string.close_button_label))
            waitFor(activity) { activity.getString(app.R.string.service_request_sent) !in it && activity.getString(app.R.string.test_drive_compact_card_title) in it }
        } finally {
            System.clearProperty("firebase.remoteconfig.TestDrive")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }

    @Test
    fun `the discover tab's test-drive booking is left by a step's close`() {
        val account = BackendStandIn.state.accounts.first()
        account.capabilities += "TEST_DRIVE"
        System.setProperty("firebase.remoteconfig.TestDrive", "true")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val activity = signIn()
            navigator().navigateTo(app.analytics3.ActionKind.Discover)
            click(activity, activity.getString(app.R.string.discover_cars))
            clickTag(activity, "test_drive_compact_card")
            // The intro, the model, then the dealer step's close (its X)
            val start = activity.getString(app.R.string.action_start)
            click(activity, start)
            click(activity, "Electric SUV")
            // The dealer step's back shows the model step, whose back the intro (one model step on the stack)
            clickTag(activity, "toolbar_back")
            waitFor(activity, "Electric SUV")
            activity.onBackPressed()
            click(activity, start)
            click(activity, "Electric SUV")
            clickTag(activity, "toolbar_closetoolbar_action")
            // The booking is left: the cars tab shows again, no intro over it, and a back step leads to the home the
            // discover tab was opened over, through none of the booking's screens
            waitFor(activity) { start !in it && activity.getString(app.R.string.test_drive_compact_card_title) in it }
            activity.onBackPressed()
            waitFor(activity) { activity.getString(app.R.string.rpa_natv_bottom_nav_home_title) in it && start !in it && "Electric SUV" !in it }
        } finally {
            System.clearProperty("firebase.remoteconfig.TestDrive")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }

    @Test
    fun `the marketing consent is given from the settings tab's legal documents`() {
        // The legal documents read the chosen car once, when they open: the home shows the car first
        val activity = signIn { waitFor(it, BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().name!!, 300) }
        clickTag(activity, "navigation_action_4")
        scrollToEnd(activity)
        click(activity, activity.getString(app.R.string.settings_legal_documents))
        // The car's rows (marketing among them) show once the chosen car's capabilities are loaded
        waitFor(activity, activity.getString(app.R.string.legal_documents_marketing_consent), attempts = 1000)
        click(activity, activity.getString(app.R.string.legal_documents_marketing_consent))
        waitFor(activity, "Get news and offers about your car and services.")
        clickTag(activity, "consent_switch")
        val account = BackendStandIn.state.accounts.first()
        assertTrue("the stand-in keeps the user's marketing consent", waitUntil { account.marketingConsented })
    }

    @Test
    fun `the partners' offers consent is given from the settings tab's legal documents`() {
        // The legal documents read the chosen car once, when they open: the home shows the car first
        val activity = signIn { waitFor(it, BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().name!!, 300) }
        clickTag(activity, "navigation_action_4")
        scrollToEnd(activity)
        click(activity, activity.getString(app.R.string.settings_legal_documents))
        // The car's rows (the third-party offers among them) show once the chosen car's capabilities are loaded
        waitFor(activity, activity.getString(app.R.string.legal_documents_third_party_offers), attempts = 1000)
        click(activity, activity.getString(app.R.string.legal_documents_third_party_offers))
        waitFor(activity, "Get offers from our partners.")
        clickTag(activity, "consent_switch")
        val account = BackendStandIn.state.accounts.first()
        assertTrue("the stand-in keeps the user's consent to partners' offers", waitUntil { account.thirdPartyOffersConsented })
    }

    /** The location access consent, given at the stand-in, withdrawn by its switch on its screen of the legal documents. */
    @Test
    fun `the location access consent is withdrawn from the settings tab's legal documents`() {
        val activity = signIn { waitFor(it, BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().name!!, 300) }
        clickTag(activity, "navigation_action_4")
        scrollToEnd(activity)
        click(activity, activity.getString(app.R.string.settings_legal_documents))
        click(activity, activity.getString(app.R.string.legal_documents_location_access))
        // The switch shows the stand-in's consent once it is loaded
        val switch = { views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "consent_switch" } }
        assertTrue("the consent shown given", waitUntil { nodes(switch() ?: return@waitUntil false).any {
            it.config.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On } })
        clickTag(activity, "consent_switch")
        val account = BackendStandIn.state.accounts.first()
        assertTrue("the stand-in's location access consent withdrawn", waitUntil { !account.locationAccessConsented })
    }

    @Test
    fun `the legal documents' third-party licences list the app's libraries and open one's licence text`() {
        val activity = signIn()
        clickTag(activity, "navigation_action_4")
        scrollToEnd(activity)
        click(activity, activity.getString(app.R.string.settings_legal_documents))
        click(activity, activity.getString(app.R.string.legal_documents_third_party_licences))
        // The libraries the app ships with (raw/aboutlibraries.json) by name, each over its licences
        waitFor(activity, "Activity Compose")
        val names = screenTexts(activity).filter { it in listOf("AboutLibraries Core Library", "Accompanist WebView", "Activity Compose") }
        assertEquals("the libraries by name", listOf("AboutLibraries Core Library", "Accompanist WebView", "Activity Compose"), names)
        waitFor(activity, "Apache License 2.0")
        click(activity, "Activity Compose")
        // The detail: the library's name over its licence's text, the list gone
        waitFor(activity) { texts -> "Activity Compose" in texts && "Accompanist WebView" !in texts &&
            texts.any { "TERMS AND CONDITIONS FOR USE, REPRODUCTION, AND DISTRIBUTION" in it } }
    }

    /**
     * The wallboxes flow lists the user's paired wallbox (its overview resolved the charging station repository, which
     * the SDK's locator did not hold: No definition found for ChargingStationRepository).
     */
    @Test
    fun `the wallboxes flow lists the user's paired wallbox`() {
        val box = BackendStandIn.state.wallboxes.first().apply { id = "station-1"; owner = BackendStandIn.state.accounts.first().id }
        val activity = signIn()
        navigator().navigateTo(app.analytics3.ActionKind.ZensaniaWallboxesFlow)
        waitFor(activity, box.name, attempts = 1000)
    }

    @Test
    fun `the settings tab's guest users row shows the car's guests`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        // The row's view model reads the chosen car once, when the settings tab opens: the home shows the car first
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        // The owner's row shows the guests' count once it is loaded
        val guests = car.guestUsers
        waitFor(activity, activity.resources.getQuantityString(app.R.plurals.guest_users_shared_count, guests.size, guests.size), attempts = 1000)
        click(activity, activity.getString(app.R.string.afternoon_guest_headline))
        waitFor(activity, activity.getString(app.R.string.guest_users_title))
        waitFor(activity, "${guests.first().firstName} ${guests.first().lastName}")
    }

    @Test
    fun `the settings tab's guest users row removes a guest from its detail`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        val guest = car.guestUsers.first()
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        waitFor(activity, activity.resources.getQuantityString(app.R.plurals.guest_users_shared_count, car.guestUsers.size, car.guestUsers.size), attempts = 1000)
        click(activity, activity.getString(app.R.string.afternoon_guest_headline))
        click(activity, "${guest.firstName} ${guest.lastName}")
        // The guest's detail: its delete button (the bottom bar's) asks first, then the guest is removed and the list
        // shows again without the guest
        waitFor(activity, guest.email)
        clickConfirm(activity)
        click(activity, activity.getString(app.R.string.common_ok))
        assertTrue("the stand-in removes the guest", waitUntil { car.guestUsers.none { it.id == guest.id } })
        waitFor(activity, activity.getString(app.R.string.guest_users_title))
        waitFor(activity) { "${guest.firstName} ${guest.lastName}" !in it && "${car.guestUsers.first().firstName} ${car.guestUsers.first().lastName}" in it }
    }

    @Test
    fun `a guest's guest users row opens the car's primary user`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        // The car is another owner's, who shares it with the signed-in user: the user is one of its guests
        BackendStandIn.state.addAccount(BackendState.Account("user-2", "olga@mail.example", "Olga", "Owner", "Olga", "CZ", "en", "5678"), listOf(car))
        car.guestUsers += BackendState.GuestUser(account.id, account.firstName!!, account.lastName!!, account.email, knownToVehicle = true)
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        // A guest's row opens the primary user's detail, which shows the owner
        waitFor(activity, activity.getString(app.R.string.afternoon_guest_description), attempts = 1000)
        click(activity, activity.getString(app.R.string.afternoon_guest_description))
        waitFor(activity, "Olga Owner")
    }

    @Test
    fun `the settings tab's subscriptions show the charging subscription taken at the multi-charge SDK as active, opening the service`() {
        val activity = signIn()
        val loader = GlobalContext.get().get<app.di35.DataLoader>()
        repeat(100) { if (loader.sdk == null) idle() }
        loader.sdk!!.getSubscriptionRepository().subscribe("zensania-1", null)
        clickTag(activity, "navigation_action_4")
        click(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions))
        // The Zensania section (app.ui9.ZensaniaScreen over app.tariff2.ScreenModel) reads the SDK's product
        waitFor(activity) { texts -> "zensania-1" in texts && activity.getString(app.R.string.subscription_state_active) in texts }
        // Its product opens the Zensania screen: the user's car by its plate, the subscription active
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        click(activity, "zensania-1")
        waitFor(activity) { texts -> car.licensePlate!! in texts && activity.getString(app.R.string.subscription_state_active) in texts }
    }

    @Test
    fun `the settings tab's subscriptions care and insurance product is ordered on the shop's page`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        val product = BackendStandIn.state.loyaltyProducts.first()
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        click(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions))
        // The car's care and insurance section lists the shop's products; one opens its detail
        waitFor(activity, activity.getString(app.R.string.subscriptions_licences_careinsurance_header), attempts = 1000)
        click(activity, product.name)
        waitFor(activity, product.benefits.first())
        // Its order button asks for the consent to pass the user's data to the shop (given to begin with); continued,
        // the order is sent and its page, where the shop completes it, opens in the browser
        click(activity, "Order")
        waitFor(activity, "The order is completed on the shop's page.")
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, activity.getString(app.R.string.button_continue))
        var page: Uri? = null
        repeat(300) { if (page == null) { idle(); page = (shadowOf(activity).nextStartedActivity ?: shadowOf(activity).nextStartedActivityForResult?.intent)?.data } }
        val order = BackendStandIn.state.loyaltyOrders.single { it.accountId == account.id }
        assertEquals("the order of the product for the car, with the user's data", listOf(product.code, car.vin, true),
            listOf(order.productCode, order.vin, order.prefilled))
        assertEquals("the order's page opens, filled with the user's e-mail", "/orders/${order.transactionId}" to account.email,
            page?.path to page?.getQueryParameter("email"))
    }

    @Test
    fun `the settings tab's subscriptions entry opens the car's services from the shop`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        // The row shows once the chosen car's capabilities are loaded: the home shows the car first
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        waitFor(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions), attempts = 1000)
        click(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions))
        waitFor(activity, car.shopSubscriptions.first().name, attempts = 1000)
    }

    /**
     * A car offering data services (CUBIC): the services screen's data services row opens their screen (it threw,
     * no screen drawing the route), whose button opens the data services provider's page in the browser.
     */
    @Test
    fun `the settings tab's subscriptions entry opens the car's data services`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        car.capabilities += "CUBIC"
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions))
        clickInList(activity, activity.getString(app.R.string.open_data_licences_title))
        waitFor(activity, activity.getString(app.R.string.connectivity_toolbar_title))
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, activity.getString(app.R.string.connectivity_check_availability))
        var page: Uri? = null
        repeat(300) { if (page == null) { idle(); page = (shadowOf(activity).nextStartedActivity ?: shadowOf(activity).nextStartedActivityForResult?.intent)?.data } }
        assertEquals("https://connect.example", page?.toString())
    }

    @Test
    fun `the settings tab's subscriptions entry opens a service's detail, where an included service is picked`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        val service = car.shopSubscriptions.first { it.services.size > 1 && it.status() != "LICENSED" }
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        waitFor(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions), attempts = 1000)
        click(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions))
        click(activity, service.name)
        // A service with more than one included service offers them as options, scrolled to above the buy button
        waitFor(activity, activity.getString(app.R.string.title_what_else))
        views(activity).flatMap { nodes(it) }.filter { SemanticsActions.ScrollBy in it.config }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
        idle()
        val buy = activity.getString(app.R.string.subscription_buy)
        val (first, second) = service.services.map { it.first }
        // The colour just inside the left edge of each option's card and of the buy button, as drawn
        fun colours(): List<Int> {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            return listOf(first, second, buy).map { text ->
                val bounds = views(activity).flatMap { nodes(it) }
                    .last { SemanticsActions.OnClick in it.config && text in nodes(it).flatMap { node -> texts(node) } }.boundsInWindow
                bitmap.getPixel((bounds.left + 1.5f * activity.resources.displayMetrics.density).toInt(), bounds.center.y.toInt())
            }
        }
        val shown = colours()
        // An option tapped is picked: its card outlined in the primary colour (the buy button's), the other not; tapped
        // again, it is no longer picked
        click(activity, first)
        val picked = colours()
        click(activity, first)
        assertTrue("no option picked at first: $shown", shown[0] != shown[2] && shown[1] != shown[2])
        assertEquals("the tapped option picked", listOf(shown[2], shown[1]), picked.take(2))
        assertEquals("tapped again, nothing picked", shown, colours())
    }

    @Test
    fun `the settings tab's subscriptions entry opens a service's detail, whose licence is extended in the store`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        // The car's online navigation bought three years ago, run out ten days ago
        BackendStandIn.state.licenseService(car.vin, BackendState.LICENSED_NAVIGATION, BackendState.now().minusYears(3), BackendState.now().minusDays(10))
        val service = car.shopSubscriptions.first { it.status() == "EXPIRED" }
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        waitFor(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions), attempts = 1000)
        click(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions))
        click(activity, service.name)
        // The detail: the service's description and its included services, as the stand-in holds them, running (no
        // defect's message), over the buy button
        waitFor(activity, service.description)
        waitFor(activity) { service.services.all { (name, text) -> name in it && text in it } && activity.getString(app.R.string.message_defect_dialog) !in it }
        // The sign-in's browser start is not this job's
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, activity.getString(app.R.string.subscription_buy))
        // The connect sign-in first (prompt none, in a custom tab, its redirect handed back), then the store's page
        val browser = waitForBrowser(activity)
        val authorize = browser.data!!
        assertEquals("none", authorize.getQueryParameter("prompt"))
        val redirect = Uri.parse(authorize.getQueryParameter("redirect_uri")!! +
            "#code=code-3&id_token=id-token-3&state=" + authorize.getQueryParameter("state"))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, redirect)))
        shadowOf(activity).receiveResult(browser, Activity.RESULT_CANCELED, null)
        var page: Uri? = null
        repeat(300) { if (page == null) { idle(); page = (shadowOf(activity).nextStartedActivity ?: shadowOf(activity).nextStartedActivityForResult?.intent)?.data } }
        // The store's licence extension for the car's service: its unsigned token names the car and the sales number
        val token = String(java.util.Base64.getUrlDecoder().decode(page!!.getQueryParameter("token")!!.split(".")[1]))
        assertTrue("the store's page for ${car.vin} and ${service.salesNumber}: $page $token",
            page!!.path!!.endsWith("extendLicense") && car.vin in token && "\"${service.salesNumber}\"" in token)
    }

    /**
     * A service offered to try (the stand-in's Wi-Fi, never bought, free for a month): its detail's status row reads its
     * own status text once (it read "Provided by law", a status of another list), its second row the trial offer.
     */
    @Test
    fun `the settings tab's subscriptions entry opens an offered service's detail with its trial`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        val service = car.shopSubscriptions.single { it.tryForFreePeriod != null }
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions))
        click(activity, service.name)
        waitFor(activity, activity.getString(app.R.string.payment_trial_period, service.tryForFreePeriod))
        val status = activity.getString(app.R.string.subscription_state_missing)
        assertEquals(screenTexts(activity).toString(), 1, screenTexts(activity).count { it == status })
    }

    /**
     * A licensed service (the stand-in's Remote Access, bought for three years): its row reads it active, beside the
     * never-bought Wi-Fi's own text, and its detail offers no Buy (only a service not defect, pending or licensed).
     */
    @Test
    fun `the settings tab's subscriptions entry opens a licensed service's detail, which offers no buy`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        // The car's remote access bought a year ago for three years
        BackendStandIn.state.licenseService(car.vin, BackendState.LICENSED_REMOTE_ACCESS, BackendState.now().minusYears(1), BackendState.now().plusYears(2))
        val service = car.shopSubscriptions.single { it.status() == "LICENSED" }
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.preferences_menu_item_subscriptions))
        val active = activity.getString(app.R.string.services_status_active)
        waitFor(activity) { active in it && activity.getString(app.R.string.subscription_state_missing) in it }
        click(activity, service.name)
        waitFor(activity, service.description)
        assertTrue(screenTexts(activity).toString(), active in screenTexts(activity) &&
            activity.getString(app.R.string.subscription_buy) !in screenTexts(activity))
    }

    /** Types [text] into the text field labelled [label] (null: the screen's one field). */
    private fun typeInto(activity: Activity, label: String?, text: String) {
        repeat(200) {
            idle()
            views(activity).flatMap { nodes(it) }.firstOrNull {
                SemanticsActions.SetText in it.config && (label == null || label in nodes(it).flatMap { node -> texts(node) })
            }?.let { it.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text)); idle(); return }
        }
        throw AssertionError("no text field \"$label\" on screen; it shows ${screenTexts(activity)}")
    }

    /** Clicks the screen's last enabled button without text (the date step's confirm, a check icon). */
    private fun clickConfirm(activity: Activity) {
        repeat(200) {
            idle()
            views(activity).flatMap { nodes(it) }.lastOrNull {
                SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && nodes(it).all { node -> texts(node).isEmpty() }
            }?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); idle(); return }
        }
        throw AssertionError("no button enabled; the screen shows ${screenTexts(activity)}")
    }

    /** Scrolls the screen's lists to their end (the settings list's last rows are composed only once in view). */
    private fun scrollToEnd(activity: Activity) {
        repeat(5) {
            idle()
            views(activity).flatMap { nodes(it) }.filter { SemanticsActions.ScrollBy in it.config }
                .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
        }
        idle()
    }

    /** The profile, opened as a user opens it: the settings tab, then its profile row. */
    private fun openProfile(activity: Activity) {
        clickTag(activity, "navigation_action_4")
        clickTag(activity, "profile_row")
    }
}
