/*
 * Turns the phone's Bluetooth adapter state into a park assist status held in a StateFlow. The
 * first value is read from the adapter at construction. The receiver registered in init replaces
 * it on every adapter state broadcast. close must be called to unregister that receiver.
 */
package car.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import car.rpa.api.RPAStatus
import java.io.Closeable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the phone's Bluetooth adapter: the park assist is available while it is on, and
 * BLUETOOTH_OFF otherwise (also without an adapter). Closing stops following it.
 */
class BluetoothStateObserver(private val context: Context) : Closeable {

    private val adapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    /**
     * Without an adapter the state counts as STATE_OFF, so the status starts, and stays,
     * BLUETOOTH_OFF.
     */
    private val mutableState = MutableStateFlow(statusOf(adapter?.state ?: BluetoothAdapter.STATE_OFF))

    val state: StateFlow<RPAStatus> = mutableState.asStateFlow()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast missing the state extra counts as STATE_OFF.
            mutableState.value = statusOf(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        }
    }

    /**
     * mutableState and receiver are declared above, so both exist before the first broadcast can
     * arrive.
     */
    init {
        context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun close() {
        context.unregisterReceiver(receiver)
    }

    /**
     * Only STATE_ON means available; turning on, turning off and off all give BLUETOOTH_OFF.
     */
    private fun statusOf(adapterState: Int): RPAStatus =
        if (adapterState == BluetoothAdapter.STATE_ON) RPAStatus.AVAILABLE else RPAStatus.BLUETOOTH_OFF
}
