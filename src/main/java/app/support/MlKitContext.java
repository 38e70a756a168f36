/*
 * Keeps one process-wide context that owns a component runtime. initialize must run once before
 * getInstance or getComponent. It publishes the instance, collects registrars, registers the
 * application Context and the instance itself as components, and then starts the runtime.
 * getComponent resolves types through that runtime and refuses to work on an object that is no
 * longer the current instance.
 */
package app.support;

import app.common.Preconditions;

import android.content.Context;

import com.google.android.gms.internal.measurement.S1;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.ArrayList;

import app.ui3.FileResponseConverter;

import app.components.Component;
import app.components.ComponentRuntime;
import app.components.ComponentRuntimeDefaults;
import app.components.ComponentRuntimeSettings;

import app.runtime.Registrar;

/** The ML Kit main class that encapsulates ML Kit context. */
public final class MlKitContext {

  public static final Object lock = new Object();

  public static MlKitContext getInstance() {
    MlKitContext mlKitContext;
    synchronized (MlKitContext.lock) {
      // Fails when initialize has not run yet. The shared lock means this check and read cannot
      // interleave with initialization.
      Preconditions.checkState("MlKitContext has not been initialized", (MlKitContext.instance != null));
      mlKitContext = MlKitContext.instance;
      Preconditions.checkNotNull(mlKitContext);
    }
    return mlKitContext;
  }

  public static MlKitContext instance;

  public ComponentRuntime componentRuntime;

  /**
   * Initializes an instance of {@link MlKitContext} with the given {@link Registrar}.
   */
  public static MlKitContext initialize(Context context, Registrar registrar) {
    synchronized (MlKitContext.lock) {
      Preconditions.checkState("MlKitContext is already initialized", (MlKitContext.instance == null));
      MlKitContext mlKitContext = new MlKitContext();
      MlKitContext.instance = mlKitContext;
      // Prefers the application context and falls back to the given one when that returns null.
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
        context = applicationContext;
      }
      FileResponseConverter discoveryContext = new FileResponseConverter(MlKitComponentDiscoveryService.class, 20);
      // The list built here becomes the runtime's component list, next to the two fixed components
      // added below.
      ArrayList registrars = new S1(6, context, discoveryContext)
          .w();
      ArrayList components = new ArrayList<>();
      ArrayList componentFactories = new ArrayList<>();
      ComponentRuntimeSettings options = ComponentRuntimeDefaults.DEFAULT;
      components.addAll(registrars);
      // Registering these two under their classes lets components, and getApplicationContext
      // below, look them up by type.
      componentFactories.add(Component.of(context, Context.class));
      componentFactories.add(Component.of(mlKitContext, MlKitContext.class));
      mlKitContext.componentRuntime = new ComponentRuntime(registrar, components, componentFactories, options);
      mlKitContext.componentRuntime.start(true);
      return MlKitContext.instance;
    }
  }

  /**
   * Get a component of a given class.
   *
   * @param clazz the class of the component
   * @param <T>   the type of the component
   */
  public final <T> T getComponent(Class<T> clazz) {
    // Passes only while this object is the published instance.
    Preconditions.checkState("MlKitContext has been deleted", (MlKitContext.instance == this));
    Preconditions.checkNotNull(this.componentRuntime);
    return this.componentRuntime.get(clazz);
  }

  /**
   * Returns the {@link Context} used by ML Kit.
   */
  public final Context getApplicationContext() {
    return getComponent(Context.class);
  }
}
