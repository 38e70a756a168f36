package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/*
 * The release build's names of app.screens2's route screens, as navigation4.ComposableScreenRoutes and
 * ExtraComposableScreenRoutes call them (Class.method(composer, 0)): each names the screen composable of its route
 * (the route that FieldDescriptors gives the destination), matched by the route's name against the screens that
 * nothing else draws (their view models, texts and callbacks). Each release name is a file class of app.screens2 and
 * its methods are lettered in the file's order without its previews (E_2 = AuthScreenKt: a AuthScreen, d
 * resourcePainter; i3_2 = ScanScreens: a packFloats, b scanScreen; c4_2 = MapFavouritesScreenKt's fourth; G_2 =
 * GuestUserScreens' fourth), so other members of the same file join these objects. A route whose screen exists
 * nowhere fails when opened.
 */

/** legalDocuments: the legal documents and consents menu (location access, e-privacy, data tracking, terms, offers, marketing, licences). */
object A2_2 { @JvmStatic @Composable fun a() = ConsentScreen() }

/** locationAccessConsent: the consent toggle (consent2.SessionViewModel), ChangeLanguageScreens' third function. */
object B2_2 { @JvmStatic @Composable fun c() = SessionConsentScreen() }

/** marketingConsent: the consent (consent2.LinkAccountViewModel), SettingsScreens' fourth screen function. */
object C2_2 { @JvmStatic @Composable fun d() = LinkAccountConsentScreen() }

/** openSourceLicenseDetail: the licence's content (consent2.PermissionViewModel, LicenseContentState). */
object D2_2 { @JvmStatic @Composable fun a() = ScreenDestinations.ScreenWithViewModel() }

/** openSourceLicences: the licence list (each opening its detail). */
object E2_2 { @JvmStatic @Composable fun a() = ScreenComposables.EnterPriceScreen() }

/** termsOfUse: the terms and privacy texts with their links, LegalTextScreens' second function. */
object F2_2 { @JvmStatic @Composable fun b() = LegalTextScreens.LegalRoute() }

/** thirdPartyOffersConsent: the third-party offers consent (consent2.PurchaseViewModel). */
object G2_2 { @JvmStatic @Composable fun a() = PurchaseConsentScreen() }

/** dataTracking. */
object y2_2 { @JvmStatic @Composable fun a() = DataTrackingScreen() }

/** eprivacyConsent: the e-privacy consent setting (consent2.SettingsViewModel). */
object z2_2 { @JvmStatic @Composable fun a() = SettingsConsentScreen() }

/** enrollmentVinScanner and enrollmentQrScanner: the enrollment's QR/VIN scanner (QrEnrollmentViewModel). */
object i3_2 { @JvmStatic @Composable fun b() = scanScreen() }

/** loginFlow: log in or try the demo. */
object w4_2 { @JvmStatic @Composable fun a() = ChargingHomeScreen.ChargingHomeRoute() }

/** logout: the sign-out (app.status.ui.DashboardViewModel runs it as it is built) with a progress. */
object d3_2 { @JvmStatic @Composable fun c() = LogoutRoute() }

/** logoutError: the sign-out's error (app.status.ui.LogoutErrorViewModel) and its button. */
object x4_2 { @JvmStatic @Composable fun c() = LogoutErrorRoute() }

/** logoutSuccess: the sign-out's message (app.status.ui.LoadingViewModel shows what the sign-out stored) and its button. */
object e3_2 { @JvmStatic @Composable fun c() = ConfirmRoute() }

/** primaryUserDetail: the car's primary user (app.session6.SessionViewModel) on the guest user detail's card. */
object H_2 { @JvmStatic @Composable fun c() = PrimaryUserDetailScreen() }

/** guestUsers: the car's guest users (its composer-form route), GuestUserScreens' fourth function. */
object G_2 { @JvmStatic @Composable fun d() = GuestUserScreens.GuestUsersRoute() }

/** guestUserDetail: the user's contact (e-mail, phone) and removal, AuthScreenKt's first function (its fourth, d, is resourcePainter). */
object E_2 { @JvmStatic @Composable fun a() = AuthScreen() }

/** initializer: the app's start screen (the launch intent's deep link handled once), DriveScreenKt's second function. */
object Z3_2 { @JvmStatic @Composable fun b() = DeepLinkEntryScreen() }

/** mapFavourites. */
object c4_2 { @JvmStatic @Composable fun d() = MapFavouritesScreen() }
