/*
 * Sends an event into the owning task's timerEvents through tryEmit without suspending. It ignores
 * whether the event was accepted and returns Unit.
 */
package app.climate;

import app.action3.Producer;
import app.timer2.Timer2;
import timer.StartupTask;
import kotlin.Unit;

public final class EmitTimerEvent implements Producer
{
	public final DataSource owner;

	public EmitTimerEvent(DataSource owner)
	{
		this.owner = owner;
	}

	@Override
	public final Object invoke()
	{
		Unit unit;
		Unit result = unit = Unit.INSTANCE;
		Timer2 input = (Timer2) (Object) unit;
		((StartupTask) owner).timerEvents.tryEmit(input);
		return result;
	}
}
