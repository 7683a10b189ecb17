package app.error;

/**
 * The exception thrown if the payment will fail.
 *
 * @see ProviderNotInitializedException
 */
public class PaymentException extends Exception {

    public final ErrorInfo error;

    /**
     * Constructs a new {@code PaymentException} with the specified error.
     */
    public PaymentException(ErrorInfo error) {
        // The message is the error code and description joined by a colon and a space. The full
        // ErrorInfo stays available in the error field.
        super(error.code + ": " + error.description);
        this.error = error;
    }
}
