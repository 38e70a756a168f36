/*
 * Exposes the string preference PREF_VELMETRO_TIMER_DURATION as durationFlow, wrapped twice in
 * FlowWrapper; an unset preference reads as String.valueOf(1L), which is "1".
 */
package app.velmetro.prefs;

import app.data2.PreferencesRepository;

import billing.address.FlowWrapper;

public final class VelmetroTimerPrefs {
    public final FlowWrapper durationFlow;
    public final PreferencesRepository preferences;

    public VelmetroTimerPrefs(PreferencesRepository preferencesRepository) {
        this.preferences = preferencesRepository;
        this.durationFlow = new FlowWrapper(new FlowWrapper(preferencesRepository.observeString("PREF_VELMETRO_TIMER_DURATION", String.valueOf(1L)), 5), 19);
    }
}
