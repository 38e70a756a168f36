/*
 * Supplies the cert store service URL and public key by loading a native library once and asking
 * it for the settings of the given environment. If the library fails to load, the failure is
 * logged and a built-in default is returned. If the native values come back empty, the result is
 * null instead.
 */
package cz.beldavik.prinenix.library.networking.system

import app.config6.CertStoreConfiguration
import config.Environment
import formatting.MessageFormatter
import logging.ErrorDescriptions
import logging.Logger
import logsink.LogSink
import network.ConfigurationResource

class JniCertStoreConfigurationResource : ConfigurationResource {

    /**
     * The returned array is read as index 0 for the service URL and index 1 for the public key.
     */
    private external fun getConfiguration(buildTypeName: String): Array<String>
    /**
     * This flag is set only after a successful load, so a failed load is tried again on the next
     * call.
     */
    private var libraryLoaded = false

    /**
     * Reads the configuration for the given environment from the native library.
     */
    override fun fetchConfiguration(environment: Environment): CertStoreConfiguration? {
        if (!libraryLoaded) {
            try {
                System.loadLibrary("cert_store_configuration")
                libraryLoaded = true
            } catch (exception: Throwable) {
                LogSink.write(
                    "*MS:" + Logger.tagOf(this),
                    4,
                    MessageFormatter.format(ErrorDescriptions.describe(exception)),
                )
                return defaultConfig
            }
        }
        // The name is lowercased before the native call, so an environment named PROD is passed as
        // prod.
        val lowerCaseEnvironmentName = environment.name.lowercase()
        val nativeConfiguration: Array<String> = getConfiguration(lowerCaseEnvironmentName)
        // Both entries must be non-empty to build a configuration, and an array with fewer than
        // two entries throws here.
        if ((nativeConfiguration[0].isNotEmpty()) && (nativeConfiguration[1].isNotEmpty())) {
            return CertStoreConfiguration(
                serviceUrl = nativeConfiguration[0],
                publicKey = nativeConfiguration[1],
            )
        } else {
            return null
        }
    }

    companion object {
        /**
         * This value is returned only when the native library cannot be loaded.
         */
        val defaultConfig: CertStoreConfiguration = CertStoreConfiguration(
            serviceUrl = "https://certstore.example",
            publicKey = "0123456789abcdef",
        )
    }
}
