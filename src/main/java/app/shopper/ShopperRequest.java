package app.shopper;

import android.os.Parcel;

import app.error.PaymentException;
import app.brand.PaymentData;

import java.util.Map;

/**
 * Class used to perform a transaction flagged as coming from a mobile shopper
 */
public class ShopperRequest extends PaymentData {

    /**
     * Instantiates a new shopper request
     */
    public ShopperRequest(final String signedAmount, final String brandCode) throws PaymentException {
        super(signedAmount, brandCode);
    }

    /**
     * Builds and returns a map of parameters needed to perform a payment
     *
     * @return parameters
     */
    @Override
    public Map<String, String> buildParameters() {
        final Map<String, String> parameters = super.buildParameters();
        // Every request of this class gets this flag, whatever the brand; the value is the string
        // "true".
        parameters.put("customParameters[SHOPPER_isMobile]", "true");
        return parameters;
    }

    /**
     * The marshalled object (ShopperRequest) is unmarshalled into a new ShopperRequest.
     */
    private ShopperRequest(final Parcel in) {
        // This class adds no fields and no writeToParcel, so reading only the superclass fields
        // matches what the inherited writer produced.
        super(in);
    }

    /**
     * Lets unparcelling yield a ShopperRequest, whose buildParameters adds the mobile flag.
     */
    public static final Creator<ShopperRequest> CREATOR = new Creator<ShopperRequest>() {
        @Override
        public ShopperRequest createFromParcel(final Parcel source) {
            return new ShopperRequest(source);
        }

        @Override
        public ShopperRequest[] newArray(final int size) {
            return new ShopperRequest[size];
        }
    };

}
