/*
 * Builds a message about a ChannelConfig only when invoked. Selectors 0 to 3 call BluetoothClient
 * helpers for handshake discovery, handshake found, data discovery and data found. Any other value
 * calls ChannelConfig.enabledNotificationsMessage, and the config is the only argument in each
 * case.
 */
package technology.veltenor.cat.genx.bluetooth;

public final class ChannelConfigTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final ChannelConfig config;

    public ChannelConfigTask(ChannelConfig channelConfig, int i) {
        this.selector = i;
        this.config = channelConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BluetoothClient.handshakeDiscoveryLogMessage(this.config);
            case 1:
                return BluetoothClient.handshakeFoundLogMessage(this.config);
            case 2:
                return BluetoothClient.dataDiscoveryLogMessage(this.config);
            case 3:
                return BluetoothClient.dataFoundLogMessage(this.config);
            default:
                return ChannelConfig.enabledNotificationsMessage(this.config);
        }
    }
}
