/*
 * Sends an event into the owning task's chargingTimeEvents through tryEmit without suspending. It
 * ignores whether the event was accepted and returns Unit.
 */
package app.climate;

import app.action3.Producer;
import app.timer2.ChargingTime;
import timer.StartupTask;
import kotlin.Unit;

public final class EmitStateEvent implements Producer
{
	public final DataSource owner;

	public EmitStateEvent(DataSource owner)
	{
		this.owner = owner;
	}

	@Override
	public final Object invoke()
	{
		Unit unit;
		Unit result = unit = Unit.INSTANCE;
		ChargingTime input = (ChargingTime) (Object) unit;
		((StartupTask) owner).chargingTimeEvents.tryEmit(input);
		return result;
	}
}
