/*
 * Packs one composable call into a two-argument function object so it can be invoked later with a
 * Composer and an integer. Each instance stores an id, three untyped argument slots and a flags
 * value. invoke switches on id, casts the slots to the types that branch's composable expects, and
 * forwards them along with the Composer. The id and the slot contents must match when the object
 * is built, because a slot holding the wrong type fails with a ClassCastException only when invoke
 * runs. Apart from ids 24 and 25, every branch ignores the second argument and returns
 * Unit.INSTANCE.
 */
package app.dispatch4;

import app.account.ActiveRewardState;
import app.account.AvailableRewardState;
import account.Direction;
import app.account.LinkModel;
import account.LoyaltyProgramDetails;
import app.account.ModeState;
import app.account.PointsState;
import app.account.RewardsState;
import account.SegmentState;
import app.account.ServicePartnerInfo;

import accountcards.LinkCards;
import accountcards.RewardCards;

import actions.MainAction;

import app.zendavo.addcard.AddZendaVoUiState;

import android.content.Intent;

import androidx.media3.exoplayer.ExoPlayer;

import callbacks.ClickAction;

import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl;

import app.charging.ui2.ChargeSettingsState;

import kotlin.Unit;

import coverage.CoverageInfo;
import app.dispatch5.CoverageState;

import coveragecards.CoverageViews;

import app.ui.session.FilterState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambda.ComposableLambda;

import layout.ColumnScope;

import links.LinkViews;

import app.ui7.MainContent;

import media.PlaybackInfo;

import notifications.NotificationChannelsState;

import pagemodel.PageState;

import pages.PageComposables;

import player.PlayerOverlays;
import player.PlayerViews;

import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import screens.AvailableRewardScreen;
import screens.ChargeSettingsScreen;
import screens.CoverageScreen;
import screens.DirectionScreen;
import screens.FilterScreen;
import screens.LoyaltyProgramScreen;
import screens.ModeScreen;
import screens.NotificationScreens;
import app.ui10.PointsScreens;
import app.ui10.RewardScreens;
import screens.SegmentScreen;
import screens.SelectionScreen;
import screens.ServicePartnerScreen;
import screens.TextFieldScreen;
import screens.VehicleViewScreen;

import selection.SelectionState;

import app.tariff3.TariffActivationOption;

import tariffui.TariffViews;

import androidx.compose.ui.Modifier;

import app.vehicle.State;
import app.vehicle.ViewState;

import vehiclecards.VehicleCards;

/** Composable lambda that forwards to one of several composables, chosen by {@code id}. */
public final class DelegatingInvoker implements Function2 {
   /**
    * Selects the branch in invoke. Values 0 through 28 have their own case, and any other value,
    * including a negative one, runs the default branch.
    */
   public final int id;
   /**
    * Untyped slot that usually holds the state passed as the composable's first argument. For id
    * 28 and the default branch it is the MainContent whose method is called.
    */
   public final Object target;
   /**
    * Untyped slot whose type depends on id. Most branches pass first before second, but ids 14, 18
    * and 20 pass second before first, and id 23 and the default branch reorder the slots further.
    */
   public final Object first;
   public final Object second;
   /**
    * Flags captured at construction. Most branches set its lowest bit and pass it through
    * ComposeRuntime.updateChangedFlags on every call, while ids 24 and 25 pass it unchanged.
    */
   public final int changed;

   /**
    * Fixes id to 6. target is set to ColumnScope.INSTANCE, although branch 6 reads only first and
    * second.
    */
   public DelegatingInvoker(ComposableLambda first, ComposableLambda second, int changed) {
      this.id = 6;
      ColumnScope scope = ColumnScope.INSTANCE;
      this.target = scope;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Fixes id to 23 and takes a ClickAction, a TariffActivationOption and a String, which are the
    * exact types branch 23 casts to.
    */
   public DelegatingInvoker(ClickAction first, TariffActivationOption target, String second, int changed) {
      this.id = 23;
      this.first = first;
      this.target = target;
      this.second = second;
      this.changed = changed;
   }

   /**
    * General form in which the caller supplies id and must pass objects that match the casts of
    * that id's branch. For example, id 0 needs a PageState and two Function0 values.
    */
   public DelegatingInvoker(Object target, Object first, Object second, int changed, int id) {
      this.id = id;
      this.target = target;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Same as the general form, except that second comes before first in the parameter list and
    * first is typed as Function0. This suits branches such as 14, 18 and 20, where first is cast
    * to Function0.
    */
   public DelegatingInvoker(Object target, Object second, Function0 first, int changed, int id) {
      this.id = id;
      this.target = target;
      this.second = second;
      this.first = first;
      this.changed = changed;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object obj, Object obj2) {
      // obj is cast to Composer in every branch. The switch only chooses which composable receives
      // the stored slots.
      switch (this.id) {
         case 0:
            // Flag example: with changed = 4, changed | 1 = 5, and 5 is what
            // ComposeRuntime.updateChangedFlags receives here and in every branch built the same
            // way.
            PageComposables.PageScreen((PageState) this.target, (Function0) this.first, (Function0) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 1:
            VehicleCards.VehicleCard((State) this.target, (Function0) this.first, (Function0) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 2:
            VehicleViewScreen.VehicleView((ViewState) this.target, (Function0) this.first, (Function0) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 3:
            SelectionScreen.SelectionList((SelectionState) this.target, (Function1) this.first, (Function1) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 4:
            LinkViews.TextLink((String) this.target, (Modifier) this.first, (ComposableLambda) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 5:
            LinkViews.IntentLink((Intent) this.target, (Modifier) this.first, (ComposableLambda) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 6:
            // target is not read here, so the ColumnScope stored by the id-6 constructor has no
            // effect on the call.
            LinkViews.ColumnSection((ComposableLambda) this.first, (ComposableLambda) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 7:
            SegmentScreen.SegmentCard((SegmentState) this.target, (Function0) this.first, (Function0) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 8:
            PointsScreens.PointsCard((PointsState) this.target, (Function0) this.first, (Function0) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 9:
            LoyaltyProgramScreen.LoyaltyProgramCard((LoyaltyProgramDetails) this.target, (Function0) this.first, (Function0) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 10:
            ServicePartnerScreen.ServicePartnerCard((ServicePartnerInfo) this.target, (Function1) this.first, (Function1) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 11:
            RewardScreens.RewardsCard((RewardsState) this.target, (Function0) this.first, (Function0) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 12:
            RewardCards.ActiveRewardCard((ActiveRewardState) this.target, (Function0) this.first, (Function0) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 13:
            AvailableRewardScreen.AvailableRewardCard((AvailableRewardState) this.target, (Function0) this.first, (Function0) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 14:
            // The argument order here is target, second, first, so second must be a Modifier and
            // first a Function0.
            LinkCards.LinkCard((LinkModel) this.target, (Modifier) this.second, (Function0) this.first, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 15:
            ModeScreen.ModeSelector((ModeState) this.target, (Modifier) this.first, (Function1) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 16:
            DirectionScreen.DirectionSelector((Direction) this.target, (Modifier) this.first, (Function1) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 17:
            NotificationScreens.NotificationChannels((NotificationChannelsState) this.target, (Function0) this.first, (Function0) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 18:
            // Passes second as a Function1 before first as a Function0.
            ChargeSettingsScreen.ChargeSettingsContent((ChargeSettingsState) this.target, (Function1) this.second, (Function0) this.first, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 19:
            FilterScreen.FilterContent((FilterState) this.target, (Function1) this.first, (Function1) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 20:
            // The String comes from second and the Function0 from first.
            CoverageViews.CoverageHeader((CoverageInfo) this.target, (String) this.second, (Function0) this.first, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 21:
            CoverageScreen.CoverageContent((CoverageState) this.target, (Function1) this.first, (Function1) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 22:
            // target holds a Function1 here rather than a state object, and first holds the
            // String.
            TextFieldScreen.LabeledTextField((Function1) this.target, (String) this.first, (Modifier) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 23:
            // first comes before target in the call, which matches the parameter order of the
            // id-23 constructor.
            TariffViews.ActivationOptionItem((ClickAction) this.first, (TariffActivationOption) this.target, (String) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 24:
            // Unlike the composable branches, this returns whatever MultiChargeSdkImpl.d returns
            // and passes changed without setting the low bit. It also requires obj2 to be an
            // Integer: any other type fails with a ClassCastException, and null fails with a
            // NullPointerException on unboxing.
            return MultiChargeSdkImpl.d((MultiChargeSdkImpl) this.target, (String) this.first, (String) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
         case 25:
            // Same calling pattern as branch 24, except that second is cast to Function1 instead
            // of String.
            return MultiChargeSdkImpl.e((MultiChargeSdkImpl) this.target, (String) this.first, (Function1) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
         case 26:
            // first must be a MutableState and second a Modifier.
            PlayerViews.PlayerSurface((ExoPlayer) this.target, (MutableState) this.first, (Modifier) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 27:
            PlayerOverlays.PlayerTitleBar((String) this.target, (MutableState) this.first, (PlaybackInfo) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         // Calls an instance method on the MainContent held in target rather than a static
         // composable.
         case 28:
            ((MainContent) this.target).getActionWrapper((MainAction) this.first, (MainAction) this.second, (Composer) obj, ComposeRuntime.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         // Handles id 29 and any unlisted id. The recomputed flags go first, then second as a
         // Function1, then first as an AddZendaVoUiState, with the Composer last.
         default:
            ((MainContent) this.target).showContent(ComposeRuntime.updateChangedFlags(this.changed | 1), (Function1) this.second, (AddZendaVoUiState) this.first, (Composer) obj);
            return Unit.INSTANCE;
      }
   }
}
