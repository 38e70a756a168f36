package app.viewmodel4;

import kotlin.collections.CollectionsKt;

import app.action3.ListenerInvoker;
import app.locale.LocaleApplier;
import app.locale.LocaleListProvider;
import app.locale.LocaleStateHandler;
import app.state5.BaseViewModel;
import locale.Language;

public final class FeatureViewModel extends BaseViewModel<FeatureState> {
    public final ListenerInvoker repository;
    public final LocaleApplier navigator;

    public FeatureViewModel(LocaleStateHandler stateHandler, LocaleListProvider listProvider, ListenerInvoker repository, LocaleApplier navigator) {
        // Starts with both list values set to CollectionsKt.emptyList() and both strings empty until the launched
        // action fills them in.
        super(new FeatureState(CollectionsKt.emptyList(), CollectionsKt.emptyList(), "", ""));
        this.repository = repository;
        this.navigator = navigator;
        // The action starts during construction, so the repository and navigator fields must be
        // assigned before it.
        runAction(new EventData(listProvider, stateHandler, this, null));
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        repository.invoke();
    }

    /** The chosen language becomes the app's language and the one the screen names as in use. */
    public final void onSelectLanguage(Language language) {
        navigator.applyLocale(language.getLocale());
        setState(getState().withSelected(language));
    }

    /** The search text changed: only the languages whose name contains it are listed. */
    public final void onSearchChanged(String query) {
        setState(getState().withQuery(query));
    }

    /** The search text is cleared: every language is listed again. */
    public final void onSearchClear() {
        setState(getState().withQuery(""));
    }
}
