package app.demo

/**
 * Tells whether the app runs in demo mode.
 */
interface DemoFlagSource {
    suspend fun isDemoEnabled(): Boolean

    /** Turns demo mode off (sign-out does). */
    suspend fun clearDemoEnabled()
}
