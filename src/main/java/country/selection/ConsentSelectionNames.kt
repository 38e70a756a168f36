package country.selection

import app.addressform.Country
import consent.models.ConsentDocument
import consent.models.ConsentInitResponse
import kotlinx.coroutines.flow.MutableStateFlow
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PaymentResult
import logging.log as writeLog

/**
 * What the consent service answers for a country: the consent documents still to answer, the
 * countries to choose from and the country it preselects (ActionDispatcher reads the view model's
 * countries state as this response too).
 */
typealias ConsentSelectionState = ConsentInitResponse

/** A country of the selection; its id is the ISO code. */
typealias ConsentDetail = Country

/** The completion request: the answered consents and the country they were given for. */
typealias ConsentCompleteRequest = consent.models.ConsentCompleteRequest

/** The user's answer to one consent document. */
typealias ConsentRequest = consent.models.CarStatus

/** One answered consent: the decision and the document version it answers. */
typealias ConsentItemRequest = consent.models.Consent

typealias LogLevel = logging.LogLevel

typealias LogTag = logging.LogCategory

/** The consent documents still to answer, in the order they are asked. */
val ConsentSelectionState.consents: List<ConsentDocument>
    get() = documents

/** The ISO code of the country that the service preselects, if any. */
val ConsentSelectionState.selectedCountryId: String?
    get() = preSelectedCountry

/** The response with [consents] as its remaining documents. */
fun ConsentSelectionState.copy(consents: List<ConsentDocument>): ConsentSelectionState = copy(documents = consents)

/** A country's id: its ISO code. */
val ConsentDetail.id: String
    get() = isoCode

/** A consent document's id: the version that an answer names. */
val ConsentDocument.id: String
    get() = versionDetailsId

/** The country selection's starting values: nothing loaded yet. */
object DragMath {
    val initialSelection: ConsentSelectionState = ConsentInitResponse(emptyList(), emptyList(), null)
}

/** Shows the error screen for [e]. */
internal fun MutableStateFlow<LoadingContentState>.error(e: Throwable) {
    value = LoadingContentState(PaymentResult.fromThrowable(e))
}

/** Writes [message] to the app's log under [tag] at [level]. */
internal fun Any.log(level: LogLevel, tag: LogTag, message: () -> Any?) = writeLog(level, tag, message)
