/*
 * Value wrapper around a long whose equality and hash code depend only on that value.
 */
package app.timer2;

public final class TimerId {
   public final long value;

   public TimerId(long value) {
      this.value = value;
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public String toString() {
      return "TimerId(value=" + this.value + ")";
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = false;
      // Any non-TimerId, null included, is unequal.
      if (!(other instanceof TimerId)) {
         return false;
      } else {
         long own = this.value;
         long theirs = ((TimerId)other).value;
         if (own == theirs) {
            equal = true;
         }

         return equal;
      }
   }

   /**
    * Compares two raw longs with the same test equals applies to the wrapped values.
    */
   public static final boolean valuesEqual(long first, long second) {
      return first == second;
   }
}
