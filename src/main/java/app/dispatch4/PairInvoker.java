/*
 * Wraps one of two page composables for a PageInfo in a two-argument function. Id 0 calls
 * PageComposables.getPageBody and any other id calls getPageFooter, each with the Composer from
 * the first argument and the flags from changed with its lowest bit set. The second argument is
 * ignored and Unit.INSTANCE is returned.
 */
package app.dispatch4;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.list.PageInfo;

import pages.PageComposables;

import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class PairInvoker implements Function2 {
   public final int id;
   public final PageInfo info;
   public final int changed;

   public PairInvoker(PageInfo info, int changed, int id) {
      this.id = id;
      this.info = info;
      this.changed = changed;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      switch (this.id) {
         case 0:
            PageComposables.getPageBody(this.info, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         default:
            PageComposables.getPageFooter(this.info, composer, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
