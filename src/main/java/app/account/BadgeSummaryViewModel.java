package app.account;

import app.action3.ListenerInvoker;
import app.loyalty.BookmarkUseCase;
import app.loyalty.CartUseCase;
import app.loyalty.CategoryUseCase;
import app.loyalty.DownloadUseCase;
import app.state5.BaseViewModel;
import app.resources.StringResource;

/**
 * Stores summary collaborators; the initial state has no value and a false flag, and nothing is
 * loaded on construction.
 */
public final class BadgeSummaryViewModel extends BaseViewModel {

    public final StringResource summarySource;
    public final ListenerInvoker summaryRepository;
    public final DownloadUseCase summaryMapper;
    public final CartUseCase summaryCache;
    public final BookmarkUseCase summaryRules;
    public final CategoryUseCase summaryAnalytics;

    public BadgeSummaryViewModel(final StringResource predicate,
                                 final ListenerInvoker account,
                                 final DownloadUseCase filterRepository,
                                 final CartUseCase savedStateHandle,
                                 final BookmarkUseCase launchTracker,
                                 final CategoryUseCase pagerAdapter) {
        super(new Reducer(null, false));
        summarySource = predicate;
        summaryRepository = account;
        summaryMapper = filterRepository;
        summaryCache = savedStateHandle;
        summaryRules = launchTracker;
        summaryAnalytics = pagerAdapter;
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        summaryRepository.invoke();
    }
}
