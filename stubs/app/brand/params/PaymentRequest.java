package app.brand.params;

import android.os.Parcel;

import java.util.Map;

import app.brand.PaymentData;
import app.error.PaymentException;

/** Stand-in for the payment SDK's card payment params: number, expiry month and year, optional CVV. */
public class PaymentRequest extends PaymentData {
    public String number;
    public String expiryMonth;
    public String expiryYear;
    public String cvv;

    public PaymentRequest(String checkoutId, String number, String expiryMonth, String expiryYear, String cvv) throws PaymentException {
        super(checkoutId, "CARD");
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    private PaymentRequest(Parcel in) {
        super(in);
        number = in.readString();
        expiryMonth = in.readString();
        expiryYear = in.readString();
        cvv = in.readString();
    }

    @Override
    public Map<String, String> buildParameters() {
        Map<String, String> parameters = super.buildParameters();
        parameters.put("card.number", number);
        parameters.put("card.expiryMonth", expiryMonth);
        parameters.put("card.expiryYear", expiryYear);
        if (cvv != null) {
            parameters.put("card.cvv", cvv);
        }
        return parameters;
    }

    @Override
    public void release() {
        number = null;
        cvv = null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(number);
        dest.writeString(expiryMonth);
        dest.writeString(expiryYear);
        dest.writeString(cvv);
    }

    public static final Creator<PaymentRequest> CREATOR = new Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel in) {
            return new PaymentRequest(in);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };
}
