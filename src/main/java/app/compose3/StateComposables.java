package app.compose3;

import app.charging2.LazyProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import u0.P0_2;

public abstract class StateComposables {

    public static final P0_2 Content;

    static {
        Content = new P0_2(new LazyProvider(26));
    }

    /**
     * Reads the boolean held by the state provided through {@link #Content}.
     */
    public static final boolean isEnabled(Composer $composer) {
        boolean value;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        // The group opened here must be closed by the r(false) call below before returning.
        $composer2.X(1285027904);
        value = (Boolean) ((MutableState) $composer2.l(Content)).getValue();
        $composer2.r(false);
        return value;
    }

    /**
     * Provides a remembered state, initially false, through {@link #Content} to the given content.
     */
    public static final void defaultState(C0.f_2 content, Composer $composer, int $changed) {
        int changed;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.Y(2020259591);
        changed = $changed;
        if (($changed & 6) == 0) {
            changed |= $composer2.i(content) ? 4 : 2;
        }
        // Skips the body only when the changed bits report the content argument unchanged and the
        // composer allows skipping; otherwise the state is provided again.
        if ((changed & 3) != 2 || !$composer2.A()) {
            $composer2.X(1602599158);
            Object obj = $composer2.K();
            // The sentinel marks an empty remembered slot, so the false state is created once on
            // first composition and reused after.
            if (obj == u0.n_2.a) {
                obj = u0.e_2.Q(false, u0.Q_2.i);
                $composer2.g0(obj);
            }
            $composer2.r(false);
            u0.e_2.a(Content.a((MutableState) obj), C0.g_2.b(-1978029497, new DragMath(content, 0), $composer2), $composer2, 56);
        } else {
            $composer2.P();
        }
        // The recorded lambda recomposes this function with the original changed flags when the
        // scope is invalidated.
        u0.l0 scopeUpdateRecord = $composer2.t();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.d = new ParkingScenario(content, $changed, 0);
        }
        return;
    }

}
