package app.brand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Stand-in for the payment SDK's card details of a card brand, as BrandRegistry fills them from JSON. */
public class CardDetails implements Parcelable {
    public String number = "";
    public String detection;
    public boolean luhn;
    public String pattern;
    public int cvvLength;
    public boolean expiryDate;
    public CvvRequirement cvv = CvvRequirement.REQUIRED;
    public boolean mobilePhone;

    public CardDetails() {
    }

    private CardDetails(Parcel in) {
        number = in.readString();
        detection = in.readString();
        luhn = in.readByte() != 0;
        pattern = in.readString();
        cvvLength = in.readInt();
        expiryDate = in.readByte() != 0;
        cvv = CvvRequirement.values()[in.readInt()];
        mobilePhone = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(detection);
        dest.writeByte((byte) (luhn ? 1 : 0));
        dest.writeString(pattern);
        dest.writeInt(cvvLength);
        dest.writeByte((byte) (expiryDate ? 1 : 0));
        dest.writeInt(cvv.ordinal());
        dest.writeByte((byte) (mobilePhone ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CardDetails.class != o.getClass()) return false;
        CardDetails d = (CardDetails) o;
        return luhn == d.luhn && cvvLength == d.cvvLength && expiryDate == d.expiryDate && mobilePhone == d.mobilePhone
                && Objects.equals(number, d.number) && Objects.equals(detection, d.detection)
                && Objects.equals(pattern, d.pattern) && cvv == d.cvv;
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, detection, luhn, pattern, cvvLength, expiryDate, cvv, mobilePhone);
    }

    public static final Creator<CardDetails> CREATOR = new Creator<CardDetails>() {
        @Override
        public CardDetails createFromParcel(Parcel in) {
            return new CardDetails(in);
        }

        @Override
        public CardDetails[] newArray(int size) {
            return new CardDetails[size];
        }
    };
}
