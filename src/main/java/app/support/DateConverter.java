/*
 * Groups several unrelated interface implementations whose behaviour is picked by the kind fixed
 * at construction, together with static helpers for ISO dates. threshold, scale and readFlag
 * switch on kind, the task-related callbacks do nothing, and defaults ignores kind. readFlag gets
 * an instance, checks it for null, then reads one typed value from a static field and returns it
 * boxed. The date helpers convert between LocalDate and yyyy-MM-dd text and pass null through
 * unchanged.
 */
package app.support;

import app.background.FlagSupplier;

import app.task.AppSettings;
import app.task.TaskCallback;
import app.task.TaskListener;

import android.graphics.Rect;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.e4;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.t4;
import com.google.android.gms.internal.measurement.v3;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y3;
import com.google.android.gms.internal.measurement.y4_2;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import app.model.StateRecord;
import app.p2c.Metadata;
import app.providers.Listener;
import app.registry.Registry;
import app.resolve.Resolver;

public final class DateConverter implements FlagSupplier, Listener, AppSettings, Metadata, Resolver {
  /**
   * Selects the branch taken by threshold, scale and readFlag; any kind without its own case falls
   * to that switch's default.
   */
  public final int kind;

  public DateConverter(int i) {
    this.kind = i;
  }

  /**
   * Parses yyyy-MM-dd text. Malformed input throws DateTimeParseException rather than returning
   * null.
   */
  public static LocalDate parseDate(String string) {
    return string != null ? LocalDate.parse(string) : null;
  }

  /**
   * The inverse of parseDate: its yyyy-MM-dd output parses back to an equal date.
   */
  public static String formatDate(LocalDate date) {
    return date != null ? date.format(DateTimeFormatter.ISO_LOCAL_DATE) : null;
  }

  /**
   * Returns a new empty Rect on each call rather than a shared one.
   */
  @Override
  public final Rect bounds() {
    return new Rect();
  }

  /**
   * Expects a StateRecord: any other type throws ClassCastException, and null throws
   * NullPointerException.
   */
  public final int getCount(Object obj) {
    return ((StateRecord) obj).count;
  }

  public final boolean isEnabled(Object obj) {
    return ((StateRecord) obj).enabled;
  }

  /**
   * This method and the setters below ignore their arguments and keep no state, so getCallback
   * returns null even after setCallback.
   */
  @Override
  public final void reset() {
  }

  @Override
  public final void setCallback(TaskCallback taskCallback) {
  }

  @Override
  public final void setFlags(int i) {
  }

  @Override
  public final void setListener(TaskListener taskListener) {
  }

  @Override
  public final TaskCallback getCallback() {
    return null;
  }

  /**
   * Kind 21 and every kind without a case share one constant; kinds 19 and 22 each return their
   * own.
   */
  @Override
  public long threshold() {
    switch (kind) {
      case 19:
        return 5931312177519525888L;
      case 21:
        return 6216454029803782144L;
      case 22:
        return 5931312190404427776L;
      default:
        return 6216454029803782144L;
    }
  }

  /**
   * Uses the given provider when it is non-null, otherwise the highest-priority installed one. An
   * unknown algorithm throws NoSuchAlgorithmException.
   */
  @Override
  public Object create(String str, Provider provider) throws NoSuchAlgorithmException {
    return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
  }

  /**
   * Only kind 22 gives 6; every other kind gives 4.
   */
  @Override
  public byte scale() {
    switch (kind) {
      case 19:
        return 4;
      case 21:
        return 4;
      case 22:
        return 6;
      default:
        return 4;
    }
  }

  /**
   * Each branch gets an instance through get(), casts it twice, and calls getClass() only so that
   * a null throws NullPointerException. It then reads the stored value, casts it and checks it the
   * same way. A value of the wrong type throws ClassCastException.
   */
  @Override
  public Object readFlag() {
    switch (kind) {
      case 1: {
        ((v4_2) (w4_2) t4.e.get()).getClass();
        Boolean flag = (Boolean) v4_2.f.a();
        flag.getClass();
        return flag;
      }
      case 2: {
        ((y3) (v3) w3_2.e.get()).getClass();
        Boolean flag = (Boolean) y3.a.a();
        flag.getClass();
        return flag;
      }
      // Narrows the Long to int by keeping its low 32 bits, so 4294967297 becomes 1.
      case 3:
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        return (int) ((Long) g3_2.S.a()).longValue();
      case 4:
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        return (int) ((Long) g3_2.R.a()).longValue();
      case 5: {
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        Long value = (Long) g3_2.L.a();
        value.getClass();
        return value;
      }
      case 6: {
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        Long value = (Long) g3_2.u.a();
        value.getClass();
        return value;
      }
      case 7: {
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        Long value = (Long) g3_2.V.a();
        value.getClass();
        return value;
      }
      case 8: {
        ((p4_2) (q4_2) n4_2.e.get()).getClass();
        Long value = (Long) p4_2.b.a();
        value.getClass();
        return value;
      }
      case 9:
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        return (int) ((Long) g3_2.d.a()).longValue();
      // Returns the value as a String without the null check that the boxed branches make.
      case 10:
        ((g3_2) (d3_2) e3_2.e.get()).getClass();
        return (String) g3_2.E.a();
      case 11: {
        ((n3_2) (o3_2) l3_2.e.get()).getClass();
        Boolean flag = (Boolean) n3_2.c.a();
        flag.getClass();
        return flag;
      }
      case 12: {
        ((o4_2) (l4_2) m4_2.e.get()).getClass();
        Boolean flag = (Boolean) o4_2.a.a();
        flag.getClass();
        return flag;
      }
      case 13: {
        ((A4_2) (x4_2) y4_2.e.get()).getClass();
        Boolean flag = (Boolean) A4_2.a.a();
        flag.getClass();
        return flag;
      }
      case 14: {
        ((d4_2) (e4) b4_2.e.get()).getClass();
        Boolean flag = (Boolean) d4_2.a.a();
        flag.getClass();
        return flag;
      }
      default: {
        ((v4_2) (w4_2) t4.e.get()).getClass();
        Boolean flag = (Boolean) v4_2.h.a();
        flag.getClass();
        return flag;
      }
    }
  }

  /**
   * Always returns the shared Registry.EMPTY, whatever the kind.
   */
  @Override
  public Object defaults() {
    return Registry.EMPTY;
  }
}
