package app.sdk;

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

/**
 * Once the SDK is ready, hands its push module to the listener. Kind 3 (token changes) and kind 6
 * (preference changes) both go to the push module.
 */
public final class SdkRequest implements SFMCSdkReadyListener {
    public final int kind;
    public final PushModuleReadyListener listener;

    public SdkRequest(int kind, PushModuleReadyListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void ready(SFMCSdk sdk) {
        sdk.mp(this.listener);
    }
}
