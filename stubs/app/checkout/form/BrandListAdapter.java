package app.checkout.form;

/** Stand-in for the payment SDK's list of stored payment tokens, for the listener its click handler tells. */
public class BrandListAdapter {
    public Listener listener;

    /** Told when a stored token is clicked. */
    public interface Listener {
    }
}
