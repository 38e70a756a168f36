package app.ui5;

import androidx.lifecycle.ViewModel;

import Eu.B0_2;
import Eu.F_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import offline.OfflineEventDao;

import norrevik.NorreVik;
import norrevik.NorreVikConfiguration;

import rpa.SessionHolder;

import session.RpaSessionState;

/**
 * View model holding the park assist configuration and a read-only view of a boolean flag.
 */
public final class DisplayViewModel extends ViewModel {
    public final NorreVikConfiguration config;
    public final boolean enabled;
    public final MutableStateFlow flag;
    public final B0_2 flagView;

    public DisplayViewModel(NorreVik norreVik) {
        NorreVikConfiguration norreVikConfiguration = norreVik.config;
        // The feature is enabled exactly when the debug config is not disabled.
        this.enabled = !norreVikConfiguration.debugConfig.disabled;
        this.config = norreVikConfiguration;
        this.flag = F_2.c(Boolean.FALSE);
        // Callers see the flag through this read-only wrapper; only the model writes to it.
        this.flagView = new B0_2(this.flag);
    }

    /**
     * Returns null while no session is active.
     */
    public static OfflineEventDao currentEventDao() {
        RpaSessionState rpaSessionState = (RpaSessionState) SessionHolder.session.getValue();
        if (rpaSessionState != null) {
            return rpaSessionState.eventDao;
        }
        return null;
    }
}
