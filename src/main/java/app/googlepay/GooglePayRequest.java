package app.googlepay;

import android.os.Parcel;
import android.os.Parcelable;

import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.error.PaymentException;
import app.brand.PaymentData;

import java.util.Map;

/**
 * Class used to perform a Google Pay transaction
 */
public class GooglePayRequest extends PaymentData implements Parcelable {

    private final String paymentToken;

    /**
     * Instantiates a new Google Pay request
     *
     * @param paymentToken   The Google Pay payment token data
     * @throws PaymentException if the payment token is null or empty
     */
    public GooglePayRequest(final String signedAmount, final String paymentToken) throws PaymentException {
        // Java runs the superclass constructor first, so the token check below happens only after
        // it returns.
        super(signedAmount, "GOOGLEPAY");
        // Rejects both null and empty tokens, so requests built here never send a blank token.
        if (paymentToken == null || paymentToken.isEmpty()) {
            throw new PaymentException(new ErrorInfo(ErrorCode.ERROR_CODE_GOOGLEPAY, "The Google Pay payment token data is invalid"));
        }
        this.paymentToken = paymentToken;
    }

    @Override
    public Map<String, String> buildParameters() {
        final Map<String, String> parameters = super.buildParameters();
        // Adds to the map built by the superclass, so the common payment entries are kept.
        parameters.put("googlePay.paymentToken", paymentToken);
        return parameters;
    }

    /**
     * The marshalled object (GooglePayRequest) is unmarshalled into a new GooglePayRequest.
     */
    private GooglePayRequest(final Parcel in) {
        // Skips the null or empty check of the public constructor; the token is whatever the
        // parcel holds.
        super(in);
        // Must follow super(in), just as writeToParcel writes the token after the superclass
        // fields; changing either order misreads the parcel.
        paymentToken = in.readString();
    }

    public static final Creator<GooglePayRequest> CREATOR = new Creator<GooglePayRequest>() {
        public GooglePayRequest createFromParcel(final Parcel source) {
            return new GooglePayRequest(source);
        }

        public GooglePayRequest[] newArray(final int size) {
            return new GooglePayRequest[size];
        }
    };

    /**
     * Flatten this object in to a Parcel
     *
     * @param dest  The Parcel in which the object should be written
     * @param flags Additional flags about how the object should be written
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
    }

}
