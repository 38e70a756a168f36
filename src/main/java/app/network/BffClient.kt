package app.network

/**
 * The backend's authorised HTTP client (the DI modules register one under "bff-api-auth-no-ssl-pinning", as
 * [ApiClient] and media.BffRetrofitQualifier name it): OkHttp's client.
 */
typealias BffClient = okhttp3.OkHttpClient
