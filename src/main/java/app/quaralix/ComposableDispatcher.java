/*
 * Lets one class stand in for many parameterless composables: each instance keeps a selector in
 * differenceSeconds and a changed-flags word in flags. When the Compose runtime calls invoke with
 * a Composer and an Integer, the switch picks one screen or preview for that selector. It passes
 * that function the same composer and the stored flags with bit 0 set, normalized by
 * ComposeRuntime.updateChangedFlags, then returns Unit. No state changes after construction, so
 * one instance can be invoked any number of times with the same result.
 */
package app.quaralix;

import app.screens2.BackupNameScreens;
import app.screens2.GoBackScreens;
import app.screens2.VehicleServicesBackupScreens;
import app.screens2.VehicleServicesScreens;

import app.ui2.DetailsRouteScreens;

import app.ui9.AnimatedBox;
import app.ui9.ConfiguratorScreens;
import app.ui9.DetailsScreens;
import app.ui9.PlayerView2;
import app.ui9.PlugChargeScreens;
import app.ui9.PortalItemScreens;
import app.ui9.PreviewScreens;
import app.ui9.ReportScreens;
import app.ui9.SearchServiceScreens;
import app.ui9.ServiceBookScreens;
import app.ui9.ServiceDashboardScreens;
import app.ui9.ServiceDetailScreens;

import kotlin.jvm.functions.Function2;

import app.imageviewer.ImageViewerComposables;

import kotlin.Unit;

import app.ui.lambdas.MessagesScreen;

import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;

import app.scanner.compose.ScannerComposablesKt;

/**
 * Each instance captures a single (flags, selector) pair, so a call site can hand the runtime a
 * restart callback without a dedicated class per screen.
 */
public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the composable to call: values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls through to VehicleServicesScreen.
     */
    public final int differenceSeconds;
    /**
     * Changed-flags word captured at construction; invoke never uses it as is, but always ORs in 1
     * and passes the result through updateChangedFlags.
     */
    public final int flags;

    /**
     * The first argument becomes flags and the second becomes the selector, which is the opposite
     * of the field order; for example, new ComposableDispatcher(0, 5) renders MessagesRoute with
     * flags 0 | 1 = 1 before normalization.
     */
    public ComposableDispatcher(int i, int i2) {
        this.differenceSeconds = i2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.differenceSeconds;
        // Both casts throw ClassCastException if the runtime passes anything other than a Composer
        // and an Integer.
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        switch (i) {
            case 0:
                // The result is discarded, so the call only makes a null second argument fail here
                // with NullPointerException before any composable runs.
                number.intValue();
                // Setting bit 0 means a stored word of 0 reaches updateChangedFlags as 1 and a
                // stored 6 reaches it as 7; every other branch builds its flags the same way.
                PlayerView2.audioPlayerPreview(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                number.intValue();
                PlayerView2.audioPlayerSizedPreview(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                number.intValue();
                ReportScreens.ReportScreen(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                number.intValue();
                ReportScreens.emptyReportState(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                number.intValue();
                ConfiguratorScreens.ConfiguratorPreview(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                number.intValue();
                MessagesScreen.MessagesRoute(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                number.intValue();
                MessagesScreen.LoadingIndicator(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                number.intValue();
                MessagesScreen.EmptyState(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                number.intValue();
                AnimatedBox.preview(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                number.intValue();
                ScannerComposablesKt.ScanHintBox(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                number.intValue();
                ScannerComposablesKt.CornerFrame(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                number.intValue();
                // Selectors 11 and 12 both reach ImageViewerScreen, so either value renders the
                // same content.
                ImageViewerComposables.ImageViewerScreen(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                number.intValue();
                ImageViewerComposables.ImageViewerScreen(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                number.intValue();
                ImageViewerComposables.ImageViewerPreview(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 14:
                number.intValue();
                ServiceBookScreens.ServiceBookRoute(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 15:
                number.intValue();
                PortalItemScreens.mijnPortalItemPreview(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 16:
                number.intValue();
                SearchServiceScreens.showSearchServiceScreen(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 17:
                number.intValue();
                SearchServiceScreens.showInfoMessage(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 18:
                // getClass() stands in for intValue() here; it has the same effect of failing on a
                // null Integer.
                number.getClass();
                SearchServiceScreens.showSearchHint(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 19:
                number.intValue();
                DetailsRouteScreens.DetailsRoute(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 20:
                number.intValue();
                PreviewScreens.preview(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 21:
                number.intValue();
                PlugChargeScreens.plugChargePreview(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 22:
                number.intValue();
                ServiceDashboardScreens.ServiceDashboardViewModelScreen(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 23:
                number.intValue();
                ServiceDetailScreens.ServiceDetailScreen(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 24:
                number.intValue();
                ServiceDetailScreens.ServiceDetailEmptyState(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 25:
                number.intValue();
                DetailsScreens.DetailsRoute(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 26:
                number.intValue();
                GoBackScreens.GoBackScreen(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 27:
                number.intValue();
                BackupNameScreens.BackupNameScreen(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 28:
                number.intValue();
                VehicleServicesBackupScreens.VehicleServicesBackupScreen(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Covers selector 29 and every value not listed above.
            default:
                number.intValue();
                VehicleServicesScreens.VehicleServicesScreen(composer, ComposeRuntime.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
