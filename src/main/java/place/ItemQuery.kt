package place

import app.data.remote.ApiRequester
import app.loader.Loader
import cz.prinenix.api.bff.v1.UserApi

/**
 * A query source that use cases take by this type: the user preferences' backend side
 * ([UserPreferencesQuery]) or the consent state's channel (app.pipeline3.NetworkClient). Each user
 * reads the members of the implementation it is given, as ConsentStateCollector casts to
 * NetworkClient.
 */
interface ItemQuery

/**
 * The backend side of the user's preferences: the requester that runs the calls and the loader of
 * the user API that they go to (the one registered under UserApi's name, as ConsentFetcher's
 * ConfigHolder takes it).
 */
class UserPreferencesQuery(val apiSource: ApiRequester, val apiLoader: Loader) : ItemQuery

/** The user API, built by its loader when a call asks for it. */
class UserApiHandle(private val loader: Loader) {
    suspend fun get(): UserApi = loader.loadFirst<UserApi>()
}

/** The preferences' requester, read by the preferences use cases. */
val ItemQuery.apiSource: ApiRequester get() = (this as UserPreferencesQuery).apiSource

/** The preferences' user API, read by the preferences use cases. */
val ItemQuery.userApi: UserApiHandle get() = UserApiHandle((this as UserPreferencesQuery).apiLoader)
