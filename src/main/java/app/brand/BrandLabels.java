/*
 * Carries the display texts and image URLs of a brand as a mutable, Parcelable value object. All
 * five fields are plain strings that may be null, and equality, hashing and parceling each cover
 * the same five fields in the same order.
 */
package app.brand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * This class represents a brand labels.
 */

public class BrandLabels implements Parcelable {

    public String name;
    public String shortName;
    public String description;

    public String logoUrl;
    public String iconUrl;

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public BrandLabels() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BrandLabels.class != o.getClass()) return false;
        BrandLabels brand = (BrandLabels) o;
        return !(!Objects.equals(name, brand.name) ||
                !Objects.equals(shortName, brand.shortName) ||
                !Objects.equals(description, brand.description) ||
                !Objects.equals(logoUrl, brand.logoUrl) ||
                !Objects.equals(iconUrl, brand.iconUrl));
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0, so a fresh instance with all fields null hashes to 0.
        int result = (name != null) ? name.hashCode() : 0;
        result = 31 * result + ((shortName != null) ? shortName.hashCode() : 0);
        result = 31 * result + ((description != null) ? description.hashCode() : 0);
        result = 31 * result + ((logoUrl != null) ? logoUrl.hashCode() : 0);
        result = 31 * result + ((iconUrl != null) ? iconUrl.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private Parcel constructor reads the strings back in this exact order; reordering
        // only one side would swap field values.
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(description);
        dest.writeString(logoUrl);
        dest.writeString(iconUrl);
    }

    public static final Creator<BrandLabels> CREATOR = new Creator<BrandLabels>() {
        public BrandLabels createFromParcel(Parcel in) {
            return new BrandLabels(in);
        }

        public BrandLabels[] newArray(int size) {
            return new BrandLabels[size];
        }
    };

    private BrandLabels(Parcel in) {
        name = in.readString();
        shortName = in.readString();
        description = in.readString();
        logoUrl = in.readString();
        iconUrl = in.readString();
    }
}
