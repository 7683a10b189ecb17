package app.ui.transfer;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ActivityModel;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.WalletActivityModel;
import com.prirara.wafierplus.ui.wallet.MyWallet;

import app.network.resource.Resource;
import app.ui.transfer.adapter.ActivityAdapter;

import java.util.Collection;
import java.util.List;

/**
 * Renders the wallet screen from the activity response. It runs on every LiveData emission, and a
 * null emission is ignored.
 */
public final class MyWalletObserver implements Observer<Resource<ApiResponse<WalletActivityModel>>> {
    public final MyWallet wallet;
    public MyWalletObserver(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public final void onChanged(Resource<ApiResponse<WalletActivityModel>> resource) {
        MyWallet wallet = this.wallet;
        if (resource != null) {
            // 0: data loaded, 1: error, 2: loading
            int ordinal = resource.status.ordinal();
            // A status other than the three handled ones returns without touching any view.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        return;
                    }
                    LinearLayout linearLayout = (LinearLayout) wallet.findViewById(R.id.progress_offers);
                    linearLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // On error only the spinner is hidden, so balances already on screen stay as they
                // were.
                Log.e("error", String.valueOf(resource.message));
                LinearLayout linearLayout2 = (LinearLayout) wallet.findViewById(R.id.progress_offers);
                linearLayout2.setVisibility(View.GONE);
                return;
            }
            LinearLayout linearLayout3 = (LinearLayout) wallet.findViewById(R.id.progress_offers);
            linearLayout3.setVisibility(View.GONE);
            // A loaded emission must carry a body, or this throws. A null or non-200 status leaves
            // the screen unchanged.
            ApiResponse<WalletActivityModel> response = resource.data;
            Integer status = response.getStatus();
            // The pin button gets its listener only inside this branch, so it cannot open before
            // the model is loaded.
            if (status != null && status.intValue() == 200) {
                // Stored in a static field because TransferClickListener, TransferConfirmClickListener
                // and CreatePinDialog read it from there. Each of them throws if this has not run
                // first.
                MyWallet.walletActivityModel = resource.data.getData();
                TextView textView = (TextView) wallet.findViewById(R.id.txt_balance);
                StringBuilder sb = new StringBuilder();
                WalletActivityModel walletActivityModel = MyWallet.walletActivityModel;
                sb.append(walletActivityModel.getAvailableBalance());
                sb.append(' ');
                sb.append(wallet.getResources().getString(R.string.SAR));
                textView.setText(sb.toString());
                TextView textView2 = (TextView) wallet.findViewById(R.id.txt_income);
                StringBuilder sb2 = new StringBuilder();
                WalletActivityModel walletActivityModel2 = MyWallet.walletActivityModel;
                sb2.append(walletActivityModel2.getIncome());
                sb2.append(' ');
                sb2.append(wallet.getResources().getString(R.string.SAR));
                textView2.setText(sb2.toString());
                TextView textView3 = (TextView) wallet.findViewById(R.id.txt_expense);
                StringBuilder sb3 = new StringBuilder();
                WalletActivityModel walletActivityModel3 = MyWallet.walletActivityModel;
                sb3.append(walletActivityModel3.getExpense());
                sb3.append(' ');
                sb3.append(wallet.getResources().getString(R.string.SAR));
                textView3.setText(sb3.toString());
                TextView textView4 = (TextView) wallet.findViewById(R.id.txt_wallet);
                WalletActivityModel walletActivityModel4 = MyWallet.walletActivityModel;
                textView4.setText(String.valueOf(walletActivityModel4.getWalletId()));
                WalletActivityModel walletActivityModel5 = MyWallet.walletActivityModel;
                Boolean hasWalletPin = walletActivityModel5.getHasWalletPin();
                // A null flag counts as false. When the flag is false the button text is left
                // as it is, not reset.
                if (Boolean.TRUE.equals(hasWalletPin)) {
                    TextView textView5 = (TextView) wallet.findViewById(R.id.txt_create);
                    Resources resources = wallet.getResources();
                    textView5.setText(resources.getString(R.string.ChangePin));
                }
                WalletActivityModel walletActivityModel6 = MyWallet.walletActivityModel;
                Collection<ActivityModel> activities = walletActivityModel6.getActivities();
                // An empty list leaves the section's visibility untouched. Orientation 1 is
                // vertical and the list is not reversed.
                if (!activities.isEmpty()) {
                    RelativeLayout relativeLayout = (RelativeLayout) wallet.findViewById(R.id.rel_activities);
                    relativeLayout.setVisibility(View.VISIBLE);
                    ((RecyclerView) wallet.findViewById(R.id.rec_activites)).setLayoutManager(new LinearLayoutManager(wallet, 1, false));
                    RecyclerView recyclerView = (RecyclerView) wallet.findViewById(R.id.rec_activites);
                    WalletActivityModel walletActivityModel7 = MyWallet.walletActivityModel;
                    List<ActivityModel> activities2 = walletActivityModel7.getActivities();
                    recyclerView.setAdapter(new ActivityAdapter(wallet, activities2));
                }
                ((LinearLayout) wallet.findViewById(R.id.btn_wllt_create)).setOnClickListener(new PinDialogOpenListener(wallet));
            }
        }
    }
}
