/*
 * A suspend block that deletes the encrypted file called name from the store behind the
 * repository's delegate and reports the outcome as a KResult. create binds a fresh copy to a new
 * continuation, and invoke runs that copy at once. invokeSuspend does all its work in one step
 * without suspending. An empty result becomes Unit; a value result becomes a failure carrying a
 * keychain exception built from that value and the name.
 */
package securestore;

import app.continuation.SuspendLambda;
import app.coroutine5.CoroutineScope;
import app.coroutine5.IllegalStateError;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.kotlin.KResult;
import app.kotlin.UnitValue;
import app.libraries.WrapperAdapter;
import app.outcome.ResultEmpty;
import app.outcome.ResultValue;
import app.outcome.ResultWrapper;
import app.result.Outcome;
import app.ui9.ImageKt;
import app.vehicle11.EncryptedFileStore;
import app.vehicle11.KeyAccessibilityAlways;
import app.vehicle11.ObstacleArea;

import kotlin.coroutines.Continuation;

public final class FindRecordContinuation extends SuspendLambda implements Function2 {
    public final WrapperAdapter repository;
    public final String name;

    public FindRecordContinuation(WrapperAdapter wrapperAdapter, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = wrapperAdapter;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; every copy shares the same repository and name.
        return new FindRecordContinuation(this.repository, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindRecordContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any deletion is tried.
        Outcome.throwOnFailure(obj);
        // The delegate must be an EncryptedFileStore or the cast throws; a new
        // KeyAccessibilityAlways is passed on each call.
        ResultWrapper resultWrapor = ((EncryptedFileStore)repository.delegate).deleteEncryptedFile(this.name, new KeyAccessibilityAlways());
        if (resultWrapor instanceof ResultEmpty) {
            obj = UnitValue.INSTANCE;
        } else if (resultWrapor instanceof ResultValue) {
            ObstacleArea areaIce = (ObstacleArea) ((ResultValue)resultWrapor).value;
            String name = this.name;
            // The failure is stored inside the KResult rather than thrown, so the caller receives
            // the error as a value.
            obj = Outcome.failure(ImageKt.toKeychainException(areaIce, name));
        } else {
            // Any other ResultWrapper subtype ends here, so a new subtype has to be handled above.
            throw new IllegalStateError();
        }
        return new KResult(obj);
    }
}
