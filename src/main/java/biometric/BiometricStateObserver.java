/*
 * Reacts to two observed values for a KeyStatus host, chosen by kind. Kind 0 takes an error
 * holder, normalizes its code, and then chooses a device-credential prompt, an immediate error, a
 * delayed error or a finish. Any other kind takes a Boolean and, when true, closes the flow. The
 * host's view model (DragMath) carries the shared flags read and written here, such as
 * isDialogShowing and authState. Each handled error is cleared with setError(null), so it is not
 * acted on twice.
 */
package biometric;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;

import app.airconditioning.Throwables;
import text.richtext.RichTextConverter;

public final class BiometricStateObserver implements H_2 {
    public final int kind;
    public final KeyStatus host;

    public BiometricStateObserver(KeyStatus keyStatus, int kind) {
        this.kind = kind;
        this.host = keyStatus;
    }

    @Override
    public final void H(Object obj) {
        boolean isDeviceSecure;
        boolean shouldShowMessage;
        if (this.kind != 0) {
            if (((Boolean) obj).booleanValue()) {
                KeyStatus keyStatus = this.host;
                // When true, the dialog state is set to 1 and the host finishes; then FALSE is
                // posted to dismissState, created on first use, so the flag does not stay raised.
                keyStatus.setDialogState(1);
                keyStatus.finish();
                DragMath dragMath = keyStatus.viewModel;
                if (dragMath.dismissState == null) {
                    dragMath.dismissState = new G_2();
                }
                DragMath.postValue(dragMath.dismissState, Boolean.FALSE);
            }
        } else {
            // A null holder means there is no pending error; nothing is shown and setError is not
            // called.
            BraveLinViewModel info = (BraveLinViewModel) obj;
            if (info != null) {
                KeyStatus host = this.host;
                host.getClass();
                // Code 6 is missing from the list, so it also becomes 8, as would 42.
                int code2 = info.errorCode;
                // Codes outside the known set fall back to 8.
                switch (code2) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        break;
                    default:
                        code2 = 8;
                        break;
                }
                Context context = host.getContext();
                int sdkInt = Build.VERSION.SDK_INT;
                int delay = 0;
                handled: {
                    // Below API 29, codes 7 and 9 switch to the device-credential prompt when the
                    // keyguard reports a secure device and the authenticators pass isBit15Set; a
                    // missing KeyguardManager counts as not secure. Breaking out of handled skips
                    // all error display but still reaches setError(null).
                    if (sdkInt < 29 && (code2 == 7 || code2 == 9) && context != null) {
                        KeyguardManager km = StoppingReasonStatus.getKeyguardManager(context);
                        if (km != null) {
                            isDeviceSecure = StoppingReasonStatus.isDeviceSecure(km);
                        } else {
                            isDeviceSecure = false;
                        }
                        if (isDeviceSecure
                                && Throwables.isBit15Set(host.viewModel.getAuthenticators())) {
                            host.showCredentialPrompt();
                            break handled;
                        }
                    }
                    // canAuthenticate chooses between the normal display path and the fallback
                    // message at the end.
                    boolean canAuthenticate = host.canAuthenticate();
                    CharSequence errorString = info.errorString;
                    if (canAuthenticate) {
                        // A missing error string is filled in from RichTextConverter for the
                        // mapped code.
                        if (errorString == null) {
                            errorString = RichTextConverter.getBiometricErrorText(host.getContext(), code2);
                        }
                        // Code 5 never opens an error dialog. A message appears only when
                        // authState is 0 or 3, and the host finishes either way.
                        if (code2 == 5) {
                            int state = host.viewModel.authState;
                            if (state == 0 || state == 3) {
                                shouldShowMessage = true;
                            } else {
                                shouldShowMessage = false;
                            }
                            if (shouldShowMessage) {
                                host.showMessage(code2, errorString);
                            }
                            host.finish();
                        } else {
                            // If the dialog is already showing, the error goes straight to it.
                            // Otherwise a temporary error is shown first, and a BiometricTask of
                            // kind 1 calls showError after the delay.
                            if (host.viewModel.isDialogShowing) {
                                host.showError(code2, errorString);
                            } else {
                                host.showTemporaryError(errorString);
                                BiometricTask task = new BiometricTask(host, code2, errorString, 1);
                                Context context2 = host.getContext();
                                if (context2 != null) {
                                    // On API 28 only, Build.MODEL is matched by prefix against the
                                    // string array resource, and the first match ends the scan.
                                    boolean deviceInDenyList = false;
                                    String model = Build.MODEL;
                                    if (sdkInt == 28 && model != null) {
                                        String[] buggyDevices =
                                                context2.getResources()
                                                        .getStringArray(R.array.a_biometric_api28_blacklist);
                                        for (String prefix : buggyDevices) {
                                            if (model.startsWith(prefix)) {
                                                deviceInDenyList = true;
                                                break;
                                            }
                                        }
                                    }
                                    // Listed devices show the error without the delay.
                                    if (!deviceInDenyList) {
                                        delay = 2000;
                                    }
                                } else {
                                    // Without a context the deny list cannot be read, so the full
                                    // 2000 ms delay applies.
                                    delay = 2000;
                                }
                                host.handler.postDelayed(task, delay);
                            }
                            // The flag is set on both branches, so the next error in this state
                            // takes the immediate showError path.
                            host.viewModel.isDialogShowing = true;
                        }
                    } else {
                        // The fallback text is the disabled string, a space and the code; for
                        // example, code 7 gives that string followed by " 7".
                        if (errorString == null) {
                            errorString = host.getString(R.string.a_bio_disabled) + " " + code2;
                        }
                        host.showError(code2, errorString);
                    }
                }
                host.viewModel.setError(null);
            }
        }
    }
}
