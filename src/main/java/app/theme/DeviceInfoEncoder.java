package app.theme;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Writes device info as four named fields: platform, version, buildVersion and jailbroken.
 * Stateless, so the single INSTANCE can be shared.
 */
public final class DeviceInfoEncoder implements ObjectEncoder<Object> {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldDescriptor PLATFORM_DESCRIPTOR = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION_DESCRIPTOR = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION_DESCRIPTOR = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN_DESCRIPTOR = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object value, ObjectEncoderContext context) throws IOException {
        app.theme.M0_2 info = (app.theme.M0_2) value;
        ObjectEncoderContext encoderContext = context;
        // The value is cast twice. A value that is an M0_2 but not a k0_2 fails here with
        // ClassCastException.
        ac.k0_2 deviceInfo = (ac.k0_2) info;
        encoderContext.add(PLATFORM_DESCRIPTOR, deviceInfo.a);
        encoderContext.add(VERSION_DESCRIPTOR, deviceInfo.b);
        encoderContext.add(BUILD_VERSION_DESCRIPTOR, deviceInfo.c);
        encoderContext.add(JAILBROKEN_DESCRIPTOR, deviceInfo.d);
    }
}
