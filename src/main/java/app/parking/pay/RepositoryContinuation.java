/*
 * Resumption state for FlashCommandExecutor.sendCommand. invokeSuspend keeps the resumed value,
 * flags the resumption and re-enters sendCommand with a null argument and this object as
 * continuation.
 */
package app.parking.pay;

import honk.HonkAndFlashMode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RepositoryContinuation extends ContinuationImpl {
    public FlashCommandExecutor state;
    public final FlashCommandExecutor owner;

    public Object result;
    /**
     * Neither request nor state is assigned in this class; both start null.
     */
    public HonkAndFlashMode request;
    public int resultFlags;

    public RepositoryContinuation(FlashCommandExecutor commandExecutionRepository, Continuation continuation) {
        super(continuation);
        this.owner = commandExecutionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the suspended call as being resumed
        this.resultFlags |= 0x80000000;
        // Because the argument is null, the re-entered sendCommand reads what it needs from this
        // object's fields.
        return owner.sendCommand(null, this);
    }
}
