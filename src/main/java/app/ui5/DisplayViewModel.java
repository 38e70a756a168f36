/*
 * View model that captures a configuration at construction and exposes a Boolean flag as a
 * read-only state flow. Static helpers read the current session from SessionHolder. The enabled
 * flag and the config stay fixed for the model's lifetime, while the helpers read the session
 * afresh on each call.
 */
package app.ui5;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import dao.OfflineEventDao;

import norrevik.NorreVik;
import norrevik.NorreVikConfiguration;

import rpa.SessionHolder;

import session.RpaSessionState;

public final class DisplayViewModel extends ViewModel {
    public final NorreVikConfiguration config;
    public final boolean enabled;
    public final MutableStateFlow flag;
    public final StateFlow flagView;

    public DisplayViewModel(NorreVik norreVik) {
        NorreVikConfiguration norreVikConfiguration = norreVik.config;
        // enabled is the negation of the debug config's disabled field, so a disabled debug config
        // gives false.
        this.enabled = !norreVikConfiguration.getDebugConfig().disabled;
        this.config = norreVikConfiguration;
        this.flag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Outside code observes flagView, which starts as false; only code holding flag can change
        // the value.
        this.flagView = FlowKt.asStateFlow(this.flag);
    }

    public static OfflineEventDao currentEventDao() {
        // Returns the session's eventDao, or null while no session is stored.
        RpaSessionState rpaSessionState = (RpaSessionState) SessionHolder.session.getValue();
        if (rpaSessionState != null) {
            return rpaSessionState.eventDao;
        }
        return null;
    }

    /**
     * The park assist session that is running, or null while none is.
     */
    public static RpaSessionState activeSession() {
        return (RpaSessionState) SessionHolder.session.getValue();
    }
}
