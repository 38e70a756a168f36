package app.koin

import app.action.ActionHost
import app.action.EmitUnitAction
import app.action.ReadBAction
import app.action.ReadFlowAction
import app.action.StartUpdatesAction
import app.action.StopUpdatesAction
import app.appcheck.AppCheckHeader
import app.appcheck.AppCheckInterceptor
import app.appcheck.AppCheckTokenProvider
import app.auth.AuthConfig
import app.auth.AuthHolder
import app.zalvitia.SessionHolder
import app.charging.StartChargingParams
import app.common.formatShortTime
import app.common.mappingKey
import app.common.toServicePartnerModel
import app.di.ModuleDefinition
import app.di3.DefinitionFactory
import app.events.EventHandler
import app.events.StateHolderProvider
import app.exception.Message2
import app.exception.MessageButton
import app.factories.FactoryRegistrar
import app.flags.core.FlagDefinition
import app.flow.FlowHolder
import app.flow18.RenderEventSource
import app.flow2.AttestationCheck
import app.flow2.AttestationProvider
import app.history.HistoryViewModel
import app.history.MessagesViewModel
import app.holder.SettingsContainer
import app.imageviewer.ImageViewerViewModel
import app.location.LocationService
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
import app.remoteconfig.RemoteConfig
import app.scope.ScopeResolver
import app.session.SessionTokenStore
import app.singletons.SingleRegistrar
import config2.ConfigHolder
import cz.prinenix.api.bff.v1.NotificationsDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.ServicePartnerDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.ServicePartnerEncodedUrlDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.ServicePartnersDto
import firmware.ui.Commission
import retrofit2.Retrofit

// The kind selects which of the grouped lambda bodies runs.
class KoinDefinitionLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Runs the body picked by kind on one argument. Each branch casts value to its own type, so a
     * value of the wrong type throws ClassCastException. A kind outside 0 to 28 falls to the last
     * branch, which expects ExpandedPrices.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = value as NotificationsDto
                val notifications = response.notifications
                // An empty notifications list gives an empty list of messages. Each message takes
                // the next value of one shared counter, so ids stay unique across calls. Two
                // responses of three items each give ids n+1 to n+6, in list order.
                val messages = notifications.map { dto ->
                    Message2(
                        id = IdCounter.counter.incrementAndGet(),
                        category = dto.category,
                        title = dto.title,
                        text = dto.body,
                        sendDate = dto.sendDate,
                        imageUrl = dto.imageUrl,
                        firstButton = (dto.links?.let { links -> links.firstOrNull() }?.let { link ->
                            val name = link.name
                            val url = link.ref
                            // A button is made only when both name and ref are present. A link
                            // missing either one leaves that button slot null. A message with no
                            // links, or only one, gets null for the buttons it lacks.
                            if (name != null && url != null) MessageButton(name, url) else null
                        }),
                        secondButton = (dto.links?.let { links -> links.getOrNull(1) }?.let { link ->
                            val name = link.name
                            val url = link.ref
                            if (name != null && url != null) MessageButton(name, url) else null
                        }),
                    )
                }
                messages
            }

            1 -> {
                val module = value as nw.a_2
                val scopeQualifier = qw.a_2.c
                // Factory entries are added through module.b. Each call builds a new instance per
                // lookup.
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, ProviderAdapter::class, null, ModuleDefinition(2, 2), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, ProviderForwarder::class, null, ModuleDefinition(2, 3), jw.c_2.Factory), 0)
                )
                // A singleton comes back from SingleRegistrar as an entry. It joins module.c only
                // when module.a is set, so it is built eagerly at start only in that case.
                val singleEntry =
                    SingleRegistrar.register(jw.b_2(scopeQualifier, ConfigHolder::class, null, FlagDefinition(0), jw.c_2.Singleton), module)
                if (module.a) {
                    module.c.add(singleEntry)
                }
                Unit
            }

            2 -> {
                val module = value as nw.a_2
                val scopeQualifier = qw.a_2.c
                val singleEntry =
                    SingleRegistrar.register(jw.b_2(scopeQualifier, RenderEventSource::class, null, ModuleDefinition(2, 6), jw.c_2.Singleton), module)
                if (module.a) {
                    module.c.add(singleEntry)
                }
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, StateHolderProvider::class, null, ModuleDefinition(2, 4), jw.c_2.Factory), 0)
                )
                // EventHandler goes through FactoryRegistrar rather than module.b. It is still
                // registered as a Factory kind.
                FactoryRegistrar.register(jw.b_2(scopeQualifier, EventHandler::class, null, ModuleDefinition(2, 5), jw.c_2.Factory), module)
                Unit
            }

            3 -> {
                val module = value as nw.a_2
                val scopeQualifier = qw.a_2.c
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, AuthHolder::class, null, ModuleDefinition(2, 7), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, AuthConfig::class, null, ModuleDefinition(2, 8), jw.c_2.Factory), 0)
                )
                val singleEntry =
                    SingleRegistrar.register(jw.b_2(scopeQualifier, SessionHolder::class, null, FlagDefinition(1), jw.c_2.Singleton), module)
                if (module.a) {
                    module.c.add(singleEntry)
                }
                Unit
            }

            4 -> {
                val locator = value as ServiceLocator
                // Pull Retrofit out of the same locator
                val retrofit = (locator as ScopeResolver).get(Retrofit::class) as Retrofit
                // Create the API from Retrofit
                val api: LanveZoOfflineApi = retrofit.create(LanveZoOfflineApi::class.java)!!
                // Return the repository
                LanveZoOfflineRepository(api)
            }

            // Several branches only cast their argument and return Unit. The cast still throws if
            // the argument has another type.
            5 -> {
                val commission = value as Commission
                Unit
            }

            6 -> {
                val module = value as nw.a_2
                val scopeQualifier = qw.a_2.c
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, HistoryViewModel::class, null, ModuleDefinition(2, 16), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, MessagesViewModel::class, null, ModuleDefinition(2, 17), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, MessageDetailOpener::class, null, ModuleDefinition(2, 9), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, MessagesLoader::class, null, ModuleDefinition(2, 10), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, SessionBodyGetter::class, null, ModuleDefinition(2, 11), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, SessionHeaderGetter::class, null, ModuleDefinition(2, 12), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, ItemLookup::class, null, ModuleDefinition(2, 13), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, SetItemList::class, null, ModuleDefinition(2, 14), jw.c_2.Factory), 0)
                )
                val singleEntry =
                    SingleRegistrar.register(jw.b_2(scopeQualifier, ProfileHolder::class, null, ModuleDefinition(2, 15), jw.c_2.Singleton), module)
                if (module.a) {
                    module.c.add(singleEntry)
                }
                // Also expose the singleton as MessagesDependencies
                val definition = singleEntry.a
                definition.f = definition.f + MessagesDependencies::class
                // The key combines the extra type with the definition's c and a fields. It has to
                // match the key a lookup by MessagesDependencies computes.
                module.d(mappingKey(MessagesDependencies::class, definition.c, definition.a), singleEntry)
                FactoryRegistrar.register(jw.b_2(scopeQualifier, Binding::class, null, FlagDefinition(2), jw.c_2.Factory), module)
                Unit
            }

            7 -> {
                val hours = value as OpeningTime
                "${hours.from.formatShortTime()} - ${hours.to.formatShortTime()}"
            }

            8 -> {
                val hours = value as OpeningTime
                "${hours.from.formatShortTime()} - ${hours.to.formatShortTime()}"
            }

            9 -> {
                val element = value as cu.f_2
                // This returns null instead of throwing when the element is not a Bu.z_2.
                element as? Bu.z_2
            }

            10 -> {
                val command = value as String
                Unit
            }

            11 -> {
                val response = value as ServicePartnersDto
                val partners = response.servicePartners
                // Each partner is mapped in order, and an empty list maps to an empty list. Branch
                // 12 repeats this mapping.
                val models = partners.map { dto -> dto.toServicePartnerModel() }
                models
            }

            12 -> {
                val response = value as ServicePartnersDto
                val partners = response.servicePartners
                val models = partners.map { dto -> dto.toServicePartnerModel() }
                models
            }

            13 -> {
                val model = value as ServicePartnerEncodedUrlDto
                // Returns only the url field of the response.
                model.url
            }

            14 -> {
                val servicePartner = value as ServicePartnerDto
                servicePartner.toServicePartnerModel()
            }

            15 -> {
                val module = value as nw.a_2
                val scopeQualifier = qw.a_2.c
                // RemoteConfig is registered once as a singleton and also exposed as
                // SessionTokenStore. Both types therefore resolve to the same instance.
                val entry =
                    SingleRegistrar.register(
                        jw.b_2(
                            scopeQualifier,
                            RemoteConfig::class,
                            null,
                            FlagDefinition(7),
                            jw.c_2.Singleton
                        ), module
                    )
                // module.a is read once and reused. Both singletons in this branch follow the same
                // eager-start setting.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c.add(entry)
                }
                val entryDefinition = entry.a
                entryDefinition.f = entryDefinition.f + SessionTokenStore::class
                module.d(mappingKey(SessionTokenStore::class, entryDefinition.c, entryDefinition.a), entry)
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, AttestationCheck::class, null, ModuleDefinition(2, 18), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, AppCheckHeader::class, null, ModuleDefinition(2, 19), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, AppCheckInterceptor::class, null, ModuleDefinition(2, 20), jw.c_2.Factory), 0)
                )
                val singleEntry =
                    SingleRegistrar.register(jw.b_2(scopeQualifier, AppCheckTokenProvider::class, null, ModuleDefinition(2, 21), jw.c_2.Singleton), module)
                if (createdAtStart) {
                    module.c.add(singleEntry)
                }
                val singleDefinition = singleEntry.a
                // AttestationProvider is bound to the AppCheckTokenProvider singleton, the same
                // way SessionTokenStore is bound above.
                singleDefinition.f = singleDefinition.f + AttestationProvider::class
                module.d(mappingKey(AttestationProvider::class, singleDefinition.c, singleDefinition.a), singleEntry)
                Unit
            }

            16 -> {
                val module = value as nw.a_2
                val scopeQualifier = qw.a_2.c
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, EmitUnitAction::class, null, ModuleDefinition(2, 22), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, ReadFlowAction::class, null, ModuleDefinition(2, 23), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, ReadBAction::class, null, ModuleDefinition(2, 24), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, StartUpdatesAction::class, null, ModuleDefinition(2, 25), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, StopUpdatesAction::class, null, ModuleDefinition(2, 26), jw.c_2.Factory), 0)
                )
                val singleEntry =
                    SingleRegistrar.register(jw.b_2(scopeQualifier, FlowHolder::class, null, ModuleDefinition(2, 28), jw.c_2.Singleton), module)
                if (module.a) {
                    module.c.add(singleEntry)
                }
                val definition = singleEntry.a
                // ActionHost resolves to the single FlowHolder instance, so every action sees the
                // same holder.
                definition.f = definition.f + ActionHost::class
                module.d(mappingKey(ActionHost::class, definition.c, definition.a), singleEntry)
                FactoryRegistrar.register(jw.b_2(scopeQualifier, LocationService::class, null, ModuleDefinition(2, 27), jw.c_2.Factory), module)
                Unit
            }

            17 -> {
                val module = value as nw.a_2
                val scopeQualifier = qw.a_2.c
                // These entries mix DefinitionFactory and ModuleDefinition as their creators. The
                // second number selects the creator within each group.
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, ImageViewerViewModel::class, null, DefinitionFactory(2, 2), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, ShowImagesPreviewAction::class, null, ModuleDefinition(2, 29), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, ReadPreviewAction::class, null, DefinitionFactory(2, 0), jw.c_2.Factory), 0)
                )
                module.b(
                    lw.a_2(jw.b_2(scopeQualifier, SetPreviewAction::class, null, DefinitionFactory(2, 1), jw.c_2.Factory), 0)
                )
                val singleEntry =
                    SingleRegistrar.register(jw.b_2(scopeQualifier, SettingsContainer::class, null, FlagDefinition(8), jw.c_2.Singleton), module)
                if (module.a) {
                    module.c.add(singleEntry)
                }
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
                val prices = value as ExpandedPrices
                Unit
            }
        }
    }
}
