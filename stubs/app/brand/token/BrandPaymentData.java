package app.brand.token;

import android.os.Parcel;

import java.util.Map;

import app.brand.PaymentData;
import app.error.PaymentException;

/** Stand-in for the payment SDK's stored-token params: pays with a kept account by its token id. */
public class BrandPaymentData extends PaymentData {
    public final String tokenId;

    public BrandPaymentData(String checkoutId, String tokenId, String paymentBrand) throws PaymentException {
        super(checkoutId, paymentBrand);
        this.tokenId = tokenId;
    }

    private BrandPaymentData(Parcel in) {
        super(in);
        tokenId = in.readString();
    }

    @Override
    public Map<String, String> buildParameters() {
        Map<String, String> parameters = super.buildParameters();
        parameters.put("registrationId", tokenId);
        return parameters;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(tokenId);
    }

    public static final Creator<BrandPaymentData> CREATOR = new Creator<BrandPaymentData>() {
        @Override
        public BrandPaymentData createFromParcel(Parcel in) {
            return new BrandPaymentData(in);
        }

        @Override
        public BrandPaymentData[] newArray(int size) {
            return new BrandPaymentData[size];
        }
    };
}
