package app.account.deletion

/**
 * The navigator as the account deletion holds it: after the account is deleted it opens the
 * default start screen.
 */
interface SharedPrefsStore {
    fun navigateToDefault()
}
