package app.map;

import Eu.S0_2;

import Xt.D_2;

import app.action3.Producer;

import app.maptiles.MapState;

import map.overlay.CameraPosition2;

public final class EmitCommandAction implements Producer {

    public final AccountModel holder;

    public EmitCommandAction(AccountModel holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        D_2 unit = D_2.a;
        CameraPosition2 pos = (CameraPosition2) (Object) unit;

        MapState st = (MapState)holder;
        S0_2 flow = st.mutableCameraState;
        flow.l(null, pos);

        return unit;
    }
}
