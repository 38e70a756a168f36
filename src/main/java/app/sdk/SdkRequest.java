package app.sdk;

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import kotlin.jvm.functions.Function1;

/**
 * Once the SDK is ready, hands its push module to the listener. Kind 3 (token changes) and kind 6
 * (preference changes) both go to the push module.
 */
public final class SdkRequest implements SFMCSdkReadyListener {
    public final int kind;
    public final Function1<Object, Object> listener;

    public SdkRequest(int kind, Function1<Object, Object> listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void ready(SFMCSdk sdk) {
        sdk.mp(push -> {
            if (this.kind == 6) {
                // Preference changes edit the registration's tags and take effect together.
                RegistrationManager.Editor editor = push.getRegistrationManager().edit();
                this.listener.invoke(editor);
                editor.commit();
            } else {
                this.listener.invoke(push.getPushMessageManager());
            }
        });
    }
}
