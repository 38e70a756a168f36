package app.cache2;

import java.time.Instant;

import java.util.concurrent.TimeUnit;

/**
 * Tracks when data was last stamped and whether it is still within the validity window; all
 * timestamp access is synchronized on this instance.
 */
public final class ValidityTracker implements AppContext {
   public final long validityMillis;
   public Long timestampMillis;
   public static final long DEFAULT_VALIDITY;

   static {
      // Ten minutes, used as the default window.
      DEFAULT_VALIDITY = TimeUnit.MINUTES.toMillis(10);
   }

   public ValidityTracker(long validity) {
      this.validityMillis = validity;
      // A negative window is rejected; zero is allowed but then isValid is never true.
      if (validity < 0L) {
         throw new IllegalArgumentException("Validity interval has to be greater or equal than 0.");
      }
   }

   /**
    * True only if a stamp exists and less than the window has passed, e.g. stamped 9 minutes ago
    * with a 10-minute window gives true.
    */
   public final boolean isValid() {
      boolean valid;
      synchronized(this) {
         Long timestamp = this.timestampMillis;
         valid = false;
         if (timestamp != null) {
            long stampedAt = timestamp.longValue();
            if (Instant.now().toEpochMilli() - stampedAt < this.validityMillis) {
               valid = true;
            }
         }
      }

      return valid;
   }

   public final void stamp() {
      synchronized(this) {
         this.timestampMillis = Instant.now().toEpochMilli();
      }
   }

   /**
    * After clearing, isValid returns false until the next stamp.
    */
   public final void clear() {
      synchronized(this) {
         this.timestampMillis = null;
      }
   }

   /** Marks the data valid from now on (the same as stamp). */
   public final void markValid() {
      stamp();
   }

   /** Marks the data invalid (the same as clear). */
   public final void markInvalid() {
      clear();
   }

   /**
    * Starts a new sync after the data changed on the server (a backup created, applied or
    * deleted): the cached data is stale, as after clear, so the next read loads it afresh.
    */
   public final void start() {
      clear();
   }
}
