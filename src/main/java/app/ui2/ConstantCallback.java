/*
 * Turns a one-argument callback into a no-argument one by binding a fixed value chosen by
 * $r8$classId. The values include booleans, map styles, load states, page and repeat modes,
 * charging categories and singleton events. Each invoke passes that value to f$0 and returns Unit,
 * so a UI element that needs a Function0 can report a fixed choice through a shared Function1
 * handler. Several ids bind identical values: 0 and 3, 1 and 4, 26 and 27, and 2 with the default.
 */
package app.ui2;

import app.account.PageUpdate;
import app.charging5.ChargingCategory;
import app.welvivia.detail.WelviViaRefresh;
import app.zendavo.OnOrderZendaVoCtaClick;
import app.zendavo.ZendaVoRefresh;
import app.zendavo.ShowCardResponse;
import app.zendavo.order.OrderZendaVo;
import app.climate3.ScheduleRepeatMode;
import app.details.DetailsClosed;
import app.details.DetailsOpened;
import app.details.DetailsReset;
import app.events2.EventsClear;
import app.events2.EventsDismiss;
import app.events2.EventsRefresh;
import app.screen.ScreenClose;
import app.state5.StateError;
import app.state5.StateEmpty;
import app.state5.StateLoading;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import map.overlay.MapStyle;

public final class ConstantCallback implements Function0 {

    public final int $r8$classId;
    /**
     * This is a raw Function1, and nothing checks that the handler accepts the type its id sends.
     * Whoever builds the instance must pair each id with a matching handler; id 5, for example,
     * needs one that takes a MapStyle.
     */
    public final Function1 f$0;

    public ConstantCallback(int i, Function1 function1) {
        this.$r8$classId = i;
        this.f$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.f$0.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.f$0.invoke("");
                return Unit.INSTANCE;
            case 3:
                this.f$0.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.f$0.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            // Ids 5 and 6 form a pair that picks between the two map styles, so a toggle can hold
            // one instance of each.
            case 5:
                this.f$0.invoke(MapStyle.Normal);
                return Unit.INSTANCE;
            case 6:
                this.f$0.invoke(MapStyle.Satellite);
                return Unit.INSTANCE;
            case 7:
                this.f$0.invoke(StateLoading.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.f$0.invoke(StateEmpty.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.f$0.invoke(StateError.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.f$0.invoke(PageUpdate.AllRewards);
                return Unit.INSTANCE;
            case 11:
                this.f$0.invoke(PageUpdate.Redeemed);
                return Unit.INSTANCE;
            case 12:
                this.f$0.invoke(ScheduleRepeatMode.Once);
                return Unit.INSTANCE;
            case 13:
                this.f$0.invoke(ScheduleRepeatMode.Recurring);
                return Unit.INSTANCE;
            case 14:
                this.f$0.invoke(ChargingCategory.News);
                return Unit.INSTANCE;
            case 15:
                this.f$0.invoke(ChargingCategory.Cars);
                return Unit.INSTANCE;
            case 16:
                this.f$0.invoke(OrderZendaVo.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.f$0.invoke(ShowCardResponse.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                // Unlike the singleton cases, id 18 builds a new OnOrderZendaVoCtaClick on every
                // invoke, so the receiver gets a distinct object each time.
                this.f$0.invoke(new OnOrderZendaVoCtaClick());
                return Unit.INSTANCE;
            case 19:
                this.f$0.invoke(ZendaVoRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.f$0.invoke(WelviViaRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.f$0.invoke(DetailsOpened.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.f$0.invoke(DetailsClosed.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.f$0.invoke(DetailsReset.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.f$0.invoke(EventsClear.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.f$0.invoke(EventsDismiss.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.f$0.invoke(EventsRefresh.INSTANCE);
                return Unit.INSTANCE;
            // Ids 26 and 27 both send EventsRefresh.INSTANCE, so the receiver cannot tell which
            // one was used.
            case 27:
                this.f$0.invoke(EventsRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.f$0.invoke(ScreenClose.INSTANCE);
                return Unit.INSTANCE;
            // Any id other than 0–28 falls here and sends the same string as id 2. An out-of-range
            // selector therefore produces a call rather than an exception.
            default:
                this.f$0.invoke("");
                return Unit.INSTANCE;
        }
    }
}
