package cz.beldavik.prinenix.app.main.system

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import backend.BackendStandIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import app.R

/**
 * The signed-in user's jobs, each from the program's start: signed in as SignInJobTest does (the rooted-device warning
 * closed, the start screen's login, the sign-in service's redirect handed back), then driven from the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInJobsTest : JobScreen() {

    /**
     * The settings tab of a signed-in user (it reads the chosen car's capabilities): the units row's choice is stored
     * and sent to the account, whose preferences the backend keeps; the car's tab then shows the charging card's range in
     * miles.
     */
    @Test
    fun `the settings tab's units row sends the imperial units to the account, and the car's range shows in miles`() {
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        val activity = signIn()
        navigator().navigateToSettings()
        // (the units row is below the profile row and the garage card, out of view until the list scrolls to it)
        val imperial = activity.getString(app.R.string.settings_units_imperial_uk)
        val account = BackendStandIn.state.accounts.first()
        pickInSettings(activity, activity.getString(app.R.string.settings_units_metric), imperial) { account.unitId != "METRIC" }
        assertEquals("IMPERIAL_UK", account.unitId)
        // The units row shows the choice (the list scrolled down to it again, should it have gone back to its top)
        assertTrue("the units row shows the imperial units: ${screenTexts(activity)}", shownInList(activity, imperial))
        GlobalContext.get().get<app.deeplink5.DeliveredInspectAction>().invoke()
        waitFor(activity, "${car.stateOfChargeInPercent.toInt()}% / ${(car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1609.344).toInt()} mi", 300)
    }

    /**
     * The settings tab's language row opens the language list, where a language found by its name (its own) is
     * picked: it becomes the app's language.
     */
    @Test
    fun `the settings tab's language row makes the language picked from its list the app's`() {
        val activity = signIn()
        navigator().navigateToSettings()
        try {
            clickInList(activity, activity.getString(app.R.string.app_language_title))
            val search = { views(activity).flatMap { nodes(it) }.firstOrNull { SemanticsActions.SetText in it.config } }
            assertTrue("the search field: ${screenTexts(activity)}", waitUntil { search() != null })
            search()!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Deut"))
            click(activity, "Deutsch")
            assertTrue("the app's language", waitUntil { androidx.appcompat.app.AppCompatDelegate.getApplicationLocales()[0]?.language == "de" })
        } finally {
            androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
        }
    }

    /**
     * Sign-out from the settings tab: the user's profile settings (opened by the tab's profile row), their sign-out
     * button, the sign-out's message confirmed; the app is back at the signed-out start screen, the device's push token deleted (Firebase issues a new one) and, once no screen
     * listens, the MQTT connection closed (the disconnect planned when its last subscriber leaves).
     */
    @Test
    fun `the profile's sign-out returns to the signed-out start screen and ends the push token and MQTT`() {
        val activity = signIn()
        val token = pushToken()
        clickTag(activity, "navigation_action_4")
        clickTag(activity, "profile_row")
        waitFor(activity, BackendStandIn.state.accounts.first().email)
        // The first of the profile's two buttons signs out (the build names its text contact_email_button)
        clickTag(activity, "contact_email_button")
        // Signed out, the sign-out's message says so, with its one button to close it
        waitFor(activity) { "Signed out" in it && "You have been signed out." in it && "Close" in it && "Book" !in it }
        click(activity, activity.getString(app.R.string.button_close_screen))
        waitFor(activity, activity.getString(app.R.string.privorio_primary_action))
        assertNotEquals("the push token deleted", token, pushToken())
        val mqtt = GlobalContext.get().get<app.mqtt.MqttConnectionManager>()
        assertTrue("the MQTT connection closed", waitUntil(2000) { mqtt.client?.isConnected != true })
    }

    /**
     * Signed out, the activity made anew (a turn of the phone): its start follows the sign-in again, which finds no
     * user, and shows the signed-out start screen without a crash (it closed the multi-charge SDK that the sign-out had
     * closed already: "This instance of the MultiChargeSdk is closed").
     */
    @Test
    fun `the signed-out start screen shows again without a crash once the activity is made anew`() {
        val activity = signIn()
        clickTag(activity, "navigation_action_4")
        clickTag(activity, "profile_row")
        clickTag(activity, "contact_email_button")
        click(activity, activity.getString(app.R.string.button_close_screen))
        waitFor(activity, activity.getString(app.R.string.privorio_primary_action))
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        screen = activityController!!.recreate().get()
        waitFor(screen!!, activity.getString(app.R.string.privorio_primary_action))
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        assertEquals(emptyList<Throwable>(), uncaught.toList())
    }

    /**
     * The session revoked at the backend (the account's tokens dropped there): the settings tab's loads are answered 401
     * and the refresh of the stored token refused, so the app signs out with that error: the logout error screen (the
     * error's dialog) opens, the local session is cleared, and its OK returns to the signed-out start screen.
     */
    @Test
    fun `a session revoked at the backend signs out to the logout error screen, whose OK returns to the start screen`() {
        val activity = signIn()
        BackendStandIn.state.revokeSession(BackendStandIn.state.accounts.first())
        navigator().navigateToSettings()
        waitFor(activity, activity.getString(app.R.string.timeout_error_dialog_title))
        assertEquals("the local session cleared", null, GlobalContext.get().get<app.auth.SignInRequest>().currentType)
        click(activity, activity.getString(app.R.string.button_ok))
        // (a load refused while the first sign-out ran may show the dialog once more)
        val start = activity.getString(app.R.string.privorio_primary_action)
        repeat(3) { if (!waitUntil(100) { start in screenTexts(activity) }) click(activity, activity.getString(app.R.string.button_ok)) }
        waitFor(activity, start)
    }

    /**
     * The token service down (the stand-in's refresh answered 503) once the access token has expired: the settings tab's
     * loads are answered 401 and both refresh attempts fail, which fails the calls without ending OkHttp's thread (no
     * crash); the user stays signed in (only a refused refresh signs out), and with the service back the tab's guest
     * users row loads the car's guests.
     */
    @Test
    fun `a token refresh failing with a server error fails the calls without a crash and keeps the user signed in`() {
        val account = BackendStandIn.state.accounts.first()
        val car = BackendStandIn.state.garage.getValue(account.id).first()
        val activity = signIn { waitFor(it, car.name!!, 300) }
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        BackendStandIn.state.tokenServiceDown = true
        BackendStandIn.state.expireAccessTokens(account)
        clickTag(activity, "navigation_action_4")
        val shared = activity.resources.getQuantityString(app.R.plurals.guest_users_shared_count, car.guestUsers.size, car.guestUsers.size)
        assertTrue("the guests not loaded", !waitUntil(200) { shared in screenTexts(activity) })
        assertTrue("not signed out", GlobalContext.get().get<app.auth.SignInRequest>().currentType != null &&
            activity.getString(app.R.string.timeout_error_dialog_title) !in screenTexts(activity))
        BackendStandIn.state.tokenServiceDown = false
        clickTag(activity, "navigation_action_0")
        clickTag(activity, "navigation_action_4")
        waitFor(activity, shared, attempts = 1000)
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        assertEquals(emptyList<Throwable>(), uncaught.toList())
    }

    /**
     * Deleting the account from the profile settings: their second button asks, the question confirmed opens the
     * delete-user flow; the user signs in once more for the delete token (the sign-in service in a custom tab again,
     * its redirect handed back), the account is deleted at the backend, and the sign-out's message confirmed the app is
     * back at the signed-out start screen.
     */
    @Test
    fun `the profile's account deletion deletes the account and returns to the signed-out start screen`() {
        val activity = signIn()
        clickTag(activity, "navigation_action_4")
        clickTag(activity, "profile_row")
        waitFor(activity, BackendStandIn.state.accounts.first().email)
        // The second of the profile's two buttons asks for the deletion (the build names its text contact_phone_button)
        clickTag(activity, "contact_phone_button")
        click(activity, activity.getString(app.R.string.dialog_confirm))
        val browser = waitForBrowser(activity)
        val authorize = browser.data!!
        assertEquals("login", authorize.getQueryParameter("prompt"))
        val redirect = Uri.parse(authorize.getQueryParameter("redirect_uri")!! +
            "#code=code-2&id_token=id-token-2&state=" + authorize.getQueryParameter("state"))
        // Handed back as signIn's ActivityController.newIntent hands the first redirect to the running activity
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, redirect)))
        shadowOf(activity).receiveResult(browser, Activity.RESULT_CANCELED, null)
        assertTrue("the account deleted", waitUntil { BackendStandIn.state.accounts.isEmpty() })
        waitFor(activity, activity.getString(app.R.string.sign_out_message))
        click(activity, activity.getString(app.R.string.button_close_screen))
        waitFor(activity, activity.getString(app.R.string.privorio_primary_action))
    }

    /**
     * The settings tab's automatic wake-up and reach out rows (the chosen car a delivered one, so the wake-up row
     * shows): the wake-up row opens the car's wake-up settings, their checkboxes shown once the car is known delivered,
     * the automatic wake-up checked as the account's preferences at the stand-in hold it, and switched off there by its
     * checkbox; back on the tab, the reach out row (composed once the list is scrolled to it) opens the route
     * contactUs, the contact-us screen, whose bug report row opens the bug report form with the user's e-mail filled in.
     */
    @Test
    fun `the settings tab's automatic wake-up and reach out rows open their screens`() {
        BackendStandIn.state.accounts.first().automaticWakeUp = true
        val activity = signIn { waitFor(it, BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().name!!, 300) }
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.settings_wake_up))
        waitFor(activity, activity.getString(app.R.string.wake_up_settings))
        waitFor(activity, activity.getString(app.R.string.wake_up_device), attempts = 1000)
        val toggles = { views(activity).flatMap { nodes(it) }.mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) } }
        assertTrue("wake-up checked: ${toggles()}", waitUntil { toggles().firstOrNull() == ToggleableState.On })
        // Switched off: the account's preferences at the stand-in take it, and the checkbox shows it
        views(activity).flatMap { nodes(it) }.first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("wake-up off at the stand-in", waitUntil { BackendStandIn.state.accounts.first().automaticWakeUp == false })
        assertTrue("wake-up unchecked: ${toggles()}", waitUntil { toggles().firstOrNull() == ToggleableState.Off })
        activity.onBackPressed()
        // The list scrolled to its end: its last rows are composed only once in view
        repeat(5) {
            idle()
            views(activity).flatMap { nodes(it) }.filter { SemanticsActions.ScrollBy in it.config }
                .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
        }
        assertTrue(activity.getString(app.R.string.bug_report_header_title) !in screenTexts(activity))
        click(activity, activity.getString(app.R.string.consents_contact_support))
        click(activity, activity.getString(app.R.string.bug_report_header_title))
        val email = BackendStandIn.state.accounts.first().email
        assertTrue("the form's e-mail: ${screenTexts(activity)}", waitUntil {
            views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == email }
        })
    }

    /**
     * The car's wake-up settings (the settings tab's wake-up row) with the automatic wake-up on: the predictive wake-up
     * checkbox switched off switches the car's access capability off for the user at the stand-in.
     */
    @Test
    fun `the wake-up settings' predictive wake-up switched off switches the car's access off at the stand-in`() {
        BackendStandIn.state.accounts.first().automaticWakeUp = true
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        val activity = signIn { waitFor(it, car.name!!, 300) }
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.settings_wake_up))
        waitFor(activity, activity.getString(app.R.string.predictive_wake_up), attempts = 1000)
        val predictive = { views(activity).flatMap { nodes(it) }.filter { SemanticsProperties.ToggleableState in it.config }.getOrNull(1) }
        assertTrue("predictive wake-up checked", waitUntil { predictive()?.config?.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On })
        predictive()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("access off at the stand-in", waitUntil { "ACCESS" in car.disabledCapabilities })
    }

    /**
     * The contact-us screen's shake-to-contact-us switch (the reach out row), on to begin with, switched off: the
     * screen opened again shows it off, as stored.
     */
    @Test
    fun `the contact-us shake switch switched off stays off when the screen opens again`() {
        val activity = signIn()
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.consents_contact_support))
        val shake = { views(activity).flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "contact_us_shake" }
            ?.let { nodes(it) }?.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) } }
        assertTrue("the switch on: ${shake()}", waitUntil { shake() == ToggleableState.On })
        clickTag(activity, "contact_us_shake")
        assertTrue("the switch off", waitUntil { shake() == ToggleableState.Off })
        activity.onBackPressed()
        clickInList(activity, activity.getString(app.R.string.consents_contact_support))
        waitFor(activity, activity.getString(app.R.string.contact_us_shake))
        assertTrue("still off: ${shake()}", !waitUntil(50) { shake() == ToggleableState.On } && shake() == ToggleableState.Off)
    }

    /**
     * A problem report from the settings' contact-us page (its issue-reporting link, as a push message's tap hands it to
     * the running app; the reach out row's way to the form is the test above): the form filled in
     * with the signed-in user's name and e-mail, a description typed and sent; the stand-in holds the report with the
     * app's logs attached as a ZIP archive, and the form shows its success screen.
     */
    @Test
    fun `the contact-us issue-reporting link sends a problem report with the app's logs attached`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(cz.beldavik.prinenix.library.deeplink.model.DeepLink.BugReport.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        waitFor(activity, activity.getString(app.R.string.bug_report_header_title))
        // The form filled in from the signed-in user's profile
        val fields = { views(activity).flatMap { nodes(it) }.mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }
        assertTrue("the e-mail filled in: ${fields()}", waitUntil { account.email in fields() })
        assertTrue("the first and last name in their fields: ${fields()}", fields().containsAll(listOf(account.firstName, account.lastName)))
        val description = views(activity).flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "description_label" }
        nodes(description).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(androidx.compose.ui.text.AnnotatedString("The app froze while unlocking."))
        clickTag(activity, "bug_report_send")
        assertTrue("the report at the stand-in", waitUntil { BackendStandIn.state.reports[account.id].orEmpty().isNotEmpty() })
        val report = BackendStandIn.state.reports.getValue(account.id).single()
        assertEquals("The app froze while unlocking.", report["issueDescription"])
        assertEquals(account.firstName to account.lastName, report["firstName"] to report["lastName"])
        val attachment = report["attachment"] as Map<*, *>
        assertTrue(attachment["fileName"].toString(), attachment["fileName"].toString().matches(Regex("AppLog_.*\\.zip")))
        val zip = java.util.zip.ZipInputStream(java.util.Base64.getDecoder().decode(attachment["content"] as String).inputStream())
        assertTrue("the device log in the archive", generateSequence { zip.nextEntry }.any { it.name == "RecentSystemLog.txt" })
        waitFor(activity, activity.getString(app.R.string.title_feedback_send_success))
    }

    /**
     * The bug report form (its issue-reporting link, as above), once it can be sent (the description typed), shows its
     * toolbar's debugger button, which opens the Debugger route (its screen empty, as in the release): the form gone,
     * back returns to it.
     */
    @Test
    fun `the bug report form's debugger button opens the debugger, whose back returns to the form`() {
        val activity = signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(cz.beldavik.prinenix.library.deeplink.model.DeepLink.BugReport.link.value))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, link))
        val title = activity.getString(app.R.string.bug_report_header_title)
        waitFor(activity, title)
        assertTrue(waitUntil { BackendStandIn.state.accounts.first().email in views(activity).flatMap { nodes(it) }
            .mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } })
        val description = views(activity).flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "description_label" }
        nodes(description).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(androidx.compose.ui.text.AnnotatedString("The map does not load."))
        clickTag(activity, "toolbar_action")
        assertTrue("the debugger in place of the form: ${screenTexts(activity)}", waitUntil { title !in screenTexts(activity) })
        activity.onBackPressed()
        waitFor(activity, title)
    }

    /**
     * The vehicle feedback from the settings' contact-us screen (the reach out row; the chosen car offers feedback): its
     * banner opens the feedback form, filled in as the user does (a category picked on its sheet, a rating, a
     * description) and sent; the sending screen asks whether the user wants to be contacted, the answer goes with the
     * feedback to the stand-in, and the screen shows its success.
     */
    @Test
    fun `the contact-us vehicle feedback banner sends the filled-in feedback form`() {
        val activity = signIn()
        val account = BackendStandIn.state.accounts.first()
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.consents_contact_support))
        click(activity, activity.getString(app.R.string.car_feedback_title))
        clickTag(activity, "bravelin_category")
        click(activity, activity.getString(app.R.string.car_feedback_category_infotainment))
        // Whether each rating icon (negative, neutral, positive) is drawn in its own drawable's full colour (picked, or
        // no rating yet) rather than in its alternate look (another rating picked)
        fun icons(): List<Boolean> {
            val root = activity.window.decorView
            val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
                .also { root.draw(android.graphics.Canvas(it)) }
            return listOf("negative" to R.drawable.ic_rating_star_full, "neutral" to R.drawable.ic_rating_star_half, "positive" to R.drawable.ic_rating_star_empty).map { (tag, drawable) ->
                val colour = android.graphics.BitmapFactory.decodeResource(activity.resources, drawable, android.graphics.BitmapFactory.Options().apply { inScaled = false }).let { it.getPixel(it.width / 2, 3) }
                val bounds = views(activity).flatMap { nodes(it) }
                    .single { it.config.getOrNull(SemanticsProperties.TestTag) == "bravelin_rating_icon_$tag" }.boundsInWindow
                (bounds.top.toInt() until bounds.bottom.toInt()).any { y -> (bounds.left.toInt() until bounds.right.toInt()).any { x -> bitmap.getPixel(x, y) == colour } }
            }
        }
        assertEquals("no rating yet: every icon in full colour", listOf(true, true, true), icons())
        // The neutral rating: its icon button holds the click, the test tag is on the icon it draws
        views(activity).flatMap { nodes(it) }.last { node ->
            SemanticsActions.OnClick in node.config && nodes(node).any { it.config.getOrNull(SemanticsProperties.TestTag) == "bravelin_rating_icon_neutral" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals("the neutral rating picked: only its icon in full colour", listOf(false, true, false), icons())
        views(activity).flatMap { nodes(it) }.first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(androidx.compose.ui.text.AnnotatedString("The radio loses its stations after each start."))
        click(activity, activity.getString(app.R.string.car_feedback_submit))
        click(activity, activity.getString(app.R.string.yes))
        assertTrue("the feedback at the stand-in", waitUntil { BackendStandIn.state.feedbacks[account.id].orEmpty().isNotEmpty() })
        val feedback = BackendStandIn.state.feedbacks.getValue(account.id).single()
        assertEquals("The radio loses its stations after each start.", feedback["comment"])
        assertEquals(listOf("NEUTRAL", true), listOf(feedback["rating"], feedback["wantsToBeContacted"]))
        waitFor(activity, activity.getString(app.R.string.title_feedback_send_success))
    }

    /**
     * The contact details from the settings' contact-us screen (the reach out row): the roadside assistance row, shown
     * where the user's country has a number in the call services that Remote Config publishes (CallServicesData,
     * published before the start), opens the route contactDetails, which shows the assistance message and the number of
     * the user's country (CZ at the stand-in); its call button starts the phone's dialer with that number.
     */
    @Test
    fun `the contact-us roadside assistance row opens the contact details, whose call button dials the country's number`() {
        System.setProperty("firebase.remoteconfig.CallServicesData", """{"CZ": {"roadsideAssistance": "+420800100200",
            "infoLine": {"phone": "+420800300400", "email": "info@mail.example", "isNonstop": false,
            "workingHours": [{"from": "Mon", "to": "Fri", "time": [{"from": "08:00", "to": "18:00"}]}]}},
            "SK": {"roadsideAssistance": "+421800100200", "infoLine": {"phone": "+421800300400", "email": "sk@mail.example", "isNonstop": true}}}""")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val activity = signIn()
            clickTag(activity, "navigation_action_4")
            clickInList(activity, activity.getString(app.R.string.consents_contact_support))
            click(activity, activity.getString(app.R.string.roadside_assistance))
            waitFor(activity, activity.getString(app.R.string.call_assistance_message))
            while (shadowOf(activity.application).nextStartedActivity != null) Unit
            click(activity, "+420800100200")
            var dial: Intent? = null
            repeat(300) { if (dial == null) { idle(); dial = shadowOf(activity.application).nextStartedActivity } }
            assertEquals(Intent.ACTION_DIAL, dial?.action)
            assertEquals(listOf("tel", "+420800100200"), listOf(dial?.data?.scheme, dial?.data?.schemeSpecificPart))
        } finally {
            System.clearProperty("firebase.remoteconfig.CallServicesData")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }

    /**
     * The settings tab's customer portal item (SettingsItemContent kind 2, app.ui9 SettingsItems' MijnPortal item, shown
     * while the signed-in user is valid) opens the portal's sign-in page in the browser.
     */
    @Test
    fun `the settings tab's customer portal item opens the portal's sign-in page`() {
        val activity = signIn()
        // The sign-in's browser start is not this job's
        while (shadowOf(activity).nextStartedActivity != null) Unit
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.svc_list_load_mijnportal_button))
        assertEquals("https://community.example/Community_Login_Register", waitForBrowser(activity).data.toString())
    }

    /**
     * The pay-to-fuel account panel (meldeNorUserPanel), opened by its row on the settings tab (SettingsItemContent kind
     * 3, app.ui10.SearchBarRenderer over ReviewViewModel: shown while the chosen car pays for fuel or parking, as the
     * stand-in's car does, and titled as the panel titles itself).
     */
    private fun openPayToFuelPanel(activity: Activity) {
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.fueling_history_title))
    }

    /**
     * The pay-to-fuel account, from its panel (the route meldeNorUserPanel, opened by its row on the settings tab,
     * [openPayToFuelPanel]): the consent row's terms accepted and continued,
     * the billing address typed and sent; the stand-in keeps the account under the user's name and e-mail with that
     * address, and the enrolment goes on to its licence plate step. Back on the panel, the account details show the
     * billing address.
     */
    @Test
    fun `the pay-to-fuel consent and billing address open the account that its details show`() {
        val activity = signIn()
        val user = BackendStandIn.state.accounts.first()
        openPayToFuelPanel(activity)
        click(activity, activity.getString(app.R.string.consent_title))
        waitFor(activity, activity.getString(app.R.string.pay_to_fuel_consent_link_text, activity.getString(app.R.string.pay_to_fuel_consent_link)))
        views(activity).flatMap { nodes(it) }.first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        clickTag(activity, "consent_confirm")
        // The billing address form, typed field by field once it is loaded (its fields are disabled while it loads)
        for ((tag, value) in listOf("street" to "Vodickova", "house_number" to "12", "postcode" to "11000", "city" to "Prague", "country" to "CZ")) {
            val field = { views(activity).flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsProperties.TestTag) == "address_entry_$tag" }
                .flatMap { nodes(it) }.firstOrNull { SemanticsActions.SetText in it.config } }
            assertTrue("the field $tag: ${screenTexts(activity)}", waitUntil { field() != null })
            field()!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
            idle()
        }
        clickTag(activity, "address_entry_submit")
        assertTrue("the account at the stand-in", waitUntil { BackendStandIn.state.parkingAccounts[user.id] != null })
        val account = BackendStandIn.state.parkingAccounts.getValue(user.id)
        assertEquals(listOf(user.email, user.firstName, "Vodickova", "12", "11000", "Prague", "CZ"),
            listOf(account.email, account.firstName, account.street, account.houseNumber, account.postCode, account.city, account.country))
        waitFor(activity, activity.getString(app.R.string.vehicle_edit_field_label_license_plate))
        // Back from the plate step, the billing address and the consent to the panel
        repeat(3) { activity.onBackPressed(); repeat(20) { idle() } }
        click(activity, activity.getString(app.R.string.account_panel_account_details))
        assertTrue("the billing address: ${screenTexts(activity)}", waitUntil { screenTexts(activity).any { "Vodickova 12" in it && "Prague" in it } })
    }

    /**
     * The pay-to-fuel account's details (from the panel, opened by its settings row) of an account with no card:
     * its Add card opens the provider's card page in a custom tab, as the parking payment's Add card does; the card
     * filled in on the page and the page's return link handed back, the details, loaded again as the app resumes, show
     * the card.
     */
    @Test
    fun `the pay-to-fuel account details' add card opens the provider's card page, whose card the details then show`() {
        val parking = backend.BackendState.ParkingAccount("driver@mail.example", "Alex", "Driver", "Kaprova", "12", "110 00", "Prague", "CZ")
        BackendStandIn.state.parkingAccounts[BackendStandIn.state.accounts.first().id] = parking
        val activity = signIn()
        openPayToFuelPanel(activity)
        val details = activity.getString(app.R.string.account_panel_account_details)
        click(activity, details)
        // The sign-in's browser start is not this job's
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, activity.getString(app.R.string.parking_add_card))
        val browser = waitForBrowser(activity)
        val page = browser.data!!
        assertEquals("exampleapp://redirect/meldenor/new-card-success", page.getQueryParameter("redirect"))
        // The custom tab over the app (paused and stopped while the page shows)
        activityController!!.pause().stop()
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(page.toString()).post(
            """{"cardNumber":"4111 1111 1111 4242","expiryMonth":12,"expiryYear":2030}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { assertEquals(201, it.code) }
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(page.getQueryParameter("redirect")))))
        activityController!!.restart().resume()
        shadowOf(activity).receiveResult(browser, Activity.RESULT_CANCELED, null)
        // Back in the app, the details (loaded again on their resume) show the new card
        waitFor(activity, "•••• 4242  12/2030")
        assertEquals(listOf(4242), parking.cards.map { it.lastDigits })
    }

    /**
     * The pay-to-fuel account details' cards: another card's menu makes it the default one at the stand-in, the
     * details then showing it as the default; the default card tapped is removed after the question.
     */
    @Test
    fun `the pay-to-fuel account details make a card the default one and remove the default card`() {
        val parking = backend.BackendState.ParkingAccount("driver@mail.example", "Alex", "Driver", "Kaprova", "12", "110 00", "Prague", "CZ")
        parking.cards += backend.BackendState.ParkingCard(1, 4242, 12, 2030, true)
        parking.cards += backend.BackendState.ParkingCard(2, 1111, 11, 2031, false)
        BackendStandIn.state.parkingAccounts[BackendStandIn.state.accounts.first().id] = parking
        val activity = signIn()
        openPayToFuelPanel(activity)
        click(activity, activity.getString(app.R.string.account_panel_account_details))
        click(activity, "•••• 1111  11/2031")
        click(activity, activity.getString(app.R.string.payment_methods_default))
        assertTrue("the default card at the stand-in", waitUntil { parking.cards.single { it.isDefault }.id == 2L })
        // Loaded again, the new default card (its row marked so) is the one that its tap offers to remove
        val default = listOf(activity.getString(app.R.string.payment_methods_default), "•••• 1111  11/2031")
        assertTrue(screenTexts(activity).toString(), waitUntil { views(activity).flatMap { nodes(it) }
            .any { SemanticsActions.OnClick in it.config && nodes(it).flatMap { node -> texts(node) }.containsAll(default) } })
        click(activity, "•••• 1111  11/2031")
        click(activity, activity.getString(app.R.string.favourites_sheet_remove))
        assertTrue("the card removed at the stand-in", waitUntil { parking.cards.map { it.id } == listOf(1L) })
        waitFor(activity) { texts -> "•••• 1111  11/2031" !in texts && "•••• 4242  12/2030" in texts }
    }

    /** The pay-to-fuel account details' delete, confirmed, deletes the account at the stand-in and goes back to the panel. */
    @Test
    fun `the pay-to-fuel account details' delete deletes the account`() {
        val user = BackendStandIn.state.accounts.first()
        BackendStandIn.state.parkingAccounts[user.id] = backend.BackendState.ParkingAccount("driver@mail.example", "Alex", "Driver", "Kaprova", "12", "110 00", "Prague", "CZ")
        val activity = signIn()
        openPayToFuelPanel(activity)
        click(activity, activity.getString(app.R.string.account_panel_account_details))
        click(activity, activity.getString(app.R.string.button_delete))
        waitFor(activity, activity.getString(app.R.string.delete_user_dialog_title))
        click(activity, activity.getString(app.R.string.button_delete))
        assertTrue("the account deleted at the stand-in", waitUntil { BackendStandIn.state.parkingAccounts[user.id] == null })
        waitFor(activity) { texts -> activity.getString(app.R.string.account_panel_account_details) in texts && "Kaprova 12" !in texts.joinToString() }
    }

    /**
     * The pay-to-fuel account details' licence plate row (the details from the panel, opened by its settings row)
     * opens the plate step with the chosen car's plate, which they show; the plate changed there is saved for that car
     * at the stand-in.
     */
    @Test
    fun `the pay-to-fuel account details' plate row edits the chosen car's plate`() {
        val user = BackendStandIn.state.accounts.first()
        BackendStandIn.state.parkingAccounts[user.id] = backend.BackendState.ParkingAccount("driver@mail.example", "Alex", "Driver", "Kaprova", "12", "110 00", "Prague", "CZ")
        val car = BackendStandIn.state.garage.getValue(user.id).first()
        val activity = signIn()
        openPayToFuelPanel(activity)
        click(activity, activity.getString(app.R.string.account_panel_account_details))
        click(activity, car.licensePlate!!)
        // The plate step's field, once the car is loaded, shows its plate
        val field = { views(activity).flatMap { nodes(it) }.firstOrNull { SemanticsActions.SetText in it.config &&
            it.config.getOrNull(SemanticsProperties.EditableText)?.text == "1AB2345" } }
        assertTrue("the car's plate: ${screenTexts(activity)}", waitUntil { field() != null })
        // It edits that car: no adding a car to cancel
        assertTrue(screenTexts(activity).toString(), activity.getString(app.R.string.license_plate_cancel_enrollment) !in screenTexts(activity))
        field()!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("2cd3456"))
        idle()
        clickTag(activity, "license_plate_submit")
        assertTrue("the new plate at the stand-in: ${car.licensePlate}", waitUntil { car.licensePlate == "2CD3456" })
    }

    /**
     * The account details' plate step closed, the pay-to-fuel enrolment (the panel's consent row, the stored billing
     * address sent) opens its plate step to add a car, with its cancel: the account details chose no car for it.
     */
    @Test
    fun `the pay-to-fuel enrolment's plate step after the account details' plate step adds a car`() {
        val user = BackendStandIn.state.accounts.first()
        BackendStandIn.state.parkingAccounts[user.id] = backend.BackendState.ParkingAccount("driver@mail.example", "Alex", "Driver", "Kaprova", "12", "110 00", "Prague", "CZ")
        val activity = signIn()
        openPayToFuelPanel(activity)
        click(activity, activity.getString(app.R.string.account_panel_account_details))
        click(activity, BackendStandIn.state.garage.getValue(user.id).first().licensePlate!!)
        val shown = { text: String -> views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
        assertTrue("the car's plate: ${screenTexts(activity)}", waitUntil { shown("1AB2345") })
        // Back to the panel, then the enrolment: the consent given, the stored address sent
        repeat(2) { activity.onBackPressed(); repeat(20) { idle() } }
        click(activity, activity.getString(app.R.string.consent_title))
        waitFor(activity, activity.getString(app.R.string.pay_to_fuel_consent_link_text, activity.getString(app.R.string.pay_to_fuel_consent_link)))
        views(activity).flatMap { nodes(it) }.first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        clickTag(activity, "consent_confirm")
        assertTrue("the stored address: ${screenTexts(activity)}", waitUntil { shown("Kaprova") })
        clickTag(activity, "address_entry_submit")
        assertTrue("the plate step: ${screenTexts(activity)}", waitUntil { shown("1AB2345") })
        assertTrue(screenTexts(activity).toString(), activity.getString(app.R.string.license_plate_cancel_enrollment) in screenTexts(activity))
    }

    /**
     * The pay-to services' coverage and the fuelling history, from the pay-to-fuel account panel (opened by its
     * settings row): its consent screen's coverage button lists the countries the stand-in serves each service in (parking
     * where its parking locations are, fuel where its stations are); back on the panel, with the Remote Config flag
     * PayToFuelHistory on and the car offering PAY_TO_FUEL, its history row lists the user's fuelling sessions as the
     * stand-in keeps them: a session finished at a pay-to-fuel station under its month, with its station, fuel, quantity
     * and amount paid.
     */
    @Test
    fun `the pay-to-fuel consent's coverage lists the supported countries and the panel's history the fuelling sessions`() {
        System.setProperty("firebase.remoteconfig.PayToFuelHistory", "true")
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        try {
            val state = BackendStandIn.state
            state.parkingLocations += backend.BackendState.ParkingLocation("pk-at-1", "Garage Ring", "Ring 1, Vienna", "PAY_PARKING", 3f, "EUR", "AT")
            val station = state.gasStations.first()
            val session = backend.BackendState.FuelingSession("fs-done-1", station, station.pumps.first(), station.pumps.first().fuels.first(),
                "Card 4242", null, java.time.OffsetDateTime.now().minusHours(1))
            state.fuelingSessions.getOrPut(state.accounts.first().id) { mutableListOf() } += session
            val activity = signIn()
            openPayToFuelPanel(activity)
            click(activity, activity.getString(app.R.string.consent_title))
            click(activity, activity.getString(app.R.string.pay_to_fuel_coverage_button))
            val country = { code: String -> "  > " + java.util.Locale("", code).displayCountry }
            waitFor(activity) { texts -> country("AT") in texts && texts.count { it == country("CZ") } == 2 }
            repeat(2) { activity.onBackPressed(); repeat(20) { idle() } }
            click(activity, activity.getString(app.R.string.history_title))
            waitFor(activity) { texts -> listOf(state.place(station.id)!!.name, session.fuel.name, "${session.total()} CZK").all { it in texts } }
        } finally {
            System.clearProperty("firebase.remoteconfig.PayToFuelHistory")
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        }
    }

    /**
     * The app rating prompt on the car's screen, once its rules let it show (the rating preferences of an install over a
     * week old that first saw its car over a week ago, no crash, nothing rated or declined): its negative feedback shared
     * opens the AppRatingFeedback form, the message typed and sent; the stand-in holds it as the app's bad rating with
     * the comment, the form shows its success, and the prompt is recorded as declined.
     */
    @Test
    fun `the car's app rating prompt declined sends the feedback written on its form`() {
        val rating = GlobalContext.get().get<app.preferences.PreferencesEventMarker>()
        val weekOld = java.time.Instant.now().minus(8, java.time.temporal.ChronoUnit.DAYS).toEpochMilli()
        rating.store.putLong("PREF_FIRST_CHECK_TIMESTAMP", weekOld)
        rating.store.putLong("PREF_FIRST_ACTIVE_VEHICLE_DETECTED_TIMESTAMP", weekOld)
        val activity = openCar()
        click(activity, activity.getString(app.R.string.share_negative_feedback))
        waitFor(activity, activity.getString(app.R.string.user_feedback_text))
        val field = views(activity).flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "feedback_message" }
        nodes(field).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(androidx.compose.ui.text.AnnotatedString("The charging screen takes too long to load."))
        clickTag(activity, "feedback_send")
        val account = BackendStandIn.state.accounts.first()
        assertTrue("the feedback at the stand-in", waitUntil { BackendStandIn.state.feedbacks[account.id].orEmpty().isNotEmpty() })
        val feedback = BackendStandIn.state.feedbacks.getValue(account.id).single()
        assertEquals("The charging screen takes too long to load.", feedback["comment"])
        assertEquals("MOBILE_APP", feedback["categoryCode"])
        assertEquals("BAD", feedback["rating"])
        waitFor(activity, activity.getString(app.R.string.feedback_success_title))
        assertTrue("the prompt declined", rating.hasDismissedRating())
    }

    /**
     * The charging service's consents flow, opened as the contact screen's app.contact.prefs.ZensaniaConsentsFlowAction
     * opens it (no screen draws its view model yet): its route asks the flow navigator to keep the flow, and the flow
     * screen opens in the route's place with the Zensania SDK's consents flow (the payable services' consent); back
     * leaves it for the home screen, the flow's own route popped with it.
     */
    @Test
    fun `the charging service's consents flow opens on the flow screen in place of its own route`() {
        val activity = signIn()
        app.contact.prefs.ZensaniaConsentsFlowAction(navigator()).invoke()
        waitFor(activity, "Payable charging services", attempts = 300)
        val home = activity.getString(app.R.string.rpa_natv_bottom_nav_home_title)
        assertTrue(home !in screenTexts(activity))
        activity.onBackPressed()
        waitFor(activity) { home in it && "Payable charging services" !in it }
    }

    /**
     * A push message of the car's service, handed to the app's messaging service as FCM hands it in (its data: the
     * group, version and trace, the message's kind, title and body, the car's VIN and name, the screen it names): shown
     * as a notification in its group's channel with the message's title and body; its tap (the content intent, which
     * the phone resolves to the app's activity) handed to the running app opens the contact-us screen the message names.
     * Its primary button (a text and the app's issue-reporting link) is the notification's action, which opens that form.
     * That button, unlike the tap, does not close the notification by itself: the app dismisses it as it opens.
     */
    @Test
    fun `a service push message shows its notification, whose tap opens the screen it names`() {
        val activity = signIn()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        val data = mapOf("groupId" to "adhoc", "version" to "1", "traceId" to "trace-1", "type" to "service_reminder",
            "title" to "Service due", "body" to "Your car needs its inspection.", "vin" to car.vin, "vehicleName" to car.name,
            "defaultDeeplink" to cz.beldavik.prinenix.library.deeplink.model.DeepLink.ContactUs.link.value,
            "primaryButtonTitle" to "Report a problem",
            "primaryButtonDeeplink" to cz.beldavik.prinenix.library.deeplink.model.DeepLink.BugReport.link.value)
        val message = com.google.firebase.messaging.RemoteMessage(android.os.Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })
        org.robolectric.Robolectric.buildService(cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService::class.java)
            .create().get().onMessageReceived(message)
        val notifications = shadowOf(activity.getSystemService(android.app.NotificationManager::class.java))
        assertTrue("the notification shown", waitUntil { notifications.allNotifications.isNotEmpty() })
        val notification = notifications.allNotifications.single()
        assertEquals(listOf("push_adhoc", "Service due", "Your car needs its inspection."), listOf(notification.channelId,
            notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString(),
            notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString()))
        // Tapped: the intent its content intent starts, handed to the running activity as the sign-in redirect is
        while (shadowOf(activity.application).nextStartedActivity != null) Unit
        notification.contentIntent.send()
        val open = shadowOf(activity.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(open, 0)?.activityInfo?.name)
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, open))
        waitFor(activity, activity.getString(app.R.string.bug_report_header_title))
        waitFor(activity, activity.getString(app.R.string.car_feedback_title))
        // The primary button's action, tapped: the issue-reporting form it names
        val button = notification.actions.single()
        assertEquals("Report a problem", button.title.toString())
        button.actionIntent.send()
        val report = shadowOf(activity.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(report, 0)?.activityInfo?.name)
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, report))
        assertTrue("the issue-reporting form", waitUntil {
            views(activity).flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "description_label" }
        })
        // A button (unlike a tap on the notification) does not close its notification: the app dismisses it
        assertTrue("the notification dismissed", notifications.allNotifications.isEmpty())
    }

    /**
     * A push message as it reaches the phone: Play services' broadcast (a high-priority message) to the app, whose push
     * receiver hands it on to the app's messaging service, which shows its notification.
     */
    @Test
    fun `a push message broadcast by Play services reaches the messaging service, which shows it`() {
        val activity = signIn()
        val car = BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first()
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(activity.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("google.message_id", "message-1").putExtra("from", "sender-1")
        mapOf("groupId" to "adhoc", "version" to "1", "traceId" to "trace-2", "type" to "service_reminder", "title" to "Service due",
            "body" to "Your car needs its inspection.", "vin" to car.vin, "vehicleName" to car.name,
            "defaultDeeplink" to cz.beldavik.prinenix.library.deeplink.model.DeepLink.ContactUs.link.value).forEach { (k, v) -> push.putExtra(k, v) }
        // (the services started so far, as the push token's, left aside)
        while (shadowOf(activity.application).nextStartedService != null) Unit
        activity.sendBroadcast(push)
        // The service started as the phone starts it, with the intent the receiver handed on (other services the app
        // starts meanwhile left aside)
        val messaging = cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService::class.java.name
        var started: Intent? = null
        assertTrue("the messaging service started", waitUntil {
            started = generateSequence { shadowOf(activity.application).nextStartedService }
                .firstOrNull { activity.packageManager.resolveService(it, 0)?.serviceInfo?.name == messaging }
            started != null
        })
        org.robolectric.Robolectric.buildService(cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService::class.java, started)
            .create().startCommand(0, 1)
        val notifications = shadowOf(activity.getSystemService(android.app.NotificationManager::class.java))
        assertTrue("the notification shown", waitUntil { notifications.allNotifications.isNotEmpty() })
        assertEquals("Service due", notifications.allNotifications.single().extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
    }

    /**
     * A user whose garage is empty (no car chosen): home is the car-less home (the ordered car's home with no car loaded);
     * its top bar's car name opens the garage (empty), its bell the message centre, and its add-a-car button the VIN
     * input, as the garage's add button does.
     */
    @Test
    fun `the car-less home opens the garage, the message centre and the VIN input`() {
        BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).clear()
        val activity = signIn { waitFor(it, it.getString(app.R.string.garage_add_car), 300) }
        clickTag(activity, "garage_car_title")
        waitFor(activity, activity.getString(app.R.string.garage_empty_state_title))
        activity.onBackPressed()
        clickTag(activity, "notifications_title")
        waitFor(activity, activity.getString(app.R.string.messages_title))
        activity.onBackPressed()
        click(activity, activity.getString(app.R.string.garage_add_car))
        click(activity, activity.getString(app.R.string.enrollment_tab_manual_input))
        waitFor(activity, activity.getString(app.R.string.enrollment_vin_info_link))
    }

    /**
     * The settings tab's legal documents (`app.screens2.ConsentScreen`, the list; the car's rows show once the chosen
     * car's capabilities are loaded): the location access, vehicle data access (the car's ePrivacy consent) and data
     * tracking rows each open their consent screen, back to the list between them.
     */
    @Test
    fun `the settings tab's legal documents open the location access, vehicle data access and data tracking consents`() {
        val activity = signIn { waitFor(it, BackendStandIn.state.garage.getValue(BackendStandIn.state.accounts.first().id).first().name!!, 300) }
        clickTag(activity, "navigation_action_4")
        clickInList(activity, activity.getString(app.R.string.settings_legal_documents))
        waitFor(activity, activity.getString(app.R.string.legal_documents_location_access), attempts = 1000)
        click(activity, activity.getString(app.R.string.legal_documents_location_access))
        waitFor(activity, activity.getString(app.R.string.location_access_consent_button))
        activity.onBackPressed()
        click(activity, activity.getString(app.R.string.legal_documents_vehicle_data_access))
        waitFor(activity, activity.getString(app.R.string.consent_label))
        activity.onBackPressed()
        click(activity, activity.getString(app.R.string.legal_documents_data_tracking))
        waitFor(activity, activity.getString(app.R.string.data_tracking_turn_on_description))
        // The terms of use: its link tapped opens the browser. The text shows unlinked until the stand-in's link comes,
        // a second after the screen's first state at the earliest (withMinimumLoading): the clock moves on till it is linked
        activity.onBackPressed()
        click(activity, activity.getString(app.R.string.legal_documents_terms_of_use))
        assertTrue("the terms' link: ${screenTexts(activity)}", waitUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            views(activity).flatMap { nodes(it) }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .any { it.text == "Read our terms of use." && it.getStringAnnotations("URL", 0, it.length).isNotEmpty() } })
        idle() // (the linked text laid out)
        val node = views(activity).flatMap { nodes(it) }.last { "Read our terms of use." in texts(it) }
        val layout = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        val at = node.positionInWindow + layout.first().getBoundingBox("Read our terms".length).center
        while (shadowOf(activity).nextStartedActivity != null) Unit
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, action, at.x, at.y, 0))
            idle()
        }
        var opened: android.net.Uri? = null
        repeat(300) { if (opened == null) { idle(); opened = (shadowOf(activity).nextStartedActivity ?: shadowOf(activity).nextStartedActivityForResult?.intent)?.data } }
        assertEquals("https://legal.standin.example/terms", opened?.toString())
    }

    private fun pushToken(): String? =
        com.google.firebase.messaging.FirebaseMessaging.getInstance().token.also { task -> waitUntil { task.isComplete } }.result
}
