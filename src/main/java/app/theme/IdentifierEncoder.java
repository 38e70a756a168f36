package app.theme;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Writes a user as the single field "identifier". Stateless, so INSTANCE can be shared.
 */
public final class IdentifierEncoder implements ObjectEncoder<Object> {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER_DESCRIPTOR = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object value, ObjectEncoderContext context) throws IOException {
        app.theme.N0_2 user = (app.theme.N0_2) value;
        ObjectEncoderContext encoderContext = context;
        // The N0_2 must also be an ac.l0, or the cast throws.
        String identifier = ((ac.l0) user).a;
        encoderContext.add(IDENTIFIER_DESCRIPTOR, identifier);
    }
}
