package app.di7

import app.action3.ListenerInvoker
import app.actions2.AssignEmptyAction
import app.actions2.ShowHowToVideoAction
import app.actions2.ShowHowToVideosListAction
import app.actions2.ValueSupplier
import app.actions2.ActionHost
import app.auth.AuthRequestSource
import app.net.request.AuthTokenSource
import app.auth.ConnectTokenProvider
import app.auth.DescriptionGetter
import app.auth.DetailController
import app.auth.ErrorMessageGetter
import app.auth.FinishLoginAction
import app.auth.LoginPageLoader
import app.auth.LogoutErrorAction
import app.auth.LogoutSuccessAction
import app.auth.PendingErrorPoller
import app.auth.RedirectLoginHandler
import app.auth.SettingsDao
import app.auth.SignInRequest
import app.auth.TokenExchangeCall
import app.auth.TokenRefresher
import app.auth.TokenRequest
import app.auth.ValueGetter
import app.auth.token.ClientCredentials
import app.auth.token.PendingEntries
import app.auth2.DefaultEventSink
import app.certificate.update.AnalyticsTracker
import app.consent2.CheckoutViewModel
import app.crash.CrashTimestampStore
import app.crash2.FlowCollectorAdapter
import app.crash2.LastCrashRecorder
import app.crash2.SuspendSource
import app.data2.PreferencesRepository
import app.deeplink.DeepLinkHandler
import app.dispatch5.ConfigLoader
import app.di6.ConfigSource
import app.net.request.UrlRequestInvoker
import app.userprofile.CollectAction
import app.userprofile.LoadProfileAction
import app.userprofile.LogoutUseCase
import app.viewmodel2.StateHolder
import app.viewmodel2.UrlLoader
import actions.ServiceHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

// Definition lambdas for the dependency graph; caseIndex selects which binding this instance builds.
class ServiceFactory(
    arity: Int,
    val caseIndex: Int,
) : Lambda<Any?>(arity), Function2<Scope, org.koin.core.parameter.ParametersHolder, Any?> {
    /**
     * Each call resolves the dependencies for one caseIndex and returns a new instance; the
     * parameters argument is read into a local but never used by any branch, so bindings take
     * nothing from the call site.
     */
    override fun invoke(p1: Scope, p2: org.koin.core.parameter.ParametersHolder): Any? = when (caseIndex) {
        // Any caseIndex outside 0 to 28, including a negative one, builds a DefaultEventSink
        // instead of failing.
        0 -> { val scope = p1; val params = p2; val listenerInvoker = scope.get<ListenerInvoker>(); val deepLinkHandler = scope.get<DeepLinkHandler>(); CheckoutViewModel(listenerInvoker, deepLinkHandler) }
        1 -> { val scope = p1; val params = p2; val suspendSource = scope.get<SuspendSource>(); FlowCollectorAdapter(suspendSource) }
        2 -> { val scope = p1; val params = p2; val suspendSource = scope.get<SuspendSource>(); LastCrashRecorder(suspendSource) }
        3 -> { val scope = p1; val params = p2; val preferencesRepository = scope.get<PreferencesRepository>(); CrashTimestampStore(preferencesRepository) }
        // ServiceHolder depends on LastCrashRecorder from case 2, which in turn needs a
        // SuspendSource.
        4 -> { val scope = p1; val params = p2; val lastCrashRecorder = scope.get<LastCrashRecorder>(); ServiceHolder(lastCrashRecorder) }
        // Kinds 5, 6 and 11 are registered by no module (the ConfigUseCase and ConfigInteractor that
        // PlayerViewModel takes are registered over ApiRequester in DiDefinitionLambda; ConfigProvider
        // exists nowhere): the original builds them over classes that do not take what it passes.
        5, 6, 11 -> throw IllegalStateException("ServiceFactory kind $caseIndex is not built")
        7 -> { val scope = p1; val params = p2; val actionHost = scope.get<ActionHost>(); ShowHowToVideosListAction(actionHost) }
        8 -> { val scope = p1; val params = p2; val actionHost = scope.get<ActionHost>(); ShowHowToVideoAction(actionHost) }
        9 -> { val scope = p1; val params = p2; val configSource = scope.get<ConfigSource>(); AssignEmptyAction(configSource) }
        10 -> { val scope = p1; val params = p2; val configSource = scope.get<ConfigSource>(); ValueSupplier(configSource) }
        // The profile view model: its dependencies resolved by the types its constructor takes.
        12 -> { val scope = p1; ConfigLoader(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()) }
        // Resolving StateHolder also resolves ShowHowToVideosListAction and, through case 7, an
        // ActionHost, so that chain must be bound in the same graph.
        13 -> { val scope = p1; val params = p2; val showHowToVideosListAction = scope.get<ShowHowToVideosListAction>(); StateHolder(showHowToVideosListAction) }
        14 -> { val scope = p1; val params = p2; val valueSupplier = scope.get<ValueSupplier>(); val listenerInvoker = scope.get<ListenerInvoker>(); val urlRequestInvoker = scope.get<UrlRequestInvoker>(); UrlLoader(valueSupplier, listenerInvoker, urlRequestInvoker) }
        15 -> { val scope = p1; val params = p2; val clientCredentials = scope.get<ClientCredentials>(); val logoutUseCase = scope.get<LogoutUseCase>(); val loadProfileAction = scope.get<LoadProfileAction>(); val analyticsTracker = scope.get<AnalyticsTracker>(); RedirectLoginHandler(clientCredentials, logoutUseCase, loadProfileAction, analyticsTracker) }
        16 -> { val scope = p1; val params = p2; val clientCredentials = scope.get<ClientCredentials>(); val urlRequestInvoker = scope.get<UrlRequestInvoker>(); val signInRequest = scope.get<SignInRequest>(); val tokenRequest = scope.get<TokenRequest>(); val analyticsTracker = scope.get<AnalyticsTracker>(); val loadProfileAction = scope.get<LoadProfileAction>(); val collectAction = scope.get<CollectAction>(); DetailController(clientCredentials, urlRequestInvoker, signInRequest, tokenRequest, analyticsTracker, loadProfileAction, collectAction) }
        17 -> { val scope = p1; val params = p2; val clientCredentials = scope.get<ClientCredentials>(); val urlRequestInvoker = scope.get<UrlRequestInvoker>(); val analyticsTracker = scope.get<AnalyticsTracker>(); val errorMessageGetter = scope.get<ErrorMessageGetter>(); ConnectTokenProvider(clientCredentials, urlRequestInvoker, analyticsTracker, errorMessageGetter) }
        // LoginPageLoader depends on ConnectTokenProvider, which case 17 builds from
        // ErrorMessageGetter, which case 20 builds from SignInRequest; a missing link anywhere in
        // that chain fails this resolution.
        18 -> { val scope = p1; val params = p2; val authTokenSource = scope.get<AuthTokenSource>(); val connectTokenProvider = scope.get<ConnectTokenProvider>(); LoginPageLoader(authTokenSource, connectTokenProvider) }
        19 -> { val scope = p1; val params = p2; val tokenRequest = scope.get<TokenRequest>(); DescriptionGetter(tokenRequest) }
        20 -> { val scope = p1; val params = p2; val signInRequest = scope.get<SignInRequest>(); ErrorMessageGetter(signInRequest) }
        21 -> { val scope = p1; val params = p2; val authRequestSource = scope.get<AuthRequestSource>(); ValueGetter(authRequestSource) }
        22 -> { val scope = p1; val params = p2; val signInRequest = scope.get<SignInRequest>(); TokenExchangeCall(signInRequest) }
        23 -> { val scope = p1; val params = p2; val signInRequest = scope.get<SignInRequest>(); TokenRefresher(signInRequest) }
        24 -> { val scope = p1; val params = p2; val settingsDao = scope.get<SettingsDao>(); FinishLoginAction(settingsDao) }
        25 -> { val scope = p1; val params = p2; val settingsDao = scope.get<SettingsDao>(); LogoutErrorAction(settingsDao) }
        26 -> { val scope = p1; val params = p2; val settingsDao = scope.get<SettingsDao>(); LogoutSuccessAction(settingsDao) }
        27 -> { val scope = p1; val params = p2; val authRequestSource = scope.get<AuthRequestSource>(); PendingErrorPoller(authRequestSource) }
        // Index 28 is the only branch that resolves nothing from the scope, so it builds
        // PendingEntries without any other binding needing to exist.
        28 -> { val scope = p1; val params = p2; PendingEntries() }
        else -> { val scope = p1; val params = p2; DefaultEventSink() }
    }
}
