package app.dispatch5

import app.analytics3.ActionKind
import app.flags3.Navigator
import app.parking.ui.Screen

/** The consent screen's body text under the heading link: the brand's service description ([CoverageState.body]). */
val CoverageState.consentText: String
    get() = body

/** The consent screen's heading, shown as a link text ([CoverageState.description], the "Activate ..." title). */
val CoverageState.consentLinkText: String
    get() = description

/** The availability notice is left out where the service is offered in the user's country. */
val CoverageState.isNoticeHidden: Boolean
    get() = isSupportedCountry

/**
 * The consent was given: the enrollment goes on to the billing address (the next MeldeNor enrollment screen),
 * through the navigator that [AccountViewModel.presenter] carries.
 */
fun AccountViewModel.onConsentConfirmed() {
    (presenter.navigator as Navigator).navigate(ActionKind.MeldeNorBillingAddress)
}

/** The enrollment is given up: back to the main screen, as the enrollment's other screens go back (its event bus). */
fun AccountViewModel.onCancelEnrollment() {
    config.events.send(Screen.main)
}
