/*
 * Renders one of three composable bodies, chosen by which constructor built the instance. Kind 0
 * calls K1_2.b with three remembered composable lambdas. Kind 1 shows a pull-to-refresh LazyColumn
 * whose item builder is remembered until its inputs change. Kind 2 forwards to
 * VehicleCertificateScreens.VehicleEditScreen. The seven shared fields hold different types per
 * kind, so invoke casts them back to what the matching constructor stored. Each branch first
 * checks the low two bits of the change mask and skips its body when nothing changed and the
 * composer allows skipping.
 */
package app.ui4;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;

import app.account.GradientSpec;
import app.actions.ComposeScreenRenderer;
import app.charging.navigation.ComposeLambda;
import app.charging5.FeedState;
import app.feature.report.VehicleEditUiState;
import app.navigation.RouteContentBuilder;
import app.state5.Listener;
import app.ui9.VehicleCertificateScreens;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.pullrefresh.PullRefreshKt;
import androidx.compose.material.pullrefresh.PullRefreshState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import s0.K1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable content lambda; the kind selects the scaffold, the list body or the screen forwarder.
public final class ContentLambda implements Function2 {

   // Selects which variant is rendered
   public final int kind;
   /**
    * Always a Function0: kind 0 wraps it in ChargingViewModel2, kind 1 compares it for changes and
    * hands it to RouteContentBuilder, and kind 2 passes it to VehicleEditScreen.
    */
   public final Function0 colors;
   /**
    * Holds a GradientSpec in kind 0, a MutableState in kind 1 and a Function1 event handler in
    * kind 2.
    */
   public final Object chartState;
   /**
    * A PullRefreshState in kind 1, a Function0 in kinds 0 and 2.
    */
   public final Object first;
   /**
    * A FeedState in kind 1, whose busy field switches pull-to-refresh off; a Function0 in kinds 0
    * and 2.
    */
   public final Object second;
   /**
    * A LazyListState in kind 1, shared by the LazyColumn and the remembered RouteContentBuilder so
    * both work on the same scroll state.
    */
   public final Object third;
   /**
    * Typed as Function so it can hold the Function0 of kinds 0 and 2 as well as the Function1 of
    * kind 1.
    */
   public final Function fourth;
   /**
    * A Function0 in kind 0, a Function1 in kind 1 and the VehicleEditUiState in kind 2.
    */
   public final Object fifth;

   /**
    * Builds kind 0, the scaffold. chartState must be a GradientSpec that is also a Listener, and
    * second and third must be Function, or invoke fails with a ClassCastException.
    */
   public ContentLambda(
      final Function0 colors,
      final GradientSpec chartState,
      final Function0 first,
      final Function0 second,
      final Function0 third,
      final Function0 fourth,
      final Function0 fifth
   ) {
      // Kind is never a parameter; each constructor writes its own constant, so the constructor
      // chosen fixes the branch.
      this.kind = 0;
      this.colors = colors;
      this.chartState = chartState;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Builds kind 1; parameters come in a different order from the fields, so the PullRefreshState
    * lands in first and the MutableState in chartState.
    */
   public ContentLambda(
      final PullRefreshState first,
      final FeedState second,
      final LazyListState third,
      final Function1 fourth,
      final Function1 fifth,
      final Function0 colors,
      final MutableState chartState
   ) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.colors = colors;
      this.chartState = chartState;
   }

   /**
    * Builds kind 2; the VehicleEditUiState goes into fifth and the Function1 event handler into
    * chartState.
    */
   public ContentLambda(
      final VehicleEditUiState fifth,
      final Function0 colors,
      final Function0 first,
      final Function0 second,
      final Function0 third,
      final Function0 fourth,
      final Function1 chartState
   ) {
      this.kind = 2;
      this.fifth = fifth;
      this.colors = colors;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.chartState = chartState;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch (kind) {
         case 0: {
            final Composer $composer = (Composer) arg1;
            int $changed = ((Number) arg2).intValue();
            $changed = $changed & 3;
            // Example: a change value of 6 gives 6 & 3 = 2, so the body is skipped if the composer
            // is skipping, while 3 or 0 gives a value other than 2 and always composes.
            if ($changed == 2 && ((Composer) $composer).getSkipping()) {
               ((Composer) $composer).skipToGroupEnd();
            } else {
               // Cast once and used twice: the second lambda receives it as a Listener and the
               // third as a GradientSpec.
               GradientSpec spec = (GradientSpec) this.chartState;
               // The three rememberComposableLambda calls take fixed integer keys. Keep each key stable and
               // unique, so that remembered content stays tied to the same call site across
               // recompositions.
               K1_2.b(
                  null,
                  ComposableLambdaKt.rememberComposableLambda(
                     1288822026,
                     true,
                     new ChargingViewModel2(1, this.colors),
                     $composer,
                     54
                  ),
                  ComposableLambdaKt.rememberComposableLambda(
                     1339507019,
                     true,
                     new ComposeLambda(
                        (Listener) spec,
                        (Function0) this.first,
                        (Function) this.second,
                        (Function) this.third,
                        this.fourth,
                        3
                     ),
                     $composer,
                     54
                  ),
                  null,
                  null,
                  0,
                  0L,
                  0L,
                  null,
                  ComposableLambdaKt.rememberComposableLambda(258007189, true, new ComposeScreenRenderer(26, spec, (Function0) this.fifth), $composer, 54),
                  $composer,
                  805306800,
                  505
               );
            }
            return Unit.INSTANCE;
         }
         case 1: {
            final Composer $composer = (Composer) arg1;
            int $changed = ((Number) arg2).intValue();
            $changed = $changed & 3;
            if ($changed == 2 && ((Composer) $composer).getSkipping()) {
               ((Composer) $composer).skipToGroupEnd();
            } else {
               // Fills all available space before the pull-to-refresh modifier is added on top.
               Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
               FeedState feed = (FeedState) this.second;
               // While the feed reports busy, the pull gesture is switched off, so a refresh
               // cannot be started by pulling during one.
               boolean enabled = !feed.busy;
               Modifier modifier = PullRefreshKt.pullRefresh(fill, (PullRefreshState) this.first, enabled);
               Composer impl = (Composer) $composer;
               // The group opened here must be closed by impl.endReplaceGroup() before the list is emitted.
               // Any early return between the two calls would leave the group open.
               impl.startReplaceGroup(434525065);
               // Uses non-short-circuit | so every changed call runs and records its input on each
               // composition; chartState is not among the compared inputs.
               boolean changed = impl.changedInstance(feed) | impl.changed((Function1) this.fourth) | impl.changed((Function1) this.fifth)
                  | impl.changed((LazyListState) this.third) | impl.changed(this.colors);
               // On first composition this returns Composer.Companion.getEmpty(), which forces the
               // builder to be created below.
               Object listContent = impl.rememberedValue();
               // Rebuild the list content only when an input changed or nothing is remembered yet
               if (changed || listContent == Composer.Companion.getEmpty()) {
                  listContent = new RouteContentBuilder(
                     (FeedState) this.second,
                     (MutableState) this.chartState,
                     (Function1) this.fourth,
                     (Function1) this.fifth,
                     (LazyListState) this.third,
                     this.colors
                  );
                  impl.updateRememberedValue(listContent);
               }
               // The remembered value is only ever a RouteContentBuilder stored in this group, so
               // the cast holds.
               Function1 content = (Function1) listContent;
               impl.endReplaceGroup();
               // The builder and the LazyColumn get the same LazyListState, so the remembered
               // content and the list share one scroll position.
               LazyDslKt.LazyColumn(modifier, (LazyListState) this.third, null, false, null, null, null, false, content, impl, 0, 252);
            }
            return Unit.INSTANCE;
         }
         default: {
            final Composer $composer = (Composer) arg1;
            int $changed = ((Number) arg2).intValue();
            $changed = $changed & 3;
            if ($changed == 2 && ((Composer) $composer).getSkipping()) {
               ((Composer) $composer).skipToGroupEnd();
            } else {
               // In this kind chartState carries the event handler that VehicleEditScreen receives
               // last.
               Function1 onEvent = (Function1) this.chartState;
               VehicleCertificateScreens.VehicleEditScreen(
                  (VehicleEditUiState) this.fifth,
                  this.colors,
                  (Function0) this.first,
                  (Function0) this.second,
                  (Function0) this.third,
                  (Function0) this.fourth,
                  onEvent,
                  $composer,
                  0
               );
            }
            return Unit.INSTANCE;
         }
      }
   }
}
