/*
 * Builds one kind of object per factoryIndex for a Koin container. Each call resolves the
 * constructor's dependencies from the given Scope and returns the result. The class is both a
 * Kotlin Lambda of a given arity and a two-argument function of Scope and ParametersHolder, so one
 * class can serve as the body of many definitions, told apart only by the index each was created
 * with. The ParametersHolder is never read, so every dependency comes from scope lookups.
 */
package app.di39

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.modules4.CoroutineDispatchers
import app.sync.SyncKey
import app.sync.SyncHandle
import app.sync.SyncController
import app.session5.SessionProvider
import app.userprofile.LoadProfileAction
import app.commission.query.OrderedVehicleSync
import app.flows.ActionTarget
import app.flows.CombinedFlowFactory
import app.flows.FlowFactory
import app.flows.FlowProvider
import app.flows.LoadVehicleAction
import app.flows.LoadVehicleDetailsAction
import app.flows.ResetAction
import app.settings.actions2.BugReportAction
import app.settings.actions2.ContactUsAction
import app.settings.actions2.LegalDocumentsAction
import app.settings.actions2.NotificationSettingsAction
import app.settings.actions2.CustomDriveAvailability as SettingsActionHost
import app.settings.actions2.VehicleServicesBackupAction
import app.settings.actions2.WakeUpSettingsAction
import app.contact.prefs.ContactPrefsSource
import app.contact.prefs.BraveLinViewModel
import app.contact.prefs.ContactUsConsentAction
import app.contact.prefs.ContactUsEnabledGetter
import app.contact.prefs.ContactUsEnabledSetter
import app.contact.prefs.EventData as ContactUsSettings
import app.contact.prefs.ContactUsShakePreference
import app.contact.prefs.ContactDetailsAction
import app.contact.prefs.DebuggerAction
import app.contact.prefs.VehicleFeedbackAction
import app.contact.prefs.VehicleFeedbackSendingAction
import app.feature.shake.ClearDraftAction
import app.feature.shake.DraftClearer
import app.feature.shake.DraftMapCollector
import app.feature.shake.ShakeListener as DraftSource
import app.feature.shake.FalseProvider
import app.feature.shake.MemorandumUrlProvider
import app.feature.shake.ShakeFeature
import app.feature.shake.ShakeInputFlow
import toggle.ToggleState
import app.cost.CostPair
import app.events6.EventEmitter
import kotlin.jvm.internal.Lambda

/**
 * arity is handed to Lambda only. factoryIndex is fixed at construction and picks the branch on
 * every invoke, so a given instance always builds the same type.
 */
class FactoryDefinition(arity: Int, private val factoryIndex: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

  /**
   * Each scope.get resolves by its reified type, and Koin throws if that type has no definition in
   * the scope. Nothing is cached here. Whether a result is shared or fresh depends on how the
   * definition is registered.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any =
    when (factoryIndex) {
      0 -> CombinedFlowFactory(scope.get<FlowProvider>(), scope.get<OrderedVehicleSync>(), scope.get<FlowFactory>())
      1 -> FlowProvider(scope.get<CoroutineDispatchers>())
      2 -> LoadVehicleDetailsAction(scope.get<LoadVehicleAction>(), scope.get<OrderedVehicleSync>())
      3 -> ResetAction(scope.get<ActionTarget>())
      // Indexes 4 through 9 all take the same SettingsActionHost lookup and differ only in the
      // action class they construct.
      4 -> NotificationSettingsAction(scope.get<SettingsActionHost>())
      5 -> VehicleServicesBackupAction(scope.get<SettingsActionHost>())
      6 -> ContactUsAction(scope.get<SettingsActionHost>())
      7 -> BugReportAction(scope.get<SettingsActionHost>())
      8 -> LegalDocumentsAction(scope.get<SettingsActionHost>())
      9 -> WakeUpSettingsAction(scope.get<SettingsActionHost>())
      11 -> VehicleFeedbackSendingAction(scope.get<ContactUsSettings>())
      12 -> ContactUsConsentAction(scope.get<ContactUsSettings>(), scope.get<BraveLinViewModel>())
      13 -> DebuggerAction(scope.get<ContactUsSettings>())
      14 -> FalseProvider()
      // Indexes 13 and 15 both build a DebuggerAction from the same ContactUsSettings lookup.
      15 -> DebuggerAction(scope.get<ContactUsSettings>())
      // ShakeFeature needs five dependencies. Among them, ContactUsConsentAction and
      // ContactUsEnabledSetter are also types this class can build, at indexes 12 and 27.
      16 -> ShakeFeature(scope.get<SessionProvider>(), scope.get<ContactUsConsentAction>(), scope.get<ToggleState>(), scope.get<LoadProfileAction>(), scope.get<ContactUsEnabledSetter>())
      17 -> MemorandumUrlProvider()
      18 -> ShakeInputFlow(scope.get<EventEmitter>(), scope.get<CostPair>())
      20 -> VehicleFeedbackAction(scope.get<ContactUsSettings>())
      21 -> SyncController(scope.get<SyncKey>(), scope.get<SyncHandle>())
      22 -> DraftMapCollector(scope.get<DraftClearer>())
      23 -> ClearDraftAction(scope.get<DraftClearer>(), scope.get<DraftSource>())
      // DraftClearer, which indexes 22 and 23 take as a dependency, is itself built here from
      // DraftSource.
      24 -> DraftClearer(scope.get<DraftSource>())
      25 -> ContactDetailsAction(scope.get<ContactUsSettings>())
      27 -> ContactUsEnabledSetter(scope.get<BraveLinViewModel>())
      // Any index without its own branch, such as 10, 19, 26 or a negative value, falls to the
      // else branch below and yields a ContactUsEnabledGetter instead of failing.
      28 -> ContactUsShakePreference(scope.get<BraveLinViewModel>())
      else -> ContactUsEnabledGetter(scope.get<BraveLinViewModel>())
    }

}
