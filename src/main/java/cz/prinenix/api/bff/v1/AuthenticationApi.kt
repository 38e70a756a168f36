package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each call returns a Retrofit Response, so HTTP errors arrive as a non-successful response
 * instead of an exception, and callers must check it.
 */
interface AuthenticationApi {

        /**
         * Get authentication tokens from an authorization code.
         *
         * @param tokenType Desired token type for the exchanged authentication tokens
         * @param authorizationCodeExchangeDto The request containing the authorization code, code verifier and redirect URI
         * @return [AuthenticationDto]
         */
        @POST("api/v1/authentication/exchange-authorization-code")
        suspend fun exchangeAuthorizationCode(@Query("tokenType") tokenType: kotlin.String, @Body authorizationCodeExchangeDto: AuthorizationCodeExchangeDto): Response<AuthenticationDto>
    

        /**
         * Get new authentication tokens using a refresh token.
         *
         * @param tokenType Desired token type for the returned authentication tokens
         * @param refreshTokenDto The refresh token to be used for retrieving new authentication tokens for the user
         * @return [AuthenticationDto]
         */
        @POST("api/v1/authentication/refresh-token")
        suspend fun refreshToken(@Query("tokenType") tokenType: kotlin.String, @Body refreshTokenDto: RefreshTokenDto): Response<AuthenticationDto>
    

        /**
         * Revoke a refresh token.
         *
         * @param tokenType Token type of the token to revoke
         * @param refreshTokenDto The refresh token to revoke
         * @return [Unit]
         */
        @POST("api/v1/authentication/revoke-token")
        suspend fun revokeToken(@Query("tokenType") tokenType: kotlin.String, @Body refreshTokenDto: RefreshTokenDto): Response<Unit>
    
}
