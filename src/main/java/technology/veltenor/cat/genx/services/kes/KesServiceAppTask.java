/*
 * Defers one of twenty static calls that all take the same captured KeyExchangeServiceApp, chosen
 * by kind. Codes 3 to 9 go to ConnectionJobWithRetry, and every other code goes to
 * KeyExchangeServiceApp. The app reference is fixed at construction, so the called method sees the
 * state that app holds when invoke() runs, not when the task was built.
 */
package technology.veltenor.cat.genx.services.kes;

import kotlin.jvm.functions.Function0;

public final class KesServiceAppTask implements Function0 {
    public final int kind;
    /**
     * Every branch receives this value. It is never null-checked here, so a null app is passed
     * straight to the target method.
     */
    public final KeyExchangeServiceApp app;

    public KesServiceAppTask(KeyExchangeServiceApp app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        // Each branch copies app into the same local before the call, which adds no behaviour.
        // Because the cases share one scope, only the first one declares it.
        switch (kind) {
            case 0:
                KeyExchangeServiceApp keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.sendQpm1FailureMessage(keyExchangeServiceApp);
            case 1:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.staticInfoRequestFailureMessage(keyExchangeServiceApp);
            case 2:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.vehicleKeyInfoRequestFailureMessage(keyExchangeServiceApp);
            case 3:
                keyExchangeServiceApp = app;
                // Codes 3 through 9 form the only block that calls ConnectionJobWithRetry instead
                // of KeyExchangeServiceApp.
                return ConnectionJobWithRetry.retrySuccessMessage(keyExchangeServiceApp);
            case 4:
                keyExchangeServiceApp = app;
                return ConnectionJobWithRetry.abortKeyExchangeMessage(keyExchangeServiceApp);
            case 5:
                keyExchangeServiceApp = app;
                return ConnectionJobWithRetry.retryFailedMessage(keyExchangeServiceApp);
            case 6:
                keyExchangeServiceApp = app;
                return ConnectionJobWithRetry.waitingForVehicleMessage(keyExchangeServiceApp);
            case 7:
                keyExchangeServiceApp = app;
                return ConnectionJobWithRetry.retryWaitingMessage(keyExchangeServiceApp);
            case 8:
                keyExchangeServiceApp = app;
                return ConnectionJobWithRetry.connectedMessage(keyExchangeServiceApp);
            case 9:
                keyExchangeServiceApp = app;
                return ConnectionJobWithRetry.failedConnectRetryMessage(keyExchangeServiceApp);
            case 10:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.vehicleKeyInfoRequestMessage(keyExchangeServiceApp);
            case 11:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.connectionDroppedMessage(keyExchangeServiceApp);
            case 12:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.staticInfoRequestMessage(keyExchangeServiceApp);
            case 13:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.staticInfoResponseMessage(keyExchangeServiceApp);
            case 14:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.vehicleKeysInfoResponseMessage(keyExchangeServiceApp);
            case 15:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.vehicleKeysInfoResponseLogMessage(keyExchangeServiceApp);
            case 16:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.closeMessage(keyExchangeServiceApp);
            case 17:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.onKesConnectedMessage(keyExchangeServiceApp);
            case 18:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.kesAvailableMessage(keyExchangeServiceApp);
            // Default handles 19 and every unlisted code, including negatives. For example, kind =
            // 25 also calls kesUnavailableMessage.
            default:
                keyExchangeServiceApp = app;
                return KeyExchangeServiceApp.kesUnavailableMessage(keyExchangeServiceApp);
        }
    }
}
