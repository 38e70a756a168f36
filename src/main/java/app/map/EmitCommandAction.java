/*
 * Producer that writes the Unit singleton, cast to CameraPosition, into MapState's
 * mutableCameraState and returns that same Unit.
 */
package app.map;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.action3.Producer;

import app.maptiles.MapState;

import map.overlay.CameraPosition;

public final class EmitCommandAction implements Producer {

    public final AccountModel holder;

    public EmitCommandAction(AccountModel holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CameraPosition pos = (CameraPosition) (Object) unit;

        // The AccountModel holder must be a MapState at runtime for this cast to succeed.
        MapState st = (MapState)holder;
        MutableStateFlow flow = st.mutableCameraState;
        flow.setValue(pos);

        return unit;
    }
}
