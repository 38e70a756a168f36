/*
 * Saved frame for PartnerListMapper.filterPartners. Besides the result and step label it has slots
 * for a mapper, a list and a flag, and resuming re-enters filterPartners with this frame.
 */
package app.map.actions;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavouritesContinuation extends ContinuationImpl {
   public PartnerListMapper stateHolder;
   public List favourites;
   public boolean changed;
   public Object result;
   public int label;
   public final PartnerListMapper owner;

   public FavouritesContinuation(PartnerListMapper owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the resume without losing the step held in the low bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.filterPartners(null, this);
   }
}
