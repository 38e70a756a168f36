/*
 * Producer over MapState's mutableState. emit stores a Point there, and invoke calls emit with the
 * Unit singleton cast to Point, then returns Unit.
 */
package app.map;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.action3.Producer;

import app.maptiles.MapState;

import map.overlay.Point;

public final class EmitStateAction implements Producer {

    public final AccountModel holder;

    public EmitStateAction(AccountModel p0) {
        this.holder = p0;
    }

    public final void emit(Point p0) {
        // holder must be a MapState at runtime, or this cast throws ClassCastException.
        MapState st = (MapState) holder;

        MutableStateFlow flow = st.mutableState;

        flow.setValue(p0);
    }

    @Override
    public final Object invoke() {
        Unit u = Unit.INSTANCE;
        Point pt = (Point) (Object) u;

        emit(pt);
        return u;
    }
}
