package payment

/**
 * What the payment chooser (app.screens2.ChooseScreen) is opened for: a first payment option for the flow ([Add],
 * "/payment") or another one in place of the stored option ([Replace], "/payment/edit"); its form and summary
 * (PaymentFormContent, PaymentSummaryContent) word themselves by it.
 */
enum class PaymentScreenState {
    Add,
    Replace,
}
