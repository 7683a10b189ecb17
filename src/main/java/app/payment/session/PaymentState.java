/*
 * Mutable result of one payment attempt: fixed params plus the workflow, redirect URL, auth
 * response and attribute map that ResponseParser fills in. It crosses Android component boundaries
 * as a Parcelable, and equals and hashCode compare all five fields.
 */
package app.payment.session;

import android.os.Parcel;
import android.os.Parcelable;

import app.brand.PaymentData;
import app.checkout.form.PaymentUtils;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.error.PaymentException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("all")
public class PaymentState implements Parcelable {

	/**
	 * Payment params of this payment; never null.
	 */
	public final PaymentData params;

	/**
	 * Redirect URL, set for the async workflow.
	 */
	public String redirectUrl;

	/**
	 * Authentication response, set when the response carries a transaction status.
	 */
	public AuthResponse authResponse;

	/**
	 * Payment execution mode, either sync or async.
	 */
	public ProcessMode workflow;

	/**
	 * Attributes taken from the payment response; kept when the object is parcelled.
	 */
	public Map<String, String> attributes = new HashMap<>();

	/**
	 * Rejects null params with a PaymentException carrying the invalid-params error code, which is
	 * what lets hashCode call params.hashCode() without a guard.
	 */
	public PaymentState(PaymentData params) throws PaymentException {
		if (params == null) {
			final ErrorInfo error = new ErrorInfo(ErrorCode.ERROR_CODE_PAYMENT_PARAMS_INVALID,
					"The payment params are not valid.");

			throw new PaymentException(error);
		}
		this.params = params;
	}

	/**
	 * The read order must match writeToParcel exactly: workflow, params, redirect URL, auth
	 * response, attributes. This constructor does not repeat the null check on params.
	 */
	PaymentState(Parcel p) {
		this.workflow = p.readParcelable(ProcessMode.class.getClassLoader());
		this.params = p.readParcelable(PaymentData.class.getClassLoader());
		this.redirectUrl = p.readString();
		this.authResponse = p.readParcelable(AuthResponse.class.getClassLoader());
		this.attributes = PaymentUtils.readParcelableMap(p, String.class);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Nested parcelables are written with flags 0, and the map goes last through PaymentUtils
		// so the reading constructor can rebuild it with String values.
		out.writeParcelable(this.workflow, 0);
		out.writeParcelable(this.params, 0);
		out.writeString(this.redirectUrl);
		out.writeParcelable(this.authResponse, 0);
		PaymentUtils.writeParcelableMap(out, this.attributes);
	}

	public static final Creator<PaymentState> CREATOR = new Creator<PaymentState>() {
		@Override
		public PaymentState createFromParcel(Parcel source) {
			return new PaymentState(source);
		}

		@Override
		public PaymentState[] newArray(int size) {
			return new PaymentState[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires an exact class match, so an instance of a subclass never equals a PaymentState.
		if (o == null || PaymentState.class != o.getClass()) return false;
		PaymentState that = (PaymentState) o;
		return Objects.equals(workflow, that.workflow)
				&& Objects.equals(params, that.params)
				&& Objects.equals(redirectUrl, that.redirectUrl)
				&& Objects.equals(authResponse, that.authResponse)
				&& Objects.equals(attributes, that.attributes);
	}

	@Override
	public int hashCode() {
		int result = workflow != null ? workflow.hashCode() : 0;
		// No null check is made on params, because the public constructor rejects null.
		result = 31 * result + params.hashCode();
		result = 31 * result + (redirectUrl != null ? redirectUrl.hashCode() : 0);
		result = 31 * result + (authResponse != null ? authResponse.hashCode() : 0);
		result = 31 * result + (attributes != null ? attributes.hashCode() : 0);

		return result;
	}
}
