/*
 * Holds a list of selectable items with a selected index and flags saying whether earlier and
 * later items exist; PaymentOptionType, run from the constructor, loads the list.
 */
package app.account;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.action3.ListenerInvoker;
import app.loyalty.BookmarkViewModel;
import app.loyalty.HistoryUseCase;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class ChallengeViewModel extends BaseViewModel<BadgeUiState> {

    public final StringResource challengeSource;
    public final ListenerInvoker challengeRepository;
    public final BookmarkViewModel challengeMapper;
    public final HistoryUseCase challengeCache;

    public ChallengeViewModel(final StringResource predicate,
                              final ListenerInvoker adapter,
                              final BookmarkViewModel navigator,
                              final HistoryUseCase log) {
        // 0x3f & 4 is 4, which is nonzero, so the list starts empty rather than null.
        super(new BadgeUiState(null, false, (0x3f & 4) != 0 ? EmptyList.INSTANCE : null, 0, false, false));
        challengeSource = predicate;
        challengeRepository = adapter;
        challengeMapper = navigator;
        challengeCache = log;
        runAction(new PaymentOptionType(this, null));
    }

    public final void setSelectedIndex(final int index) {
        // For three items, index 0 gives false and true and index 2 gives true and false. With an
        // empty list, size minus one is -1, so at index 0 both flags are false.
        setState(BadgeUiState.copy((BadgeUiState) getState(),
                null, false, null,
                index,
                index > 0,
                index < ((BadgeUiState) getState()).items.size() - 1,
                7));
    }

}
