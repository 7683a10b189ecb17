package app.checkout.settings;

/** Stand-in for the payment SDK's setting of when the card form leaves out the CVV field. */
public enum VerificationSkipMode {
    NEVER,
    ALWAYS
}
