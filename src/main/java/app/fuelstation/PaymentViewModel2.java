/*
 * Holds the dependencies of the payment timer screen and starts its startup lambda from the
 * constructor. Other lambdas in the document read these fields: resultClass and analytics build
 * telemetry commands, and payRepository and fuelRepository are run when fueling stops.
 */
package app.fuelstation;

import app.action3.ListenerInvoker;
import app.meldenor.flow.BillingProvider;
import app.meldenor.flow.OpenSummary;
import app.meldenor.flow.OpenSummaryError;
import app.meldenor.flow.StartParametersGetter;
import app.parking2.ConfigReader;
import app.service2.CommandSink;
import app.state5.BaseViewModel;

public final class PaymentViewModel2 extends BaseViewModel {
    public final CommandSink analytics;
    public final ConfigReader navigator;
    public final OpenSummary payRepository;
    public final Class resultClass;
    public final OpenSummaryError fuelRepository;
    public final BillingProvider configRepository;
    public final ListenerInvoker errorMapper;

    public PaymentViewModel2(StartParametersGetter startParametersGetter, CommandSink commandSink, ConfigReader configReader, OpenSummary openSummary, Class resultClass, OpenSummaryError openSummaryError, BillingProvider billingProvider, ListenerInvoker listenerInvoker) {
        // The initial state shows "00:02:00" with no pump or fuel name; the startup lambda fills
        // in the names.
        super(new TimerState("00:02:00", null, null, false, null));
        this.analytics = commandSink;
        this.navigator = configReader;
        this.payRepository = openSummary;
        this.resultClass = resultClass;
        this.fuelRepository = openSummaryError;
        this.configRepository = billingProvider;
        this.errorMapper = listenerInvoker;
        // This call comes after every field is assigned because the lambda reads resultClass and
        // analytics from this instance.
        runAction(new LoadPaymentLambda(this, startParametersGetter, null));
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        // Delegates to the listener invoker with no arguments.
        errorMapper.invoke();
    }
}
