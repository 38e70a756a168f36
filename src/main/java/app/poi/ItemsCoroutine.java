/*
 * Continuation for DetailStateMapper.buildDetailState. On resume it stores the value, sets label's
 * top bit so the existing step bits survive, and calls buildDetailState(null, this) on the stored
 * mapper.
 */
package app.poi;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsCoroutine extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public ArrayList L$5;
    public ContactState L$6;
    public DetailSection L$7;
    /**
     * Like the eight object fields above, this int is never touched by invokeSuspend, which
     * changes only result and label.
     */
    public int I$0;
    public int label;
    public final DetailStateMapper host;
    public Object result;

    public ItemsCoroutine(DetailStateMapper detailStateMapper, Continuation continuation) {
        super(continuation);
        this.host = detailStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.buildDetailState(null, this);
    }
}
