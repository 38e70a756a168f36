/*
 * Holds the all-badges screen state, starting from a BadgeFilterState with the AllBadges filter,
 * no error and an empty list, and fills it by running AllBadgesLoadAction from the constructor.
 * That action receives this view model, so it can reach the four collaborators kept in public
 * fields. onBack only delegates to the stored invoker.
 */
package app.account;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.action3.ListenerInvoker;
import app.loyalty.BookmarkUseCase;
import app.loyalty.BookmarkViewModel;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class AllBadgesViewModel extends BaseViewModel<BadgeFilterState> {

    public final ListenerInvoker allBadgesRepository;
    public final BookmarkViewModel allBadgesSource;
    public final BookmarkUseCase allBadgesMapper;
    public final StringResource allBadgesCache;

    public AllBadgesViewModel(final ListenerInvoker service,
                              final BookmarkViewModel predicate,
                              final BookmarkUseCase filterRepository,
                              final StringResource savedStateHandle) {
        super(new BadgeFilterState(false, null, false, false, BadgeFilter.AllBadges, EmptyList.INSTANCE));
        allBadgesRepository = service;
        allBadgesSource = predicate;
        allBadgesMapper = filterRepository;
        allBadgesCache = savedStateHandle;
        // Runs after every field is assigned, so the action it starts sees all four collaborators
        // set.
        runAction(new AllBadgesLoadAction(this, null));
    }

    /** Back to the previous screen. */
    public final void onBack() {
        allBadgesRepository.invoke();
    }
}
