package app.payment.viewmodel

import web.WebRequest

class SalesNumberLoader(private val state: PaymentStateViewModel) {

    suspend fun load() {
        // Without a current service, no login page request is made.
        val service = (state.currentState as ServiceState).service ?: return
        val salesNumber = service.salesNumber ?: return

        state.api.loadLoginPage(
            WebRequest(url = state.mapper.buildShareLink(salesNumber))
        )
    }
}
