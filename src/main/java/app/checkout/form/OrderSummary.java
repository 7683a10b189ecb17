/*
 * Holds the data for an order review: card brand and description, shipping address, titled line
 * items with amounts, and a total. It is passed between Android components as a Parcel.
 * writeToParcel writes the item count, each title and amount pair, then the total, card
 * description, brand and shipping address. The private constructor reads them back in exactly that
 * order, so both methods must be changed together.
 */
package app.checkout.form;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Objects;

import app.ui.helpers.UiHelper;

public class OrderSummary implements Parcelable {

	public String brand;

	public String cardDescription;

	public String shippingAddress;

	/**
	 * Insertion order is kept, so items come back in the same order after a parcel round trip.
	 */
	public LinkedHashMap<String, Double> items = new LinkedHashMap<>();

	public Double total;

	private OrderSummary(Parcel in) {
		int N = in.readInt();
		// A count of zero leaves the map empty.
		if (N > 0) {
			for (int i = 0; i < N; i++) {
				String title = in.readString();
				Double amount = in.readDouble();
				items.put(title, amount);
			}
		}
		total = in.readDouble();
		cardDescription = in.readString();
		brand = in.readString();
		shippingAddress = in.readString();
	}

	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || OrderSummary.class != o.getClass()) return false;
		OrderSummary summary = (OrderSummary) o;
		// total is unboxed here, so it must not be null. Double.compare treats NaN as equal to NaN
		// and 0.0 as different from -0.0.
		return Objects.equals(items, summary.items) &&
		       Double.compare(total, summary.total) == 0 &&
		       Objects.equals(cardDescription, summary.cardDescription) &&
		       Objects.equals(brand, summary.brand) &&
		       Objects.equals(shippingAddress, summary.shippingAddress);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public int hashCode() {
		int result = items.hashCode() * 31;
		result = (Double.valueOf(total).hashCode() + result) * 31;
		result = UiHelper.hashCombine(cardDescription, result, 31);
		result = UiHelper.hashCombine(brand, result, 31);
		return result + (shippingAddress != null ? shippingAddress.hashCode() : 0);
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(items.size());
		for (String title : items.keySet()) {
			Double amount = items.get(title);
			dest.writeString(title);
			// The amount is unboxed when written, so a null amount in the map cannot be parcelled.
			dest.writeDouble(amount);
		}
		dest.writeDouble(total);
		dest.writeString(cardDescription);
		dest.writeString(brand);
		dest.writeString(shippingAddress);
	}

	public static final Creator<OrderSummary> CREATOR = new Creator() {
		@Override public OrderSummary createFromParcel(Parcel source) {
			return new OrderSummary(source);
		}

		@Override public OrderSummary[] newArray(int size) {
			return new OrderSummary[size];
		}
	};
}
