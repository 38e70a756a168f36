package app.map;

import Eu.S0_2;

import Xt.D_2;

import app.action3.Producer;

import app.maptiles.ProfileService;

import map.overlay.OverlayFlag;

public final class EmitUnitFlow implements Producer {

    public final ProfileService holder;

    public EmitUnitFlow(ProfileService p0) {
        this.holder = p0;
    }

    @Override
    public final Object invoke() {
        D_2 unit = D_2.a;
        OverlayFlag flag = (OverlayFlag) (Object) unit;

        ProfileService svc = (ProfileService)holder;
        S0_2 flow = svc.mutableState;

        flow.l(null, flag);
        return unit;
    }
}
