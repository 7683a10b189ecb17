package app.checkout.form;

/** Stand-in for the payment SDK's processing listener that hands the processing state to its activity. */
public class ProcessingCallback implements ProcessingListener {
    public final PaymentActivity controller;

    public ProcessingCallback(PaymentActivity controller) {
        this.controller = controller;
    }
}
