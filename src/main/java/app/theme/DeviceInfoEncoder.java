/*
 * Firebase encoder for a Crashlytics session OperatingSystem record. It writes platform, version,
 * build version and jailbroken flag as four named fields through the shared INSTANCE, using
 * descriptors created once at class load.
 */
package app.theme;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import java.io.IOException;

public final class DeviceInfoEncoder implements ObjectEncoder<Object> {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldDescriptor PLATFORM_DESCRIPTOR = FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION_DESCRIPTOR = FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION_DESCRIPTOR = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN_DESCRIPTOR = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object value, ObjectEncoderContext context) throws IOException {
        // The value must be a CrashlyticsReport.Session.OperatingSystem, or the cast throws
        // ClassCastException before anything is written.
        CrashlyticsReport.Session.OperatingSystem info = (CrashlyticsReport.Session.OperatingSystem) value;
        ObjectEncoderContext encoderContext = context;
        CrashlyticsReport.Session.OperatingSystem deviceInfo = info;
        // Fields are added in this order, and each descriptor name is the key the field is written
        // under.
        encoderContext.add(PLATFORM_DESCRIPTOR, deviceInfo.getPlatform());
        encoderContext.add(VERSION_DESCRIPTOR, deviceInfo.getVersion());
        encoderContext.add(BUILD_VERSION_DESCRIPTOR, deviceInfo.getBuildVersion());
        encoderContext.add(JAILBROKEN_DESCRIPTOR, deviceInfo.isJailbroken());
    }
}
