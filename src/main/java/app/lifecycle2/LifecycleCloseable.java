package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

/**
 * Because close() is bound to ON_DESTROY, an observed lifecycle closes the resource when it is
 * destroyed.
 */
public interface LifecycleCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
