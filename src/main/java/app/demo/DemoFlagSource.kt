package app.demo

/**
 * Tells whether the app runs in demo mode.
 */
interface DemoFlagSource {
    suspend fun isDemoEnabled(): Boolean
}
