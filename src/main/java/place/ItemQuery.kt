package place

import app.data.remote.ApiRequester
import cz.prinenix.api.bff.v1.UserApi
import java.util.function.Supplier

/**
 * A query source that use cases take by this type: the user preferences' backend side
 * ([UserPreferencesQuery]) or the consent state's channel (app.pipeline3.NetworkClient). Each user
 * reads the members of the implementation it is given, as ConsentStateCollector casts to
 * NetworkClient.
 */
interface ItemQuery

/**
 * The backend side of the user's preferences: the requester that runs the calls and the user API
 * that they go to.
 */
class UserPreferencesQuery(val apiSource: ApiRequester, val userApi: Supplier<UserApi>) : ItemQuery

/** The preferences' requester, read by the preferences use cases. */
val ItemQuery.apiSource: ApiRequester get() = (this as UserPreferencesQuery).apiSource

/** The preferences' user API, read by the preferences use cases. */
val ItemQuery.userApi: Supplier<UserApi> get() = (this as UserPreferencesQuery).userApi
