/*
 * Supplies the owning task's state flow wrapped in a SwitchedFlow with the argument 13. A new
 * wrapper is created on every invoke.
 */
package app.climate;

import app.action3.Producer;
import kotlinx.coroutines.flow.StateFlow;
import app.poi.SwitchedFlow;
import timer.StartupTask;

public final class StateFlowSupplier implements Producer
{
	public final DataSource owner;

	public StateFlowSupplier(DataSource owner)
	{
		this.owner = owner;
	}

	@Override
	public final Object invoke()
	{
		StateFlow stateFlow = ((StartupTask) owner).state;
		return (new SwitchedFlow(stateFlow, 13));
	}
}
