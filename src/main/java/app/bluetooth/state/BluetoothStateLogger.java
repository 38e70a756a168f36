/*
 * Builds a log message about a Bluetooth adapter state change, as a Function0, so the text is only
 * assembled when invoke runs. The kind field chooses between text built here and text produced by
 * the receiver class from the same two states.
 */
package app.bluetooth.state;

import bluetooth.BluetoothStates;

import technology.veltenor.cat.genx.bluetooth.BluetoothConnectionManager$bluetoothStateReceiver$1;

import kotlin.jvm.functions.Function0;
import text.QueryParamBuilder;

public final class BluetoothStateLogger implements Function0
{
	public final int kind,oldState,newState;

	public BluetoothStateLogger(int oldState,int newState,int kind)
	{
		this.kind = kind;
		this.oldState=oldState;
		this.newState=newState;
	}

	@Override
	public final Object invoke()
	{
		// Kind 0 formats both states here. Every other kind hands the same two states to the
		// receiver's own message builder.
		switch(this.kind)
		{
			case 0:
			{
				return QueryParamBuilder.concat("onReceive(): Bluetooth state switched from ",BluetoothStates.describe(this.oldState)," to ",BluetoothStates.describe(this.newState));
			}
			default:
			{
				return BluetoothConnectionManager$bluetoothStateReceiver$1.bluetoothStateSwitchedMessage(this.oldState,this.newState);
			}
		}
	}
}
