/*
 * Tracks whether the device's Bluetooth adapter is on and publishes that as a boolean state flow.
 * The constructor seeds the flow from the adapter's current state. It then registers a receiver,
 * built around this monitor, for adapter state-change broadcasts. close logs and unregisters that
 * receiver, so callers should call it once they no longer need updates.
 */
package app.bluetooth.state;

import app.background.StationLink;
import app.charging2.LazyProvider;
import app.collect.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.map7.ConstantsProvider;
import app.ui9.TordeLinChargingViews;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;

import java.io.Closeable;

public final class BluetoothStateMonitor implements Closeable
{
	public final Context               context;
	public final MutableStateFlow      stateFlow;
	public final StateFlow     stateFlowReadOnly;
	public final StationLink stateReceiver;

	public BluetoothStateMonitor(Context context)
	{
		boolean enabled;
		BluetoothManager manager;
		this.context = context;
		this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
		// Read-only view handed to observers, so only this monitor can set the value.
		this.stateFlowReadOnly = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.stateFlow);
		this.stateReceiver = new StationLink(this,3);
		// If the service is missing or not a BluetoothManager, the state stays false. The same
		// happens when the adapter is null or switched off.
		Object systemService= context.getSystemService("bluetooth");
		if(systemService instanceof BluetoothManager)
		{
			manager=(BluetoothManager)systemService;
		}
		else
		{
			manager=null;
		}
		enabled=false;
		if(manager!=null)
		{
			BluetoothAdapter adapter= manager.getAdapter();
			if(adapter!=null&&adapter.isEnabled())
			{
				enabled=true;
			}
		}
		// Seeding before registration makes the flow hold the real adapter state even if no change
		// broadcast ever arrives.
		this.stateFlow.updateState(null,enabled);
		try
		{
			context.registerReceiver(this.stateReceiver,new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
		}
		catch(Exception exception)
		{
			// A failed registration is only logged, and construction still completes with the
			// seeded value.
			TordeLinChargingViews.logWarning(this,new LazyProvider(19));
		}
	}

	@Override
	public final void close()
	{
		TordeLinChargingViews.logVerbose(this,new ConstantsProvider(22));
		TordeLinChargingViews.logVerbose(this,new LazyProvider(20));
		try
		{
			// Exceptions are swallowed so close still works after a failed registration or a
			// second close, when unregisterReceiver throws for an unknown receiver.
			this.context.unregisterReceiver(this.stateReceiver);
		}
		catch(Exception exception) {}
	}
}
