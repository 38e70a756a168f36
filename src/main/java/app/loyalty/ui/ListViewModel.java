/*
 * View model for a product list. It starts from ProductListState(3, null, false) and, during
 * construction, launches a ProductListCollector through runAction with the validity observer and
 * itself.
 */
package app.loyalty.ui;

import app.checkout.DataValidityObserver;
import app.checkout.SelectedProductSetter;
import app.checkout.SelectionWriter;
import app.state5.BaseViewModel;
import app.subscriptions.flow.ProductDetailAction;

import java.util.List;

public final class ListViewModel extends BaseViewModel {
    public List items;
    public final ProductDetailAction source;
    public final SelectionWriter settings;
    public final SelectedProductSetter router;

    public ListViewModel(DataValidityObserver dataValidityObserver, ProductDetailAction productDetailAction, SelectionWriter selectionWriter, SelectedProductSetter selectedProductSetter) {
        super(new ProductListState(3, null, false));
        this.source = productDetailAction;
        this.settings = selectionWriter;
        this.router = selectedProductSetter;
        // This runs after all three final fields are assigned, so the collector, which receives
        // this, gets an object whose fields are already set.
        runAction(new ProductListCollector(dataValidityObserver, this, null));
    }
}
