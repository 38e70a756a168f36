/*
 * Wraps a version string as a FlagHolder, printed as Data(version=...).
 */
package app.ui.settings

import app.screens2.FlagHolder

data class VersionData(val version: String) : FlagHolder() {
    override fun toString(): String = "Data(version=" + version + ")"
}
