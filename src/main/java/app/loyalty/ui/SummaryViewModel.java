/*
 * View model that fills its MessageState once, during construction, from the selected loyalty
 * product. A success shows the product name and legal text. An error shows an error state mapped
 * through the string resources.
 */
package app.loyalty.ui;

import app.action3.ListenerInvoker;
import app.checkout.SelectedProductFlowFactory;
import app.errors.ErrorStateMapper;
import app.state5.BaseViewModel;
import app.flow3.ErrorResult;
import app.flow3.Result;
import app.flow3.SuccessResult;
import loyalty.model.LoyaltyProduct;
import kotlin.NoWhenBranchMatchedException;
import app.resources.StringResource;
import kotlin.text.StringsKt;

public final class SummaryViewModel extends BaseViewModel<MessageState> {
    public final ListenerInvoker resourceProvider;

    public SummaryViewModel(ListenerInvoker listenerInvoker, SelectedProductFlowFactory selectedProductFlowFactory, StringResource stringResource) {
        super(new MessageState(null, "", ""));
        this.resourceProvider = listenerInvoker;
        // The product result is read once, here, and nothing in this class reads it again.
        Result result = (Result) selectedProductFlowFactory.invoke();
        MessageState messageState = null;
        if (result instanceof SuccessResult) {
            MessageState messageState2 = (MessageState) getState();
            LoyaltyProduct loyaltyProduct = (LoyaltyProduct) ((SuccessResult) result).value;
            // The replacement is case-sensitive: "A<br>B" becomes "A\nB", but "<BR>" is left as it
            // is.
            messageState = MessageState.copy(messageState2, null, loyaltyProduct.getName(), StringsKt.replace(loyaltyProduct.getLegalInformation(), "<br>", "\n", false), 1);
        } else if (result instanceof ErrorResult) {
            // On an error, the error state is derived from the ErrorResult and the string
            // resources, and the other fields are left to the copy.
            messageState = MessageState.copy((MessageState) getState(), ErrorStateMapper.toErrorState((ErrorResult) result, stringResource), null, null, 6);
        } else {
            // A Result that is neither a success nor an error throws here, so construction fails.
            throw new NoWhenBranchMatchedException();
        }
        // setState is called once, with the state produced by whichever branch matched.
        setState(messageState);
    }
}
