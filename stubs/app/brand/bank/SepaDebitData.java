package app.brand.bank;

import android.os.Parcel;

import java.util.Map;

import app.brand.PaymentData;
import app.error.PaymentException;

/** Stand-in for the payment SDK's SEPA direct debit params: account holder, IBAN, and whether to keep the account. */
public class SepaDebitData extends PaymentData {
    public final String holder;
    public final String iban;
    public final boolean recurring;

    public SepaDebitData(String checkoutId, String holder, String iban, boolean recurring) throws PaymentException {
        super(checkoutId, "DIRECTDEBIT_SEPA");
        this.holder = holder;
        this.iban = iban;
        this.recurring = recurring;
    }

    private SepaDebitData(Parcel in) {
        super(in);
        holder = in.readString();
        iban = in.readString();
        recurring = in.readByte() != 0;
    }

    @Override
    public Map<String, String> buildParameters() {
        Map<String, String> parameters = super.buildParameters();
        parameters.put("bankAccount.holder", holder);
        parameters.put("bankAccount.iban", iban);
        if (recurring) {
            parameters.put("createRegistration", "true");
        }
        return parameters;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(holder);
        dest.writeString(iban);
        dest.writeByte((byte) (recurring ? 1 : 0));
    }

    public static final Creator<SepaDebitData> CREATOR = new Creator<SepaDebitData>() {
        @Override
        public SepaDebitData createFromParcel(Parcel in) {
            return new SepaDebitData(in);
        }

        @Override
        public SepaDebitData[] newArray(int size) {
            return new SepaDebitData[size];
        }
    };
}
