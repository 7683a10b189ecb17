/*
 * Holds one payment brand's name, display label, render type and optional card details, and moves
 * it between Android components through a Parcel. Values are written and read back in one fixed
 * order, and equality and hashing cover the same five fields, so two brands match only when every
 * field matches.
 */
package app.brand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * This class represents a payment brand.
 *
 * <p>Card brands have additional parameters, such as {@link CardDetails}.
 *
 */
public final class Brand implements Parcelable {

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    public final String name;
    public String label;
    public final String render;
    public CardDetails details;
    public boolean customView = false;

    /**
     * The label starts as an empty string rather than null, and details stays null until a caller
     * sets it.
     */
    public Brand(String name, String render) {
        this.name = name;
        this.label = "";
        this.render = render;
    }

    /**
     * A brand counts as a card only when its render value is exactly "CC", compared
     * case-sensitively.
     */
    public boolean isCreditCard() {
        return render.equals("CC");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Brand.class != o.getClass()) return false;
        Brand brand = (Brand) o;
        return !(!Objects.equals(name, brand.name) ||
                !Objects.equals(label, brand.label) ||
                !Objects.equals(render, brand.render) ||
                !Objects.equals(details, brand.details) ||
                customView != brand.customView);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + render.hashCode();
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (customView ? 1 : 0);
        return result;
    }

    /**
     * The write order must match the private Parcel constructor: name, label, render, details,
     * then customView as one byte (1 for true, 0 for false).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(render);
        dest.writeParcelable(details, flags);
        dest.writeByte((byte) (customView ? 1 : 0));
    }

    private Brand(Parcel in) {
        name = in.readString();
        label = in.readString();
        render = in.readString();
        // Details is read with the CardDetails class loader so the nested Parcelable can be
        // rebuilt.
        details = in.readParcelable(CardDetails.class.getClassLoader());
        customView = in.readByte() != 0;
    }
}
