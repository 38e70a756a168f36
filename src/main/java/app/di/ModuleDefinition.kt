/*
 * Builds one of many dependency objects, with the integer variant fixed at construction choosing
 * which one. Each ModuleDefinition can be called with a Scope and a ParametersHolder, so it can
 * serve as a Koin definition lambda. invoke ignores the parameters and fetches every constructor
 * argument from the scope by type. Several branches consume types that other branches build, for
 * example RenderEventSource from variant 6 feeding variants 4 and 5. Resolving one object can
 * therefore construct others through the same scope first. The result is typed Any, so only the
 * variant decides the concrete type returned.
 */
package app.di

import app.provider.ProviderAdapter
import app.provider.ProviderForwarder
import android.content.Context
import app.account2.HolderReadAction
import app.account2.SessionLoadAction
import app.account2.UsernameValidator
import app.action.ActionHost
import app.action.EmitUnitAction
import app.action.ReadBAction
import app.action.ReadFlowAction
import app.action.StartUpdatesAction
import app.action.StopUpdatesAction
import app.action3.ListenerInvoker
import app.appcheck.AppCheckInterceptor
import app.appcheck.AppCheckTokenProvider
import app.auth.AuthRequestHandler
import app.auth.AuthSessionProvider
import app.zalvitia.SessionHolder
import config2.ConfigHolder
import app.deeplink3.LinkClearer
import app.demo.VehicleRefreshAction
import app.events.EventHandler
import app.events.StateHolderProvider
import app.flow.FlowHolder
import app.flow14.VehicleRequestHandler
import app.flow18.RenderEventSource
import app.flow2.AttestationCheck
import app.flow2.AttestationProvider
import app.history.HistoryViewModel
import app.history.MessagesViewModel
import app.holder.SettingsContainer
import app.koin.Binding
import app.koin.ProfileHolder
import app.mapplaces.flow.VehicleEditViewModel
import app.messages.CustomDriveAvailability
import app.messages.ItemLookup
import app.messages.MessageDetailOpener
import app.messages.MessagesDependencies as MessagesDataRef
import app.messages.MessagesLoader
import app.messages.SessionBodyGetter
import app.messages.SessionHeaderGetter
import app.messages.SetItemList
import app.net.request.UrlRequestInvoker
import okhttp3.OkHttpClient
import app.dashboard.LocationPermissionRequester
import app.permissions.PermissionChecker
import app.preview.SetPreviewAction
import app.resources.StringResource
import app.state.DefaultStateStore
import app.holder.SettingsContainer as PreviewStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition shared by several modules; [variant] selects which instance is built.
 */
class ModuleDefinition(arity: Int, val variant: Int) : Lambda<Any>(arity), (Scope, ParametersHolder) -> Any {
    /**
     * Each lookup passes a null qualifier and null parameters, so only the unqualified definition
     * of each type is used, and Koin throws if no such definition exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Variants are matched by exact value, so any variant without its own branch, such as 19,
        // 27, 29 or -1, reaches the else branch and yields a SetPreviewAction.
        return when (variant) {
            0 -> {
                // Same construction, with argument 0, as the single registered in stateModule.
                DefaultStateStore(0)
            }
            1 -> {
                // The seven dependencies are resolved in argument order; SettingsContainer is the
                // same type that the else branch resolves under the PreviewStore alias.
                VehicleEditViewModel(
                    scope.get<ListenerInvoker>(null, null),
                    scope.get<SessionLoadAction>(null, null),
                    scope.get<UsernameValidator>(null, null),
                    scope.get<HolderReadAction>(null, null),
                    scope.get<VehicleRequestHandler>(null, null),
                    scope.get<VehicleRefreshAction>(null, null),
                    scope.get<SettingsContainer>(null, null)
                )
            }
            // Variants 2 and 3 both depend only on ConfigHolder and differ only in the class they
            // build.
            2 -> {
                ProviderAdapter(
                    scope.get<ConfigHolder>(null, null)
                )
            }
            3 -> {
                ProviderForwarder(
                    scope.get<ConfigHolder>(null, null)
                )
            }
            4 -> {
                // Variants 4 and 5 each take a RenderEventSource, the type that variant 6 builds
                // with no arguments.
                StateHolderProvider(
                    scope.get<RenderEventSource>(null, null)
                )
            }
            5 -> {
                EventHandler(
                    scope.get<RenderEventSource>(null, null)
                )
            }
            6 -> {
                RenderEventSource()
            }
            7 -> {
                // AuthSessionProvider is the type variant 8 builds from a SessionHolder, so
                // resolving this handler reaches one level deeper.
                AuthRequestHandler(
                    scope.get<OkHttpClient>(null, null),
                    scope.get<UrlRequestInvoker>(null, null),
                    scope.get<AuthSessionProvider>(null, null)
                )
            }
            8 -> {
                AuthSessionProvider(
                    scope.get<SessionHolder>(null, null)
                )
            }
            9 -> {
                MessageDetailOpener(
                    scope.get<CustomDriveAvailability>(null, null)
                )
            }
            10 -> {
                // ProfileHolder is the type variant 15 builds with an empty item list.
                MessagesLoader(
                    scope.get<Binding>(null, null),
                    scope.get<ProfileHolder>(null, null)
                )
            }
            11 -> {
                // Variants 11 to 14 all read from the same MessagesDependencies type, imported
                // here as MessagesDataRef.
                SessionBodyGetter(
                    scope.get<MessagesDataRef>(null, null)
                )
            }
            12 -> {
                SessionHeaderGetter(
                    scope.get<MessagesDataRef>(null, null)
                )
            }
            13 -> {
                ItemLookup(
                    scope.get<MessagesDataRef>(null, null)
                )
            }
            14 -> {
                SetItemList(
                    scope.get<MessagesDataRef>(null, null)
                )
            }
            15 -> {
                ProfileHolder().apply {
                    // Set through apply after construction, so the holder is returned with items
                    // already set to an empty list.
                    items = emptyList<Any?>()
                }
            }
            16 -> {
                // SessionHeaderGetter is built by variant 12; ListenerInvoker is also resolved by
                // variants 1 and 17, and UrlRequestInvoker by variant 7.
                HistoryViewModel(
                    scope.get<SessionHeaderGetter>(null, null),
                    scope.get<ListenerInvoker>(null, null),
                    scope.get<UrlRequestInvoker>(null, null),
                    scope.get<LinkClearer>(null, null)
                )
            }
            17 -> {
                // Four of its arguments are types that variants 10, 13, 9 and 11 build.
                MessagesViewModel(
                    scope.get<MessagesLoader>(null, null),
                    scope.get<ItemLookup>(null, null),
                    scope.get<MessageDetailOpener>(null, null),
                    scope.get<SessionBodyGetter>(null, null),
                    scope.get<ListenerInvoker>(null, null),
                    scope.get<StringResource>(null, null)
                )
            }
            18 -> {
                AttestationCheck(
                    scope.get<AttestationProvider>(null, null)
                )
            }
            20 -> {
                // AttestationCheck is the type variant 18 builds from an AttestationProvider.
                AppCheckInterceptor(
                    scope.get<AttestationCheck>(null, null)
                )
            }
            21 -> {
                AppCheckTokenProvider()
            }
            22 -> {
                // Variants 22 to 26 each wrap the same ActionHost type, with one action class per
                // variant.
                EmitUnitAction(
                    scope.get<ActionHost>(null, null)
                )
            }
            23 -> {
                ReadFlowAction(
                    scope.get<ActionHost>(null, null)
                )
            }
            24 -> {
                ReadBAction(
                    scope.get<ActionHost>(null, null)
                )
            }
            25 -> {
                StartUpdatesAction(
                    scope.get<ActionHost>(null, null)
                )
            }
            26 -> {
                StopUpdatesAction(
                    scope.get<ActionHost>(null, null)
                )
            }
            28 -> {
                FlowHolder()
            }
            else -> {
                // Reached by every variant that has no branch above; PreviewStore is an import
                // alias of SettingsContainer.
                SetPreviewAction(
                    scope.get<PreviewStore>(null, null)
                )
            }
        }
    }
}
