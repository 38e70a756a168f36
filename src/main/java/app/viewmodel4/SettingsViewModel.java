/*
 * Starts from FormSpec("") and, in the constructor, hands runAction a BraveLinViewModel built
 * around itself. onOpenChangeLanguage only forwards to
 * ReaderSettingsRepository.openChangeLanguage.
 */
package app.viewmodel4;

import app.locale.LocaleStateGetter;
import app.reader.ReaderSettingsRepository;
import app.state5.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel<FormSpec> {
    public final LocaleStateGetter settingsRepository;
    public final ReaderSettingsRepository analytics;

    public SettingsViewModel(LocaleStateGetter settingsRepository, ReaderSettingsRepository analytics) {
        super(new FormSpec(""));
        this.settingsRepository = settingsRepository;
        this.analytics = analytics;
        // runAction is called after both fields are assigned, so the action can read them.
        runAction(new BraveLinViewModel(this, null));
    }

    /** The language row: opens the change-language screen. */
    public final void onOpenChangeLanguage() {
        analytics.openChangeLanguage();
    }
}
