/*
 * Wraps a payload and a decoder index as a no-argument Kotlin function, so decoding happens only
 * when invoke is called; invoke switches on the index and hands the stored bytes to one of six
 * decode functions.
 */
package app.protocol;

import technology.veltenor.cat.genx.protocol.data.BeaconInformationKt;
import technology.veltenor.cat.genx.protocol.data.LinkParametersKt;
import technology.veltenor.cat.genx.protocol.data.ProtocolVersionKt;
import technology.veltenor.cat.genx.protocol.data.SmartphoneInformationResponseKt;

import kotlin.jvm.functions.Function0;

/**
 * Decodes a response payload with the decoder selected by index.
 */
public final class ResponseDecoder implements Function0 {

    /**
     * The bytes handed, unchanged, to whichever decoder the index selects.
     */
    public final byte[] payload;

    // Selects which decoder body to run.
    public final int index;

    public ResponseDecoder(int index, byte[] payload) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return BeaconInformationKt.decodeBeaconInformation(payload);
            case 1:
                return BeaconInformationKt.decodeBeaconInformationResponse(payload);
            case 2:
                return LinkParametersKt.decodeLinkParametersResponse(payload);
            case 3:
                return LinkParametersKt.decodeLinkParameters(payload);
            case 4:
                return ProtocolVersionKt.decodeProtocolVersion(payload);
            // Any index other than 0 to 4, including negative ones, falls through to the
            // smartphone information response decoder.
            default:
                return SmartphoneInformationResponseKt.decodeSmartphoneInformationResponse(payload);
        }
    }
}
