package app.notifications;

import Xt.q_2;

import app.bridge.FirmwareUpdateScreenKt;
import app.channel.ChannelPipeline;

import car.pairing.LogMessageSupplier;

/**
 * Holds the uploader and a channel that is created lazily on first use.
 */
public final class LazyHolder {
    public final ChannelPipeline uploader;
    public final q_2 lazyChannel;

    public LazyHolder(ChannelPipeline channelPipeline) {
        this.uploader = channelPipeline;
        // An unsynchronized lazy, so its first access should stay on one thread.
        this.lazyChannel = FirmwareUpdateScreenKt.createUnsafeLazy(new LogMessageSupplier(8));
    }
}
