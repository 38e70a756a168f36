/*
 * Runnable that delivers one call outcome to a Retrofit Callback, choosing the path by d: 0 hands
 * over the Response in g, and any other value reports the Throwable in g as a failure.
 */
package retrofit2;

import java.io.IOException;

public final class a_2 implements Runnable {

    public final int d;

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 e;

    public final Callback f;

    public final Object g;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 retrofitCall, Callback retrofitCallback, Object value, int i) {
        this.d = i;
        this.e = retrofitCall;
        this.f = retrofitCallback;
        this.g = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.d) {
            case 0:
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCall = this.e.e;
                // When the inner call's e.v() returns true, the Response in g is dropped and
                // onFailure gets an IOException with message Canceled instead.
                if (executorCall.e.v()) {
                    this.f.onFailure(executorCall, new IOException("Canceled"));
                    break;
                } else {
                    this.f.onResponse(executorCall, (Response) this.g);
                    break;
                }
            default:
                // Both paths report the outer executor call, not its inner e, to the callback.
                DefaultCallAdapterFactory.ExecutorCallbackCall failedCall = this.e.e;
                this.f.onFailure(failedCall, (Throwable) this.g);
                break;
        }
    }
}
