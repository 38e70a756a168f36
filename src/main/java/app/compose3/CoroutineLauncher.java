package app.compose3;

import kotlinx.coroutines.CoroutineScope;
import app.sheet.BottomSheetState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Launches one of three sheet coroutines in the scope; id selects which, anything above 1 launches
 * the messages one.
 */
public final class CoroutineLauncher implements Function0 {
    public final int id;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public CoroutineLauncher(Gu.c_2 scope, BottomSheetState bottomSheetState, int i) {
        this.id = i;
        this.scope = scope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                CustomDriveAvailability customDriveAvailability = new CustomDriveAvailability(this.sheetState, null);
                // The trailing 3 marks the context and start arguments as defaults, so launch uses
                // the scope's context and starts immediately.
                Bu.G_2.D(this.scope, null, null, customDriveAvailability, 3);
                return Unit.INSTANCE;
            case 1:
                BottomSheetLambda bottomSheetLambda = new BottomSheetLambda(this.sheetState, null);
                Bu.G_2.D(this.scope, null, null, bottomSheetLambda, 3);
                return Unit.INSTANCE;
            default:
                MessagesDependencies messagesDependencies = new MessagesDependencies(this.sheetState, null);
                Bu.G_2.D(this.scope, null, null, messagesDependencies, 3);
                return Unit.INSTANCE;
        }
    }
}
