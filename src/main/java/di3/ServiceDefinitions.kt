package di3

import app.activation.ActivationIntentHandler
import app.activation.CancelSupplier
import app.activation.EnrollmentResetSupplier
import app.activation.FlowSupplier
import app.activation.GuestNominationFlow
import app.activation.NominationFlowMerger
import app.activation.OneTimeKeyEnrollment
import app.activation.PrimaryNominationFlow
import app.activation.TransactionUrlFetcher
import app.activation.UrlFlowSupplier
import app.activation.VinEnrollment
import app.lookup.KeyLookup
import app.network.logging.LoggingInterceptor
import app.parking.data.CollectCardStatus
import app.parking.data.EnableReadyFlag
import app.parking.data.NewCardRedirect
import app.parking.data.OpenCardEnrollment
import app.parking.data.OpenMeldeNorConsent
import app.parking.data.OpenEvraNexSessionDetail
import app.parking.data.OpenEvraNexStartSession
import app.parking.data.PlateFlowProvider
import app.parking.data.SetMapsMode
import app.parking.data.StartParkingUseCase
import app.parking.data.StateReader
import app.parking.data.UpdateParkingUseCase
import app.vehicle.enrollment.AsyncEventMapper
import callservices.CallServicesDataRepository
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ext.getFullName

/** Koin definice služeb. */
val ServiceDefinitions = module {

    // Factory definitions give each injection a fresh instance; every get() resolves a constructor
    // argument from this or another loaded module.
    factory { LoggingInterceptor(get()) }

    factory { KeyLookup(get()) }

    // The call/contact screen's view model (CallPhoneScreens' koinViewModel, route contactDetails): the contact number
    // lookup above, the country it dials for, the phone target lookup and the strings.
    factory { app.callphone.CallPhoneViewModel(get(), get(), get(), get()) }

    // The app's event hub (one for the app: the handlers post requests on it and the intent launcher answers them),
    // as the deep-link handlers hold it (app.deeplink.Database); the update dialog above takes it as itself.
    single { app.events3.EventHub() } bind app.deeplink.Database::class

    factory { app.deeplink.LookupHandler(get()) }

    // Single, so the lazily built Moshi instance is created once and shared by every caller.
    single { CallServicesDataRepository(get()) }

    factory { ActivationIntentHandler(get()) }

    factory { EnrollmentResetSupplier(get(), get()) }

    factory { CancelSupplier(get()) }

    factory { VinEnrollment(get(), get(), get()) }

    factory { UrlFlowSupplier(get()) }

    factory { OneTimeKeyEnrollment(get(), get(), get()) }

    // The VAS QR scanner screen's view model (QrScannerEntry).
    factory { vas.session.QrScannerViewModel(get(), get(), get(), get(), get(), get(), get()) }

    factory { PrimaryNominationFlow(get(), get()) }

    factory { GuestNominationFlow(get(), get()) }

    factory { NominationFlowMerger(get(), get()) }

    factory { FlowSupplier(get(), get()) }

    factory { TransactionUrlFetcher(get(), get()) }

    factory { app.deeplink5.VehicleSelection(get(), get()) }

    // The garage's vehicle flow and the new vehicle session's steps (every SuspendCallback
    // registered), which the vehicle selection, the guest garage and the startup hand a vehicle to.
    factory { app.flow14.FlowCollector(get(), get(), get(), get()) }

    factory { app.flow6.BatchRunner(get(), get(), get(), getAll<callbacks.SuspendCallback>()) }

    // The loyalty programme's consent screen and challenges (as the config3 factory dispatcher kind 17 builds them).
    factory { app.account.LoyaltyViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    factory { app.account.ChallengesViewModel2(get(), get(), get(), get(), get(), get(), get(), get()) }

    // The referral code screen's view model (ReferralScreens' ReferralCodeRoute: koinViewModel<ProfileViewModel>).
    factory { app.account.ProfileViewModel(get(), get(), get(), get(), get(), get()) }

    // The "update available" dialog's view model (the event hub that opens the store page, the app's context).
    factory { app.activation2.UpdateViewModel(get(), get()) }

    // The invite screen's view model (as the config3 factory dispatcher kind 0 builds it).
    factory { app.account.InviteViewModel(get(), get(), get()) }

    // The invite screen's referral: the one the loyalty store (ModelStore) keeps from the member's profile.
    factory { app.loyalty.UserFallbackUseCase(get()) }

    // The route share link of the navigation options (as the di32 definition kind 8 builds it: the
    // cached route, the app opener and the backend's link request as its NetworkConfig); the link is the v1 maps API's,
    // while the app's ClientPair carries the v2 one of the route's calculation.
    factory<app.map5.NetworkConfig> {
        app.map5.RouteUrlRequest(app.route.ClientPair(get(), get(named(cz.prinenix.api.bff.v1.MapsApi::class.getFullName() + "null"))))
    }

    factory { app.map5.RouteShareLinkBuilder(get(), get(), get()) }

    // The mode sheet over a capability that is not fully offered.
    factory { app.widget2.ModeViewModel(get()) }

    // The vehicle's todo detail screen (as the di12 definition kind 25 builds it).
    factory { app.ui.session.SessionViewModel(get(), get(), get(), get(), get(), get()) }

    // Kept as one shared instance, unlike the use cases around it, which are rebuilt on every
    // injection.
    single { AsyncEventMapper() }

    // The nomination flows' mapper of async event data.
    single { app.asyncevent.mapping.AsyncEventMapper() }

    factory { OpenEvraNexSessionDetail(get()) }

    factory { OpenEvraNexStartSession(get()) }

    factory { EnableReadyFlag(get()) }

    factory { SetMapsMode(get()) }

    factory { UpdateParkingUseCase(get(), get(), get()) }

    factory { NewCardRedirect() }

    factory { PlateFlowProvider(get()) }

    factory { CollectCardStatus(get(), get()) }

    factory { app.parking.domain.MeldeNorRepository() }

    factory { StartParkingUseCase(get(), get()) }

    factory { StateReader(get()) }

    factory { OpenCardEnrollment(get()) }

    factory { OpenMeldeNorConsent(get()) }

    // The parking account's and parking's backend (the requester and the user and parking API loaders), one for the
    // app; the pay-to-services view models reach it as their data source (MediaPicker) through PhotoRepository.
    single {
        parking.api.ParkingRepository(
            get(),
            get(named(cz.prinenix.api.bff.v1.UserApi::class.getFullName() + "null")),
            get(named(cz.prinenix.api.bff.v1.ParkingApi::class.getFullName() + "null")),
        )
    } bind app.api.requests.MediaPicker::class

    factory { app.cards.PhotoRepository(get()) }

}
