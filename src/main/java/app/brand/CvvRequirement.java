package app.brand;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contains the supported requirements of the CVV entity.
 *
 */
public enum CvvRequirement implements Parcelable {

    /**
     * The CVV is not required.
     */
    NONE,

    /**
     * The CVV is required.
     */
    REQUIRED,

    /**
     * The CVV is optional.
     */
    OPTIONAL;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value is stored by ordinal, so reordering or inserting constants changes how
        // parcelled values are read back.
        dest.writeInt(ordinal());
    }

    public static final Creator<CvvRequirement> CREATOR = new Creator<CvvRequirement>() {
        @Override
        public CvvRequirement createFromParcel(Parcel in) {
            // An ordinal outside the constants throws ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public CvvRequirement[] newArray(int size) {
            return new CvvRequirement[size];
        }
    };
}
