/*
 * Zero-argument function that sends one fixed value, picked by the caseIndex given at
 * construction, to the handler and returns Unit. Each call on the same instance sends the same
 * value; for example caseIndex 4 sends BackEvent.CLOSE and caseIndex 1 sends ContentState.PRIMARY.
 * The handler is an untyped Function1, so it must accept whatever type its index selects.
 */
package app.zenredor.styles;

import charging.AppSettings;
import charging.KeyStatus;
import charging.ObstacleArea;
import charging.ToStringHelper;

import confirmation.CustomDriveAvailability;

import dispatch.DispatchEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import overview.CloseOverviewEvent;
import overview.OpenOverviewEvent;

import screen.ScreenEvent;

import app.subscription2.ContentState;

import app.tariff.ui.BackEvent;

public final class EffectDispatcher implements Function0 {

  public final int caseIndex;
  public final Function1 handler;

  public EffectDispatcher(int caseIndex, Function1 handler) {
    this.caseIndex = caseIndex;
    this.handler = handler;
  }

  @Override
  public final Object invoke() {
    // Case labels are out of numeric order, which does not matter for a switch; each case returns
    // right after one handler call.
    switch (this.caseIndex) {
      case 1:
        ContentState contentstateb = ContentState.PRIMARY;
        this.handler.invoke(contentstateb);
        return Unit.INSTANCE;
      case 2:
        ContentState contentstatec = ContentState.SECONDARY;
        this.handler.invoke(contentstatec);
        return Unit.INSTANCE;
      case 3:
        // The handler gets a boxed Integer with value 0, not an enum constant or object.
        Integer value = 0;
        this.handler.invoke(value);
        return Unit.INSTANCE;
      case 5:
        BackEvent backeventa = BackEvent.BACK;
        this.handler.invoke(backeventa);
        return Unit.INSTANCE;
      case 8:
        AppSettings appsettingsa = AppSettings.INSTANCE;
        this.handler.invoke(appsettingsa);
        return Unit.INSTANCE;
      case 4:
        BackEvent backeventb = BackEvent.CLOSE;
        this.handler.invoke(backeventb);
        return Unit.INSTANCE;
      case 0:
        CustomDriveAvailability custom_drive_availability = CustomDriveAvailability.UNAVAILABLE;
        this.handler.invoke(custom_drive_availability);
        return Unit.INSTANCE;
      case 6:
        DispatchEvent dispatchevent = DispatchEvent.INSTANCE;
        this.handler.invoke(dispatchevent);
        return Unit.INSTANCE;
      case 7:
        ToStringHelper tostringhelpera = ToStringHelper.INSTANCE;
        this.handler.invoke(tostringhelpera);
        return Unit.INSTANCE;
      case 9:
        ObstacleArea obstaclearea = ObstacleArea.INSTANCE;
        this.handler.invoke(obstaclearea);
        return Unit.INSTANCE;
      case 10:
        KeyStatus keystatus = KeyStatus.INSTANCE;
        this.handler.invoke(keystatus);
        return Unit.INSTANCE;
      // Cases 11 and 12 both send ScreenEvent.INSTANCE, so the handler cannot tell them apart.
      case 11:
        ScreenEvent value2 = ScreenEvent.INSTANCE;
        this.handler.invoke(value2);
        return Unit.INSTANCE;
      case 12:
        ScreenEvent value3 = ScreenEvent.INSTANCE;
        this.handler.invoke(value3);
        return Unit.INSTANCE;
      case 13:
        OpenOverviewEvent openoverviewevent = OpenOverviewEvent.INSTANCE;
        this.handler.invoke(openoverviewevent);
        return Unit.INSTANCE;
      // Any index outside 0 to 13, negative ones included, sends CloseOverviewEvent.INSTANCE.
      default:
        CloseOverviewEvent closeoverviewevent = CloseOverviewEvent.INSTANCE;
        this.handler.invoke(closeoverviewevent);
        return Unit.INSTANCE;
    }
  }
}
