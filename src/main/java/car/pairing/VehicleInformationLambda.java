/*
 * Suspend lambda run for each VehicleInformation it receives. It logs one debug and one info entry
 * under Car2PhonePairing attributed to the PairingManager, then launches an AlertVariant coroutine
 * in the manager's scope context for that vehicle. create binds the incoming information to a
 * fresh instance and invoke runs that instance at once; the body returns Unit without waiting for
 * the launched work.
 */
package car.pairing;

import app.battery.MessageSupplier;
import app.coroutines.CoroutineLauncher;
import app.mqtt.MqttLogMessage;
import compose.ComposeErrors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logging.BeaconLogger;
import logging.LogLevel;
import logging.LogMessage;

import technology.veltenor.cat.genx.VehicleManager;
import technology.veltenor.cat.lcclog.LogFunctionsKt;

public final class VehicleInformationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object vehicleInformation;
    public final PairingManager manager;

    public VehicleInformationLambda(PairingManager pairingManager, Continuation continuation) {
        super(2, continuation);
        this.manager = pairingManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        VehicleInformationLambda vehicleInformationLambda = new VehicleInformationLambda(this.manager, continuation);
        // Binding the information to the new instance keeps each invocation working on its own
        // vehicle even when several run concurrently.
        vehicleInformationLambda.vehicleInformation = obj;
        return vehicleInformationLambda;
    }

    @Override
    public final Object invoke(Object vehicleInformation2, Object continuation) {
        return ((VehicleInformationLambda) create((VehicleManager.VehicleInformation) vehicleInformation2, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumption value is rethrown before any logging or launch happens.
        ResultKt.throwOnFailure(obj);
        VehicleManager.VehicleInformation information = (VehicleManager.VehicleInformation) this.vehicleInformation;
        BeaconLogger.INSTANCE.dispatchLog(new LogMessage("Car2PhonePairing", LogLevel.DEBUG, new MqttLogMessage(22), null,
                LogFunctionsKt.correctedClassFromThisDoNotUse(this.manager), ComposeErrors.checkedName("getName(...)")));
        BeaconLogger.INSTANCE.dispatchLog(new LogMessage("Car2PhonePairing", LogLevel.INFO, new MessageSupplier(information, 15), null,
                LogFunctionsKt.correctedClassFromThisDoNotUse(this.manager), ComposeErrors.checkedName("getName(...)")));
        PairingManager pairingManager = this.manager;
        // AlertVariant is built with a null continuation and handed to the launcher, so this body
        // returns as soon as the launch call does.
        CoroutineLauncher.launch(pairingManager.scopeContext, new AlertVariant(pairingManager, information, (Continuation) null));
        return Unit.INSTANCE;
    }
}
