/*
 * Builds an MQTT connection configuration from a string array that native code returns.
 * loadConfiguration loads the native library on its first call, then fetches the array for the
 * environment's name in lower case. It builds the client id from the installation id and picks the
 * config type from the array's first element.
 */
package cz.beldavik.prinenix.library.asyncmessages.system

import app.config.MqttConfig
import app.config.MqttConfiguration
import app.config.TextConfig
import app.certificate.update.CertificateSource
import app.mqtt.ManagerStateListener
import app.config6.Environment2 as ErrorCallbackTask
import app.ui9.StateUpdater
import java.util.UUID

public class JniMqttConfigurationResource(
    @JvmField public val configSource: CertificateSource,
) : ManagerStateListener {
    @JvmField
    public var libraryLoaded: Boolean = false

    /**
     * Implemented natively, so it works only after System.loadLibrary has run.
     */
    private external fun getConfiguration(env: String): Array<String>

    public suspend fun loadConfiguration(
        type: ErrorCallbackTask,
        addUUID: Boolean,
    ): MqttConfiguration {
        if (!libraryLoaded) {
            System.loadLibrary("mqtt_configurations")
            libraryLoaded = true
        }

        val config = getConfiguration(type.name.lowercase())
        val baseClientId = configSource.installationIdProvider.getInstallationId()
        // A random suffix keeps the client id unique per connection when requested
        val clientId = if (addUUID) "$baseClientId#${UUID.randomUUID()}" else baseClientId
        StateUpdater.log(this) { "clientId = $clientId" }
        // password_auth reads indices 1 to 3 and token_auth reads 1 to 2; any other method makes
        // error() throw IllegalStateException.
        return when (config[0]) {
            "password_auth" -> MqttConfig(config[1], clientId, config[2], config[3])
            "token_auth" -> TextConfig(config[1], clientId, config[2])
            else -> {
                error("Mqtt configuration for the method ${config[0]} is not supported.")
            }
        }
    }
}
