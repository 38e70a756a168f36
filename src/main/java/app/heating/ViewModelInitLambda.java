/*
 * Reacts to a Capabilities value by deriving a ClimateMode through VehicleSettingsMapper and
 * writing it, along with fixed Active license and view modes, into a copy of the HeatingViewModel
 * state. It then launches ClimateRecommendationsCollector and ClimateDataCollector in the scope
 * captured at construction. invoke goes through create, which builds a new instance with the same
 * view model and scope and stores the Capabilities in L$0, and then runs invokeSuspend at once.
 */
package app.heating;

import app.license.SubscriptionLicenseState;
import app.settings8.ViewMode;
import app.ui10.VehicleSettingsMapper;
import app.vehicle.delivery.Capabilities;
import heating.ClimateMode;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class ViewModelInitLambda extends SuspendLambda implements Function2 {
    public Object L$0;
    public final HeatingViewModel this$0;
    /**
     * create passes $scope on, so every copy launches its collectors into this same scope rather
     * than one tied to the caller of invoke.
     */
    public final CoroutineScope $scope;

    public ViewModelInitLambda(HeatingViewModel heatingViewModel, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.this$0 = heatingViewModel;
        this.$scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object capabilities, Object obj) {
        ViewModelInitLambda viewModelInitLambda = (ViewModelInitLambda) create((Capabilities) capabilities, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        viewModelInitLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast needs L$0 to hold a Capabilities, and it is set by create.
        ClimateMode heatingVariant = VehicleSettingsMapper.heatingVariant((Capabilities) this.L$0);
        int i = HeatingViewModel.ZERO_VALUE;
        HeatingViewModel heatingViewModel = this.this$0;
        // The state copy is written before either collector is launched, so both start after the
        // new mode, license state and view mode are in place.
        heatingViewModel.setState(ScreenState.copy((ScreenState) heatingViewModel.getState(), SubscriptionLicenseState.Active, ViewMode.Active, false, false, false, false, false, false, false, null, null, null, null, null, null, false, false, null, heatingVariant, null, null, null, 31457276));
        // Each run starts two child coroutines with the scope's own context and default start, and
        // invokeSuspend returns without waiting for them.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClimateRecommendationsCollector(heatingViewModel, null));
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClimateDataCollector(heatingViewModel, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewModelInitLambda viewModelInitLambda = new ViewModelInitLambda(this.this$0, this.$scope, continuation);
        viewModelInitLambda.L$0 = obj;
        return viewModelInitLambda;
    }
}
