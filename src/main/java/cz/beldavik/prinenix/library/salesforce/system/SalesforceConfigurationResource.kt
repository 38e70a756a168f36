/*
 * Loads a native library on first use, then asks it for configuration strings keyed by the
 * lowercased environment name, and wraps the first four in order into a configuration object.
 */
package cz.beldavik.prinenix.library.salesforce.system

import config.Environment
import salesforce.SalesforceConfiguration

object SalesforceConfigurationResource {
    private var libraryLoaded = false

    fun getSecrets(environment: Environment): SalesforceConfiguration {
        if (!libraryLoaded) {
            System.loadLibrary("salesforce_notifications_configurations")
            libraryLoaded = true
        }
        // The native array must hold at least four entries, or the indexing below throws.
        val configurationSecrets = getConfigurationSecrets(environment.name.lowercase())
        return SalesforceConfiguration(
            configurationSecrets[0],
            configurationSecrets[1],
            configurationSecrets[2],
            configurationSecrets[3],
        )
    }

    private external fun getConfigurationSecrets(environment: String): Array<String>
}
