package app.database.access

import app.account.remote.AccountRemote
import app.account2.AccountSession
import app.action3.ListenerInvoker
import api.services.LazyTaskProvider
import app.bravelin.FeedbackViewModel
import app.checkout2.MainViewModel
import app.contact.prefs.DebuggerAction
import app.feature.shake.ClearDraftAction
import app.feature.shake.FalseProvider
import app.feature.shake.MemorandumUrlProvider
import app.feature.shake.ShakeCooldown
import app.feature.shake.ShakeInputFlow
import app.loading.LoadingFlagSetter
import app.net.request.UrlRequestInvoker
import app.places3.FavouritePlacesViewModel
import app.places3.PlaceDetailViewModel
import app.resources.StringResource
import app.shakereport.ShakeReportViewModel
import app.sync.SyncScheduler
import app.userprofile.LoadProfileAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambdas selected by [index]: indices 0–18 build single definitions,
 * the remaining ones build view models from dependencies resolved in the scope.
 */
internal class DefinitionFactory(@JvmField val index: Int) :
  Function2<Scope, ParametersHolder, Any> {
  /**
   * Each instance stands for one definition, chosen by index; every call builds a new object, so
   * any reuse comes from how Koin registers it, not from this factory. The parameters in p2 are
   * never read.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    when (index) {
      // The second DragMath argument usually equals the index, but not always: index 12 passes 3
      // and indices 13–18 pass 12–17, so changing an index and the argument together must keep
      // this mapping.
      0 -> DragMath(p1, 0)
      1 -> DragMath(p1, 1)
      2 -> DragMath(p1, 2)
      // Index 3 is the only single definition built by LazyTaskProvider, with argument 22; it is
      // not a DragMath, and 22 has nothing to do with the view model at index 22.
      3 -> LazyTaskProvider(p1, 22)
      4 -> DragMath(p1, 4)
      5 -> DragMath(p1, 5)
      6 -> DragMath(p1, 6)
      7 -> DragMath(p1, 7)
      8 -> DragMath(p1, 8)
      9 -> DragMath(p1, 9)
      10 -> DragMath(p1, 10)
      11 -> DragMath(p1, 11)
      12 -> DragMath(p1, 3)
      13 -> DragMath(p1, 12)
      14 -> DragMath(p1, 13)
      15 -> DragMath(p1, 14)
      16 -> DragMath(p1, 15)
      17 -> DragMath(p1, 16)
      18 -> DragMath(p1, 17)
      // Every dependency is taken with p1.get() inferred from the parameter type, so each type
      // must already be defined in the scope; a missing one makes Koin throw at the time of
      // creation, not at startup.
      19 -> MainViewModel(
          setFlagAction = p1.get(),
          forceUpdateAction = p1.get(),
          minVersionChecker = p1.get(),
          toggleFlagAction = p1.get(),
          linkSetter = p1.get(),
          linkGetter = p1.get(),
          tokenExchangeCall = p1.get(),
          deepLinkHandler = p1.get(),
          crashlyticsUserIdUpdater = p1.get(),
          agentIdResolver = p1.get(),
          analyticsConsentUpdater = p1.get(),
          ratingEligibilityCheck = p1.get(),
          certStoreUpdateTask = p1.get(),
          rootCheckLauncher = p1.get(),
          consentRootCheck = p1.get(),
          rootStatusUpdater = p1.get(),
          stateSupplier = p1.get(),
          checkAndSave = p1.get(),
          notificationSubscriber = p1.get(),
          notificationPermissionSync = p1.get(),
          resetAction = p1.get(),
      )

      // Several collaborators here (reloadAction, stateGetter, listShuffler, partnerListMapper and
      // others) are also passed to the view model at index 21, so changing their definitions
      // affects both screens.
      20 -> FavouritePlacesViewModel(
          reloadAction = p1.get(),
          stateGetter = p1.get(),
          listShuffler = p1.get(),
          partnerListMapper = p1.get(),
          listenerInvoker = p1.get(),
          openMapRouteDetailAction = p1.get(),
          openMapRouteEditAction = p1.get(),
          stringResource = p1.get(),
          eitherFlagCondition = p1.get(),
          flagAGetter = p1.get(),
          flagBGetter = p1.get(),
          placeSubmitAction = p1.get(),
          openSearchServiceAction = p1.get(),
          openServiceDetailAction = p1.get(),
          placeByIdLoader = p1.get(),
          saveLocationAction = p1.get(),
          selectLocationAction = p1.get(),
          actionExecutor = p1.get(),
          requestHandler = p1.get(),
          chargingViewModel2 = p1.get(),
      )

      21 -> PlaceDetailViewModel(
          reloadAction = p1.get(),
          stateGetter = p1.get(),
          listShuffler = p1.get(),
          partnerListMapper = p1.get(),
          dealerLookup = p1.get(),
          listenerInvoker = p1.get(),
          flagAGetter = p1.get(),
          flagBGetter = p1.get(),
          openFavouritesAction = p1.get(),
          mapPoiPickerHandler = p1.get(),
          openSearchServiceAction = p1.get(),
          placeSubmitAction = p1.get(),
          saveLocationAction = p1.get(),
          actionExecutor = p1.get(),
          requestHandler = p1.get(),
          stringResource = p1.get(),
          chargingViewModel2 = p1.get(),
          errorReporter = p1.get(),
      )

      // Any index above 22, and also any negative one, falls through to the else branch and builds
      // a ShakeReportViewModel.
      22 -> FeedbackViewModel(
          vehicleFeedbackAction = p1.get(),
          contactDetailsAction = p1.get(),
          bugReportAction = p1.get(),
          userNameFetcher = p1.get(),
          listenerInvoker = p1.get(),
          loadingFlagSetter = p1.get(),
          countryValidator = p1.get(),
          contactUsEnabledSetter = p1.get(),
          contactUsShakePreference = p1.get(),
          contactUsEnabledGetter = p1.get(),
          contactUsConsentResetAction = p1.get(),
      )

      else -> {
        // The arguments are resolved into locals first and then passed by position, so the resolve
        // order is fixed and the locals must keep the constructor's parameter order.
        val listenerInvoker: ListenerInvoker = p1.get()
        val debuggerAction: DebuggerAction = p1.get()
        val loadProfileAction: LoadProfileAction = p1.get()
        val accountRemote: AccountRemote = p1.get()
        val loadingFlagSetter: LoadingFlagSetter = p1.get()
        val memorandumUrlProvider: MemorandumUrlProvider = p1.get()
        val urlRequestInvoker: UrlRequestInvoker = p1.get()
        val shakeInputFlow: ShakeInputFlow = p1.get()
        val shakeCooldown: ShakeCooldown = p1.get()
        val accountSession: AccountSession = p1.get()
        val syncScheduler: SyncScheduler = p1.get()
        val stringResource: StringResource = p1.get()
        val clearDraftAction: ClearDraftAction = p1.get()
        val falseProvider: FalseProvider = p1.get()
        ShakeReportViewModel(
          listenerInvoker,
          debuggerAction,
          loadProfileAction,
          accountRemote,
          loadingFlagSetter,
          memorandumUrlProvider,
          urlRequestInvoker,
          shakeInputFlow,
          shakeCooldown,
          accountSession,
          syncScheduler,
          stringResource,
          clearDraftAction,
          falseProvider
        )
      }
    }
}
