package app.account;

import app.loyalty.FeedUseCase;
import app.loyalty.NotesRepository;
import app.loyalty.PlayerViewModel;
import app.loyalty.SearchUseCase;
import app.loyalty.SettingsViewModel;
import app.state5.BaseViewModel;
import app.userprofile.OpenProfileAction;
import app.resources.StringResource;
import app.analytics3.ActionKind;
import app.flags3.Navigator;

/**
 * Overview screen: keeps seven collaborators and starts the overview load once they are all
 * assigned, because the action reads them from this view model.
 */
public final class BadgeOverviewViewModel extends BaseViewModel<TabItems> {

    public final NotesRepository overviewRepository;
    public final SettingsViewModel overviewSource;
    public final PlayerViewModel overviewMapper;
    public final OpenProfileAction overviewCache;
    public final FeedUseCase overviewRules;
    public final StringResource overviewSettings;
    public final SearchUseCase overviewAnalytics;

    public BadgeOverviewViewModel(final NotesRepository tournamentDao,
                                  final SettingsViewModel source,
                                  final PlayerViewModel memberRepository,
                                  final OpenProfileAction openProfileAction,
                                  final FeedUseCase acquisition,
                                  final StringResource predicate,
                                  final SearchUseCase injectTo7) {
        // Initial tab state built with 31 and false.
        super(new TabItems(31, false));
        overviewRepository = tournamentDao;
        overviewSource = source;
        overviewMapper = memberRepository;
        overviewCache = openProfileAction;
        overviewRules = acquisition;
        overviewSettings = predicate;
        overviewAnalytics = injectTo7;
        // Must stay after the field assignments.
        runAction(new OverviewLoadAction(this, null));
    }

    /**
     * Opens the loyalty programme (the settings' loyalty card), through the navigator the overview's profile action holds:
     * for a user who is not a member (the member's profile answered a client error: isNotEnrolled) the programme's intro,
     * whose join enrols the user, else the programme.
     */
    public final void onOpenLoyaltyProgram() {
        TabItems current = (TabItems) getState();
        ((Navigator) overviewCache.navigator).navigate(Boolean.TRUE.equals(current.isNotEnrolled())
                ? ActionKind.LoyaltyProgramIntro : ActionKind.LoyaltyProgram);
    }

    /** The string resource of the message to show once (the label the rewards store keeps). */
    public final FeedUseCase getPendingMessage() {
        return overviewRules;
    }

}
