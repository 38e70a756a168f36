/*
 * Continuation that keeps RecordAudioUseCase.recordAudio's result and source between suspensions.
 */
package audio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RecordAudioContinuation extends ContinuationImpl {
    public final RecordAudioUseCase owner;
    public Object result;
    public RecordAudioUseCase source;
    public int stateBits;
    public RecordAudioContinuation(RecordAudioUseCase owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return this.owner.recordAudio(this);
    }
}
