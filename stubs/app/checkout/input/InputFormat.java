package app.checkout.input;

/** Stand-in for the payment SDK's input format that an input validator hands its layout. */
public enum InputFormat {
    DEFAULT
}
