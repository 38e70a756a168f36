/*
 * Builds a share URL carrying an unsigned JWT-style token. It reads the account's VIN, which is
 * null if the fetch fails or yields no Vin, and takes the environment from the analytics tracker.
 * It asks the screen state for that environment's base URL, then serialises the header and payload
 * with Moshi and appends both as the token query parameter.
 */
package app.payment.summary

import app.account2.AccountFetcher
import app.action3.SuspendHandler
import app.certificate.update.AnalyticsTracker
import app.flow3.SuccessResult
import app.jwt.JwtHeader
import app.jwt.WebShopTokenData
import app.jwt.WebShopVehicleData
import app.state6.ScreenState
import app.ui10.base64UrlEncode
import com.squareup.moshi.Moshi
import util.JsonAdapterFactory
import app.vehicle.delivery.Vin

class ShareLinkBuilder(
    private val sourceProvider: AnalyticsTracker,
    private val tokenProvider: AccountFetcher,
    private val urlProvider: ScreenState,
) : SuspendHandler<String, String> {

    suspend fun buildShareLink(declarationId: String?): String {
        val vin = (tokenProvider.fetchAccount() as? SuccessResult<*>)?.value as? Vin
        val source = sourceProvider.fetchEnvironment()
        val baseUrl = urlProvider.state.buildUrl(source)
        // iat is whole seconds since the epoch, so 1700000000123 ms becomes 1700000000.
        val iat = System.currentTimeMillis() / 1000
        val jwtToken = WebShopTokenData(WebShopVehicleData(vin), iat, declarationId)
        val moshi = Moshi.Builder().add(JsonAdapterFactory()).build()
        val tokenAdapterBody = moshi.adapter(WebShopTokenData::class.java).toJson(jwtToken)
        val jwtSerialization = moshi.adapter(JwtHeader::class.java).toJson(JwtHeader())
        // Unsigned token: encoded header and payload followed by an empty signature.
        return "$baseUrl?token=${jwtSerialization.base64UrlEncode()}.${tokenAdapterBody.base64UrlEncode()}."
    }

    override suspend fun handle(data: String) = buildShareLink(data)
}
