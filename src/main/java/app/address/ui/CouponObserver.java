/*
 * Observes coupon-check responses for a PaymentFragment. Loading shows progress_home, and an error
 * logs the message and hides it. A success hides the panel and always ends in one long toast. For
 * a non-200 status the toast carries the server's msg. For 200 the coupon value and id are stored
 * in the fragment, the coupon field is cleared and the total is rewritten as cart total minus
 * discount; the toast then shows one of two fixed texts, chosen by whether the discount is zero.
 */
package app.address.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.DiscountObject;

import java.util.Objects;

/**
 * Observer for the coupon API response.
 * Applies the discount to the shown total, or shows the response message.
 */
public final class CouponObserver implements Observer {

    public final PaymentFragment paymentFragment;

    public CouponObserver(PaymentFragment paymentFragment) {
        this.paymentFragment = paymentFragment;
    }

    /**
     * Uses the same status dispatch as the order observers: success handles the body, an error
     * logs the message, loading shows progress, and a null resource is ignored.
     */
    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            if (resource.status == LoadStatus.SUCCESS) {
                View view = paymentFragment.getView();
                ((LinearLayout) (view == null ? null : view.findViewById(R.id.progress_home))).setVisibility(View.GONE);
                Object data = resource.data;
                Objects.requireNonNull(data);

                Integer status = ((ApiResponse) data).getStatus();
                Context context;
                String message;
                // A missing status is treated like a failure: only the server message is shown,
                // and discountValue and couponId keep their earlier values.
                if (status == null || status.intValue() != 200) {
                    FragmentActivity requireActivity = paymentFragment.requireActivity();
                    message = ((ApiResponse) resource.data).getMsg();
                    context = requireActivity;
                } else {
                    DiscountObject discount = (DiscountObject) ((ApiResponse) resource.data).getData();
                    Objects.requireNonNull(discount);
                    Double couponValue = discount.getCoupon_value();
                    Objects.requireNonNull(couponValue);
                    // Both values are stored on the fragment and replace any earlier coupon
                    // instead of adding to it.
                    paymentFragment.discountValue = couponValue;
                    Integer couponId = ((DiscountObject) ((ApiResponse) resource.data).getData()).getCouponId();
                    Objects.requireNonNull(couponId);
                    paymentFragment.couponId = couponId;
                    View couponView = paymentFragment.getView();
                    ((EditText) (couponView == null ? null : couponView.findViewById(R.id.et_coupn))).setText(null);
                    // With getUsingCart() true, a cart total of 100.0 and a coupon value of 15.0
                    // show "85.0" plus the SAR string. With getUsingCart() false the base is 0.0,
                    // which gives -15.0.
                    View totalView = paymentFragment.getView();
                    ((TextView) (totalView == null ? null : totalView.findViewById(R.id.totale))).setText(((paymentFragment.getUsingCart() ? ProductsFragment.cartUser.getTotalCost() : 0.0) - paymentFragment.discountValue) + " " + paymentFragment.getResources().getString(R.string.SAR));
                    // A zero value takes the fixed-text branch and leaves dis_count unchanged. A
                    // nonzero value is written to dis_count and appended directly after the other
                    // fixed text, so 15.0 follows the text as "15.0".
                    if (paymentFragment.discountValue == 0.0d) {
                        context = paymentFragment.requireContext();
                        message = "\u0642\u064a\u0645\u0629 \u0627\u0644\u062e\u0635\u0645 \u062a\u062d\u062f\u062f \u0628\u0639\u062f \u0627\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u064a \u0627\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0627\u0633\u0639\u0627\u0631";
                    } else {
                        View discountView = paymentFragment.getView();
                        ((TextView) (discountView != null ? discountView.findViewById(R.id.dis_count) : null)).setText(paymentFragment.discountValue + " " + paymentFragment.getResources().getString(R.string.SAR));
                        context = paymentFragment.requireContext();
                        StringBuilder sb = new StringBuilder();
                        sb.append("   \u0645\u0628\u0631\u0648\u0643 \u062a\u0645 \u0627\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u064a \u062e\u0635\u0645 \u0628\u0642\u064a\u0645\u0629");
                        sb.append(paymentFragment.discountValue);
                        message = sb.toString();
                    }
                }
                // One toast serves all three outcomes.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            } else if (resource.status != LoadStatus.ERROR) {
                if (resource.status == LoadStatus.LOADING) {
                    View view = paymentFragment.getView();
                    ((LinearLayout) (view != null ? view.findViewById(R.id.progress_home) : null)).setVisibility(View.VISIBLE);
                }
            } else {
                Log.e("error", String.valueOf(resource.message));
                View view = paymentFragment.getView();
                ((LinearLayout) (view != null ? view.findViewById(R.id.progress_home) : null)).setVisibility(View.GONE);
            }
        }
    }
}
