/*
 * Restart callback shared by two unrelated composables. The first constructor takes a
 * ServiceDetailState and twelve callbacks along with a caller-given kind, and kinds 0 and 1 both
 * replay ServiceScreens.ServiceDetailContent. The second constructor takes strings, a Modifier and
 * callbacks, fixes kind 2, and that kind replays ErrorDialogs.ErrorScreenContent. The fields are
 * typed Object or Function, so each branch casts them back to what its constructor stored. For
 * that reason, an instance from the first constructor must be given kind 0 or 1. Each branch
 * passes three masks: the first with the forced-run bit, the second through updateChangedFlags,
 * and the third as stored.
 */
package app.ui2;

import app.booking2.ServiceDetailState;
import app.ui10.ErrorDialogs;
import app.ui9.ServiceScreens;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StepContent implements Function2 {
    public final int kind;
    /**
     * Holds the ServiceDetailState from the first constructor or the title string from the second.
     */
    public final Object owner;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function0 onStep;
    /**
     * Fields first through eighth hold Function0 and Function1 callbacks for kinds 0 and 1. For
     * kind 2 they hold strings, except eighth, which holds a Modifier.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds a Function1 for kinds 0 and 1 and a Function2 for kind 2.
     */
    public final Function content;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final int flags;
    public final int extraFlags;
    /**
     * Passed through unchanged, unlike the other two masks.
     */
    public final int lastFlags;

    /**
     * Parameter names do not match the fields they fill. second fills first, third fills second,
     * and fifth and sixth fill third and fourth. successResult fills content, and description
     * through onOfflineMessage fill fifth through eighth.
     */
    public StepContent(ServiceDetailState owner, Function0 onStart, Function0 onEnd, Function0 onStep, Function0 second, Function0 third, Function1 fifth, Function1 sixth, Function1 successResult, Function0 description, Function0 onTimeout, Function0 onTimeProgress, Function0 onOfflineMessage, int flags, int extraFlags, int lastFlags, int i) {
        this.kind = i;
        this.owner = owner;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onStep = onStep;
        this.first = second;
        this.second = third;
        this.third = fifth;
        this.fourth = sixth;
        this.content = successResult;
        this.fifth = description;
        this.sixth = onTimeout;
        this.seventh = onTimeProgress;
        this.eighth = onOfflineMessage;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.lastFlags = lastFlags;
    }

    /**
     * Stores its arguments in positional fields in a shuffled order. value5 to value7 go to fifth
     * through seventh, and title2 and i go to third and fourth. The Function2 named onEnd goes to
     * content, while subtitle goes to onEnd.
     */
    public StepContent(String title, String description, String value4, String value5, String value6, String value7, Function0 onIdle, Modifier action, String title2, String i, Function0 subtitle, Function2 onEnd, Function0 content, int i4, int i5, int i3) {
        this.kind = 2;
        this.owner = title;
        this.first = description;
        this.second = value4;
        this.fifth = value5;
        this.sixth = value6;
        this.seventh = value7;
        this.onStart = onIdle;
        this.eighth = action;
        this.third = title2;
        this.fourth = i;
        this.onEnd = subtitle;
        this.content = onEnd;
        this.onStep = content;
        this.flags = i4;
        this.extraFlags = i5;
        this.lastFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                Object state = this.owner;
                Function0 onSubmit = this.onStart;
                Function0 close = this.onEnd;
                Function0 onStep = this.onStep;
                Object onAction = this.first;
                Object err = this.second;
                Object onComment = this.third;
                Object onTimeSelected = this.fourth;
                Object onCustomerChange = this.content;
                Object onExtraChange = this.fifth;
                Object orderDamagedParts = this.sixth;
                Object saveDamagedParts = this.seventh;
                Object saveOtherDamages = this.eighth;
                int isLasting = this.flags;
                // The casts restore the types the first constructor stored: first and second
                // become Function0; third, fourth and content become Function1; fifth through
                // eighth become Function0.
                ServiceScreens.ServiceDetailContent((ServiceDetailState) state, onSubmit, close, onStep, (Function0) onAction, (Function0) err, (Function1) onComment, (Function1) onTimeSelected, (Function1) onCustomerChange, (Function0) onExtraChange, (Function0) orderDamagedParts, (Function0) saveDamagedParts, (Function0) saveOtherDamages, composer, RecomposeScopeImplKt.updateChangedFlags(isLasting | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraFlags), this.lastFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                Object state = this.owner;
                Function0 onSubmit = this.onStart;
                Function0 close = this.onEnd;
                Function0 onStep = this.onStep;
                Object onAction = this.first;
                Object err = this.second;
                Object onComment = this.third;
                Object onTimeSelected = this.fourth;
                Object onCustomerChange = this.content;
                Object onExtraChange = this.fifth;
                Object orderDamagedParts = this.sixth;
                Object saveDamagedParts = this.seventh;
                Object saveOtherDamages = this.eighth;
                int isLasting = this.flags;
                // Same call as kind 0; both kinds share this replay.
                ServiceScreens.ServiceDetailContent((ServiceDetailState) state, onSubmit, close, onStep, (Function0) onAction, (Function0) err, (Function1) onComment, (Function1) onTimeSelected, (Function1) onCustomerChange, (Function0) onExtraChange, (Function0) orderDamagedParts, (Function0) saveDamagedParts, (Function0) saveOtherDamages, composer, RecomposeScopeImplKt.updateChangedFlags(isLasting | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraFlags), this.lastFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                Object description = this.owner;
                Object value = this.first;
                Object value2 = this.second;
                Object value3 = this.fifth;
                Object value4 = this.sixth;
                Object value5 = this.seventh;
                Function0 onIdle = this.onStart;
                Object child = this.eighth;
                Object value6 = this.third;
                Object value7 = this.fourth;
                Function0 close = this.onEnd;
                Object section = this.content;
                Function0 payload = this.onStep;
                int isLasting = this.flags;
                // Reads the fields in the order ErrorScreenContent expects. owner, first, second,
                // fifth, sixth and seventh are read as strings, then onStart, then eighth as a
                // Modifier. third and fourth follow as strings, then onEnd, content as a
                // Function2, and onStep.
                ErrorDialogs.ErrorScreenContent((String) description, (String) value, (String) value2, (String) value3, (String) value4, (String) value5, onIdle, (Modifier) child, (String) value6, (String) value7, close, (Function2) section, payload, composer, RecomposeScopeImplKt.updateChangedFlags(isLasting | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraFlags), this.lastFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
