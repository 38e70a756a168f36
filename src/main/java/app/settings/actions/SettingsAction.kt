package app.settings.actions

/**
 * A change of the stored account settings, sent to [AccountStore].
 */
sealed class AccountAction

/** The settings actions' base under the name the action classes use. */
typealias SettingsAction = AccountAction
