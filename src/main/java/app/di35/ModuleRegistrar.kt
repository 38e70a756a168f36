/*
 * Dispatches on the integer `kind`, fixed at construction, to one of many small bodies, so one
 * instance always runs the same body. Each body casts the untyped `arg` to the type it expects, so
 * passing the wrong type for a kind throws ClassCastException. Some branches map response DTOs
 * into domain values (legal documents, update status, notification settings, place predictions).
 * Others register Koin definitions into a Module, or build data sources and view models from a
 * ServiceLocator cast to ScopeResolver. The registered definitions are themselves numbered
 * dispatching lambdas (RegistryDefinitions, DefinitionDispatcher, DefinitionLambda), each selected
 * by its own number.
 */
@file:Suppress("UNCHECKED_CAST")

package app.di35

import android.app.NotificationManager
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.lifecycle.viewModelScope
import app.places2.PlacePrediction
import app.poi.PoiDetailsRepository
import app.garage2.ConvertingSource
import app.map.actions.MapPoiPickerHandler
import app.map.actions.PartnerSearchFlow
import app.map.actions.PartnerSearchRequestHandler
import app.places3.ChipsViewModel
import app.search.SearchSource
import app.ui.compose.StateHolder
import app.ui.compose.StateHolderSymbols
import appinfo.LegalDocument
import appinfo.LegalDocumentType
import app.update.UpdateRequirement
import appinfo.UpdateStatus
import appstatus.LegalDocumentsInfo
import appstatus.UpdateInfo
import garrivia.ChargingRemoteDataSource
import garrivia.ChargingService
import charts.ChartDefaults
import cz.prinenix.api.bff.v1.MapPlacePredictionResponseDto
import cz.prinenix.api.bff.v1.NotificationSettingDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapping.MapDataScope
import app.notification3.NotificationSetting
import app.notification3.NotificationSettingId
import org.koin.core.definition.Definition
import app.di28.DefinitionDispatcher
import app.di32.DefinitionLambda
import org.koin.core.module.Module
import org.koin.dsl.bind
import panels.PanelItem
import app.valvaria.PlannerViewModel
import app.di34.ModuleDefinitionLambda as RegistryDefinitions
import retrofit2.Retrofit
import app.registry.ServiceLocator
import app.registry.ScopeResolver
import sdksettings.SettingsStore
import sdkui.SdkOverviewViewModel
import storage.SecureStorage
import app.flow6.StartupFlow
import stationapi.StationRemoteDataSource
import stationapi.StationService
import status.StatusUpdate
import theme.Spacing
import technology.veltenor.cat.genx.crypto.credentialStoreWithSecureStorage
import tips.TipEvent
import wallboxactions.PrivorioActions
import wallboxes.PrivorioRepository
import wallboxui.PrivorioListLoader
import wallboxui.PrivorioListViewModel

/**
 * Merged lambda bodies; [kind] selects which one [invoke] runs.
 */
class ModuleRegistrar(val kind: Int) : Function1<Any, Any?> {

    /**
     * StartupFlow is a factory, so each resolution builds a new instance. NotificationManager is a
     * single, created once per Koin container, and bind adds NotificationManager as an extra
     * lookup type for that same instance.
     */
    private fun registerAppModule(arg: Any): Any {
        val module = arg as Module
        module.factory(definition = DefinitionDispatcher(2, 11) as Definition<StartupFlow>)
        module.single(definition = RegistryDefinitions(9) as Definition<NotificationManager>) bind NotificationManager::class
        return Unit
    }

    /**
     * All six planner definitions are factories, so every resolution of, say, PlannerViewModel
     * builds a fresh object from its numbered lambda and keeps no state between requests.
     */
    private fun registerPlannerModule(arg: Any): Any {
        val module = arg as Module
        module.factory(definition = RegistryDefinitions(12) as Definition<PoiDetailsRepository>)
        module.factory(definition = RegistryDefinitions(13) as Definition<PartnerSearchRequestHandler>)
        module.factory(definition = DefinitionLambda(2, 10) as Definition<PlannerViewModel>)
        module.factory(definition = RegistryDefinitions(14) as Definition<ChipsViewModel>)
        module.factory(definition = RegistryDefinitions(15) as Definition<MapPoiPickerHandler>)
        module.factory(definition = RegistryDefinitions(16) as Definition<PartnerSearchFlow>)
        return Unit
    }

    override fun invoke(arg: Any): Any? = when (kind) {
        0 -> {
            val info = arg as LegalDocumentsInfo
            // The mapping goes by the source enum's ordinal, not its name, so the order of that
            // enum decides the result: ordinal 1 yields Privacy, and an ordinal above 2 throws
            // NoWhenBranchMatchedException, which aborts the whole list.
            info.documents.map { document ->
                val type = when (document.type.ordinal) {
                    0 -> LegalDocumentType.TermsOfUse
                    1 -> LegalDocumentType.Privacy
                    2 -> LegalDocumentType.LegalNotice
                    else -> throw NoWhenBranchMatchedException()
                }
                LegalDocument(type, document.url)
            }
        }
        1 -> {
            val info = arg as UpdateInfo
            // This uses the same ordinal mapping with five cases; for example, ordinal 3 becomes
            // PostponedByUser, and gracePeriodDays is passed through unchanged.
            val requirement = when (info.requirement.ordinal) {
                0 -> UpdateRequirement.RequiredWithGracePeriod
                1 -> UpdateRequirement.RequiredImmediately
                2 -> UpdateRequirement.NotRequired
                3 -> UpdateRequirement.PostponedByUser
                4 -> UpdateRequirement.Uncertain
                else -> throw NoWhenBranchMatchedException()
            }
            UpdateStatus(requirement, info.gracePeriodDays)
        }
        2 -> {
            arg as MapDataScope
            Unit
        }
        3 -> {
            val scope = arg as ServiceLocator
            // The privorio list view model is built from the SDK scope's repository and settings
            // store, and its initial load starts in the view model's own scope before it is
            // returned, so the load is cancelled when the view model is cleared.
            val retrofit = (scope as ScopeResolver).get(Retrofit::class) as Retrofit
            ChargingRemoteDataSource(retrofit.create(ChargingService::class.java))
        }
        4 -> credentialStoreWithSecureStorage(arg as SecureStorage)
        5 -> {
            val module = arg as Module
            // ConvertingSource is registered once as a singleton and also bound to SearchSource,
            // so a request for SearchSource receives that same ConvertingSource instance.
            module.single(
                definition = RegistryDefinitions(5) as Definition<ConvertingSource>
            ) bind SearchSource::class
            Unit
        }
        // The integer is rendered in decimal; for example, 42 becomes "42" and -7 becomes "-7".
        6 -> (arg as Int).toString()
        7 -> {
            arg as Int
            val spacing = Spacing.regular
            Unit
        }
        8 -> (arg as PanelItem).label()
        9 -> {
            val dto = arg as NotificationSettingDto
            dto.services.mapNotNull { serviceDto ->
                val id = serviceDto.id
                // Services whose id matches no known NotificationSettingId are dropped by
                // mapNotNull rather than failing.
                val type = NotificationSettingId.entries.firstOrNull { it.value == id }
                if (type != null) {
                    val pushNotificationAllowed = serviceDto.pushNotificationAllowed
                    val emailNotificationAllowed = serviceDto.emailNotificationAllowed
                    // NotificationSetting takes the email flag before the push flag, the reverse
                    // of the order in which they are read, so these two arguments must stay in
                    // this order to keep the flags from swapping.
                    NotificationSetting(type, emailNotificationAllowed, pushNotificationAllowed)
                } else {
                    null
                }
            }
        }
        10 -> {
            val scope = arg as ServiceLocator
            // This follows the same pattern as kind 3, but for StationService: the scope must
            // already hold a Retrofit instance, or the lookup fails before any service is created.
            val retrofit = (scope as ScopeResolver).get(Retrofit::class) as Retrofit
            StationRemoteDataSource(retrofit.create(StationService::class.java))
        }
        11 -> {
            arg as ServiceLocator
            SdkOverviewViewModel()
        }
        12 -> {
            val dto = arg as MapPlacePredictionResponseDto
            // A null prediction list yields an empty list rather than null, so callers always
            // receive a List; each entry keeps only placeId and description.
            dto.mapPlacePredictions?.map { prediction ->
                PlacePrediction(prediction.placeId, prediction.description)
            } ?: emptyList()
        }
        13 -> {
            arg as StatusUpdate
            Unit
        }
        14 -> {
            val module = arg as Module
            Unit
        }
        15 -> {
            val module = arg as Module
            Unit
        }
        16 -> {
            val module = arg as Module
            Unit
        }
        17 -> {
            arg as String
            Unit
        }
        18 -> {
            val scope = arg as ServiceLocator
            val sdkScope = scope as ScopeResolver
            // The repository and settings store come from the same scope. The view model receives
            // two repository method references rather than the repository itself, so it can only
            // fetch wallboxes and save a privorio through them.
            val repository = sdkScope.get(PrivorioRepository::class) as PrivorioRepository
            val settingsStore = sdkScope.get(SettingsStore::class) as SettingsStore
            val viewModel = PrivorioListViewModel(
                repository::getWallboxes,
                repository::savePrivorio,
                PrivorioActions(settingsStore, 1)
            )
            // PrivorioListLoader is built with the view model and a null second argument, then
            // cast to the suspend block type that launch expects, which starts the load without
            // waiting for it.
            viewModel.viewModelScope.launch(
                block = PrivorioListLoader(viewModel, null) as suspend CoroutineScope.() -> Unit
            )
            viewModel
        }
        // This delegates to the helper above, which casts arg to Module itself and returns Unit.
        19 -> registerAppModule(arg)
        // This delegates to the planner helper, which registers its six factories into the given
        // Module.
        20 -> registerPlannerModule(arg)
        21 -> {
            arg as String
            Unit
        }
        22 -> {
            arg as TipEvent
            Unit
        }
        23 -> {
            val module = arg as Module
            Unit
        }
        24 -> {
            val module = arg as Module
            Unit
        }
        25 -> {
            arg as Int
            val style = ChartDefaults.style
            Unit
        }
        26 -> {
            val holder = arg as StateHolder
            // The holder is passed with four fixed symbol strings in this order, and whatever
            // withSymbols returns becomes this kind's result.
            StateHolderSymbols.withSymbols(holder, "\u25cf", "\u25cb", "\u25b8", "\u25b9")
        }
        27 -> {
            arg as Placeable.PlacementScope
            Unit
        }
        28 -> {
            val scope = arg as ConstrainScope
            val parent = scope.c
            scope.d.linkTo(parent.b)
            scope.f.linkTo(parent.d)
            scope.e.linkTo(parent.e)
            Unit
        }
        else -> {
            // Any kind not listed above, including negative values and values above 28, lands here
            // and only requires arg to be a Module.
            val module = arg as Module
            Unit
        }
    }
}
