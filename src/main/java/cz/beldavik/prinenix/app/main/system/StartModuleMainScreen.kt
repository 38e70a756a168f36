package cz.beldavik.prinenix.app.main.system

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ext.getFullName

/**
 * What the first screen's view model (app.checkout2.MainViewModel) resolves through its deep-link handler, root
 * status updater, notification subscriber, link setter/getter and start task that no loaded module defines.
 */
val startModuleMainScreen = module {
    // The deep-link handler's navigator: the app's navigator (a single of a loaded module) behind an adapter.
    factory<app.deeplink5.Navigator> { app.deeplink5.AppDeepLinkNavigator(get()) }
    // The root status updater's AuthStore: the app's navigator, which implements it and which the updater casts to.
    single<app.consent6.AuthStore> { get<app.flags3.Navigator>() }
    // The notification subscription store: one for the app, so that its mutex serializes the uploads of the
    // subscriber and the permission sync; it keeps the last uploaded token and language in the preferences.
    single { app.notification4.NotificationChannelManager(get()) } bind app.notification2.ChargeStatements::class
    // The pending deep link's holder: one for the app, so that what the link setter (and the main view model) writes
    // is what the link getter reads. (Di24's factory of Payload builds a fresh, unshared one per request.)
    single<app.deeplink3.DeeplinkTarget> { app.model.Payload() }
    // The start's certificate store refresh: the store comes from the loader of the app's certificate store, the one
    // the HTTP clients read their pinned fingerprints from (app.certificate.CertStoreHolder's loader); the listener is
    // the retry counter bound as CertificateUpdateCallback.
    factory {
        app.certificate.update.CertStoreUpdateTask(
            get(named(app.certificate.CertStoreHolder::class.getFullName() + "null")),
            get(),
        )
    }
}
