/*
 * Supplies one fixed log text chosen by the position given at construction, as a Function0.
 * Because position is final, every invoke on an instance returns the same string, and the text is
 * only picked when invoke is called. For example, new MqttLogMessage(11).invoke() yields the
 * message about a manual reconnection skipped for lack of subscribers. Positions 0 to 11 cover
 * MQTT connection, token and subscription events. Positions 12 to 28 name pairing, scanning,
 * permission and local keypair steps.
 */
package app.mqtt;

import kotlin.jvm.functions.Function0;

import logging.Logger;

/**
 * Supplies a log message chosen by the index given at construction.
 */
public final class MqttLogMessage implements Function0 {
    /**
     * Selects the message. Any value from 0 to 28 maps to its own case, and every other value,
     * including negatives, falls to the default.
     */
    public final int position;

    public MqttLogMessage(int i) {
        this.position = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 4 also read MqttConnectionManager.logger into a local before returning, which
        // makes sure that class is initialised. The remaining cases return their text directly.
        switch (this.position) {
            case 0: {
                Logger logger = MqttConnectionManager.logger;
                return "Connecting to MQTT broker...";
            }
            case 1: {
                Logger logger = MqttConnectionManager.logger;
                return "Refreshing token";
            }
            case 2: {
                Logger logger = MqttConnectionManager.logger;
                return "Disconnecting job is already planned.";
            }
            case 3: {
                Logger logger = MqttConnectionManager.logger;
                return "Disconnecting job planned.";
            }
            case 4: {
                Logger logger = MqttConnectionManager.logger;
                return "Disconnecting job is cancelled or completed.";
            }
            // Messages 5 to 11 describe client-level events: a message on a null topic, client
            // errors, disconnecting, unsubscribing and manual reconnects.
            case 5:
                return "Some MQTT message was received on null topic. Skipped.";
            case 6:
                return "Error occurred in MQTT client";
            case 7:
                return "Disconnecting from MQTT broker...";
            case 8:
                return "Disconnected";
            case 9:
                return "Unsubscribe action queued.";
            case 10:
                return "Manually reconnecting to MQTT broker...";
            case 11:
                return "Manual reconnection to MQTT skipped because no subscribers exist.";
            case 12:
                // From here on, each message is prefixed with the name of the step it reports,
                // such as a restore or pairing routine, so log lines can be traced to that step.
                return "restoreLocalPairingsFromSecureStorage()";
            case 13:
                return "restoreLocalPairingsFromSecureStorage(): Failed to restore local pairings";
            case 14:
                return "restoreProviderPairingsFromSecureStorage()";
            case 15:
                return "restoreProviderPairingsFromSecureStorage(): Provider pairings are available but 'Pairing Provider' set to null -> Remove provider pairings";
            case 16:
                return "cancelQRCodePairing()";
            case 17:
                return "cancelQRCodePairing(): Failed cancel key exchange";
            case 18:
                return "startScanningForVehicles()";
            case 19:
                return "stopScanningForVehicles()";
            case 20:
                return "checkAllRequiredPermissionsAndRequestPermissionIfRequired()";
            case 21:
                return "startQRCodePairing(): Another pairing is still in progress";
            case 22:
                return "vehicleInformationCollectJob: vehicleInformation changed";
            case 23:
                return "onVehicleManagerEncounteredError()";
            case 24:
                return "restoreLocalKeyPairFromSecureStorageOrGenerateNewAndStore()";
            case 25:
                return "restoreLocalKeyPairFromSecureStorageOrGenerateNewAndStore(): Nothing to restore -> Generate new local keypair";
            case 26:
                return "restoreLocalKeyPairFromSecureStorageOrGenerateNewAndStore(): Successfully restored local keypair";
            case 27:
                return "restoreLocalKeyPairFromSecureStorageOrGenerateNewAndStore(): Restored local keypair was 'null' -> Generate new local keypair";
            case 28:
                return "restoreLocalKeyPairFromSecureStorageOrGenerateNewAndStore(): Failed to restore local keypair -> Generate new local keypair";
            // Any position not listed above, such as 29 or -1, returns the message about storing
            // the local keypair.
            default:
                return "storeLocalKeyPairInSecureStorage(): Storing local keypair";
        }
    }
}
