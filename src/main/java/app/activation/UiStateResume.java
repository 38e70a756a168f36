/*
 * Continuation for TransactionUrlFetcher.fetchTransaction. Each resume records the value in
 * result, sets the top bit of resumeFlags to flag resumption, and calls fetchTransaction again
 * with null and this frame.
 */
package app.activation;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class UiStateResume extends ContinuationImpl {
    public final TransactionUrlFetcher source;
    /**
     * owner, key and value are left unset by this class and are carried for the fetch.
     */
    public TransactionUrlFetcher owner;
    public String key;
    public Object value;
    public Object result;
    public int resumeFlags;
    public UiStateResume(TransactionUrlFetcher transactionUrlFetcher, Continuation continuation) {
        super(continuation);
        this.source = transactionUrlFetcher;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.source.fetchTransaction(null, this);
    }
}
