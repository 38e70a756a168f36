/*
 * Holds a byte payload, its Channel and the owning BluetoothClient so a data message can be built
 * later. Selector 0 calls dataMessage and any other value calls dataChannelMessage. Both take
 * bytes, channel and client in that order, which differs from this constructor's selector-last
 * order.
 */
package technology.veltenor.cat.genx.bluetooth;

import technology.veltenor.cat.genx.Channel;

public final class BluetoothClientChannelTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    /**
     * The constructor stores the array reference without copying it, so changes the caller makes
     * before invoke appear in the message.
     */
    public final byte[] bytes;
    public final Channel channel;
    public final BluetoothClient client;

    public BluetoothClientChannelTask(byte[] bArr, Channel channel, BluetoothClient bluetoothClient, int i) {
        this.selector = i;
        this.bytes = bArr;
        this.channel = channel;
        this.client = bluetoothClient;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                Channel channel = this.channel;
                BluetoothClient bluetoothClient = this.client;
                return BluetoothClient.dataMessage(this.bytes, channel, bluetoothClient);
            default:
                Channel channel2 = this.channel;
                BluetoothClient bluetoothClient2 = this.client;
                return BluetoothClient.dataChannelMessage(this.bytes, channel2, bluetoothClient2);
        }
    }
}
