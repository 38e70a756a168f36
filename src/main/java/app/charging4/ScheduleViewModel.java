/*
 * Backs a charging schedule editor. It starts from a ChargingState2 with an empty string, an empty
 * list and a ChargingSettings of nulls, and runs a ChargingAlertCollector at construction.
 * previousStep and selectedStep are mutable and are never set here. formatStepTitle turns a
 * zero-based index into a numbered label.
 */
package app.charging4;

import kotlin.collections.EmptyList;
import app.action3.ListenerInvoker;
import app.charging9.QuadaRia;
import app.climate.ChargingLimitCollector;
import app.climate.EventCollector;
import app.climate.SettingsCollector;
import app.demo.VehicleRefreshAction;
import app.flow10.ActionFlowFactory;
import app.flow10.BoundsProvider;
import app.flow10.ForwardInputAction;
import app.polling.AndroidResources;
import app.state5.BaseViewModel;
import kotlin.collections.CollectionsKt;
import app.resources.StringResource;

public final class ScheduleViewModel extends BaseViewModel {

  public final BoundsProvider scheduleRepository;

  public final ForwardInputAction routineRepository;

  public final ChargingLimitCollector timeRepository;

  public final SettingsCollector dayRepository;

  public final EventCollector weekRepository;

  public final ActionFlowFactory calendarRepository;

  public final ListenerInvoker settingsRepository;

  public final StringResource resources;

  public final VehicleRefreshAction navigator;

  /**
   * Null until other code assigns it, as is selectedStep.
   */
  public QuadaRia previousStep;

  public QuadaRia selectedStep;

  public ScheduleViewModel(BoundsProvider scheduleRepository, ForwardInputAction routineRepository, ChargingLimitCollector timeRepository, SettingsCollector dayRepository, EventCollector weekRepository, ActionFlowFactory calendarRepository, ListenerInvoker settingsRepository, StringResource resources, VehicleRefreshAction navigator) {
    // Each (0xN & N) != 0 test is always true, so the arguments are "", EmptyList.INSTANCE and a
    // new ChargingSettings of four nulls.
    super(new ChargingState2((0x1 & 1) != 0 ? "" : null, (0x2 & 2) != 0 ? EmptyList.INSTANCE : null, null, (0x8 & 8) != 0 ? new ChargingSettings(null, null, null, null) : null, false, false, false, null));
    this.scheduleRepository = scheduleRepository;
    this.routineRepository = routineRepository;
    this.timeRepository = timeRepository;
    this.dayRepository = dayRepository;
    this.weekRepository = weekRepository;
    this.calendarRepository = calendarRepository;
    this.settingsRepository = settingsRepository;
    this.resources = resources;
    this.navigator = navigator;

    // Runs after every field is assigned, so anything the collector reads from this object is
    // already set.
    this.runAction(new ChargingAlertCollector(this, null));
  }

  public final String formatStepTitle(int index) {
    // Reads the resource string with no format arguments and appends a space and the one-based
    // number. For example, index 0 gives "<text> 1" and index 2 gives "<text> 3".
    return ((AndroidResources) this.resources).getString(2131889096, new Object[0]) + " " + (index + 1);
  }
}
