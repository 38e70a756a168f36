package app.imageviewer;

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

/**
 * One Compose lambda type shared by nine screens; kind picks the screen and the five Object slots
 * are cast per kind.
 */
public final class ComposableWrapper implements mu.p_2 {
    public final int kind;
    public final Object $closeViewer;
    public final Object $onMediaItemChange;
    public final Object $onShowXml;
    public final Object $shareImage;
    public final Object $state;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Kind 0 passes the fields to ImageViewerContent in their named roles.
     */
    public ComposableWrapper(ImageViewerState state, mu.a_2 shareImage, mu.a_2 onShowXml, mu.a_2 closeViewer, mu.l_2 onMediaItemChange, int changedBits, int defaultBits) {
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
        u0.o_2 composer;
        int flags;
        switch (this.kind) {
            case 0:
                composer = (u0.o_2) composerObject;
                ((Integer) changed).intValue();
                // Setting bit 0 of the changed flags makes the recomposed call treat its arguments
                // as changed; the incoming changed value is unused.
                flags = u0.e_2.e0(this.changedBits | 1);
                ImageViewerComposables.ImageViewerContent((ImageViewerState) this.$state, (mu.a_2) this.$shareImage, (mu.a_2) this.$onShowXml, (mu.a_2) this.$closeViewer, (mu.l_2) this.$onMediaItemChange, composer, flags, this.defaultBits);
                return Xt.D_2.a;
            case 1:
                composer = (u0.o_2) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // For kind 1 the field names do not match their roles: onShowXml holds the
                // modifier and shareImage the last callback.
                ChallengeComposables.ChallengeView((CampaignItem) this.$state, (G0.m_2) this.$onShowXml, (mu.l_2) this.$onMediaItemChange, (mu.l_2) this.$closeViewer, (mu.a_2) this.$shareImage, composer, flags, this.defaultBits);
                return Xt.D_2.a;
            case 2:
                composer = (u0.o_2) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                CardComponent.PaymentCard((PaymentState) this.$state, (mu.a_2) this.$shareImage, (mu.l_2) this.$onMediaItemChange, (mu.a_2) this.$onShowXml, (mu.a_2) this.$closeViewer, composer, flags, this.defaultBits);
                return Xt.D_2.a;
            case 3:
                composer = (u0.o_2) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // Kind 3 keeps the title in state, the ErrorState in closeViewer and the message
                // in onMediaItemChange.
                ErrorUiComponents.showErrorScreen((String) this.$state, (ErrorState) this.$closeViewer, (String) this.$onMediaItemChange, (mu.a_2) this.$shareImage, (mu.a_2) this.$onShowXml, composer, flags, this.defaultBits);
                return Xt.D_2.a;
            case 4:
                composer = (u0.o_2) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                SettingsUi.ThemeSettingsContent((PreferencesState) this.$state, (mu.a_2) this.$shareImage, (mu.l_2) this.$onMediaItemChange, (mu.a_2) this.$onShowXml, (G0.m_2) this.$closeViewer, composer, flags, this.defaultBits);
                return Xt.D_2.a;
            case 5:
                composer = (u0.o_2) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                UnitsScreens.unitsContent((PreferencesStateAlt) this.$state, (mu.a_2) this.$shareImage, (mu.l_2) this.$onMediaItemChange, (mu.a_2) this.$onShowXml, (G0.m_2) this.$closeViewer, composer, flags, this.defaultBits);
                return Xt.D_2.a;
            case 6:
                composer = (u0.o_2) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                RouteDetailScreensKt.RouteDetailBody((ItemConfig) this.$state, (G0.m_2) this.$closeViewer, (mu.a_2) this.$shareImage, (mu.a_2) this.$onShowXml, (mu.l_2) this.$onMediaItemChange, composer, flags, this.defaultBits);
                return Xt.D_2.a;
            case 7:
                composer = (u0.o_2) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // Kind 7 reads two j1.D_2 values from onShowXml and closeViewer, so the
                // constructor must fill those slots with that type.
                LinkTextKt.LinkText((String) this.$state, (mu.l_2) this.$onMediaItemChange, (G0.m_2) this.$shareImage, (j1.D_2) this.$onShowXml, (j1.D_2) this.$closeViewer, composer, flags, this.defaultBits);
                return Xt.D_2.a;
            default:
                composer = (u0.o_2) composerObject;
                ((Integer) changed).intValue();
                flags = u0.e_2.e0(this.changedBits | 1);
                // The default branch serves every kind above 7 and needs a DialogState in the
                // state slot.
                SpinAndFuelScreens.SpinContent((DialogState) this.$state, (G0.m_2) this.$onMediaItemChange, (mu.a_2) this.$shareImage, (mu.a_2) this.$onShowXml, (mu.a_2) this.$closeViewer, composer, flags, this.defaultBits);
                return Xt.D_2.a;
        }
    }

    public ComposableWrapper(CampaignItem campaignItem, G0.m_2 modifier, mu.l_2 onMediaItemChange, mu.l_2 closeViewer, mu.a_2 shareImage, int changedBits, int defaultBits) {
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
     * Caller must pass a kind whose branch accepts this argument order; kind is not checked
     * against the types given.
     */
    public ComposableWrapper(Listener listener, mu.a_2 shareImage, mu.l_2 onMediaItemChange, mu.a_2 onShowXml, Object closeViewer, int changedBits, int defaultBits, int kind) {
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
     * General form for kinds without a dedicated constructor; callers order arguments to match the
     * casts in invoke.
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

    /**
     * Fixes kind 3; the slots match the cast order of the showErrorScreen branch.
     */
    public ComposableWrapper(String title, ErrorState errorState, String message, mu.a_2 shareImage, mu.a_2 onShowXml, int changedBits, int defaultBits) {
        this.kind = 3;
        this.$state = title;
        this.$closeViewer = errorState;
        this.$onMediaItemChange = message;
        this.$shareImage = shareImage;
        this.$onShowXml = onShowXml;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes kind 6, putting the modifier into closeViewer as the RouteDetailBody branch expects.
     */
    public ComposableWrapper(ItemConfig itemConfig, G0.m_2 modifier, mu.a_2 shareImage, mu.a_2 onShowXml, mu.l_2 onMediaItemChange, int changedBits, int defaultBits) {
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
