package agent

import app.data.remote.ApiRequester
import app.loader.Loader
import cz.prinenix.api.bff_consents.v2.ConsentsApi

/** The consents backend: its API as the loader builds it, and the requester that runs the calls. */
class ConfigBinding(loader: Loader, val apiCaller: ApiRequester) {
    val binding = ApiBinding<ConsentsApi>(loader)
}
