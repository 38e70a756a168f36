/*
 * Each KoinDefinitionLambda runs one of several bodies, chosen by the kind fixed at construction.
 * invoke casts its single argument to the type that branch expects, so a mismatched argument fails
 * with ClassCastException before any work is done. The module branches add factory and single
 * entries to the Koin Module they receive and return Unit. Other branches map response DTOs to
 * models, format opening hours into text, or return the coroutine dispatcher from a context
 * element. Callers must pass the argument type and cast the Any? result to the type that their
 * kind produces.
 */
package app.koin

import app.action.ActionHost
import app.action.EmitUnitAction
import app.action.ReadBAction
import app.action.ReadFlowAction
import app.action.StartUpdatesAction
import app.action.StopUpdatesAction
import app.appcheck.AppCheckInterceptor
import app.appcheck.AppCheckTokenProvider
import app.auth.AuthHolder
import app.auth.AuthSessionProvider
import app.zalvitia.SessionHolder
import app.charging.StartChargingParams
import app.ui10.formatShortTime
import app.ui10.toServicePartnerModel
import app.di.ModuleDefinition
import app.di3.DefinitionFactory
import app.events.EventHandler
import app.events.StateHolderProvider
import app.exception.Message as Message2
import app.exception.MessageButton
import app.flags.core.FlagDefinition
import app.flow.FlowHolder
import app.flow18.RenderEventSource
import app.flow2.AttestationCheck
import app.flow2.AttestationProvider
import app.history.HistoryViewModel
import app.history.MessagesViewModel
import app.holder.SettingsContainer
import pages.ImageViewerViewModel
import app.messages.ItemLookup
import app.messages.MessageDetailOpener
import app.messages.MessagesDependencies
import app.messages.MessagesLoader
import app.messages.SessionBodyGetter
import app.messages.SessionHeaderGetter
import app.messages.SetItemList
import app.places2.OpeningTime
import app.lanvezo.offline.LanveZoOfflineApi
import app.lanvezo.offline.LanveZoOfflineRepository
import app.poi.ExpandedPrices
import app.preview.ReadPreviewAction
import app.preview.SetPreviewAction
import app.preview.ShowImagesPreviewAction
import app.provider.ProviderAdapter
import app.provider.ProviderForwarder
import app.registry.ServiceLocator
import app.registry.ScopeResolver
import config2.ConfigHolder
import cz.prinenix.api.bff.v1.NotificationsDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.ServicePartnerDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.ServicePartnerEncodedUrlDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.ServicePartnersDto
import firmware.ui.FirmwareEvent
import retrofit2.Retrofit
import org.koin.core.module.Module
import org.koin.core.definition.Definition
import org.koin.dsl.bind

// The kind selects which of the grouped lambda bodies runs.
class KoinDefinitionLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Every branch yields a value, either a built result or Unit, so the when expression is what
     * invoke returns; kind values 0 to 28 have their own branch and any other value falls to else.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Turns a notifications response into Message2 objects, one per notification,
                // keeping the response order.
                val response = value as NotificationsDto
                val notifications = response.notifications
                // Ids come from the shared IdCounter rather than from the DTO, so the same
                // response mapped twice gives messages with different ids.
                val messages = notifications.map { dto ->
                    Message2(
                        id = IdCounter.counter.incrementAndGet(),
                        category = dto.category,
                        title = dto.title,
                        body = dto.body,
                        sendDate = dto.sendDate,
                        imageUrl = dto.imageUrl,
                        primaryButton = (dto.links?.let { links -> links.firstOrNull() }?.let { link ->
                            val name = link.name
                            val url = link.ref
                            // A button exists only when the link has both a name and a ref; a
                            // missing links list, an empty list or a half-filled link gives a null
                            // primaryButton.
                            if (name != null && url != null) MessageButton(name, url) else null
                        }),
                        secondaryButton = (dto.links?.let { links -> links.getOrNull(1) }?.let { link ->
                            val name = link.name
                            val url = link.ref
                            // The second button reads index 1 directly, so it does not move up
                            // when the first link is unusable: links [ {name=null, ref=a},
                            // {name="Open", ref=b} ] give primaryButton null and secondaryButton
                            // ("Open", b).
                            if (name != null && url != null) MessageButton(name, url) else null
                        }),
                    )
                }
                // An empty notifications list maps to an empty list, not null.
                messages
            }

            1 -> {
                // Registers two factory types and one single; Koin builds a single once and hands
                // that same instance to every later lookup.
                val module = value as Module
                // Each factory entry builds a new instance per lookup.
                module.factory(definition = ModuleDefinition(2, 2) as Definition<ProviderAdapter>)
                module.factory(definition = ModuleDefinition(2, 3) as Definition<ProviderForwarder>)
                val singleEntry =
                    module.single(definition = FlagDefinition(0) as Definition<ConfigHolder>)
                // Returning Unit fits a module setup lambda, whose work is the set of entries
                // added to the module.
                Unit
            }

            2 -> {
                val module = value as Module
                // RenderEventSource is the one single in this group, so every lookup shares one
                // instance, while StateHolderProvider and EventHandler are rebuilt on each
                // request.
                val singleEntry =
                    module.single(definition = ModuleDefinition(2, 6) as Definition<RenderEventSource>)
                module.factory(definition = ModuleDefinition(2, 4) as Definition<StateHolderProvider>)
                module.factory(definition = ModuleDefinition(2, 5) as Definition<EventHandler>)
                Unit
            }

            3 -> {
                val module = value as Module
                // AuthHolder and AuthSessionProvider are factories, while SessionHolder is
                // registered as a single, so one SessionHolder instance is shared.
                module.factory(definition = ModuleDefinition(2, 7) as Definition<AuthHolder>)
                module.factory(definition = ModuleDefinition(2, 8) as Definition<AuthSessionProvider>)
                val singleEntry =
                    module.single(definition = FlagDefinition(1) as Definition<SessionHolder>)
                Unit
            }

            4 -> {
                // The locator must also be a ScopeResolver and must already hold a Retrofit
                // instance; otherwise the cast or the lookup fails and no repository is built.
                val locator = value as ServiceLocator
                // Pull Retrofit out of the same locator
                val retrofit = (locator as ScopeResolver).get(Retrofit::class) as Retrofit
                // Create the API from Retrofit
                val api: LanveZoOfflineApi = retrofit.create(LanveZoOfflineApi::class.java)!!
                // Return the repository
                LanveZoOfflineRepository(api)
            }

            5 -> {
                val event = value as FirmwareEvent
                Unit
            }

            6 -> {
                val module = value as Module
                // Each view model and message helper here is a factory, so every injection point
                // gets its own instance.
                module.factory(definition = ModuleDefinition(2, 16) as Definition<HistoryViewModel>)
                module.factory(definition = ModuleDefinition(2, 17) as Definition<MessagesViewModel>)
                module.factory(definition = ModuleDefinition(2, 9) as Definition<MessageDetailOpener>)
                module.factory(definition = ModuleDefinition(2, 10) as Definition<MessagesLoader>)
                module.factory(definition = ModuleDefinition(2, 11) as Definition<SessionBodyGetter>)
                module.factory(definition = ModuleDefinition(2, 12) as Definition<SessionHeaderGetter>)
                module.factory(definition = ModuleDefinition(2, 13) as Definition<ItemLookup>)
                module.factory(definition = ModuleDefinition(2, 14) as Definition<SetItemList>)
                val singleEntry =
                    module.single(definition = ModuleDefinition(2, 15) as Definition<ProfileHolder>)
                // Also expose the singleton as MessagesDependencies
                singleEntry bind MessagesDependencies::class
                // Binding is registered through FlagDefinition rather than ModuleDefinition, and
                // it is also a factory.
                module.factory(definition = FlagDefinition(2) as Definition<Binding>)
                Unit
            }

            7 -> {
                // Joins the two formatted times with " - "; if formatShortTime gives "08:00" and
                // "17:30", the result is "08:00 - 17:30".
                val hours = value as OpeningTime
                "${hours.from.formatShortTime()} - ${hours.to.formatShortTime()}"
            }

            // Gives the same result as kind 7 for the same OpeningTime.
            8 -> {
                val hours = value as OpeningTime
                "${hours.from.formatShortTime()} - ${hours.to.formatShortTime()}"
            }

            9 -> {
                // The argument must be a CoroutineContext.Element; only the later as? step
                // tolerates a non-dispatcher.
                val element = value as kotlin.coroutines.CoroutineContext.Element
                // This returns null instead of throwing when the element is not a dispatcher.
                element as? kotlinx.coroutines.CoroutineDispatcher
            }

            10 -> {
                val command = value as String
                Unit
            }

            11 -> {
                // Maps each service partner with toServicePartnerModel, keeping order; an empty
                // partner list gives an empty model list.
                val response = value as ServicePartnersDto
                val partners = response.servicePartners
                val models = partners.map { dto -> dto.toServicePartnerModel() }
                models
            }

            12 -> {
                // Same mapping as kind 11, giving an equal list for the same response.
                val response = value as ServicePartnersDto
                val partners = response.servicePartners
                val models = partners.map { dto -> dto.toServicePartnerModel() }
                models
            }

            13 -> {
                // Returns the url field of the DTO unchanged, with no decoding or checking here.
                val model = value as ServicePartnerEncodedUrlDto
                model.url
            }

            14 -> {
                // Converts one partner DTO with the same mapper the list branches apply to each
                // element.
                val servicePartner = value as ServicePartnerDto
                servicePartner.toServicePartnerModel()
            }

            15 -> {
                val module = value as Module
                // AttestationCheck and AppCheckInterceptor are rebuilt per lookup, while
                // AppCheckTokenProvider is one shared instance.
                module.factory(definition = ModuleDefinition(2, 18) as Definition<AttestationCheck>)
                module.factory(definition = ModuleDefinition(2, 20) as Definition<AppCheckInterceptor>)
                val singleEntry =
                    module.single(definition = ModuleDefinition(2, 21) as Definition<AppCheckTokenProvider>)
                // After this bind, lookups for AttestationProvider resolve to the same
                // AppCheckTokenProvider instance.
                singleEntry bind AttestationProvider::class
                Unit
            }

            16 -> {
                val module = value as Module
                // The five action types are factories, so each lookup gets a new action object.
                module.factory(definition = ModuleDefinition(2, 22) as Definition<EmitUnitAction>)
                module.factory(definition = ModuleDefinition(2, 23) as Definition<ReadFlowAction>)
                module.factory(definition = ModuleDefinition(2, 24) as Definition<ReadBAction>)
                module.factory(definition = ModuleDefinition(2, 25) as Definition<StartUpdatesAction>)
                module.factory(definition = ModuleDefinition(2, 26) as Definition<StopUpdatesAction>)
                val singleEntry =
                    module.single(definition = ModuleDefinition(2, 28) as Definition<FlowHolder>)
                // Lookups for ActionHost return the FlowHolder single, so the host and the holder
                // are one object.
                singleEntry bind ActionHost::class
                Unit
            }

            17 -> {
                val module = value as Module
                // Mixes DefinitionFactory and ModuleDefinition lambdas; both are cast to Koin
                // Definition types and registered as factories.
                module.factory(definition = DefinitionFactory(2, 2) as Definition<ImageViewerViewModel>)
                module.factory(definition = ModuleDefinition(2, 29) as Definition<SetPreviewAction>)
                module.factory(definition = DefinitionFactory(2, 0) as Definition<ReadPreviewAction>)
                module.factory(definition = DefinitionFactory(2, 1) as Definition<ShowImagesPreviewAction>)
                val singleEntry =
                    module.single(definition = FlagDefinition(8) as Definition<SettingsContainer>)
                Unit
            }

            18 -> {
                val token = value as String
                Unit
            }

            19 -> {
                val url = value as String
                Unit
            }

            20 -> {
                val params = value as StartChargingParams
                Unit
            }

            21 -> {
                val vin = value as String
                Unit
            }

            22 -> {
                val url = value as String
                Unit
            }

            23 -> {
                val vin = value as String
                Unit
            }

            24 -> {
                val url = value as String
                Unit
            }

            25 -> {
                val vin = value as String
                Unit
            }

            26 -> {
                val vin = value as String
                Unit
            }

            27 -> {
                val url = value as String
                Unit
            }

            28 -> {
                val vin = value as String
                Unit
            }

            else -> {
                // Any kind outside 0 to 28, negative ones included, reaches this branch and needs
                // an ExpandedPrices argument.
                val prices = value as ExpandedPrices
                Unit
            }
        }
    }
}
