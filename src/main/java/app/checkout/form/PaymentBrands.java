/*
 * Holds the checkout's brand names as a set together with PaymentBrand options, and carries both
 * through a Parcel. filterGooglePay removes GOOGLEPAY from the set in place based on a completed
 * availability Task. Because the set is held by reference, the removal is visible to anyone
 * sharing it. Equality and hashing cover both fields, and the array is compared element by
 * element.
 */
package app.checkout.form;

import android.os.Parcel;
import android.os.Parcelable;

import app.brand.token.PaymentBrand;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.error.PaymentException;
import app.payment.session.Environment;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public class PaymentBrands implements Parcelable {
    /**
     * Rebuilds instances through the private Parcel constructor, and newArray supports reading
     * typed arrays.
     */
    public static final Parcelable.Creator<PaymentBrands> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new PaymentBrands(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new PaymentBrands[size];
        }
    };
    /**
     * Stored by reference and changed by filterGooglePay, so the caller must supply a modifiable
     * Set.
     */
    public Set<String> brands;
    public PaymentBrand[] brandOptions;

    public PaymentBrands(Set<String> brands, PaymentBrand[] brandOptions) {
        this.brands = brands;
        this.brandOptions = brandOptions;
    }

    private PaymentBrands(Parcel parcel) {
        // Reads in the same order writeToParcel writes, names first and then options, and
        // LinkedHashSet keeps the parceled order of the names.
        this.brands = new LinkedHashSet<>(Arrays.asList(parcel.createStringArray()));
        this.brandOptions = parcel.createTypedArray(PaymentBrand.CREATOR);
    }

    // Drops Google Pay when it is not available; outside live mode a failed check is reported as an error.
    public void filterGooglePay(Task<Boolean> task, Environment environment) {
        try {
            try {
                // getResult needs a completed task and rethrows an ApiException failure as that
                // type. A false result means Google Pay is unavailable.
                if (!((Boolean) task.getResult(ApiException.class)).booleanValue()) {
                    this.brands.remove("GOOGLEPAY");
                }
            } catch (ApiException e) {
                if (environment == Environment.LIVE) {
                    this.brands.remove("GOOGLEPAY");
                } else {
                    throw new PaymentException(new ErrorInfo(ErrorCode.ERROR_CODE_GOOGLEPAY, e.getMessage()));
                }
            }
        } catch (Throwable th) {
            // Lets the checked PaymentException escape a method that declares no exceptions.
            throw sneakyThrow(th);
        }
    }

    public String[] getBrandNames() {
        // Passing new String[0] lets toArray size the result, and the order follows the set's
        // iteration order.
        return this.brands.toArray(new String[0]);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int hashCode = this.brands.hashCode();
        // Consistent with equals, since equal sets and element-wise equal arrays give the same
        // value.
        return hashCode * 31 + Arrays.hashCode(this.brandOptions) + hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || PaymentBrands.class != obj.getClass()) {
            return false;
        }
        PaymentBrands paymentBrands = (PaymentBrands) obj;
        if (!Objects.equals(this.brands, paymentBrands.brands) || !Arrays.equals(this.brandOptions, paymentBrands.brandOptions)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(getBrandNames());
        parcel.writeTypedArray(this.brandOptions, flags);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
