/*
 * Backs the rewards screen with a RewardsState and twenty-three injected collaborators. Each
 * collaborator is kept in a public field, so the blocks started from the constructor can reach
 * them through this view model. Once the fields are set, the constructor runs MenuItemTapLambda
 * and MenuItemContent through runAction and starts RewardsRefreshLambda through launch. Two
 * getters expose the feed use case and the error publisher, and onOpenUserProfile hands off to the
 * stored profile action.
 */
package app.account;

import app.action5.ActionExecutor;
import app.deeplink.DeepLinkHandler;
import app.loyalty.CouponLookup;
import app.loyalty.Dispatcher2;
import app.loyalty.DownloadRepository;
import app.loyalty.ErrorPublisher;
import app.loyalty.FeedUseCase;
import app.loyalty.HistoryUseCase;
import app.loyalty.ImportUseCase;
import app.loyalty.ItemLookup;
import app.loyalty.MapViewModel;
import app.loyalty.NavigationViewModel;
import app.loyalty.NotesRepository;
import app.loyalty.ProfileUseCase;
import app.loyalty.ReaderViewModel;
import app.loyalty.Resolver;
import app.loyalty.TagUseCase2;
import app.loyalty.Transformer;
import app.net.request.UrlRequestInvoker;
import app.provider.ProviderAdapter;
import app.state5.BaseViewModel;
import app.userprofile.OpenProfileAction;
import reporting.ErrorReporter;
import app.resources.StringResource;

public final class BadgeScreenViewModel extends BaseViewModel<RewardsState> {

    public BadgeScreenViewModel(final OpenProfileAction mediator,
                                final ImportUseCase streaming,
                                final Resolver generator,
                                final MapViewModel eventEmitter,
                                final UrlRequestInvoker eventManager,
                                final ProfileUseCase observables,
                                final NotesRepository exoplayer,
                                final DownloadRepository eventHandler,
                                final ErrorPublisher acquisition,
                                final ItemLookup presenter,
                                final Transformer observer,
                                final CouponLookup accessor,
                                final ActionExecutor factory,
                                final StringResource tracker,
                                final NavigationViewModel selector,
                                final ReaderViewModel sender,
                                final FeedUseCase engine,
                                final Dispatcher2 analytics,
                                final ProviderAdapter source,
                                final DeepLinkHandler uriLaunch,
                                final ErrorReporter iterator,
                                final TagUseCase2 validator,
                                final HistoryUseCase loader) {
        // The initial state is built before any collaborator is stored; the blocks started below
        // replace it.
        super(new RewardsState(false, false, null, null, 0, null, false, 1048575));
        // Parameter names do not match field names, and these assignments are the only mapping
        // between them, so keep them in step when adding a collaborator.
        rewardsSource = mediator;
        rewardsRepository = streaming;
        rewardsMapper = generator;
        rewardsSettings = eventEmitter;
        rewardsCache = eventManager;
        rewardsFilter = observables;
        rewardsSorter = exoplayer;
        rewardsRules = eventHandler;
        rewardsAnalytics = acquisition;
        rewardsSession = presenter;
        rewardsNavigator = observer;
        rewardsTracker = accessor;
        rewardsStorage = factory;
        rewardsClock = tracker;
        rewardsLocale = selector;
        rewardsPrefs = sender;
        rewardsBus = engine;
        rewardsConfig = analytics;
        rewardsTheme = source;
        rewardsImages = uriLaunch;
        rewardsLinks = iterator;
        rewardsSharing = validator;
        rewardsLogger = loader;
        // All three start only after every field is assigned, since each block is given this view
        // model. The first two go through runAction and the refresh goes through launch.
        runAction(new MenuItemTapLambda(this, null));
        runAction(new MenuItemContent(this, null));
        launch(new RewardsRefreshLambda(this, null));
    }

    /**
     * Called directly by onOpenUserProfile; the other fields are only stored here or returned by
     * the getters.
     */
    public final OpenProfileAction rewardsSource;
    public final ImportUseCase rewardsRepository;
    public final Resolver rewardsMapper;
    public final MapViewModel rewardsSettings;
    public final UrlRequestInvoker rewardsCache;
    public final ProfileUseCase rewardsFilter;
    public final NotesRepository rewardsSorter;
    public final DownloadRepository rewardsRules;
    /**
     * Returned by getErrorHandler.
     */
    public final ErrorPublisher rewardsAnalytics;
    public final ItemLookup rewardsSession;
    public final Transformer rewardsNavigator;
    public final CouponLookup rewardsTracker;
    public final ActionExecutor rewardsStorage;
    public final StringResource rewardsClock;
    public final NavigationViewModel rewardsLocale;
    public final ReaderViewModel rewardsPrefs;
    /**
     * Returned by getErrorMessageResId, the same kind of use case that BadgeOverviewViewModel
     * exposes through getPendingMessage.
     */
    public final FeedUseCase rewardsBus;
    public final Dispatcher2 rewardsConfig;
    public final ProviderAdapter rewardsTheme;
    public final DeepLinkHandler rewardsImages;
    public final ErrorReporter rewardsLinks;
    public final TagUseCase2 rewardsSharing;
    public final HistoryUseCase rewardsLogger;

    /** The string resource of the message to show once (the label the rewards store keeps), as the profile load reads it. */
    public final FeedUseCase getErrorMessageResId() {
        return rewardsBus;
    }

    /** Where load errors go. */
    public final ErrorPublisher getErrorHandler() {
        return rewardsAnalytics;
    }

    public final void onOpenUserProfile() {
        // Nothing in the state changes here; any effect comes from the profile action.
        this.rewardsSource.invoke();
    }
}
