/*
 * Immutable value carrying a single flag, from which equality, hash and text form are all derived;
 * NotifyLambda builds it with true.
 */
package app.flow10;


public final class LoadParams {
   public final boolean isNotifySilentLoading;

   public LoadParams(boolean isNotifySilentLoading) {
      super();
      this.isNotifySilentLoading = isNotifySilentLoading;
   }

   @Override
   public final String toString() {
      return "Params(isNotifySilentLoading=" + this.isNotifySilentLoading + ")";
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode yields 1231 for true and 1237 for false, so equal params always hash
      // alike.
      return Boolean.hashCode(this.isNotifySilentLoading);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadParams)) {
         return false;
      } else {
         LoadParams params = (LoadParams)other;
         return this.isNotifySilentLoading == params.isNotifySilentLoading;
      }
   }
}
