package app.search

/**
 * The garage's users state as the guest and primary user actions hold it; [app.garage2.GarageStateHolder]
 * implements it, and the actions cast it back to that holder to read its flows.
 */
interface CarStatusRepository {
    /** Drops the loaded garage, users and count states. */
    suspend fun clear()

    /** Whether each loaded state is still fresh; a stale one is loaded again before it is read. */
    fun isGuestUsersCountValid(): Boolean

    fun isPrimaryUserValid(): Boolean

    fun areGuestUsersValid(): Boolean

    /**
     * After the users changed on the server (a guest removed): the guest users and their count are stale, so the
     * next read loads them again.
     */
    fun refreshUsers()
}
