/*
 * Producer that subscribes through the API client to one fixed request. It pairs the resulting
 * status flow with an ActivationCollector bound to this trigger and returns both in a
 * DelayedResult. Each invoke call subscribes again.
 */
package activation;

import app.account2.AppDispatchers;
import app.account2.HolderAction;

import app.action3.Producer;

import app.flow3.DelayedResult;

import kotlinx.coroutines.flow.Flow;

import app.api.ApiRequest;
import app.api.ApiClient2;

public final class ActivationTrigger implements Producer {

    public final ApiClient2 client;

    public final AppDispatchers handler;

    /**
     * Read by ActivationCollector, which turns it into the flow it collects.
     */
    public final HolderAction activityLauncher;

    public ActivationTrigger(ApiClient2 client, AppDispatchers handler, HolderAction activityLauncher) {
        this.client = client;
        this.handler = handler;
        this.activityLauncher = activityLauncher;
    }

    @Override
    public final Object invoke() {
        Flow status = this.client.subscribe(new ApiRequest("predictive-wakeup", "activate-deactivate"));
        ActivationCollector collector = new ActivationCollector(this, null);
        return new DelayedResult(status, collector, 3);
    }
}
