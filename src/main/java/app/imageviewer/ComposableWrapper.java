/*
 * One Function2 class that stands for several composable calls. Each instance keeps a call's
 * arguments in five Object slots plus two bit masks, and invoke picks the composable by kind and
 * passes it the slots after casting. The slot names fit only the image viewer call; other kinds
 * put unrelated types in the same slots, in other positions. So the type held in each slot depends
 * on kind and on which constructor filled it. Every branch takes the same steps and returns Unit.
 */
package app.imageviewer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import viewerstate.ImageViewerState;

import app.account.CampaignItem;

import app.valvaria.ItemConfig;

import app.biometric.DialogState;

import app.fuelstation.PaymentState;

import app.map7.RouteDetailScreensKt;

import app.screens2.SpinAndFuelScreens;

import app.scan.PreferencesState;
import app.scan.PreferencesStateAlt;

import app.state5.Listener;

import app.ui.error.ErrorUiComponents;

import app.ui10.ChallengeComposables;
import app.ui10.SettingsUi;
import app.ui10.UnitsScreens;

import app.ui9.CardComponent;
import app.ui9.LinkTextKt;

import ui.loadingcontent.ErrorState;

public final class ComposableWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 7 have their own cases, and any other value runs
     * SpinContent. Four constructors fix kind to 0, 1, 3 or 6, and the other two take it as a
     * parameter, so kinds 2, 4, 5, 7 and the default are built only through those two.
     */
    public final int kind;
    /**
     * The five slots are cast only inside invoke, so a slot of the wrong type shows up as a
     * ClassCastException when the composable runs, not when the wrapper is built.
     */
    public final Object $closeViewer;
    public final Object $onMediaItemChange;
    public final Object $onShowXml;
    public final Object $shareImage;
    public final Object $state;
    /**
     * The caller's changed mask; invoke sets its lowest bit and passes the result through e0 to
     * get the flags it hands on.
     */
    public final int changedBits;
    /**
     * Passed unchanged as the last argument of every composable call.
     */
    public final int defaultBits;

    public ComposableWrapper(ImageViewerState state, Function0 shareImage, Function0 onShowXml, Function0 closeViewer, Function1 onMediaItemChange, int changedBits, int defaultBits) {
        this.kind = 0;
        this.$state = state;
        this.$shareImage = shareImage;
        this.$onShowXml = onShowXml;
        this.$closeViewer = closeViewer;
        this.$onMediaItemChange = onMediaItemChange;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer;
        int flags;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                ImageViewerComposables.ImageViewerContent((ImageViewerState) this.$state, (Function0) this.$shareImage, (Function0) this.$onShowXml, (Function0) this.$closeViewer, (Function1) this.$onMediaItemChange, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // Kind 1 reads a Modifier from $onShowXml and two Function1 values from
                // $onMediaItemChange and $closeViewer, where the kind 1 constructor stores them.
                ChallengeComposables.ChallengeView((CampaignItem) this.$state, (Modifier) this.$onShowXml, (Function1) this.$onMediaItemChange, (Function1) this.$closeViewer, (Function0) this.$shareImage, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // Kind 2 has no constructor of its own, so a kind-taking constructor must put a
                // PaymentState in $state and a Function1 in $onMediaItemChange.
                CardComponent.PaymentCard((PaymentState) this.$state, (Function0) this.$shareImage, (Function1) this.$onMediaItemChange, (Function0) this.$onShowXml, (Function0) this.$closeViewer, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // The title and message are both Strings, held in $state and $onMediaItemChange,
                // and the ErrorState sits in $closeViewer, as the kind 3 constructor stores them.
                ErrorUiComponents.showErrorScreen((String) this.$state, (ErrorState) this.$closeViewer, (String) this.$onMediaItemChange, (Function0) this.$shareImage, (Function0) this.$onShowXml, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // Kinds 4 and 5 share one layout: Function0 in $shareImage and $onShowXml,
                // Function1 in $onMediaItemChange and a Modifier in $closeViewer. This is the
                // parameter order of the constructor that takes a Listener.
                SettingsUi.ThemeSettingsContent((PreferencesState) this.$state, (Function0) this.$shareImage, (Function1) this.$onMediaItemChange, (Function0) this.$onShowXml, (Modifier) this.$closeViewer, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                UnitsScreens.unitsContent((PreferencesStateAlt) this.$state, (Function0) this.$shareImage, (Function1) this.$onMediaItemChange, (Function0) this.$onShowXml, (Modifier) this.$closeViewer, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            case 6:
                composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // The Modifier comes from $closeViewer, where the kind 6 constructor stores it.
                RouteDetailScreensKt.RouteDetailBody((ItemConfig) this.$state, (Modifier) this.$closeViewer, (Function0) this.$shareImage, (Function0) this.$onShowXml, (Function1) this.$onMediaItemChange, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            case 7:
                composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // Kind 7 reads two TextStyle values from onShowXml and closeViewer, so the
                // constructor must fill those slots with that type.
                LinkTextKt.LinkText((String) this.$state, (Function1) this.$onMediaItemChange, (Modifier) this.$shareImage, (TextStyle) this.$onShowXml, (TextStyle) this.$closeViewer, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // The default branch reads a Modifier from $onMediaItemChange and Function0 values
                // from the three remaining slots.
                SpinAndFuelScreens.SpinContent((DialogState) this.$state, (Modifier) this.$onMediaItemChange, (Function0) this.$shareImage, (Function0) this.$onShowXml, (Function0) this.$closeViewer, composer, flags, this.defaultBits);
                return Unit.INSTANCE;
        }
    }

    public ComposableWrapper(CampaignItem campaignItem, Modifier modifier, Function1 onMediaItemChange, Function1 closeViewer, Function0 shareImage, int changedBits, int defaultBits) {
        this.kind = 1;
        this.$state = campaignItem;
        this.$onShowXml = modifier;
        this.$onMediaItemChange = onMediaItemChange;
        this.$closeViewer = closeViewer;
        this.$shareImage = shareImage;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Takes kind from the caller; its parameter order fits kinds 2, 4 and 5, where
     * $onMediaItemChange holds a Function1.
     */
    public ComposableWrapper(Listener listener, Function0 shareImage, Function1 onMediaItemChange, Function0 onShowXml, Object closeViewer, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.$state = listener;
        this.$shareImage = shareImage;
        this.$onMediaItemChange = onMediaItemChange;
        this.$onShowXml = onShowXml;
        this.$closeViewer = closeViewer;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Parameters come in the order state, onMediaItemChange, shareImage, onShowXml, closeViewer,
     * which is the order kind 7 and the default branch read them in.
     */
    public ComposableWrapper(Object state, Object onMediaItemChange, Object shareImage, Object onShowXml, Object closeViewer, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.$state = state;
        this.$onMediaItemChange = onMediaItemChange;
        this.$shareImage = shareImage;
        this.$onShowXml = onShowXml;
        this.$closeViewer = closeViewer;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ComposableWrapper(String title, ErrorState errorState, String message, Function0 shareImage, Function0 onShowXml, int changedBits, int defaultBits) {
        this.kind = 3;
        this.$state = title;
        this.$closeViewer = errorState;
        this.$onMediaItemChange = message;
        this.$shareImage = shareImage;
        this.$onShowXml = onShowXml;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ComposableWrapper(ItemConfig itemConfig, Modifier modifier, Function0 shareImage, Function0 onShowXml, Function1 onMediaItemChange, int changedBits, int defaultBits) {
        this.kind = 6;
        this.$state = itemConfig;
        this.$closeViewer = modifier;
        this.$shareImage = shareImage;
        this.$onShowXml = onShowXml;
        this.$onMediaItemChange = onMediaItemChange;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
