/*
 * Suspend lambda that logs a GenXError as a warning under the Car2PhonePairing tag, attributed to
 * the PairingManager. create stores the incoming error on a new instance, and invoke builds that
 * instance and runs its body directly. The body logs and returns Unit without suspending.
 */
package car.pairing;

import app.mqtt.MqttLogMessage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import technology.veltenor.cat.genx.GenXError;
import technology.veltenor.cat.lcclog.LogFunctionsKt;

public final class GenXErrorLogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;
    public final PairingManager manager;

    public GenXErrorLogLambda(PairingManager pairingManager, Continuation continuation) {
        super(2, continuation);
        this.manager = pairingManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        GenXErrorLogLambda genXErrorLogLambda = new GenXErrorLogLambda(this.manager, continuation);
        // Binding the error to the new instance, not to this one, keeps concurrent invocations
        // from overwriting each other's error.
        genXErrorLogLambda.error = obj;
        return genXErrorLogLambda;
    }

    @Override
    public final Object invoke(Object genXError, Object continuation) {
        return ((GenXErrorLogLambda) create((GenXError) genXError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumption value is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        GenXError genXError = (GenXError) this.error;
        LogFunctionsKt.logWarn(this.manager, "Car2PhonePairing", genXError, new MqttLogMessage(23));
        return Unit.INSTANCE;
    }
}
