package app.sdk

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the charging API's consent interceptor reports (the decoded X-Consent header, the 428
 * consent-required state), handed to the flow the consent view model reads
 * (app.consent5.ConsentFlows).
 */
class ConsentCallback(private val flow: MutableSharedFlow<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (flow as MutableSharedFlow<Any?>).tryEmit(value)
    }
}
