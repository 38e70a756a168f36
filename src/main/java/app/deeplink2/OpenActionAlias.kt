package app.deeplink2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** A request to open a link, as the browser launcher receives it. */
typealias OpenAction = Open

/** The open requests that the handler emits, for whoever shows links (the browser launcher). */
val DeeplinkHandler.openActions: Flow<Open>
    get() = requestFlow.filterIsInstance<Open>()
