package app.di39

import app.params.ParameterValues
import app.scope.Scope
import app.coroutines.CoroutineDispatchers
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
import app.settings.actions2.SettingsActionHost
import app.settings.actions2.VehicleServicesBackupAction
import app.settings.actions2.WakeUpSettingsAction
import app.contact.prefs.BugReportPrefsAction
import app.contact.prefs.ContactPrefsSource
import app.contact.prefs.ContactUsConsentAction
import app.contact.prefs.ContactUsEnabledGetter
import app.contact.prefs.ContactUsEnabledSetter
import app.contact.prefs.ContactUsPrefsAction
import app.contact.prefs.ContactUsSettings
import app.contact.prefs.ContactUsShakePreference
import app.contact.prefs.ContactDetailsAction
import app.contact.prefs.DebuggerAction
import app.contact.prefs.VehicleFeedbackAction
import app.contact.prefs.VehicleFeedbackSendingAction
import app.feature.shake.ClearDraftAction
import app.feature.shake.DraftClearer
import app.feature.shake.DraftMapCollector
import app.feature.shake.DraftSource
import app.feature.shake.FalseProvider
import app.feature.shake.MemorandumUrlProvider
import app.feature.shake.ShakeDialogs
import app.feature.shake.ShakeFeature
import app.feature.shake.ShakeInputFlow
import toggle.ToggleState
import app.cost.CostPair
import app.events6.EventEmitter
import kotlin.jvm.internal.Lambda

class FactoryDefinition(arity: Int, private val factoryIndex: Int) : Lambda<Any>(arity), Function2<Scope, ParameterValues, Any> {

  override fun invoke(scope: Scope, params: ParameterValues): Any =
    when (factoryIndex) {
      0 -> CombinedFlowFactory(scope.get(null, null, FlowProvider::class), scope.get(null, null, OrderedVehicleSync::class), scope.get(null, null, FlowFactory::class))
      1 -> FlowProvider(scope.get(null, null, CoroutineDispatchers::class))
      2 -> LoadVehicleDetailsAction(scope.get(null, null, LoadVehicleAction::class), scope.get(null, null, OrderedVehicleSync::class))
      3 -> ResetAction(scope.get(null, null, ActionTarget::class))
      4 -> NotificationSettingsAction(scope.get(null, null, SettingsActionHost::class))
      5 -> VehicleServicesBackupAction(scope.get(null, null, SettingsActionHost::class))
      6 -> ContactUsAction(scope.get(null, null, SettingsActionHost::class))
      7 -> BugReportAction(scope.get(null, null, SettingsActionHost::class))
      8 -> LegalDocumentsAction(scope.get(null, null, SettingsActionHost::class))
      9 -> WakeUpSettingsAction(scope.get(null, null, SettingsActionHost::class))
      10 -> ContactUsPrefsAction(scope.get(null, null, ContactUsSettings::class))
      11 -> VehicleFeedbackSendingAction(scope.get(null, null, ContactUsSettings::class))
      12 -> ContactUsConsentAction(scope.get(null, null, ContactUsSettings::class), scope.get(null, null, ContactPrefsSource::class))
      13 -> DebuggerAction(scope.get(null, null, ContactUsSettings::class))
      14 -> FalseProvider()
      15 -> DebuggerAction(scope.get(null, null, ContactUsSettings::class))
      16 -> ShakeFeature(scope.get(null, null, SessionProvider::class), scope.get(null, null, ContactUsConsentAction::class), scope.get(null, null, ToggleState::class), scope.get(null, null, LoadProfileAction::class), scope.get(null, null, ContactUsEnabledSetter::class))
      17 -> MemorandumUrlProvider()
      18 -> ShakeInputFlow(scope.get(null, null, EventEmitter::class), scope.get(null, null, CostPair::class))
      19 -> ShakeDialogs()
      20 -> VehicleFeedbackAction(scope.get(null, null, ContactUsSettings::class))
      21 -> SyncController(scope.get(null, null, SyncKey::class), scope.get(null, null, SyncHandle::class))
      22 -> DraftMapCollector(scope.get(null, null, DraftClearer::class))
      23 -> ClearDraftAction(scope.get(null, null, DraftClearer::class), scope.get(null, null, DraftSource::class))
      24 -> DraftClearer(scope.get(null, null, DraftSource::class))
      25 -> ContactDetailsAction(scope.get(null, null, ContactUsSettings::class))
      26 -> BugReportPrefsAction(scope.get(null, null, ContactUsSettings::class))
      27 -> ContactUsEnabledSetter(scope.get(null, null, ContactPrefsSource::class))
      28 -> ContactUsShakePreference(scope.get(null, null, ContactPrefsSource::class))
      else -> ContactUsEnabledGetter(scope.get(null, null, ContactPrefsSource::class))
    }

}
