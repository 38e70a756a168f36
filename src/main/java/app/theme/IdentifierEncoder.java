/*
 * Firebase encoder for a Crashlytics session User record. It writes the user's identifier string
 * under the key identifier, through a single shared instance.
 */
package app.theme;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder<Object> {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER_DESCRIPTOR = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object value, ObjectEncoderContext context) throws IOException {
        // Any other value type fails the cast with ClassCastException, and nothing is added to the
        // context.
        CrashlyticsReport.Session.User user = (CrashlyticsReport.Session.User) value;
        ObjectEncoderContext encoderContext = context;
        String identifier = user.getIdentifier();
        encoderContext.add(IDENTIFIER_DESCRIPTOR, identifier);
    }
}
