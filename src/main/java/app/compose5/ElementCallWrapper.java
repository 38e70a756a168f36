package app.compose5;

import app.screens2.BackupScreensKt;
import app.screens2.InfoScreens;
import app.screens2.NumberScreenKt;
import app.screens2.SpinAndFuelScreens;
import app.screens2.StatusScreens;
import app.screens2.WindowScreens;

import app.ui9.ChargeLimitComposables;
import app.ui9.ComposeHelpers;
import app.ui9.ChartLazyList;
import app.ui9.MapLocationComposables;
import app.ui9.SwitchRenderer;
import app.ui9.TripStatisticsComposables;
import app.ui9.TripStatisticsComposables2;

import com.google.crypto.tink.shaded.protobuf.o0;

import G0.m_2;

import mu.p_2;

import u0.e_2;
import u0.o_2;

import Xt.D_2;

/**
 * Restart lambda for screens that take one element; variant picks the composable, and several
 * pairs of variants call the same one.
 */
public final class ElementCallWrapper implements p_2 {
    public final int variant;
    public final m_2 element;
    public final int changedFlags;

    public ElementCallWrapper(m_2 element, int changedFlags, int variant) {
        this.variant = variant;
        this.element = element;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object selfRef, Object snapshot) {
        // Every branch passes the stored changed flags with bit 1 set so the restarted call always
        // runs, and ignores the incoming Integer.
        switch (this.variant) {
            case 0:
                o_2 composer = (o_2) selfRef;
                Integer integer = (Integer) snapshot;
                ChargeLimitComposables.VehicleDetailsRoute(element, composer, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 1:
                o_2 composer2 = (o_2) selfRef;
                Integer integer2 = (Integer) snapshot;
                ChargeLimitComposables.ChargeLimitSurface(element,
                        composer2, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 2:
                o_2 composer3 = (o_2) selfRef;
                Integer integer3 = (Integer) snapshot;
                SwitchRenderer.SwitchScreen(element, composer3, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 3:
                o_2 composer4 = (o_2) selfRef;
                Integer integer4 = (Integer) snapshot;
                SwitchRenderer.SwitchScreen(element, composer4, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 4:
                o_2 composer5 = (o_2) selfRef;
                Integer integer5 = (Integer) snapshot;
                SwitchRenderer.SwitchScreenContent(element, composer5, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 5:
                o_2 composer6 = (o_2) selfRef;
                Integer i = (Integer) snapshot;
                TripStatisticsComposables.RemoteTripStatisticsScreen(element, composer6, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 6:
                o_2 composer7 = (o_2) selfRef;
                Integer i2 = (Integer) snapshot;
                TripStatisticsComposables.RemoteTripStatisticsScreen(element, composer7, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 7:
                o_2 composer8 = (o_2) selfRef;
                Integer integer6 = (Integer) snapshot;
                ChartLazyList.ChartPreview(element, composer8, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 8:
                o_2 composer9 = (o_2) selfRef;
                Integer i3 = (Integer) snapshot;
                TripStatisticsComposables2.RemoteTripStatisticsEntry(element, composer9, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 9:
                o_2 composer10 = (o_2) selfRef;
                Integer i4 = (Integer) snapshot;
                TripStatisticsComposables2.RemoteTripStatisticsEntry(element, composer10, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 10:
                o_2 composer11 = (o_2) selfRef;
                Integer i5 = (Integer) snapshot;
                ComposeHelpers.ProgressIndicator(element, composer11, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 11:
                o_2 composer12 = (o_2) selfRef;
                Integer i6 = (Integer) snapshot;
                o0.c(element, composer12, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 12:
                o_2 composer13 = (o_2) selfRef;
                Integer integer7 = (Integer) snapshot;
                MapLocationComposables.MapScreenContainer(element, composer13, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 13:
                o_2 composer14 = (o_2) selfRef;
                Integer integer8 = (Integer) snapshot;
                NumberScreenKt.NumberScreen(element, composer14, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 14:
                o_2 composer15 = (o_2) selfRef;
                Integer integer9 = (Integer) snapshot;
                NumberScreenKt.NumberScreen(element, composer15, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 15:
                o_2 composer16 = (o_2) selfRef;
                Integer integer10 = (Integer) snapshot;
                WindowScreens.PinScreen(element, composer16, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 16:
                o_2 composer17 = (o_2) selfRef;
                Integer integer11 = (Integer) snapshot;
                WindowScreens.PinScreen(element, composer17, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 17:
                o_2 composer18 = (o_2) selfRef;
                Integer integer12 = (Integer) snapshot;
                BackupScreensKt.ContinueConfirmationScreen(element, composer18, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 18:
                o_2 composer19 = (o_2) selfRef;
                Integer integer13 = (Integer) snapshot;
                BackupScreensKt.ContinueConfirmationScreen(element, composer19, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 19:
                o_2 composer20 = (o_2) selfRef;
                Integer integer14 = (Integer) snapshot;
                SpinAndFuelScreens.SpinScreen(element, composer20, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 20:
                o_2 composer21 = (o_2) selfRef;
                Integer integer15 = (Integer) snapshot;
                SpinAndFuelScreens.SpinScreen(element, composer21, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 21:
                o_2 composer22 = (o_2) selfRef;
                Integer i7 = (Integer) snapshot;
                InfoScreens.InfoScreen(element, composer22, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 22:
                o_2 composer23 = (o_2) selfRef;
                Integer i8 = (Integer) snapshot;
                InfoScreens.InfoScreen(element, composer23, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 23:
                o_2 composer24 = (o_2) selfRef;
                Integer integer16 = (Integer) snapshot;
                InfoScreens.InfoScreenContent(element, composer24, e_2.e0(changedFlags | 1));
                return D_2.a;
            case 24:
                o_2 composer25 = (o_2) selfRef;
                Integer i9 = (Integer) snapshot;
                StatusScreens.Screen(element, composer25, e_2.e0(changedFlags | 1));
                return D_2.a;
            // Any variant from 25 up ends here, drawing StatusScreens.Screen.
            default:
                o_2 composer26 = (o_2) selfRef;
                Integer i10 = (Integer) snapshot;
                StatusScreens.Screen(element, composer26, e_2.e0(changedFlags | 1));
                return D_2.a;
        }
    }
}
