@file:JvmName("UserFetcherFlows")

package app.data.pipeline

import app.data.remote.ApiRequester
import kotlinx.coroutines.flow.Flow

/**
 * The user as the profile's Java producers observe it (app.userprofile.CollectAction): [fetcher]'s request through
 * [requester], a flow of one settled result whose body [mapper] maps.
 */
fun observe(requester: ApiRequester, fetcher: UserFetcher, mapper: (Any?) -> Any?): Flow<*> =
    requester.callMapped({ fetcher() }, mapper, null)
