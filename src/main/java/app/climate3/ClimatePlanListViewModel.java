/*
 * Holds the charging limit screen's state, starting at the default range's start, and begins
 * observing the limit source as soon as it is built.
 */
package app.climate3;

import app.action3.ListenerInvoker;

import app.climate.ChargingLimitFlowSupplier;

import app.climate.EmitSettingsEvent;

import app.ranges.IntRangeStep;

import app.state5.BaseViewModel;

public final class ClimatePlanListViewModel extends BaseViewModel<ChargingLimitState> {
   public final EmitSettingsEvent emitSettings;
   public final ListenerInvoker listenerInvoker;
   /**
    * Shared by every instance; its start and the range itself seed the first state before any
    * limit arrives.
    */
   public static final IntRangeStep DEFAULT_RANGE = new IntRangeStep(50, 100, 1);

   public ClimatePlanListViewModel(ChargingLimitFlowSupplier limitSource, EmitSettingsEvent emitSettings, ListenerInvoker listenerInvoker) {
      super(new ChargingLimitState(DEFAULT_RANGE.getStart(), DEFAULT_RANGE));
      this.emitSettings = emitSettings;
      this.listenerInvoker = listenerInvoker;
      this.runAction(new ObserveFlowAction(limitSource, this, null));
   }
}
