/*
 * Empty subclass of FirmwareUpdateScreenKt; DragMath's manager field holds an instance, created on
 * first use.
 */
package biometric;

import app.bridge.FirmwareUpdateScreenKt;

public final class BiometricFragmentState extends FirmwareUpdateScreenKt {}
