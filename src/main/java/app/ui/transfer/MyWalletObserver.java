/*
 * Updates the wallet screen from a wallet activity load. LOADING shows the progress view, and
 * ERROR logs the message and hides it. SUCCESS hides it too, and only for response status 200 it
 * caches the model in MyWallet.walletActivityModel and fills the balance, income, expense, wallet
 * id, pin button text and activity list. TransferClickListener, CreatePinDialog and
 * PinConfirmClickListener read that cached static model later, so they see wallet data only after
 * such a load. Any other load status, or a null resource, changes nothing.
 */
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

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.transfer.adapter.ActivityAdapter;

import java.util.Collection;
import java.util.List;

public final class MyWalletObserver implements Observer<Resource<ApiResponse<WalletActivityModel>>> {
    public final MyWallet wallet;
    public MyWalletObserver(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public final void onChanged(Resource<ApiResponse<WalletActivityModel>> resource) {
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status != LoadStatus.LOADING) {
                        return;
                    }
                    LinearLayout progressView = (LinearLayout) wallet.findViewById(R.id.progress_offers);
                    progressView.setVisibility(View.VISIBLE);
                    return;
                }
                Log.e("error", String.valueOf(resource.message));
                LinearLayout progressView = (LinearLayout) wallet.findViewById(R.id.progress_offers);
                progressView.setVisibility(View.GONE);
                return;
            }
            // The progress view is hidden before the status check, so a success carrying a non-200
            // status stops the spinner but leaves every label as it was.
            LinearLayout progressView = (LinearLayout) wallet.findViewById(R.id.progress_offers);
            progressView.setVisibility(View.GONE);
            ApiResponse<WalletActivityModel> response = resource.data;
            Integer status = response.getStatus();
            if (status != null && status.intValue() == 200) {
                // Each status-200 load replaces the shared model, so later readers see the latest
                // balance and pin flag.
                MyWallet.walletActivityModel = resource.data.getData();
                TextView balanceView = (TextView) wallet.findViewById(R.id.txt_balance);
                StringBuilder balanceText = new StringBuilder();
                WalletActivityModel model = MyWallet.walletActivityModel;
                // The balance Double is appended with its default text, so 150.0 shows as "150.0"
                // followed by a space and the SAR string.
                balanceText.append(model.getAvailableBalance());
                balanceText.append(' ');
                balanceText.append(wallet.getResources().getString(R.string.SAR));
                balanceView.setText(balanceText.toString());
                TextView incomeView = (TextView) wallet.findViewById(R.id.txt_income);
                StringBuilder incomeText = new StringBuilder();
                incomeText.append(model.getIncome());
                incomeText.append(' ');
                incomeText.append(wallet.getResources().getString(R.string.SAR));
                incomeView.setText(incomeText.toString());
                TextView expenseView = (TextView) wallet.findViewById(R.id.txt_expense);
                StringBuilder expenseText = new StringBuilder();
                expenseText.append(model.getExpense());
                expenseText.append(' ');
                expenseText.append(wallet.getResources().getString(R.string.SAR));
                expenseView.setText(expenseText.toString());
                TextView walletIdView = (TextView) wallet.findViewById(R.id.txt_wallet);
                walletIdView.setText(String.valueOf(model.getWalletId()));
                Boolean hasWalletPin = model.getHasWalletPin();
                // A null flag counts as false. When the flag is false the button text is left
                // as it is, not reset.
                if (Boolean.TRUE.equals(hasWalletPin)) {
                    TextView createView = (TextView) wallet.findViewById(R.id.txt_create);
                    Resources resources = wallet.getResources();
                    createView.setText(resources.getString(R.string.ChangePin));
                }
                Collection<ActivityModel> activities = model.getActivities();
                // An empty list leaves the activities section and its list untouched, so entries
                // from an earlier load stay on screen.
                if (!activities.isEmpty()) {
                    RelativeLayout relativeLayout = (RelativeLayout) wallet.findViewById(R.id.rel_activities);
                    relativeLayout.setVisibility(View.VISIBLE);
                    ((RecyclerView) wallet.findViewById(R.id.rec_activites)).setLayoutManager(new LinearLayoutManager(wallet, 1, false));
                    RecyclerView recyclerView = (RecyclerView) wallet.findViewById(R.id.rec_activites);
                    List<ActivityModel> activityList = model.getActivities();
                    // A new adapter is built on each load with the current list.
                    recyclerView.setAdapter(new ActivityAdapter(wallet, activityList));
                }
                ((LinearLayout) wallet.findViewById(R.id.btn_wllt_create)).setOnClickListener(new PinDialogOpenListener(wallet));
            }
        }
    }
}
