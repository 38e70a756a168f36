/*
 * Closeable lifecycle observer; the annotation on close makes it run when the observed lifecycle
 * is destroyed.
 */
package app.overlay;

import com.google.android.gms.common.api.OptionalModuleApi;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

public interface LifecycleAwareCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
