/*
 * Sends an event into the owning task's chargingLimitEvents through tryEmit without suspending. It
 * ignores whether the event was accepted and returns Unit.
 */
package app.climate;

import app.action3.Producer;
import app.measure.Percentage;
import timer.StartupTask;
import kotlin.Unit;

public final class EmitSettingsEvent implements Producer
{
	public final DataSource owner;

	public EmitSettingsEvent(DataSource owner)
	{
		this.owner = owner;
	}

	@Override
	public final Object invoke()
	{
		Unit unit;
		Unit result = unit = Unit.INSTANCE;
		Percentage input = (Percentage) (Object) unit;
		((StartupTask) owner).chargingLimitEvents.tryEmit(input);
		return result;
	}
}
