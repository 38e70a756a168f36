package app.climate;

import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import app.timer2.TimerSettingsInput;
import timer.StartupTask;

import kotlin.coroutines.Continuation;

public final class EventCollector implements SuspendHandler
{
	public final TimerSettingsAction action;
	public final DataSource owner;
	
	public EventCollector(TimerSettingsAction action, DataSource owner)
	{
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final Object handle(Object arg0, Continuation continuation)
	{
		return handleEvent((TimerSettingsInput) arg0, continuation);
	}

	/**
	 * Opens the timer settings for the given timer and suspends until they are left; the callers
	 * (the climate plans) take what the timer signal yields as the updated timer.
	 */
	public final Object updateTimer(TimerSettingsInput settings, Continuation continuation)
	{
		return handleEvent(settings, continuation);
	}

	public final Object handleEvent(TimerSettingsInput settings, Continuation continuation)
	{
		StartupTask task = (StartupTask) owner;
		// The selection is stored before navigation so the settings screen sees it.
		task.timerSelection.setValue(settings);
		FlowHelper.run(action);
		// Suspends until the timer signal flow yields before the next value is handled.
		return FlowUtils.await(task.timerSignal, continuation);
	}
}
