package app.brand;

/** Stand-in for the payment SDK's transaction status answer: the gateway's result code and description. */
public class StatusResult {
    public final String code;
    public final String description;

    public StatusResult(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
