/*
 * Builds a message about a Channel on a BluetoothClient only when invoked. There are five selector
 * routes: 0 channelMessage, 1 channelClientMessage, 2 channelStateMessage, 3 channelInfoMessage,
 * and every other value channelDetailsMessage. Each helper takes the channel first and the client
 * second, matching the constructor's first two parameters, and invoke returns the helper's result
 * as is.
 */
package technology.veltenor.cat.genx.bluetooth;

import technology.veltenor.cat.genx.Channel;

public final class BluetoothClientTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Channel channel;
    public final BluetoothClient client;

    /**
     * Neither reference is checked for null, so a null channel or client reaches the chosen helper
     * unchanged when invoke runs.
     */
    public BluetoothClientTask(Channel channel, BluetoothClient bluetoothClient, int i) {
        this.selector = i;
        this.channel = channel;
        this.client = bluetoothClient;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                Channel channel = this.channel;
                BluetoothClient bluetoothClient = this.client;
                return BluetoothClient.channelMessage(channel, bluetoothClient);
            case 1:
                Channel channel2 = this.channel;
                BluetoothClient bluetoothClient2 = this.client;
                return BluetoothClient.channelClientMessage(channel2, bluetoothClient2);
            case 2:
                Channel channel3 = this.channel;
                BluetoothClient bluetoothClient3 = this.client;
                return BluetoothClient.channelStateMessage(channel3, bluetoothClient3);
            case 3:
                Channel channel4 = this.channel;
                BluetoothClient bluetoothClient4 = this.client;
                return BluetoothClient.channelInfoMessage(channel4, bluetoothClient4);
            default:
                Channel channel5 = this.channel;
                BluetoothClient bluetoothClient5 = this.client;
                return BluetoothClient.channelDetailsMessage(channel5, bluetoothClient5);
        }
    }
}
