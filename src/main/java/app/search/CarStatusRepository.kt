package app.search

/**
 * The garage's users state as the guest and primary user actions hold it; [app.garage2.GarageStateHolder]
 * implements it, and the actions cast it back to that holder to read its flows.
 */
interface CarStatusRepository {
    /** Drops the loaded garage, users and count states. */
    suspend fun clear()
}
