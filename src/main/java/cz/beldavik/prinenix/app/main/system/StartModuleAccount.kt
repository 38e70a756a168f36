package cz.beldavik.prinenix.app.main.system

import api.services.ScopeLoader
import app.auth.SignInRequest
import app.auth.TokenRequest
import app.auth.token.AuthTokenRepository
import app.cache2.AppContext
import app.cache2.ValidityTracker
import app.certificate.update.ApiService
import app.core.handlers.CacheKey
import app.core.handlers.TokenType
import app.data.remote.EnvironmentProvider
import app.loader.Loader
import app.pairs.ServiceConfigPair
import app.preferences3.PreferencesHolder
import app.typeinfo.typeQualifier
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.VehicleAccessApi
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.ext.getFullName

/**
 * What the start resolves that no loaded module registered: the environment source (ApiService, which
 * EnvironmentProvider implements), the token stores of the two token types (AuthTokenRepository, one per
 * TokenType: DetailController saves a Connect pair through SignInRequest and a DeleteUser pair through
 * TokenRequest), the cache validity holders (a new ValidityTracker for each cache, with the default window),
 * the honk-and-flash command's requester and VehicleAccessApi loader (ServiceConfigPair), and the module that
 * binds the vehicle identifier repository as ScanConfig (PreferencesHolder: ModuleInitializer kind 19).
 */
val startModuleAccount = module {
    includes(PreferencesHolder.preferences)

    factory<ApiService> { get<EnvironmentProvider>() }

    single<SignInRequest> { authTokenRepository(TokenType.Connect) }
    single<TokenRequest> { authTokenRepository(TokenType.DeleteUser) }

    factory<AppContext> { ValidityTracker(ValidityTracker.DEFAULT_VALIDITY) }

    factory { ServiceConfigPair(get(), get(named(VehicleAccessApi::class.getFullName() + "null"))) }
}

/**
 * The token store of [type]: its stored refresh token is the token table's row keyed by the type's name, read
 * through the app database's token DAO; refreshes go to the AuthenticationApi (without a stored refresh token only
 * while the demo flag, DemoFlagSource, is on).
 */
private fun Scope.authTokenRepository(type: TokenType) = AuthTokenRepository(
    get(),
    CacheKey(type.name),
    ScopeLoader(this) { get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getFuelLevelDao() },
    get(),
    get(named(AuthenticationApi::class.getFullName() + "null")),
)
