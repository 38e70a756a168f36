/*
 * Holds five values in untyped fields and does one of two unrelated jobs, fixed by which
 * constructor ran. The byte-array constructor sets selector 0, and invoke then builds a
 * characteristic-data message from payload, channel, device, index and UUID. The coroutine-scope
 * constructor sets selector 1, and invoke then launches a TabSelectionCoroutine in that scope and
 * returns Unit without waiting for it.
 */
package technology.veltenor.cat.genx.bluetooth;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import android.bluetooth.BluetoothDevice;

import compose.saver.B_2;
import compose.saver.E_2;

import java.util.UUID;

import technology.veltenor.cat.genx.Channel;

import app.battery.TabSelectionCoroutine;
import app.battery.TabsWithPagerItem;

public final class BluetoothConnectionTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    /**
     * The field names fit selector 0. For selector 1, data holds the scope, channel the E_2
     * source, device the Function2 and uuid the TabsWithPagerItem.
     */
    public final Object data;
    public final Object channel;
    public final int index;
    public final Object device;
    public final Object uuid;

    /**
     * The selector is hard-coded to 1, so the int parameter here is the index, not a selector.
     */
    public BluetoothConnectionTask(kotlinx.coroutines.CoroutineScope callback2, E_2 contractSource, int i, kotlin.jvm.functions.Function2 function2, TabsWithPagerItem tabsWithPagerItem) {
        this.selector = 1;
        this.data = callback2;
        this.channel = contractSource;
        this.index = i;
        this.device = function2;
        this.uuid = tabsWithPagerItem;
    }

    /**
     * The selector is hard-coded to 0, and the int parameter becomes the index passed to
     * characteristicDataMessage.
     */
    public BluetoothConnectionTask(byte[] bArr, Channel channel, BluetoothDevice bluetoothDevice, int i, UUID uuid) {
        this.selector = 0;
        this.data = bArr;
        this.channel = channel;
        this.device = bluetoothDevice;
        this.index = i;
        this.uuid = uuid;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BluetoothClient.characteristicDataMessage((byte[]) this.data, (Channel) this.channel, (BluetoothDevice) this.device, this.index, (UUID) this.uuid);
            default:
                TabsWithPagerItem tabsWithPagerItem = (TabsWithPagerItem) this.uuid;
                E_2 contractSource = (E_2) ((B_2) this.channel);
                int i = this.index;
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) this.device;
                // EmptyCoroutineContext adds nothing to the scope's context, and
                // CoroutineStart.DEFAULT schedules the coroutine at once.
                BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.data, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabSelectionCoroutine(contractSource, i, function2, tabsWithPagerItem, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
