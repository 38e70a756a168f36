/*
 * Keeps a ChannelPipeline and a Lazy that is created at construction by
 * FirmwareUpdateScreenKt.createUnsafeLazy from LogMessageSupplier(8).
 */
package app.notifications;

import kotlin.Lazy;

import app.bridge.FirmwareUpdateScreenKt;
import app.channel.ChannelPipeline;

import car.pairing.LogMessageSupplier;

public final class LazyHolder {
    public final ChannelPipeline uploader;
    public final Lazy lazyChannel;

    public LazyHolder(ChannelPipeline channelPipeline) {
        this.uploader = channelPipeline;
        this.lazyChannel = FirmwareUpdateScreenKt.createUnsafeLazy(new LogMessageSupplier(8));
    }
}
