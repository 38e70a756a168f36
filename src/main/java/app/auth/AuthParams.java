package app.auth;

/**
 * Marker supertype shared by SignInRequest and TokenRequest.
 */
public interface AuthParams {
}
