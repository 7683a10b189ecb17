package app.error;

/** Stand-in for the payment SDK's error (a code and a description) that its copy raises and reports. */
public class ErrorInfo {
    public final ErrorCode code;
    public final String description;

    public ErrorInfo(ErrorCode code, String description) {
        this.code = code;
        this.description = description;
    }
}
