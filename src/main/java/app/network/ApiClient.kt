package app.network

/**
 * The HTTP client the screens download their pictures with (the DI modules register one under
 * "bff-api-auth-no-ssl-pinning", as media.BffRetrofitQualifier names it): OkHttp's client.
 */
typealias ApiClient = okhttp3.OkHttpClient
