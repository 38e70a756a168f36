/*
 * Keeps the state of ModulesRepository.collect across suspensions, including the modules and names
 * lists held between steps. On resume it records the result, sets the sign bit of label and
 * re-enters collect with itself.
 */
package app.modules4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class ModulesCollectContinuation extends ContinuationImpl
{
    public ArrayList modules;
    public ArrayList names;
    public int label;
    public Object result;
    public final ModulesRepository owner;

    public ModulesCollectContinuation(ModulesRepository owner,
                                      Continuation continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result)
    {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.collect(this);
    }
}
