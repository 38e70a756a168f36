/*
 * Wraps a failure as a FlagHolder, printed as Error(e=...).
 */
package app.ui.settings

import app.screens2.FlagHolder

data class ErrorData(val error: Throwable): FlagHolder() {
    override fun toString(): String = "Error(e=" + error + ")"
}
