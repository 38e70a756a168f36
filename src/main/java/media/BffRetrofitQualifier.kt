package media

/**
 * The OkHttp client registered under "bff-api-auth-no-ssl-pinning" (and as the BFF loaders' qualifier
 * name), as the DI modules name it (`import okhttp3.OkHttpClient as BffRetrofitQualifier`); the
 * profile screens inject it to load the signed-in user's picture.
 */
typealias BffRetrofitQualifier = okhttp3.OkHttpClient
