/*
 * Holds the resume state of AccountRemote.load. Each resumption stores the result, sets the sign
 * bit of label and calls load again with this object as its only argument.
 */
package app.modules4;

import app.remote.AccountRemote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ModuleLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AccountRemote loader;

    public ModuleLoadContinuation(AccountRemote loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits are kept, so label 2 becomes Integer.MIN_VALUE + 2.
        label |= Integer.MIN_VALUE;
        return loader.load(this);
    }

}
