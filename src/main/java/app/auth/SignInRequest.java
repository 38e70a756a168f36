/*
 * Adds no members to AuthParams; ErrorMessageGetter and TokenExchangeCall cast it to
 * AuthTokenRepository.
 */
package app.auth;

public interface SignInRequest extends AuthParams {

}
