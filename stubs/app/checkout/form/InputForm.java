package app.checkout.form;

/** Stand-in for the payment SDK's input form, for its change listener type. */
public class InputForm {
    /** Told when an input of the form changes. */
    public interface InputChangeListener {
    }
}
