/*
 * Producer returning MapState's state. The AccountModel holder must be a MapState, or the cast
 * throws.
 */
package app.map;

import app.action3.Producer;

import app.maptiles.MapState;

public final class ReadCountGetter implements Producer {

    public final AccountModel holder;

    public ReadCountGetter(AccountModel p0) {
        this.holder = p0;
    }

    @Override
    public final Object invoke() {
        MapState st = (MapState)holder;
        return st.state;
    }
}
