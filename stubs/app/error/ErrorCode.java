package app.error;

/** Stand-in for the payment SDK's error codes, with the codes that its copy names. */
public enum ErrorCode {
    ERROR_CODE_GOOGLEPAY,
    ERROR_CODE_THREEDS2_FAILED,
    ERROR_CODE_PAYMENT_PARAMS_INVALID,
    ERROR_CODE_PAYMENT_PROVIDER_NOT_INITIALIZED
}
