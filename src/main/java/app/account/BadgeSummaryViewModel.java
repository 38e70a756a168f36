/*
 * Backs a badge summary screen whose state holds an error and a loading flag. Nothing is loaded at
 * construction. Work begins only when onStartCollecting launches a StartCollectingJob in the view
 * model's scope, and onErrorConsumed clears the error while keeping the loading flag. The six
 * collaborators are stored in public fields.
 */
package app.account;

import app.action3.ListenerInvoker;
import app.loyalty.BookmarkUseCase;
import app.loyalty.CartUseCase;
import app.loyalty.CategoryUseCase;
import app.loyalty.DownloadUseCase;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BadgeSummaryViewModel extends BaseViewModel<BadgeSummaryState> {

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
        super(new BadgeSummaryState(null, false));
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

    /** Hides the error that the screen shows. */
    public final void onErrorConsumed() {
        // Reads isLoading from the current state, so hiding an error leaves a running collection's
        // flag as it is.
        setState(new BadgeSummaryState(null, getState().isLoading()));
    }

    /** Downloads the member's badges, then collects the summary rules (the screen's scan button). */
    public final void onStartCollecting() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> new StartCollectingJob(this).collect((Continuation) continuation));
    }
}
