/*
 * Captures one untyped value and, on invoke(), casts it according to kind and hands it to the
 * matching static KeyExchangeServiceApp method.
 */
package technology.veltenor.cat.genx.services.kes;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.KeyExchangeInformation;
import technology.veltenor.cat.genx.QRCode;

public final class KesValueTask implements Function0 {
    public final int kind;
    public final Object value;

    public KesValueTask(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects a QRCode, kind 1 a KeyExchangeInformation, and any other kind an
        // OuterAntennaKeyExchangeStatus. A value of the wrong type throws ClassCastException here,
        // while null passes every cast unchanged.
        switch (kind) {
            case 0:
                QRCode qrCode = (QRCode) this.value;
                return KeyExchangeServiceApp.qpm1RequiredMessage(qrCode);
            case 1:
                KeyExchangeInformation keyExchangeInformation = (KeyExchangeInformation) this.value;
                return KeyExchangeServiceApp.keyExchangeSucceededMessage(keyExchangeInformation);
            default:
                OuterAntennaKeyExchangeStatus outerAntennaKeyExchangeStatus = (OuterAntennaKeyExchangeStatus) this.value;
                return KeyExchangeServiceApp.sendStatusMessage(outerAntennaKeyExchangeStatus);
        }
    }
}
