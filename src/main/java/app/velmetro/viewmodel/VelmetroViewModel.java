/*
 * Holds the services the velmetro screen's collectors use and starts three of those collectors
 * when constructed. Its state is a WakeUpState, which StateEmitter in this package updates from
 * vehicle, operation and boolean streams. StateEmitter reads resources for text, fuelReader for
 * snackbars, analytics for warnings and toaster for error overlays.
 */
package app.velmetro.viewmodel;

import app.genx.mapping.SaveToggle;

import app.genx.mapping.ReminderUseCase;

import app.account2.SessionFactoryAction;

import app.account2.ScopedEmitAction;

import app.action3.ListenerInvoker;

import app.action5.ActionExecutor;

import app.action5.ActionResolver;

import app.data.RequestHandler;

import app.events.EventHandler;

import activation.ActivationTrigger;

import app.flow6.DealerStatusChecker;

import app.state5.BaseViewModel;

import app.resources.StringResource;

/**
 * View model for the velmetro screen, starting with an empty vehicle name and every wake-up flag
 * false.
 */
public final class VelmetroViewModel extends BaseViewModel<WakeUpState> {
    public final ListenerInvoker eventBus;
    public final SessionFactoryAction calendar;
    public final ScopedEmitAction formatter;
    /**
     * Posts the snackbar StateEmitter shows when an operation's status ordinal is 1.
     */
    public final ActionExecutor fuelReader;
    public final DealerStatusChecker network;
    public final ActivationTrigger notifier;
    /**
     * Receives the warning StateEmitter submits for status ordinal 2.
     */
    public final RequestHandler analytics;
    public final ReminderUseCase prefs;
    public final StringResource resources;
    /**
     * Processes the error overlay StateEmitter shows for status ordinal 3.
     */
    public final EventHandler toaster;
    public final ActionResolver timer;
    public final SaveToggle scope6;

    public VelmetroViewModel(ListenerInvoker listenerInvoker, StringResource stringResource, SaveToggle saveToggle, ScopedEmitAction scopedEmitAction, ReminderUseCase reminderUseCase, DealerStatusChecker dealerStatusChecker, SessionFactoryAction sessionFactoryAction, ActionExecutor actionExecutor, EventHandler eventHandler, ActivationTrigger activationTrigger, RequestHandler requestHandler, ActionResolver actionResolver) {
        super(new WakeUpState("", false, false, false, false, false));
        this.eventBus = listenerInvoker;
        this.resources = stringResource;
        this.scope6 = saveToggle;
        this.formatter = scopedEmitAction;
        this.prefs = reminderUseCase;
        this.network = dealerStatusChecker;
        this.calendar = sessionFactoryAction;
        this.fuelReader = actionExecutor;
        this.toaster = eventHandler;
        this.notifier = activationTrigger;
        this.analytics = requestHandler;
        this.timer = actionResolver;
        // Every field is assigned before these runAction calls, so collectors that receive this
        // and start at once find all fields set.
        runAction(new ChargeStateCollector(this, null));
        runAction(new WakeUpStateCollector(this, null));
        runAction(new WakeUpEventCollector(this, null));
    }
}
