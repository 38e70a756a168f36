/*
 * Handles a charging limit value passed to a suspending handler. It stores the value as the owning
 * task's current selection, opens the charging limit settings screen through the action, and then
 * awaits the task's charging limit signal. Whatever that await yields becomes the handler's
 * result.
 */
package app.climate;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.measure.Percentage;
import timer.StartupTask;

import kotlin.coroutines.Continuation;

public final class ChargingLimitCollector implements SuspendHandler
{
	public final ChargingLimitSettingsAction action;
	public final DataSource owner;
	
	public ChargingLimitCollector(ChargingLimitSettingsAction action, DataSource owner)
	{
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final Object handle(Object input, Continuation continuation)
	{
		return handleSettings((Percentage) input, continuation);
	}

	public final Object handleSettings(Percentage settings, Continuation continuation)
	{
		StartupTask task = (StartupTask) owner;
		// Set before the action runs, so anything that reads the selection once navigation starts
		// sees this value.
		task.chargingLimitSelection.setValue(settings);
		FlowHelper.run(action);
		return FlowUtils.await(task.chargingLimitSignal, continuation);
	}
}
