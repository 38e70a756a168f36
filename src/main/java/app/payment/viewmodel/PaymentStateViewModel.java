/*
 * View model for one service's payment-state screen. The constructor reads the current licence
 * once from the SummaryValueGetter and turns it into a ServiceData (image Uri, texts, status icon,
 * sub-services). It stores that in the state, opening the defect dialog at once when the status is
 * Defect. Later user actions either edit that state through ServiceState.copy or hand off to
 * PaymentStateActions, the back step or the dashboard action.
 */
package app.payment.viewmodel;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import android.net.Uri;

import app.action3.ListenerInvoker;

import app.auth.LoginPageLoader;


import app.license.SkodaServiceLicense;
import app.license.ServiceStatus;

import app.payment.summary.ShareLinkBuilder;
import app.payment.summary.SummaryValueGetter;

import app.polling.AndroidResources;

import app.state5.BaseViewModel;

import app.resources.StringResource;

import app.subscriptions.flow.DashboardAction;

import app.ui10.ClimateScreenKt;

import app.ui9.StateMessageContent;

import java.net.URL;

public final class PaymentStateViewModel extends BaseViewModel<ServiceState> {
    public final ListenerInvoker repository;
    /** The same back step, under the name onGoBack calls. */
    public final ListenerInvoker listenerInvoker;
    /**
     * api and mapper are not read in this class; PaymentStateActions receives the whole view model
     * and can reach these public fields.
     */
    public final LoginPageLoader api;
    public final ShareLinkBuilder mapper;

    public final DashboardAction navigator;

    public final StringResource resources;

    public PaymentStateViewModel(ListenerInvoker listenerInvoker, LoginPageLoader loginPageLoader, ShareLinkBuilder shareLinkBuilder, DashboardAction dashboardAction, SummaryValueGetter summaryValueGetter, StringResource stringResource) {
        // Starts empty, with no service, no sub-service selection and the dialog flag off; the end
        // of this constructor replaces it.
        super(new ServiceState(null, EmptyList.INSTANCE, false));
        this.repository = listenerInvoker;
        this.listenerInvoker = listenerInvoker;
        this.api = loginPageLoader;
        this.mapper = shareLinkBuilder;
        this.navigator = dashboardAction;
        this.resources = stringResource;
        // The getter may yield null. Then serviceData stays null and the defect flag is set to
        // false.
        SkodaServiceLicense license = (SkodaServiceLicense) summaryValueGetter.invoke();
        ServiceData serviceData = null;
        if (license != null) {
            URL url = license.getImageUrl();
            // The image is optional; a null URL gives a null Uri without calling toUri.
            Uri uri = url != null ? ClimateScreenKt.toUri(url) : null;
            ServiceStatus status = license.getStatus();

            int statusIconRes = StateMessageContent.getStatusIconRes(status);
            String expiryText = StateMessageContent.getExpiryText(license, stringResource);
            String trialPeriod = license.getTrialPeriod();
            String trialPeriodText = null;
            if (trialPeriod != null) {
                // The cast requires the StringResource to be an AndroidResources. The trial text
                // exists only when the licence has a trial period, which is inserted into the
                // resource string.
                trialPeriodText = ((AndroidResources) stringResource).getString(2131889734, trialPeriod);
            }
            serviceData = new ServiceData(uri, license.getName(), license.getDescription(), status, statusIconRes, expiryText, trialPeriodText, license.getSubServices(), license.getSalesNumber());
        }
        // The third slot is the dialog flag that onShowDefectDialog also sets. It is true only
        // when a licence exists and its status is Defect.
        setState(
                ServiceState.copy((ServiceState) getState(), serviceData, null,
                        (serviceData != null ? serviceData.getState() : null) == ServiceStatus.Defect,
                        2));
    }
    /** Back to the previous screen. */
    public final void onGoBack() {
        listenerInvoker.invoke();
    }

    /** Opens the web shop for the service (PaymentStateActions.openWebShop). */
    public final void onOpenWebShop() {
        PaymentStateActions.openWebShop(this);
    }

    /** Selects or deselects a sub-service option. */
    public final void onChangeSubServiceSelection(app.license.SubServiceData data) {
        PaymentStateActions.changeSubServiceSelection(this, data);
    }

    /** Shows the defect dialog (the mask keeps the service and the selection). */
    public final void onShowDefectDialog() {
        setState(ServiceState.copy((ServiceState) getState(), null, null, true, 3));
    }

    public final void onDismissDefectDialog() {
        // Mirror of onShowDefectDialog with the flag cleared; service and selection are kept.
        setState(ServiceState.copy((ServiceState) getState(), null, null, false, 3));
    }

    /** The defective service's way to help: the service dashboard (the held navigator, DashboardAction). */
    public final void onOpenServicePartner() {
        navigator.invoke();
    }
}
