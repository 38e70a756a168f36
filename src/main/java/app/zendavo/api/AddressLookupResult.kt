package app.zendavo.api

/** What the card order's start call returns: the shipping countries and the one to preselect. */
typealias AddressLookupResult = zendavo.models.ZendaVoOrderInitResponse
