package app.flags3

import app.coroutine.CoroutineHost
import app.auth.SettingsDao
import app.climate2.ClimateHost
import aircon.BraveLinState
import charging.HttpClientHolder
import app.lifecycle.LifecycleHost
import app.departures.DepartureHost
import app.enrollment.EnrollmentHost
import app.onboarding2.OnboardingHost
import app.action3.EventListener
import app.parking.MessagesDependencies
import app.gateway.GatewayHost
import app.vehicle5.ReaderContext
import app.navigation3.CarStatus
import app.flows.ActionTarget
import app.licenses.Commission
import app.startup.StartupHost
import app.deeplink5.ApiSession
import flow.ChargeStatements
import map.poi.NavigatorHost
import app.places.MapStateSource
import app.map.actions.SpinRepositoryImpl
import app.parking.pay.ProfileStore
import app.messages.CustomDriveAvailability
import app.cards.DatabaseHolder
import app.meldenor.flow.DragMath
import app.parking.data.ParkingDataSource
import app.flow8.DetailSink
import app.zensania.ItemGateway
import app.power.PowerSource
import app.account.deletion.SharedPrefsStore
import app.map5.HttpClient
import app.booking.BookingNavigator
import app.settings.actions2.SettingsActions
import app.biometric.spin.LoginEvent
import app.delivery.DeliveryHost
import app.climate.SettingsNavigator
import app.certificate2.LocalDatabase
import app.vehicle.backup.BackupHost
import app.lock.VehicleAccessPresenter
import app.mapscreen.ToStringHelper
import app.reader.ReaderSettingsSource
import app.flow15.PreferenceMarker
import app.parking2.PreferencesHolder
import app.search.Navigable
import app.vehicle10.VehicleHost
import app.contact.prefs.ContactPrefsSource
import app.dealer.DealerSource
import app.loyalty.ContentRepository
import app.userprofile.ProfileNavigator
import app.enrollment2.SpinStateHolder
import app.action4.ActionSink
import app.actions2.ActionHost
import testdrive.TestDriveHost
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.analytics3.NavigationEvent
import app.analytics3.AnalyticsEvents
import app.analytics3.PopUpEvent
import app.screens2.asRoute
import app.screens2.asRouteOrNull
import app.enrollment.qr.EnrollmentQrCode
import cz.beldavik.prinenix.library.deeplink.model.DeepLink
import cz.beldavik.prinenix.library.deeplink.model.Link
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Every navigation call funnels into emit as a NavigationEvent on one shared flow.
 */
public class Navigator : CoroutineHost, SettingsDao, ClimateHost, BraveLinState, HttpClientHolder, LifecycleHost,
	DepartureHost, EnrollmentHost, OnboardingHost, EventListener, MessagesDependencies, GatewayHost, ReaderContext,
	CarStatus, ActionTarget, Commission, StartupHost, ApiSession, ChargeStatements, NavigatorHost, MapStateSource,
	SpinRepositoryImpl, ProfileStore, CustomDriveAvailability, DatabaseHolder, DragMath, ParkingDataSource, DetailSink,
	ItemGateway, PowerSource, SharedPrefsStore, HttpClient, BookingNavigator, SettingsActions,
	LoginEvent, ActionHost, DeliveryHost, SettingsNavigator, LocalDatabase, BackupHost, VehicleAccessPresenter,
	ToStringHelper, ReaderSettingsSource, PreferenceMarker, PreferencesHolder, Navigable, VehicleHost,
	ContactPrefsSource, DealerSource, ContentRepository, ProfileNavigator, SpinStateHolder, ActionSink,
	app.subscriptions.flow.ActionHost, app.enrollment.ActionHost, app.activation.ActionHost,
	app.navigation3.ViewModelBase, app.mapscreen.NavigationTarget, app.climate2.EventData, app.consent6.AuthStore, app.flow15.Reducer,
	app.delivery.NavigationHost,
	app.loyalty.OperationRequestStatus,
	app.parking3.ActionHost, app.preview.ActionHost, TestDriveHost, app.coroutines.ActionHost, app.parking4.RemoteParkingModel {
	/**
	 * The extra buffer of 5 lets tryEmit succeed without suspending while collectors lag. With no
	 * subscribers the event is dropped; once the buffer is full, tryEmit returns false and the
	 * event is lost.
	 */
	private val events: MutableSharedFlow<NavigationEvent> = MutableSharedFlow(
		extraBufferCapacity = 5,
	)
	/**
	 * A read-only view, so only this class can emit.
	 */
	public val publicEvents: SharedFlow<NavigationEvent> = this.events.asSharedFlow()

	@Suppress("MemberVisibilityCanBePrivate")
	override fun navigateTo(action: ActionKind): Unit = this.emit(
		navigationEvent = ForwardEvent(
			route = action,
		),
	)

	/**
	 * The form that the Java actions call; the same as navigateTo.
	 */
	public fun navigate(action: ActionKind): Unit = this.navigateTo(action = action)

	/**
	 * The form the departure planner's trackers (PlannerTracker, PlannerTemperatureTracker, DepartureTimerTracker)
	 * call to open their screen; the same as navigateTo.
	 */
	public fun track(action: ActionKind): Unit = this.navigateTo(action = action)

	/**
	 * The form that the view models call with a whole navigation request (a route with its back
	 * stack handling); the same as emit.
	 */
	public fun navigate(navigationEvent: NavigationEvent): Unit = this.emit(navigationEvent = navigationEvent)

	/** The form the zensania steps call (DragMath); the same as emit. */
	override fun forward(event: ForwardEvent): Unit = this.emit(navigationEvent = event)

	public fun emit(navigationEvent: NavigationEvent) {
		// tryEmit never suspends, so callers need no coroutine.
		this.events.tryEmit(value = navigationEvent)
	}

	/**
	 * A link with no mapped route falls back to Home with a cleared back stack, ignoring both
	 * flags.
	 */
	override fun handleDeepLink(deeplink: String, clearBackStack: Boolean, addChildDestinationsToBackStack: Boolean) {
		val deepLinkEvent = deeplink.asRouteOrNull()
		val navigationEvent = when (deepLinkEvent) {
			null -> ForwardEvent(
				route = ActionKind.Home,
				clearBackStack = true,
			)
			else -> ForwardEvent(
				route = deepLinkEvent,
				clearBackStack = clearBackStack,
				clearBackStackRoute = null,
				backStackRoutes = when {
					// Child destinations are added beneath the target only when the caller asks
					// for them.
					addChildDestinationsToBackStack -> {
						// Matching ignores the query string; for example, "a/b?id=7" is compared
						// as "a/b". A link without "?" is compared whole.
						val deeplinkKey = Link(deeplink.substringBefore(delimiter = "?"))
						val actions = when {
							deeplinkKey == DeepLink.HealthScan.link || deeplinkKey == DeepLink.ServicePartner.link -> listOf(
								element = ActionKind.DeliveredInspect,
							)
							deeplinkKey == DeepLink.CareAndInsurance.link || deeplinkKey == DeepLink.BraveLin.link || deeplinkKey == DeepLink.ContactUs.link || deeplinkKey == DeepLink.GuestUserManagement.link || deeplinkKey == DeepLink.Subscriptions.link || deeplinkKey == DeepLink.LocationAccess.link || deeplinkKey == DeepLink.LoyaltyProgram.link || deeplinkKey == DeepLink.NotificationSettings.link || deeplinkKey == DeepLink.ThirdPartyOffers.link || deeplinkKey == DeepLink.VehicleServicesBackup.link -> listOf(
								element = ActionKind.Settings,
							)
							deeplinkKey == DeepLink.Battery.link ||
								deeplinkKey == DeepLink.BatterySettings.link ||
								deeplinkKey == DeepLink.ChargingProfiles.link ||
								deeplinkKey == DeepLink.ClimateControl.link ||
								deeplinkKey == DeepLink.DepartureTimers.link ||
								deeplinkKey == DeepLink.Maps.link ||
								deeplinkKey == DeepLink.MessageCenter.link ||
								deeplinkKey == DeepLink.VehicleStatus.link
							-> listOf(
								element = ActionKind.Home,
							)
							deeplinkKey == DeepLink.Congratulations.link -> listOf(
								element = ActionKind.Home,
							)
							// Two-element lists put two back-stack entries under the target, in
							// the listed order.
							deeplinkKey == DeepLink.BugReport.link || deeplinkKey == DeepLink.ContactInformation.link -> listOf(
								ActionKind.Settings,
								ActionKind.ContactUs,
							)
							deeplinkKey == DeepLink.LoyaltyProgramChallengeFailed.link || deeplinkKey == DeepLink.LoyaltyProgramChallengeCompleted.link -> listOf(
								ActionKind.Settings,
								ActionKind.LoyaltyProgram,
							)
							deeplinkKey == DeepLink.PayToFuelDisclaimer.link -> listOf(
								ActionKind.Maps,
								ActionKind.Home,
							)
							deeplinkKey == DeepLink.PayToFuelSummary.link -> listOf(
								ActionKind.Maps,
								ActionKind.Home,
							)
							deeplinkKey == DeepLink.PayToFuelSummaryError.link -> listOf(
								ActionKind.Maps,
								ActionKind.Home,
							)
							deeplinkKey == DeepLink.Debugger.link -> listOf(
								element = ActionKind.Home,
							)
							deeplinkKey == DeepLink.QrScan.link -> listOf(
								ActionKind.Home,
								ActionKind.Garage,
							)
							deeplinkKey == DeepLink.EprivacyConsent.link -> listOf(
								ActionKind.Settings,
								ActionKind.LegalDocuments,
							)
							else -> null
						}
						// A link not listed above yields null, so no extra entries are added.
						actions
					}
					else -> null
				},
			)
		}
		this.emit(
			navigationEvent = navigationEvent,
		)
	}

	/**
	 * A supplied QR code clears the back stack and becomes the route. Without one, the scanner
	 * opens on top of the current stack with no route.
	 */
	override fun navigateToEnrollmentQrScanner(enrollmentQrCode: EnrollmentQrCode?) {
		val action = ActionKind.EnrollmentQrScanner
		this.emit(
			navigationEvent = ForwardEvent(
				route = action,
				clearBackStack = enrollmentQrCode != null,
				clearBackStackRoute = enrollmentQrCode?.asRoute(),
			),
		)
	}

	/**
	 * Home both clears the back stack and pops up to its route.
	 */
	override fun navigateToHome() {
		val action = ActionKind.Home
		this.emit(
			navigationEvent = ForwardEvent(
				route = action,
				clearBackStack = true,
				popUpToRoute = true,
			),
		)
	}

	/**
	 * Default clears the back stack but, unlike Home, does not set popUpToRoute.
	 */
	override fun navigateToDefault() {
		val action = ActionKind.Default
		this.emit(
			navigationEvent = ForwardEvent(
				route = action,
				clearBackStack = true,
			),
		)
	}

	override fun navigateToLogin(clearBackStack: Boolean) {
		val action = ActionKind.LoginFlow
		this.emit(
			navigationEvent = ForwardEvent(
				route = action,
				clearBackStack = clearBackStack,
			),
		)
	}

	override fun navigateToMaps() {
		val action = ActionKind.Maps
		// Maps and Settings pop up to their route but keep the rest of the back stack.
		this.emit(
			navigationEvent = ForwardEvent(
				route = action,
				popUpToRoute = true,
			),
		)
	}

	/**
	 * Clears the back stack and passes Settings as the route alongside Zensania.
	 */
	override fun navigateToZensania() {
		val action = ActionKind.Zensania
		this.emit(
			navigationEvent = ForwardEvent(
				route = action,
				clearBackStack = true,
				clearBackStackRoute = ActionKind.Settings,
			),
		)
	}

	override fun navigateToSettings() {
		val action = ActionKind.Settings
		this.emit(
			navigationEvent = ForwardEvent(
				route = action,
				popUpToRoute = true,
			),
		)
	}

	/**
	 * Uses navigateTo, so the event carries only the action with ForwardEvent's default options.
	 */
	override fun navigateToSubscriptions() {
		this.navigateTo(action = ActionKind.Subscriptions)
	}

	/**
	 * Back, under the name the VIN input's and the QR intro's back button calls (ResultAction): the screen under them
	 * shows again; the [result] handed on is Unit, no value.
	 */
	public fun showResult(@Suppress("UNUSED_PARAMETER") result: Any?): Unit = this.navigateUp()

	/**
	 * Back: the top entry of the back stack is popped (the close step that ListenerInvoker sends).
	 * The Java actions call it under their own names: navigateUp, close, cancel.
	 */
	public fun navigateUp(): Unit = this.emit(navigationEvent = AnalyticsEvents)

	public fun close(): Unit = this.navigateUp()

	public fun cancel(): Unit = this.navigateUp()

	/**
	 * The settings' subscriptions, under the name ClearSessionAction calls: the service dashboard's subscriptions
	 * sheet emits it, logging the subscriptions link's click.
	 */
	public fun clearSession(): Unit = this.navigateToSubscriptions()

	/**
	 * The app's navigation starts again at its start screen (Default), which handles the launch's link anew: the
	 * rooted-device warning's consent (RefreshRunner) is followed by the start that the warning stood in for; the
	 * warning was opened over a cleared back stack, so a back step would leave it on screen.
	 */
	public fun refresh(): Unit = this.navigateToDefault()

	/**
	 * Back as well, under the names the flow and onboarding Producers call (ShowFlowAction): like close/cancel,
	 * each Producer of the navigator is a back step. Their ResetActions' reset (below) goes home, as the bottom
	 * bar's Home item does.
	 */
	public fun show(): Unit = this.navigateUp()

	/**
	 * Returns to [event]'s route on the back stack (popping it too when inclusive); the Java actions
	 * call it as popUpTo, popUp and openPopUp.
	 */
	override fun popUpTo(event: PopUpEvent): Unit = this.emit(navigationEvent = event)

	public fun popUp(event: PopUpEvent): Unit = this.popUpTo(event)

	public fun openPopUp(event: PopUpEvent): Unit = this.popUpTo(event)

	/** The logout actions' name for emit. */
	public fun dispatch(event: NavigationEvent): Unit = this.emit(navigationEvent = event)

	/** Opens [action]'s screen with the default options (the message center's detail opener calls it). */
	public fun open(action: ActionKind): Unit = this.navigateTo(action = action)
	/**
	 * The navigation requests as one flow: the main screen's view model collects it (through the Java action
	 * that reads it, app.deeplink5.ReadStateAction) and hands each request to the navigation host.
	 */
	@JvmField
	public val state: SharedFlow<NavigationEvent> = this.publicEvents

	/**
	 * The names the Java actions of app.deeplink5 call, as the main screen's view model uses them: the bottom bar's
	 * Home item and the start without a deep link (or with a link that can't be opened) go home (reset), its Maps
	 * item opens the map (trigger), its Settings item the settings (start); a signed-out user is sent to the login
	 * with [clearBackStack] (setFlag).
	 */
	public fun reset(): Unit = this.navigateToHome()

	public fun trigger(): Unit = this.navigateToMaps()

	public fun start(): Unit = this.navigateToSettings()

	public fun setFlag(clearBackStack: Boolean): Unit = this.navigateToLogin(clearBackStack = clearBackStack)

	/**
	 * The honk and flash screen (HonkAction): the app has no route of its own for it; honk and flash are the vehicle
	 * control's quick actions on the home screen, so this goes home.
	 */
	public fun openHonkScreen(): Unit = this.navigateToHome()

	/** The climate control's reset action (ResetSettingsAction): back to the settings screen. */
	public fun resetSettings(): Unit = this.navigateToSettings()
}
