package app.checkout.form;

/** Stand-in for the payment SDK's form state that the input validators are handed when they pick an input format. */
public class FormState {
}
