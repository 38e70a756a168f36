/*
 * Producer that navigates to the health-scan dashboard and returns Unit; tracker must be a
 * Navigator at runtime.
 */
package app.parking;

import kotlin.Unit;

import app.action3.Producer;

import app.flags3.Navigator;

import app.analytics3.ActionKind;

public final class OpenDashboardAction implements Producer {
    public final MessagesDependencies tracker;

    public OpenDashboardAction(MessagesDependencies messagesDependencies) {
        this.tracker = messagesDependencies;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.tracker;
        // Raises a NullPointerException up front if tracker is null.
        navigator.getClass();
        navigator.navigateTo(ActionKind.HealthScanDashboard);
        return Unit.INSTANCE;
    }
}
