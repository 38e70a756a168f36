/*
 * Runs a reward detail screen whose ActionModel state gathers the reward, a service partner, a
 * country code, an error and a flag that is set while loading. The constructor stores its
 * collaborators, clears the selected service on the shared service detail view model, and seeds
 * the reward from the optional AvailableReward. It then starts two collectors and a
 * ProviderUiModel coroutine. StateCollector instances hold this view model and write the partner,
 * the country code and loading or error results into its state, each time by copying whatever
 * state is current.
 */
package app.account;

import java.net.URL;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import app.action3.ListenerInvoker;
import app.loyalty.ArticleViewModel;
import app.loyalty.Broadcaster;
import app.loyalty.Collector;
import app.loyalty.Coordinator;
import app.loyalty.FavoritesViewModel;
import app.loyalty.SettingsViewModel;
import app.loyalty.Aggregator;
import app.servicedetail.ProfileAdapter;
import app.servicedetail.ProfileGateway;
import app.servicedetail.ServiceLoadCallback;
import app.servicedetail.ServiceValidationFlow;
import teldatro.ServiceDetailViewModel;
import app.state5.BaseViewModel;
import app.userprofile.ObserveValidityAction;
import app.resources.StringResource;
import rewards.AvailableReward;

public final class BadgeDataViewModel extends BaseViewModel<ActionModel> {

    public BadgeDataViewModel(final Coordinator couponSource,
                              final FavoritesViewModel videoFetcher,
                              final ProfileAdapter customizationRepository,
                              final ListenerInvoker directMessageRepository,
                              final Aggregator pagerSource,
                              final Broadcaster eventSource,
                              final Collector cardDataHolder,
                              final SettingsViewModel sessionFactory,
                              final ArticleViewModel discoveryUseCase,
                              final StringResource predicate,
                              final ServiceValidationFlow internalServiceController,
                              final ServiceLoadCallback serviceObserver,
                              final ProfileGateway serviceGateway,
                              final ObserveValidityAction addCloneGateway) {
        // The eleventh argument, true, is the flag StateCollector sets on Loading and clears on a
        // success or an error, so the screen starts in that loading position.
        super(new ActionModel(null, false, "", "", null, 0, false, null, null, null, true, null));
        // Any Throwable from the setup, checked or not, reaches the catch and is rethrown
        // unchanged, so construction fails as a whole.
        try {
            dataSource = couponSource;
            dataStorage = customizationRepository;
            dataRepository = directMessageRepository;
            dataSettings = pagerSource;
            dataMapper = eventSource;
            dataHolder = cardDataHolder;
            dataSession = sessionFactory;
            dataCache = discoveryUseCase;
            dataRules = predicate;
            dataCoroutines = internalServiceController;
            dataTracker = addCloneGateway;
            ((ServiceDetailViewModel) serviceGateway.viewModel).selectedServiceState.setValue(null);
            serviceObserver.invoke();
            // A null reward leaves the empty id and name, the zero points and no image.
            final AvailableReward invoke = (AvailableReward) videoFetcher.invoke();
            if (invoke != null) {
                final ActionModel byCode = (ActionModel) getState();
                // Only the first image URL is used. An empty list gives null and so no URL, while
                // a malformed string makes new URL throw.
                final String connection = (String) kotlin.collections.CollectionsKt.firstOrNull(invoke.getImageUrls());
                final URL url = connection != null ? new URL(connection) : null;
                setState(ActionModel.copy(byCode,
                        null, false,
                        invoke.getId(),
                        invoke.getName(),
                        url,
                        invoke.getPointsRequired(),
                        false,
                        null, null, null, false, null,
                        4035));
            }
            // Started only after the reward is seeded, so the states they copy already carry it.
            runAction(new ActiveRewardsCollector(this, null));
            runAction(new ChallengesCollector(this, null));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProviderUiModel(this, null));
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (such as a malformed image URL) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original exception object is
        // thrown as is; the RuntimeException return type only lets the caller write throw in front
        // of the call.
        throw (T) thrown;
    }

    public final Coordinator dataSource;
    public final ProfileAdapter dataStorage;
    public final ListenerInvoker dataRepository;
    public final Aggregator dataSettings;
    public final Broadcaster dataMapper;
    public final Collector dataHolder;
    public final SettingsViewModel dataSession;
    public final ArticleViewModel dataCache;
    /**
     * Passed by StateCollector to ClimateScreens.toErrorState when an ErrorResult arrives.
     */
    public final StringResource dataRules;
    public final ServiceValidationFlow dataCoroutines;
    public final ObserveValidityAction dataTracker;

    /** Back to the previous screen. */
    public final void onGoBack() {
        dataRepository.invoke();
    }
}
