package app.address.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.home.HomePage;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import java.util.Objects;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Observer for a payment API response.
 * Status 200 opens the home page, 402 opens the wallet recharge screen, anything else shows the error.
 */
public final class PaymentResultObserver implements Observer {

    public final PaymentFragment fragment;

    public PaymentResultObserver(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    /**
     * Same flow as OrderResultObserver: 0 handles the body, 1 logs the message, 2 shows progress.
     * Keep both in step when changing status handling.
     */
    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        PaymentFragment paymentFragment = this.fragment;
        int code = PaymentFragment.defaultCode;
        if (resource != null) {
            int state = resource.status.ordinal();
            if (state == 0) {
                View view = paymentFragment.getView();
                ((LinearLayout) (view != null ? view.findViewById(R.id.progress_home) : null)).setVisibility(8);
                Context requireContext = paymentFragment.requireContext();
                Object data = resource.data;
                Objects.requireNonNull(data);
                // The server message is shown for every status, before the 402 and 200 checks.
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(requireContext, String.valueOf(((ApiResponse) data).getMsg()), 1).show();
                ApiResponse apiResponse = (ApiResponse) resource.data;
                Integer status = apiResponse.getStatus();
                // 402 is tested before 200. A null status counts as neither and reaches the error
                // toast.
                if (status == null || status.intValue() != 402) {
                    ApiResponse apiResponse2 = (ApiResponse) resource.data;
                    Integer status2 = apiResponse2.getStatus();
                    if (status2 == null || status2.intValue() != 200) {
                        Toast.makeText(paymentFragment.requireContext(), String.valueOf(((ApiResponse) resource.data).getError()), 1).show();
                        return;
                    }
                    com.orhanobut.hawk.Hawk.put("is_order", "1");
                    Intent intent = new Intent(paymentFragment.requireContext(), HomePage.class);
                    // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the home
                    // page starts on a cleared task.
                    intent.setFlags(268468224);
                    paymentFragment.startActivity(intent);
                    paymentFragment.requireActivity().finish();
                    return;
                }
                FragmentActivity requireActivity = paymentFragment.requireActivity();
                AnkoInternals.internalStartActivity(requireActivity, RechargeWallet.class, new Pair[0]);
            } else if (state != 1) {
                if (state == 2) {
                    View view = paymentFragment.getView();
                    ((LinearLayout) (view != null ? view.findViewById(R.id.progress_home) : null)).setVisibility(0);
                }
            } else {
                Log.e("error", String.valueOf(resource.message));
                View view = paymentFragment.getView();
                ((LinearLayout) (view != null ? view.findViewById(R.id.progress_home) : null)).setVisibility(8);
            }
        }
    }
}
