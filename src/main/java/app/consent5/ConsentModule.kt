package app.consent5

import app.consent3.HeadlessConsentHeader
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The consent state the charging API's interceptor reports through its callbacks
 * (app.sdk.ConsentCallback) and [ConsentViewModel] reads. Each keeps its last value, so a view model
 * made later still sees the header loaded at start.
 */
class ConsentFlows {
    val consentHeader = MutableSharedFlow<HeadlessConsentHeader>(1, 0, BufferOverflow.DROP_OLDEST)
    val consentRequired = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
}

val consentModule = module {
    single { ConsentFlows() }
    viewModel { ConsentViewModel(get<ConsentFlows>().consentHeader, get<ConsentFlows>().consentRequired) }
}
