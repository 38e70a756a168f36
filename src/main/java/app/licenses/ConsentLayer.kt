package app.licenses

import app.account2.AccountHolder
import app.analytics3.ActionKind
import app.bookinglist.BookingListMapper
import app.consent2.LicenseItem
import app.flow3.UiEvent
import app.net.request.UrlRequestInvoker
import consent.Library
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The classes app.di7.ModuleFactories builds for the consent and licence view models of
// app.consent2, each over the consent context or navigator its definition passes.

/** The ePrivacy consent settings' update: the decision sent for the account's car. */
class DailyChallengeProgress(
    override val apiRepository: LicenseProvider,
    override val accountFetcher: AccountHolder,
) : NotificationSource, LicenseOwner {
    override fun flow(isConsented: Boolean): Flow<UiEvent<*>> =
        kotlinx.coroutines.flow.flow(VehicleCollector(this, isConsented))
}

/** The ePrivacy consent settings' fetch: the consent of the account's car. */
class LicenseSync(
    override val apiRepository: LicenseProvider,
    override val accountFetcher: AccountHolder,
) : ProfileSource, LicenseOwner {
    override fun invoke(): Flow<UiEvent<*>> = kotlinx.coroutines.flow.flow(VehicleLicenseLoader(this))
}

/** The location access screen's fetch. */
class BatteryHolder(val repository: Battery) : SessionSource {
    override fun invoke(): Flow<UiEvent<*>> = repository.fetch()
}

/** The location access screen's update: [Battery.flow] sends the decision. */
class DrivingDirection(override val repository: Battery) : VehicleSource

/** The marketing consent's fetch. */
class LicenseListCache(val repository: LicenseStore) : LinkRepository {
    override fun invoke(): Flow<UiEvent<*>> = repository.fetch()
}

/** The marketing consent's update context. */
class LatestMove(override val context: LicenseStore) : AccountSource

/** The third-party offers consent's fetch. */
class StandStillStatus(val repository: SettingsViewModel) : BillingGateway {
    override fun invoke(): Flow<UiEvent<*>> = repository.fetch()
}

/** The third-party offers consent's update context. */
class CustomDriveAvailability(override val context: SettingsViewModel) : ProductSource

/** The terms of use's links. */
class BraveLinViewModel(val repository: StoppingReasonStatus) : ReminderRepository {
    override fun invoke(): Flow<UiEvent<*>> = repository.fetch()
}

/** The open-source licence list: the licence list mapper its definition passes. */
class CommissionWithSpecs(val spec: CommissionSpec) : SearchRepository {
    override val source: BookingListMapper get() = spec as BookingListMapper
}

/**
 * The open-source licence the user opened in the list (OpenSourceLicenseSelector keeps it in the
 * mapper's cache), as the licence screen shows it.
 */
class CarStatusRepository(val spec: CommissionSpec) : PermissionSource {
    override fun invoke(): Flow<Any?> = (spec as BookingListMapper).cache.map { library ->
        (library as Library?)?.let { LicenseItem(it.id, it.name, it.licenses, it.licenseContent) }
    }
}

// The consent overview's rows (ConsentViewModel), in the order the overview's actions take them
// (ActionInvoker 26-28, ActionDispatcher 0-2, the sync coroutine) and the screen lists them
// (location access, ePrivacy, data tracking, terms of use, third-party offers, marketing,
// open-source licences).

/** Opens the location access consent. */
class ToStringHelper(val navigator: Commission) : AnalyticsSource {
    override fun invoke() = navigator.navigateTo(ActionKind.LocationAccessConsent)
}

/** Opens the car's ePrivacy consent. */
class ObstacleArea(val navigator: Commission) : PolicySource {
    override fun invoke() = navigator.navigateTo(ActionKind.EprivacyConsent)
}

/** Opens the data tracking consent. */
class ChargeStatements(val navigator: Commission) : ConsentSource {
    override fun invoke() = navigator.navigateTo(ActionKind.DataTracking)
}

/** Opens the terms of use. */
class ParkingManeuverDirectionSideStatus(val navigator: Commission) : EventSource {
    override fun invoke() = navigator.navigateTo(ActionKind.TermsOfUse)
}

/** Opens the third-party offers consent. */
class ParkingManeuver(val navigator: Commission) : RegionSource {
    override fun invoke() = navigator.navigateTo(ActionKind.ThirdPartyOffersConsent)
}

/** Opens the marketing consent. */
class ParkingScenario(val navigator: Commission) : PartnerSource {
    override fun invoke() = navigator.navigateTo(ActionKind.MarketingConsent)
}

/** Opens the open-source licences. */
class QuabeNex(val navigator: Commission) : SyncSource {
    override fun invoke() = navigator.navigateTo(ActionKind.OpenSourceLicences)
}

/** Holds the web-request opener its definition passes; nothing resolves it. */
class KeyStatus(val urlRequestInvoker: UrlRequestInvoker)
