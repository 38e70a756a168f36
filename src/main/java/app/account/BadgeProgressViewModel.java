/*
 * Prepares a challenge tracking screen from two optional challenge lookups. The constructor maps
 * the first challenge to a CampaignItem with ModelMappers.toModel and takes a display name from
 * the second. If the first lookup returns null, it shows nothing and calls the stored invoker
 * instead. Neither lookup is kept after construction.
 */
package app.account;

import app.action3.ListenerInvoker;
import app.action5.ActionExecutor;
import app.loyalty.ArticleUseCase;
import app.loyalty.ArticleUseCase2;
import app.loyalty.Dispatcher2;
import app.loyalty.ReadingViewModel;
import app.loyalty.RewardRepositoryImpl;
import app.state5.BaseViewModel;
import app.ui10.ModelMappers;
import app.resources.StringResource;
import rewards.Challenge;

public final class BadgeProgressViewModel extends BaseViewModel<TrackingState> {

    public final ListenerInvoker progressRepository;
    public final RewardRepositoryImpl progressSource;
    public final ReadingViewModel progressHolder;
    public final ActionExecutor progressSession;
    public final StringResource progressCache;
    public final Dispatcher2 progressSettings;

    public BadgeProgressViewModel(final ArticleUseCase2 articleSync,
                                  final ListenerInvoker storage,
                                  final RewardRepositoryImpl observer,
                                  final ReadingViewModel tracker,
                                  final ActionExecutor screen,
                                  final StringResource presenter,
                                  final ArticleUseCase formatter,
                                  final Dispatcher2 quest) {
        super(new TrackingState(null, false, ""));
        // Remains empty unless the second challenge and its name are both non-null.
        String reference = "";
        progressRepository = storage;
        progressSource = observer;
        progressHolder = tracker;
        progressSession = screen;
        progressCache = presenter;
        progressSettings = quest;
        final Challenge clock = (Challenge) articleSync.invoke();
        // A null challenge skips the state update entirely and ends in the else branch, which
        // invokes the same object kept as progressRepository.
        if (clock != null) {
            final TrackingState selector = (TrackingState) getState();
            final CampaignItem items = ModelMappers.toModel(clock);
            // Read only when the first challenge exists. A null here, or a null name, still shows
            // the screen, with an empty name.
            final Challenge manager = (Challenge) formatter.invoke();
            if (manager != null) {
                final String name = manager.getName();
                if (name != null) {
                    reference = name;
                }
            }
            setState(TrackingState.copy(selector, items,
                    false, reference,
                    2));
        } else storage.invoke();
    }

}
