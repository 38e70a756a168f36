package app.theme;

import java.io.IOException;

/**
 * Writes a user as the single field "identifier". Stateless, so INSTANCE can be shared.
 */
public final class IdentifierEncoder implements kc.d_2 {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final kc.c_2 IDENTIFIER_DESCRIPTOR = kc.c_2.b("identifier");

    @Override
    public final void a(Object value, Object context) throws IOException {
        app.theme.N0_2 user = (app.theme.N0_2) value;
        kc.e_2 encoderContext = (kc.e_2) context;
        // The N0_2 must also be an ac.l0, or the cast throws.
        String identifier = ((ac.l0) user).a;
        encoderContext.a(IDENTIFIER_DESCRIPTOR, identifier);
    }
}
