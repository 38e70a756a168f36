/*
 * Implements several unrelated interfaces in one class and picks the behaviour of some methods
 * from the kind value fixed at construction. threshold, scale, readFlag and defaults switch on
 * kind, and the other methods ignore it. readFlag is the main path: for a given kind it gets an
 * instance from a static field, checks it, then reads one typed value from a static field and
 * returns it boxed as Object. No mutable state is kept in instances.
 */
package app.result;

import app.background.FlagSupplier;

import app.task.TaskHandler;
import app.task.TaskPriority;
import app.task.TaskResult;
import app.task.TaskState;
import app.task.TaskStatus;

import app.providers.Listener;

import app.p2c.Metadata;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.C4_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.E4_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.t4;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.android.gms.internal.measurement.z4_2;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

import app.analytics.Notifier;
import app.function.KeyProvider;
import app.media.Gateway;
import app.playback.Frame;
import app.playback.TimeBase;
import app.playback.Timeline;
import app.registry.Defaults;
import app.resolve.Resolver;
import app.storage.Bucket;

public final class ParkingScenario
    implements FlagSupplier, Listener, TaskHandler, KeyProvider, Resolver, Metadata, Gateway, Notifier {

  public static ParkingScenario instance;
  /**
   * Fixed at construction; it picks the branch taken in threshold, scale, readFlag and defaults.
   */
  public final int kind;

  public ParkingScenario(int i) {
    this.kind = i;
  }

  /**
   * Kinds 21 and 22 each return their own constant, and every other kind returns the default one.
   */
  @Override
  public long threshold() {
    switch (kind) {
      case 21:
        return 5931312177519525888L;
      case 22:
        return 5931312186109460480L;
      default:
        return 5931311078007898112L;
    }
  }

  /**
   * Uses the given provider when it is non-null, otherwise the highest-priority installed
   * provider. An unknown algorithm name throws NoSuchAlgorithmException.
   */
  @Override
  public Object create(String str, Provider provider) throws NoSuchAlgorithmException {
    return provider == null ? KeyAgreement.getInstance(str) : KeyAgreement.getInstance(str, provider);
  }

  /**
   * Kind 22 gives 6; kind 21 and all other kinds give 4.
   */
  @Override
  public byte scale() {
    switch (kind) {
      case 21:
        return 4;
      case 22:
        return 6;
      default:
        return 4;
    }
  }

  /**
   * Returns -1 for every frame and ignores its content.
   */
  @Override
  public long readTimestamp(Frame frame) {
    return -1;
  }

  @Override
  public TaskState mode() {
    return TaskState.UNKNOWN;
  }

  @Override
  public TaskStatus state() {
    return TaskStatus.UNKNOWN;
  }

  @Override
  public TaskPriority priority() {
    return TaskPriority.EMPTY;
  }

  /**
   * Builds a new TimeBase on each call instead of sharing one.
   */
  @Override
  public final Timeline clock() {
    return new TimeBase(Long.MIN_VALUE + 1);
  }

  @Override
  public final TaskResult status() {
    return TaskResult.UNKNOWN;
  }

  @Override
  public long delayMillis() {
    return -1;
  }

  @Override
  public final void onTick(long j) {
  }

  /**
   * Each branch gets an instance through get() on a static field, casts it twice, and calls
   * getClass() only so that a null throws NullPointerException. It then reads a value from a
   * static field of that class and checks it the same way. A stored value of another type throws
   * ClassCastException.
   */
  @Override
  public Object readFlag() {
    switch (kind) {
      case 1: {
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        Long value = (Long) g3_2.a.a();
        value.getClass();
        return value;
      }
      case 2: {
        ((B4_2) (C4_2) z4_2.e.get()).getClass();
        Boolean flag = (Boolean) B4_2.b.a();
        flag.getClass();
        return flag;
      }
      case 3: {
        ((z3_2) (A3_2) x3_2.e.get()).getClass();
        Boolean flag = (Boolean) z3_2.a.a();
        flag.getClass();
        return flag;
      }
      case 4: {
        ((s3_2) (p3_2) q3_2.e.get()).getClass();
        Boolean flag = (Boolean) s3_2.a.a();
        flag.getClass();
        return flag;
      }
      // Narrows the Long to int and keeps only its low 32 bits, so 4294967297 becomes 1. A null
      // value throws NullPointerException on unboxing.
      case 5:
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        return (int) ((Long) g3_2.p.a()).longValue();
      case 6: {
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        Long value = (Long) g3_2.z.a();
        value.getClass();
        return value;
      }
      case 7:
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        return (int) ((Long) g3_2.Y.a()).longValue();
      case 8: {
        ((p4_2) (q4_2) n4_2.e.get()).getClass();
        Boolean flag = (Boolean) p4_2.a.a();
        flag.getClass();
        return flag;
      }
      case 9:
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        return (int) ((Long) g3_2.q.a()).longValue();
      case 10: {
        ((n3_2) (o3_2) l3_2.e.get()).getClass();
        Boolean flag = (Boolean) n3_2.b.a();
        flag.getClass();
        return flag;
      }
      // The only branch that returns a String, and unlike the boxed branches it makes no null
      // check on the value.
      case 11:
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        return (String) g3_2.j.a();
      case 12: {
        ((L3_2) (M3_2) J3_2.e.get()).getClass();
        Boolean flag = (Boolean) L3_2.b.a();
        flag.getClass();
        return flag;
      }
      case 13: {
        ((F3_2) (G3_2) D3_2.e.get()).getClass();
        Boolean flag = (Boolean) F3_2.a.a();
        flag.getClass();
        return flag;
      }
      case 14: {
        ((G4_2) (D4_2) E4_2.e.get()).getClass();
        Boolean flag = (Boolean) G4_2.a.a();
        flag.getClass();
        return flag;
      }
      // Any kind of 15 or more, zero or a negative number lands here.
      default: {
        ((v4_2) (w4_2) t4.e.get()).getClass();
        Boolean flag = (Boolean) v4_2.g.a();
        flag.getClass();
        return flag;
      }
    }
  }

  /**
   * Identity function: returns the argument unchanged, null included.
   */
  @Override
  public Object apply(Object obj) {
    return obj;
  }

  @Override
  public void logEvent(Bundle bundle) {
    // Level 3 is debug. When it is off for this tag nothing is written, and the bundle is never
    // read.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    }
  }

  @Override
  public Object defaults() {
    // Only kind 20 yields the shared Defaults.DEFAULT; every other kind gets a new Bucket(0) on
    // each call.
    if (this.kind != 20) {
      return new Bucket(0);
    }
    return Defaults.DEFAULT;
  }
}
