/*
 * Lazy value supplier whose mode picks one fixed result. Most modes return a log message string.
 * Others return event type constants, a default commission value, a new PushNotificationReceiver,
 * or decode-error messages from SmartphoneInformationResponseKt. Nothing is computed until invoke
 * runs.
 */
package car.pairing;

import app.analytics3.AutologinEventType;
import app.collect.CommissionWithSpecs;
import app.notifications.PushNotificationReceiver;
import app.services3.ServiceHolder;
import cz.beldavik.prinenix.app.main.system.MainApplication;
import cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService;
import kotlin.jvm.functions.Function0;
import app.climate4.PaymentOptionType;
import technology.veltenor.cat.genx.protocol.data.SmartphoneInformationResponseKt;

import java.util.Locale;

public final class LogMessageSupplier implements Function0 {
    /**
     * Fixed at construction. Modes 0 to 17 each have a case, and any other value, negatives
     * included, gets the default message.
     */
    public final int mode;

    public LogMessageSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        // Returns Object because the cases mix strings, constants and a new receiver, so callers
        // must cast for the mode they chose.
        switch (this.mode) {
            case 0:
                return "storeLocalKeyPairInSecureStorage(): Failed to store local keypair";
            case 1:
                return "onKeyExchangeStarted(): Successfully started key exchange";
            case 2:
                return "onKeyExchangeSucceeded(): No QRCodePairingDelegate set";
            case 3:
                return "storeLocalPairingsInSecureStorage(): Failed to store local pairings";
            case 4:
                return "updateLocalPairings(): There is no vehicle that can be updated";
            case 5:
                return AutologinEventType.STARTED;
            case 6:
                return AutologinEventType.SUCCEEDED;
            case 7:
                Object local = ServiceHolder.service;
                return CommissionWithSpecs.DEFAULT;
            case 8:
                // Each call with mode 8 makes a new receiver instead of reusing one.
                return new PushNotificationReceiver();
            case 9:
                int i = FirebaseNotificationsService.NO_FLAGS;
                return "missing triggerTimestamp";
            case 10:
                // Reads the default Locale at call time, so the text follows a locale change made
                // before invoke.
                return "LocaleChanged: " + Locale.getDefault();
            case 11:
                // Modes 11 to 16 hand the text over to SmartphoneInformationResponseKt, so their
                // wording is set there.
                return SmartphoneInformationResponseKt.phoneNameDecodeErrorMessage();
            case 12:
                return SmartphoneInformationResponseKt.manufacturerNameDecodeErrorMessage();
            case 13:
                return SmartphoneInformationResponseKt.modelNameDecodeErrorMessage();
            case 14:
                return SmartphoneInformationResponseKt.swVersionDecodeErrorMessage();
            case 15:
                return SmartphoneInformationResponseKt.appVersionDecodeErrorMessage();
            case 16:
                return SmartphoneInformationResponseKt.appNameDecodeErrorMessage();
            case 17:
                int i2 = MainApplication.INITIAL_FLAGS;
                return "Application created";
            default:
                // Reached for mode 18 and for any mode without its own case.
                return "Automatically reconnecting to async messages topics.";
        }
    }
}
