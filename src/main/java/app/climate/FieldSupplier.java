/*
 * Lazily supplies the owning task's charging time flow; the owner must be a StartupTask.
 */
package app.climate;

import app.action3.Producer;
import timer.StartupTask;

public final class FieldSupplier implements Producer
{
	public final DataSource owner;

	public FieldSupplier(DataSource owner)
	{
		this.owner = owner;
	}

	@Override
	public final Object invoke()
	{
		return (((StartupTask) owner).chargingTimeFlow);
	}
}
