/*
 * Function0 whose kind, fixed by the constructor used, picks one of four jobs over two stored
 * objects and a number. Kind 0 builds an array of class descriptors. Kinds 1, 2 and any other
 * return the results of BluetoothClient.channelLogMessage, BluetoothClient.enableFailedLogMessage
 * and KeyExchangeManager.succeededCredentialsMessage.
 */
package app.vehicle4;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.functions.Function0;
import app.serialization3.SerialDescriptor;
import app.serialization3.SerialKinds;
import app.ui10.SerialDescriptorFactory;

import technology.veltenor.cat.genx.Channel;
import technology.veltenor.cat.genx.bluetooth.BluetoothClient;
import technology.veltenor.cat.genx.crypto.RemoteCredentials;
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager;

public final class DescriptorBuilderLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final int number;
    public final Object second;

    public DescriptorBuilderLambda(int i, String str, DailyChallengeProgress dailyChallengeProgress) {
        this.kind = 0;
        this.number = i;
        this.first = str;
        this.second = dailyChallengeProgress;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Builds number descriptors named first + "." + names[i], each of kind
                // SerialKinds.CLASS with no child descriptors, so names must hold at least number
                // entries. Example: first "Foo", names ["a","b"] and number 2 give "Foo.a" and
                // "Foo.b".
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[this.number];
                String str = (String) this.first;
                DailyChallengeProgress dailyChallengeProgress = (DailyChallengeProgress) this.second;
                for (int i = 0; i < this.number; i++) {
                    serialDescriptorArr[i] = SerialDescriptorFactory.build(((Object) str) + "." + dailyChallengeProgress.names[i], SerialKinds.CLASS, new SerialDescriptor[0]);
                }
                return serialDescriptorArr;
            case 1:
                Channel channel = (Channel) this.first;
                BluetoothClient bluetoothClient = (BluetoothClient) this.second;
                int i2 = this.number;
                return BluetoothClient.channelLogMessage(channel, bluetoothClient, i2);
            case 2:
                return BluetoothClient.enableFailedLogMessage((Channel) this.first, this.number, (BluetoothDevice) this.second);
            default:
                return KeyExchangeManager.succeededCredentialsMessage((String) this.first, this.number, (RemoteCredentials) this.second);
        }
    }

    /**
     * Kinds 2 and up can only be set through this constructor, and the objects passed must match
     * the casts invoke makes for that kind.
     */
    public DescriptorBuilderLambda(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.first = obj;
        this.number = i;
        this.second = obj2;
    }

    public DescriptorBuilderLambda(Channel channel, BluetoothClient bluetoothClient, int i) {
        this.kind = 1;
        this.first = channel;
        this.second = bluetoothClient;
        this.number = i;
    }
}
