package app.account

import app.action5.ActionExecutor
import app.consent.Consent
import app.consent.ConsentRepository
import app.consent.ConsentType
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.provider.ProviderAdapter
import app.resources.StringResource
import app.userprofile.OpenProfileAction
import kotlinx.coroutines.flow.Flow
import reporting.ErrorReporter

// The rewards screen's collaborators under the names its Kotlin load steps read; the Java view
// model keeps them as rewards* fields (the same suffix names the same collaborator).

/** The consent service's requests (the loyalty programme's consent). */
val BadgeScreenViewModel.screenTheme: ProviderAdapter get() = rewardsTheme

/** The feature-flag check (the badges flag). */
val BadgeScreenViewModel.screenLinks: ErrorReporter get() = rewardsLinks

/** The screen's strings. */
val BadgeScreenViewModel.screenClock: StringResource get() = rewardsClock

/** Shows the screen's dialogs and snackbars and answers how they ended. */
val BadgeScreenViewModel.screenStorage: ActionExecutor get() = rewardsStorage

/**
 * What runs once the loyalty account is deleted: the user is taken to the user profile, where the
 * programme is reached from (the screen's one navigation step that leaves it).
 */
val BadgeScreenViewModel.onAccountDeleted: OpenProfileAction get() = rewardsSource

/** Runs the daily check-in again: its flow is collected as at the screen's start (handler kind 0). */
suspend fun BadgeScreenViewModel.collectDailyCheckIn() = MemberFlowCollector(this).run()

/** The consent of [type] as the consent service has it: Loading, then its settled result. */
fun ProviderAdapter.consentFlow(type: ConsentType): Flow<UiEvent<*>> = ConsentRepository(source).observeConsent(type)

/** The consent sheet's title and text. */
fun Consent.toLoyaltyConsent(): LoyaltyConsentState = LoyaltyConsentState(title = title, text = body)

/** The value a success carries. */
internal val <T> SuccessResult<T>.data: T get() = value

/** Only the badges flag changed (the flag is isLoyaltyBadgesEnabled). */
fun RewardsState.copy(loyaltyBadgesEnabled: Boolean): RewardsState = copy(isLoyaltyBadgesEnabled = loyaltyBadgesEnabled)
