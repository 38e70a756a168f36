/*
 * Groups static helpers: log calls that each write through Logger.log at their own level under one
 * fixed TAG, a guard against two reserved keychain keys, and a confirmation dialog built on
 * DefaultAlertDialog. @JvmStatic makes them callable from Java as static methods of the object.
 */
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R as localizationR
import app.screens2.DefaultAlertDialog
import logger.Logger
import logging.LogLevel

object TordeLinSupport {
    private const val TAG = "NorreVikCore"

    @JvmStatic
    fun debugLog(logger: Logger, message: String) {
        Logger.log(LogLevel.DEBUG, message, TAG)
    }

    @JvmStatic
    fun errorLog(logger: Logger, message: String) {
        Logger.log(LogLevel.ERROR, message, TAG)
    }

    @JvmStatic
    fun infoLog(logger: Logger, message: String) {
        Logger.log(LogLevel.INFO, message, TAG)
    }

    /**
     * log writes at INFO, the same level as infoLog.
     */
    @JvmStatic
    fun log(logger: Logger, message: String) {
        Logger.log(LogLevel.INFO, message, TAG)
    }

    @JvmStatic
    fun verboseLog(logger: Logger, message: String) {
        Logger.log(LogLevel.VERBOSE, message, TAG)
    }

    @JvmStatic
    fun warningLog(logger: Logger, message: String) {
        Logger.log(LogLevel.WARNING, message, TAG)
    }

    /**
     * require throws IllegalArgumentException, with the key in the message, when the key is one of
     * the two reserved keys.
     */
    @JvmStatic
    fun requireNotReservedKey(key: String) {
        require(!isReservedKey(key)) {
            "Key '$key' is reserved for Keychain implementation."
        }
    }

    /**
     * This is an exact, case-sensitive match against two fixed keys, so any other spelling passes.
     */
    @JvmStatic
    fun isReservedKey(key: String): Boolean {
        return key == "com.braladex.PowerAuthKeychain.IsEncrypted" ||
                key == "com.braladex.PowerAuthKeychain.EncryptionMode"
    }

    /**
     * Dismissing the dialog and pressing the dismiss button both call onNegativeButtonClick. Only
     * the confirm button calls onPositiveButtonClick.
     */
    @JvmStatic
    @Composable
    fun ConfirmationDialog(
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit,
    ) {
        DefaultAlertDialog(
            title = stringResource(localizationR.string.car_pa_vw_id_login_required),
            text = stringResource(localizationR.string.car_pa_link_vw_id_account),
            onDismissRequest = onNegativeButtonClick,
            onDismiss = onNegativeButtonClick,
            dismissButtonText = stringResource(localizationR.string.car_pa_link_vw_id_account_ok),
            onConfirm = onPositiveButtonClick,
            confirmButtonText = stringResource(localizationR.string.car_pa_link_vw_id_account_cancel),
        )
    }
}
