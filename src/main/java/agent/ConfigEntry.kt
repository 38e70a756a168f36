package agent

import app.data.remote.ApiRequester
import app.loader.Loader
import cz.prinenix.api.bff.v1.UserApi

/** The user backend that registers the agent id: its API as the loader builds it, and the requester that runs the calls. */
class ConfigEntry(loader: Loader, val agentApiCaller: ApiRequester) {
    val binding = ApiBinding<UserApi>(loader)
}
