package app.locale

/**
 * Source of the language that the user stored for the app.
 */
interface LocalDataSource {
    /**
     * The stored language code, or null when none is stored.
     */
    suspend fun getStoredLanguage(): String?
}
