/*
 * Turns an integer selector into a Koin definition: each call of invoke picks one component type
 * by caseIndex, resolves that type's constructor arguments from the given Scope and returns the
 * new object. Several branches depend on types that other branches build, such as
 * DataFlowProvider, Collector and AudioRecorder, so those must be resolvable from the same scope
 * for the dependents to be created. Import aliases rename StoreClearer and OnboardingHost, and a
 * second ChargingRepository class is written fully qualified, so the type a branch requests is not
 * always the name it shows.
 */
package app.di.modules6

import app.account2.AccountFetcher
import app.account2.AccountSession
import app.account2.HolderAction
import app.account2.HolderResetAction
import app.account2.SessionFactoryAction
import app.account2.UserProfileFetcher
import app.annotation.AnnotationRepository
import app.cache2.AppContext
import app.charging8.QuadaRiaRepository
import app.charging8.ChargingRepository
import app.charging8.ChargingViewModel
import app.charging8.NoOpObserver
import app.charging8.ServiceBinding
import app.charging8.StateFlowHolder
import app.charging8.StoreClearer
import asyncevent.ConnectionManager
import app.events6.EventEmitter
import app.flow10.ActionFlowFactory
import app.flow10.ActionHandler
import app.flow10.ChargingPolicy
import app.flow10.CombinedLoader
import app.flow10.Collector
import app.flow10.DataFlowProvider
import app.flow10.DataProvider
import app.flow10.FlowFactory
import app.flow10.ItemActionHandler
import app.flow10.LoadRequester
import app.flow10.PluginLookup
import app.flow10.ResultMapper
import app.flow10.ResultTransformer
import app.flow10.ScreenActionHandler
import app.flow10.SettingsHandler
import app.flow10.StartupLoader
import app.flow10.StateGetter
import app.flow10.StateHolder
import app.flow10.StateProvider
import app.flow10.StreamProvider
import app.flow10.SyncProvider
import app.charging8.StoreClearer as SyncSource
import app.locale.LocaleStateHandler
import app.onboarding2.GarageAction
import app.onboarding2.OnboardingHost as OnboardingRepository
import app.onboarding2.RenameVehicleAction
import app.onboarding2.ShowFlowAction
import app.onboarding2.VinEnrollmentAction
import org.koin.core.parameter.ParametersHolder
import app.permission.PermissionChecker2
import app.pipeline.AudioRecorder
import app.power.ChargingDialogFlow
import org.koin.core.scope.Scope
import app.speech.SpeechRecognizer
import audio.RecordAudioAction
import audio.RecordAudioUseCase
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Definition lambda shared by several module entries; [caseIndex] picks the component to create.
 */
class DefinitionLambda(
    arity: Int,
    val caseIndex: Int,
) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each branch resolves its arguments left to right through Scope.get, which throws when a type
     * has no definition, so a failure surfaces while building that one component. invoke keeps no
     * cache and constructs on every call. Any caseIndex without its own branch, for example 23, 29
     * or -1, falls through to else and yields a GarageAction.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): Any =
        when (caseIndex) {
            // Case 13 asks for the same four types in the same order for ResultTransformer.
            0 ->
                ResultMapper(
                    p1.get<AccountFetcher>(),
                    p1.get<ServiceBinding>(),
                    p1.get<StreamProvider>(),
                    p1.get<EventEmitter>(),
                )

            // Cases 1 to 4 pass the same five dependencies positionally, in this order, to four
            // handler types, and cases 5 and 6 pass the same five by name.
            1 ->
                ActionHandler(
                    p1.get<UserProfileFetcher>(),
                    p1.get<ServiceBinding>(),
                    p1.get<EventEmitter>(),
                    p1.get<ChargingDialogFlow>(),
                    p1.get<AccountSession>(),
                )

            2 ->
                ItemActionHandler(
                    p1.get<UserProfileFetcher>(),
                    p1.get<ServiceBinding>(),
                    p1.get<EventEmitter>(),
                    p1.get<ChargingDialogFlow>(),
                    p1.get<AccountSession>(),
                )

            3 ->
                ScreenActionHandler(
                    p1.get<UserProfileFetcher>(),
                    p1.get<ServiceBinding>(),
                    p1.get<EventEmitter>(),
                    p1.get<ChargingDialogFlow>(),
                    p1.get<AccountSession>(),
                )

            4 ->
                SettingsHandler(
                    p1.get<UserProfileFetcher>(),
                    p1.get<ServiceBinding>(),
                    p1.get<EventEmitter>(),
                    p1.get<ChargingDialogFlow>(),
                    p1.get<AccountSession>(),
                )

            // Named arguments bind by parameter name, so ChargingDialogFlow goes to holder and
            // AccountSession to factory regardless of position.
            5 ->
                FlowFactory(
                    fetcher = p1.get<UserProfileFetcher>(),
                    binding = p1.get<ServiceBinding>(),
                    emitter = p1.get<EventEmitter>(),
                    holder = p1.get<ChargingDialogFlow>(),
                    factory = p1.get<AccountSession>(),
                )

            6 ->
                ActionFlowFactory(
                    fetcher = p1.get<UserProfileFetcher>(),
                    binding = p1.get<ServiceBinding>(),
                    emitter = p1.get<EventEmitter>(),
                    holder = p1.get<ChargingDialogFlow>(),
                    factory = p1.get<AccountSession>(),
                )

            // ChargingRepository here is the app.charging8 type from the imports, not the
            // app.flow10 class built in case 15.
            7 ->
                StateProvider(
                    p1.get<ChargingRepository>(),
                )

            // SyncSource is an import alias for app.charging8.StoreClearer, so this resolves the
            // same type that case 21 constructs.
            8 ->
                DataFlowProvider(
                    p1.get<ServiceBinding>(),
                    p1.get<SyncSource>(),
                    p1.get<SessionFactoryAction>(),
                )

            9 ->
                Collector(
                    p1.get<UserProfileFetcher>(),
                    p1.get<ServiceBinding>(),
                    p1.get<QuadaRiaRepository>(),
                )

            // Needs a DataFlowProvider from the scope, the type case 8 builds, plus the
            // StoreClearer behind the SyncSource alias.
            10 ->
                SyncProvider(
                    p1.get<SyncSource>(),
                    p1.get<DataFlowProvider>(),
                )

            // Cases 11, 12, 14 and 16 each take only the scope's StateHolder.
            11 ->
                PluginLookup(
                    holder = p1.get<StateHolder>(),
                )

            12 ->
                StateGetter(
                    p1.get<StateHolder>(),
                )

            13 ->
                ResultTransformer(
                    p1.get<AccountFetcher>(),
                    p1.get<ServiceBinding>(),
                    p1.get<StreamProvider>(),
                    p1.get<EventEmitter>(),
                )

            14 ->
                StartupLoader(
                    holder = p1.get<StateHolder>(),
                )

            // Written fully qualified because the simple name ChargingRepository is bound by
            // import to app.charging8; that app.charging8 instance is passed as tokenProvider, and
            // the AccountFetcher is passed as timeSource.
            15 ->
                app.flow10.ChargingRepository(
                    vehicleApi = p1.get<ConnectionManager>(),
                    tokenProvider = p1.get<ChargingRepository>(),
                    stateStore = p1.get<StateHolder>(),
                    chargingPolicy = p1.get<ChargingPolicy>(),
                    scheduler = p1.get<LoadRequester>(),
                    timeSource = p1.get<AccountFetcher>(),
                )

            16 ->
                DataProvider(
                    p1.get<StateHolder>(),
                )

            // Depends on a Collector from the scope, which is the type case 9 creates.
            17 ->
                CombinedLoader(
                    p1.get<QuadaRiaRepository>(),
                    p1.get<Collector>(),
                    p1.get<HolderAction>(),
                )

            // Cases 18, 20 and 25 need nothing from the scope and call no-argument constructors.
            18 -> NoOpObserver()
            // Cases 19 and 21 both resolve AppContext, the only dependency of ChargingViewModel
            // and StoreClearer.
            19 ->
                ChargingViewModel(
                    repository = p1.get<AppContext>(),
                )

            20 -> StateFlowHolder()
            21 ->
                StoreClearer(
                    p1.get<AppContext>(),
                )

            22 ->
                RecordAudioUseCase(
                    permissions = p1.get<PermissionChecker2>(),
                    recorder = p1.get<RecordAudioAction>(),
                )

            // The AudioRecorder resolved here is the type case 25 builds with no arguments.
            24 ->
                SpeechRecognizer(
                    recorder = p1.get<AudioRecorder>(),
                    handler = p1.get<LocaleStateHandler>(),
                )

            25 -> AudioRecorder()
            // OnboardingRepository is an import alias for app.onboarding2.OnboardingHost; cases
            // 26, 27 and 28 and the else branch all resolve it.
            26 ->
                VinEnrollmentAction(
                    p1.get<AnnotationRepository>(),
                    p1.get<OnboardingRepository>(),
                )

            27 ->
                ShowFlowAction(
                    p1.get<OnboardingRepository>(),
                )

            // The OnboardingHost is passed as events and the HolderResetAction as nameStore.
            28 ->
                RenameVehicleAction(
                    events = p1.get<OnboardingRepository>(),
                    nameStore = p1.get<HolderResetAction>(),
                )

            else ->
                GarageAction(
                    p1.get<OnboardingRepository>(),
                )
        }
}
