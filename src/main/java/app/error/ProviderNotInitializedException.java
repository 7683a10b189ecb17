package app.error;

/**
 * The exception thrown when the provider still not initialized.
 */
public class ProviderNotInitializedException extends PaymentException {

    /**
     * Constructs a new {@code ProviderNotInitializedException} with a predefined error.
     */
    public ProviderNotInitializedException() {
        // Every instance carries the same fixed code and message, so callers can tell this case
        // apart by the code alone.
        super(new ErrorInfo(ErrorCode.ERROR_CODE_PAYMENT_PROVIDER_NOT_INITIALIZED,
                "The provider must be initialized prior to using any methods. Please initialize the provider via initializeProvider()"));
    }
}
