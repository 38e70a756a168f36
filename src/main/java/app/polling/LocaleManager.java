/*
 * Applies a chosen locale in three steps. It puts the locale's language code into the Phrase
 * scope's bundle, asks that scope to refresh, then stores the locale in the locale store's state.
 * Each Phrase step is skipped with an error log when the scope is absent, but the store update
 * runs in every case.
 */
package app.polling;

import app.locale.LanguageSwitcher;

import app.localization.LocaleStore;

import app.bridge.TaggedDelegate;

import app.locator.LocaleBundle;
import app.locator.PhraseInjector;

import app.phrase.PhraseHelper;

import com.phrase.android.sdk.PhraseScope;

import kotlin.Unit;

import java.util.Locale;

public final class LocaleManager {

    public final LocaleStore store;

    public final LanguageSwitcher settings;

    public final TaggedDelegate callback;

    public LocaleManager(LocaleStore store, LanguageSwitcher settings) {
        this.store = store;
        this.settings = settings;
        this.callback = new TaggedDelegate(this, 28);
    }

    public final void applyLocale(Locale locale) {
        // Only the language part goes to Phrase; for example, pt-BR gives "pt". The full locale
        // goes to the store.
        String code = locale.getLanguage();
        PhraseScope scope = PhraseInjector.phraseScope;
        // Used only as a marker: still null after the block means the scope was missing and
        // nothing was updated.
        Unit result = null;
        if (scope != null) {
            PhraseHelper.logDebug("Setting custom Locale Code: " + code);
            LocaleBundle current = (LocaleBundle) scope.current;
            // copy mask 7 keeps environment, distribution and default locale; only the custom code changes
            scope.update(current.copy(current.getEnvironment(), current.getDistribution(), current.getDefaultLocale(), code));
            result = Unit.INSTANCE;
        }
        if (result == null) {
            PhraseHelper.logError("Phrase has not been initialized");
        }
        // The scope is read again rather than reused, so the refresh acts on whatever
        // PhraseInjector holds at this point.
        PhraseScope scope1 = PhraseInjector.phraseScope;
        result = null;
        if (scope1 != null) {
            PhraseScope.refresh(scope1, null, null, 1);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            PhraseHelper.logError("Phrase has not been initialized");
        }
        LocaleStore store = this.store;
        store.getClass();
        // Reached whether or not Phrase was initialized.
        store.getLocaleState().setValue(locale);
    }
}
