package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.navigation4.screenMissing

/*
 * The release build's names of app.screens2's route screens, as navigation4.ComposableScreenRoutes and
 * ExtraComposableScreenRoutes call them (Class.method(composer, 0)): each names the screen composable of its route
 * (the route that FieldDescriptors gives the destination), matched by the route's name against the screens that
 * nothing else draws (their view models, texts and callbacks). A route whose screen exists nowhere fails when opened.
 */

/** legalDocuments: the legal texts (privacy and terms links). */
object A2_2 { @JvmStatic @Composable fun a() = LegalTextScreens.LegalRoute() }

/** locationAccessConsent: no screen for it exists. */
object B2_2 { @JvmStatic @Composable fun c(): Unit = screenMissing("LocationAccessConsent") }

/** marketingConsent: no screen for it exists. */
object C2_2 { @JvmStatic @Composable fun d(): Unit = screenMissing("MarketingConsent") }

/** openSourceLicenseDetail: no screen for it exists. */
object D2_2 { @JvmStatic @Composable fun a(): Unit = screenMissing("OpenSourceLicenseDetail") }

/** openSourceLicences: the licence list (each opening its detail). */
object E2_2 { @JvmStatic @Composable fun a() = ScreenComposables.EnterPriceScreen() }

/** termsOfUse: no screen for it exists. */
object F2_2 { @JvmStatic @Composable fun b(): Unit = screenMissing("TermsOfUse") }

/** thirdPartyOffersConsent: the third-party offers consent (consent2.PurchaseViewModel). */
object G2_2 { @JvmStatic @Composable fun a() = PurchaseConsentScreen() }

/** dataTracking. */
object y2_2 { @JvmStatic @Composable fun a() = DataTrackingScreen() }

/** eprivacyConsent: the e-privacy consent setting (consent2.SettingsViewModel). */
object z2_2 { @JvmStatic @Composable fun a() = SettingsConsentScreen() }

/** enrollmentVinScanner: the enrollment's QR/VIN scanner (QrEnrollmentViewModel). */
object i3_2 { @JvmStatic @Composable fun b() = scanScreen() }

/** loginFlow: no screen for it exists. */
object w4_2 { @JvmStatic @Composable fun a(): Unit = screenMissing("LoginFlow") }

/** logout: no screen for it exists. */
object d3_2 { @JvmStatic @Composable fun c(): Unit = screenMissing("Logout") }

/** logoutError: no screen for it exists. */
object x4_2 { @JvmStatic @Composable fun c(): Unit = screenMissing("LogoutError") }

/** logoutSuccess: no screen for it exists. */
object e3_2 { @JvmStatic @Composable fun c(): Unit = screenMissing("LogoutSuccess") }

/** primaryUserDetail: no screen for it exists (GuestUserScreens' detail takes a message no route gives). */
object H_2 { @JvmStatic @Composable fun c(): Unit = screenMissing("PrimaryUserDetail") }

/** guestUsers: the car's guest users (its composer-form route). */
object G_2 { @JvmStatic @Composable fun d() = GuestUserScreens.GuestUsersRoute(currentComposer, 0) }

/** guestUserDetail: no screen for it exists (GuestUserScreens' detail takes a message no route gives). */
object E_2 { @JvmStatic @Composable fun a(): Unit = screenMissing("GuestUserDetail") }

/** initializer: the app's start screen (log in or try the demo). */
object Z3_2 { @JvmStatic @Composable fun b() = ChargingHomeScreen.ChargingHomeRoute() }

/** mapFavourites. */
object c4_2 { @JvmStatic @Composable fun d() = MapFavouritesScreen() }
