/*
 * Runs one of two large screens again from a single class. The first constructor feeds the inquiry
 * summary content through kind 0 or 1. The second fixes kind at 2 and feeds the parking screen.
 * Three fields typed Object carry different values for each constructor and are cast back in the
 * matching branch. Both calls receive two flag words, the first with bit 0 set, and each goes
 * through the runtime's flag update.
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import app.contact.ContactDetailsUiState;

import app.slider.SliderState;

import app.timing.MaxStay;

import androidx.compose.foundation.layout.PaddingValues;

import app.ui10.MeldeNorScreensKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import parking.ParkingState;

import state.ScreenState;

import androidx.compose.runtime.Composer;

public final class SummaryLambda implements Function2 {

  public final int flags;
  public final int kind;
  /**
   * Typed ScreenState so it can hold either a ContactDetailsUiState or a ParkingState. Each branch
   * casts it to the type its constructor stored.
   */
  public final ScreenState source;
  /**
   * With the first constructor, a Function0 passed last to summaryContent. With the second, the
   * SliderState.
   */
  public final Object action;
  /**
   * With the first constructor, the third one-argument callback. With the second, the
   * PaddingValues.
   */
  public final Object thirdCallback;
  public final Function0 first;
  public final Function0 second;
  public final Function0 third;
  public final Function1 callback;
  public final Function0 fourth;
  public final Function0 fifth;
  public final Function1 secondCallback;
  public final Function0 sixth;
  /**
   * With the first constructor, the fourth one-argument callback. With the second, the MaxStay
   * value.
   */
  public final Object fourthCallback;
  public final Function0 seventh;
  /**
   * The second flag word, used as given. Only the first word gets the OR with 1.
   */
  public final int flagsTwo;


  /**
   * Takes kind from the caller, and it must be 0 or 1. Any other value reaches the branch that
   * casts source to ParkingState and action to SliderState, which throws ClassCastException for
   * these arguments.
   */
  public SummaryLambda(ContactDetailsUiState source, Function0 first, Function0 second, Function0 third, Function0 fourth, Function0 fifth, Function0 sixth, Function0 seventh, Function1 callback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function0 action, int flags, int flagsTwo, int kind) {
    this.kind = kind;
    this.source = source;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
    this.callback = callback;
    this.secondCallback = secondCallback;
    this.thirdCallback = thirdCallback;
    this.fourthCallback = fourthCallback;
    this.action = action;
    this.flags = flags;
    this.flagsTwo = flagsTwo;
  }

  /**
   * Fixes kind at 2, so invoke always takes the default branch, where the Object fields are cast
   * back to SliderState, PaddingValues and MaxStay.
   */
  public SummaryLambda(ParkingState source, SliderState action, PaddingValues thirdCallback, Function0 first, Function0 second, Function0 third, Function1 callback, Function0 fourth, Function0 fifth, Function1 secondCallback, Function0 sixth, MaxStay fourthCallback, Function0 seventh, int flags, int flagsTwo) {
    this.kind = 2;
    this.source = source;
    this.action = action;
    this.thirdCallback = thirdCallback;
    this.first = first;
    this.second = second;
    this.third = third;
    this.callback = callback;
    this.fourth = fourth;
    this.fifth = fifth;
    this.secondCallback = secondCallback;
    this.sixth = sixth;
    this.fourthCallback = fourthCallback;
    this.seventh = seventh;
    this.flags = flags;
    this.flagsTwo = flagsTwo;

  }


  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {

    int kind = this.kind;
    Composer composer = (Composer) rawComposer;

    // The untyped fields hold callbacks for the inquiry summary and screen state for the parking screen.
    switch (kind) {
      // Kinds 0 and 1 make the same summaryContent call.
      case 0: {
        ((Integer) rawChanged).getClass();
        int changedFlags = flags | 1;
        // Example: flags 6 and flagsTwo 6 become 7 and 6 before the runtime update.
        int changedFlagsTwo = flagsTwo;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        int updatedFlagsTwo = RecomposeScopeImplKt.updateChangedFlags(changedFlagsTwo);
        Function1 fourthAction = (Function1) this.fourthCallback;
        Function0 finalAction = (Function0) this.action;
        InquirySummarySections.summaryContent((ContactDetailsUiState) source, first, second, third, fourth, fifth, sixth, seventh, callback, secondCallback, (Function1) this.thirdCallback, fourthAction, finalAction, composer, updatedFlags, updatedFlagsTwo);
        return Unit.INSTANCE;
      }
      case 1: {

        ((Integer) rawChanged).getClass();
        int changedFlags = flags | 1;
        int changedFlagsTwo = flagsTwo;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        int updatedFlagsTwo = RecomposeScopeImplKt.updateChangedFlags(changedFlagsTwo);
        Function1 fourthAction = (Function1) this.fourthCallback;
        Function0 finalAction = (Function0) this.action;
        InquirySummarySections.summaryContent((ContactDetailsUiState) source, first, second, third, fourth, fifth, sixth, seventh, callback, secondCallback, (Function1) this.thirdCallback, fourthAction, finalAction, composer, updatedFlags, updatedFlagsTwo);
        return Unit.INSTANCE;
      }
      // This branch calls intValue on rawChanged instead of getClass. Both throw on null or a
      // non-Integer value.
      default: {
        ((Integer) rawChanged).intValue();
        int changedFlags = flags | 1;
        int changedFlagsTwo = flagsTwo;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        int updatedFlagsTwo = RecomposeScopeImplKt.updateChangedFlags(changedFlagsTwo);
        SliderState sliderState = (SliderState) this.action;
        PaddingValues padding = (PaddingValues) this.thirdCallback;
        MaxStay maxStay = (MaxStay) this.fourthCallback;
        MeldeNorScreensKt.ShowScreen((ParkingState) source, sliderState, padding, first, second, third, callback, fourth, fifth, secondCallback, sixth, maxStay, seventh, composer, updatedFlags, updatedFlagsTwo);
        return Unit.INSTANCE;
      }
    }


  }
}
