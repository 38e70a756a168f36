/*
 * Manages a transactions screen whose TransactionsState holds an error, loading, refreshing and
 * data-unavailable flags, and the transactions per year. The constructor runs GaugePalette once
 * for the first load. onRefresh launches BadgeFilterLaunchBlock on each later pull, and
 * onErrorConsumed clears only the error.
 */
package app.account;

import kotlin.collections.CollectionsKt;
import app.action3.ListenerInvoker;
import app.loyalty.MessageViewModel;
import app.loyalty.ProfileRepository;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class BadgeFilterViewModel extends BaseViewModel<TransactionsState> {

    public BadgeFilterViewModel(final ListenerInvoker reproductor,
                                final MessageViewModel account,
                                final ProfileRepository adapter,
                                final StringResource savedStateHandle) {
        // 0x1f & 0x10 is 0x10, which is nonzero, so the list starts as an empty list rather than
        // null.
        super(new TransactionsState(null, false, false, false, (0x1f & 0x10) != 0 ? CollectionsKt.emptyList() : null));
        filterRepository = reproductor;
        filterSource = account;
        filterMapper = adapter;
        filterSettings = savedStateHandle;
        runAction(new GaugePalette(this, null));
    }

    public final ListenerInvoker filterRepository;
    public final MessageViewModel filterSource;
    public final ProfileRepository filterMapper;
    public final StringResource filterSettings;

/** The error was shown: it leaves the state (ActionDispatchFunction's case 23). */
public final void onErrorConsumed() {
    TransactionsState current = getState();
    // The other four fields are passed back as they are, so a load in progress keeps its flags and
    // data.
    setState(current.copy(null, current.isLoading(), current.isRefreshing(), current.isDataUnavailable(),
            current.getTransactionsPerYear()));
}

/** Pull to refresh: the transactions are loaded again (ActionDispatchFunction's case 24). */
public final void onRefresh() {
    // Each pull starts a new block of its own.
    launch(new BadgeFilterLaunchBlock(this, null));
}

/** Back to the previous screen. */
public final void onGoBack() {
    filterRepository.invoke();
}
}
