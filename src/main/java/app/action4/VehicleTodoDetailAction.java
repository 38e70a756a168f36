package app.action4;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

import app.messages.CustomDriveAvailability;

public final class VehicleTodoDetailAction implements Producer {
    public final CustomDriveAvailability navigator;

    public VehicleTodoDetailAction(CustomDriveAvailability customDriveAvailability0) {
        this.navigator = customDriveAvailability0;
    }

    @Override
    public final Object invoke() {
        ((Navigator)this.navigator).navigateTo(ActionKind.VehicleTodoDetail);
        return Unit.INSTANCE;
    }
}
