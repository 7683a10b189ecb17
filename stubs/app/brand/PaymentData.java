package app.brand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.error.PaymentException;

/** Stand-in for the payment SDK's payment params base: the checkout id and the payment brand. */
public abstract class PaymentData implements Parcelable {
    public final String checkoutId;
    public final String paymentMethod;

    public PaymentData(String checkoutId, String paymentMethod) throws PaymentException {
        if (checkoutId == null || checkoutId.isEmpty()) {
            throw new PaymentException(new ErrorInfo(ErrorCode.ERROR_CODE_PAYMENT_PARAMS_INVALID, "The checkout id is not valid."));
        }
        this.checkoutId = checkoutId;
        this.paymentMethod = paymentMethod;
    }

    protected PaymentData(Parcel in) {
        checkoutId = in.readString();
        paymentMethod = in.readString();
    }

    public Map<String, String> buildParameters() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("paymentBrand", paymentMethod);
        return parameters;
    }

    /** Drops what the params hold once they are sent; the base holds nothing secret. */
    public void release() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(checkoutId);
        dest.writeString(paymentMethod);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentData that = (PaymentData) o;
        return Objects.equals(checkoutId, that.checkoutId) && Objects.equals(paymentMethod, that.paymentMethod);
    }

    @Override
    public int hashCode() {
        return Objects.hash(checkoutId, paymentMethod);
    }
}
