package app.auth

/**
 * The navigator as the login and logout actions hold it: it opens the login flow.
 */
interface SettingsDao {
    fun navigateToLogin(clearBackStack: Boolean)
}
