package app.theme2;

import M0.s_2;

import r0.t_2;

import u0.o_2;
import u0.r_2;

public final class SolidColorProvider implements t_2 {

    public final long color;

    public SolidColorProvider(long color) {
        this.color = color;
    }

    @Override
    public final long a(o_2 composer) {
        r_2 composerImpl = (r_2) composer;
        // Group start and end must stay paired: every X call is matched by r(false) before
        // returning, otherwise the composer's group stack gets out of balance.
        composerImpl.X(1487865612);
        composerImpl.r(false);
        return color;
    }

    @Override
    public final r0.g_2 b(o_2 composer) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.X(1012519143);
        // The corner radius is derived from the color with s_2.d, and all four corners get the
        // same value.
        float radius = s_2.d(color);
        r0.g_2 corners = new r0.g_2(radius, radius, radius, radius);
        composerImpl.r(false);
        return corners;
    }
}
