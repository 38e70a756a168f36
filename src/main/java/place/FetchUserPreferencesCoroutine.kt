/*
 * Fetches the user's preferences from the remote user API, which is resolved from the query holder
 * on each call.
 */
package place

class FetchUserPreferencesCoroutine(private val api: ItemQuery) {
    suspend operator fun invoke() = api.userApi.get().getUserPreferences()
}
