/*
 * Handles a charging time value passed to a suspending handler. It stores the value as the owning
 * task's current charging time selection, opens the charging time settings screen through the
 * action, and then awaits the task's charging time signal. Whatever that await yields becomes the
 * handler's result.
 */
package app.climate;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.timer2.ChargingTime;
import timer.StartupTask;

import kotlin.coroutines.Continuation;

public final class SettingsCollector implements SuspendHandler
{
	public final ChargingTimeSettingsAction action;
	public final DataSource owner;
	
	public SettingsCollector(ChargingTimeSettingsAction action, DataSource owner)
	{
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final Object handle(Object arg0, Continuation continuation)
	{
		return handleChargingTime((ChargingTime) arg0, continuation);
	}

	public final Object handleChargingTime(ChargingTime settings, Continuation continuation)
	{
		StartupTask task = (StartupTask) owner;
		// Set before the action runs, so anything that reads the selection once navigation starts
		// sees this value.
		task.chargingTimeSelection.setValue(settings);
		FlowHelper.run(action);
		return FlowUtils.await(task.chargingTimeSignal, continuation);
	}
}
