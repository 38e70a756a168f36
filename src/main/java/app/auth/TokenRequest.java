package app.auth;

/**
 * Adds no members to AuthParams; DescriptionGetter casts it to AuthTokenRepository to read
 * currentType.
 */
public interface TokenRequest extends AuthParams {
}
