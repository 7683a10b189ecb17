package app.checkout.form;

/** Stand-in for the payment SDK's listener of a processing screen. */
public interface ProcessingListener {
}
