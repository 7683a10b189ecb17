/*
 * Payment execution mode, sync or async, parcelled as its ordinal.
 */
package app.payment.session;

import android.os.Parcel;
import android.os.Parcelable;

public enum ProcessMode implements android.os.Parcelable {
	SYNC,

	ASYNC;


	public static final Creator<ProcessMode> CREATOR = new Creator<ProcessMode>() {
		@Override
		public ProcessMode createFromParcel(Parcel in) {
			// Indexes values() with the ordinal written by writeToParcel; reordering the constants
			// changes which mode a stored int yields, and an unknown int throws
			// ArrayIndexOutOfBoundsException.
			return ProcessMode.values()[in.readInt()];
		}

		@Override
		public ProcessMode[] newArray(int size) {
			return new ProcessMode[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(ordinal());
	}
}
