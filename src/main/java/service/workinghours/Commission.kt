package service.workinghours

import app.action3.FlowHelper
import app.action3.ListenerInvoker
import app.contact.prefs.ZensaniaConsentsFlowAction
import app.contact.prefs.ZensaniaHelpAndSupportAction
import app.dealer.info.Time
import app.deeplink.LookupHandler
import app.deeplink.StringUpdateHandler
import app.loading.LoadingFlagSetter
import app.lookup.KeyLookup
import app.resources.StringResource
import app.state5.BaseViewModel
import app.userprofile.LoadProfileAction
import app.zensania.ConsentFlowProvider
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The service partner's contact screen: its info line (phone, working hours) and e-mail address,
 * loaded for the user's dealer (WorkingHoursLoader). Koin builds it with its ten dependencies in
 * this order (app.config15.DefinitionLambda kind 5).
 */
class Commission(
    val loadProfileAction: LoadProfileAction,
    val keyLookupAction: KeyLookup,
    /** Calls a phone number (LookupHandler opens a PhoneTarget). */
    val lookupAction: LookupHandler,
    /** Writes an e-mail to an address (StringUpdateHandler opens an EmailTarget). */
    val updateAction: StringUpdateHandler,
    /** Opens help and support: where no consent is needed. */
    val defaultAction: ZensaniaHelpAndSupportAction,
    /** The user's consent status (NotRequiredCheck). */
    val loadConsent: ConsentFlowProvider,
    /** Opens the consents flow: where a consent is needed first. */
    val consentRequiredAction: ZensaniaConsentsFlowAction,
    val backAction: ListenerInvoker,
    val res: StringResource,
    val loadingFlagSetter: LoadingFlagSetter,
) : BaseViewModel<State>(State(false, emptyList(), "", "", null)) {

    init {
        launch { WorkingHoursLoader(loadProfileAction, this@Commission, keyLookupAction) }
    }

    /** Calls the info line's number. */
    fun onCallClick(phone: String) {
        launch { EmailSender(this@Commission, phone) }
    }

    /** Writes to the address the state holds. */
    fun onEmailClick() {
        launch { EmailSubmitter(this@Commission) }
    }

    fun onBackClick() {
        FlowHelper.execute(backAction)
    }

    fun onErrorConsumed() = setState(getState().copy(error = null))

    companion object {
        /** One time span of a working day, e.g. "8:00 AM - 5:00 PM" (the device's short time format). */
        fun formatTime(time: Time): String {
            val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            return "${time.from.format(formatter)} - ${time.to.format(formatter)}"
        }
    }
}
