package app.velmetro.flow

/**
 * The discover feed's store as the feed's handlers hold it (DataFlowMapper's mapper, ValidationFlow's state,
 * SessionCleanupLoader's source; Koin hands it out as [LocalDataSource]): whether the stored feed is still fresh.
 * network.NetworkMonitor is the store itself.
 */
interface CustomDriveAvailability {
    /** The stored feed was loaded within the store's validity window. */
    fun isDataValid(): Boolean
}

/** The feed store under the name its Kotlin users and Koin definitions give it. */
typealias LocalDataSource = CustomDriveAvailability
