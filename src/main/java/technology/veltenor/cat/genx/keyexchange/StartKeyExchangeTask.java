/*
 * Builds a deferred result about starting a key exchange from an Antenna and a QRCode. There is no
 * explicit code: the constructor used sets kind, so the parameter order at the call site picks the
 * branch.
 */
package technology.veltenor.cat.genx.keyexchange;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.Antenna;
import technology.veltenor.cat.genx.QRCode;

public final class StartKeyExchangeTask implements Function0 {
    public final int kind;
    public final Antenna antenna;
    public final QRCode qrCode;

    /**
     * Passing the antenna first sets kind 0, which delegates to
     * KeyExchangeManager.startKeyExchangeMessage.
     */
    public StartKeyExchangeTask(Antenna antenna, QRCode qrCode) {
        this.kind = 0;
        this.antenna = antenna;
        this.qrCode = qrCode;
    }

    /**
     * Passing the QR code first sets kind 1, which formats the text locally, so swapping the
     * argument order changes the output.
     */
    public StartKeyExchangeTask(QRCode qrCode, Antenna antenna) {
        this.kind = 1;
        this.qrCode = qrCode;
        this.antenna = antenna;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                QRCode scannedCode = this.qrCode;
                return KeyExchangeManager.startKeyExchangeMessage(antenna, scannedCode);
            default:
                Antenna antenna = this.antenna;
                // For a VIN of X and an antenna whose toString is A, this gives:
                // startKeyExchange(): Starting key exchange for 'X' - A. A null qrCode throws
                // NullPointerException here.
                return "startKeyExchange(): Starting key exchange for '" + qrCode.getVin() + "' - " + antenna;
        }
    }
}
