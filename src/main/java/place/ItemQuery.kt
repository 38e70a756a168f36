package place

import app.data.remote.ApiRequester
import cz.prinenix.api.bff.v1.UserApi
import java.util.function.Supplier

/**
 * The backend side of the user's preferences: the requester that runs the calls and the user API
 * that they go to.
 */
class ItemQuery(val apiSource: ApiRequester, val userApi: Supplier<UserApi>)
