package app.store.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.Resource;
import app.store.adapter.ReviewAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.ReviewsModel;
import com.prirara.wafierplus.ui.store.AboutStore;

import java.util.List;

/**
 * Fills the store rating header and the reviews list from a Resource stream, and toggles
 * progress_offers.
 */
public final class AboutStoreReviewsObserver implements androidx.lifecycle.Observer {
    public final AboutStore aboutStore;

    @Override
    public final void onChanged(Object obj) {
        AppCompatActivity this$0 = aboutStore;
        Resource resource = (Resource) obj;
        int i = AboutStore.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (resource == null) {
            return;
        }
        // 0: success, 1: error, 2: loading
        int ordinal2 = resource.status.ordinal();
        if (ordinal2 == 0) {
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
            ApiResponse apiResponse13 = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse13);
            // Only status 200 updates the views. Any other status leaves them as they were.
            if (Intrinsics.areEqual(apiResponse13.getStatus(), 200)) {
                ((TextView) this$0.findViewById(R.id.total_rate)).setText(((ReviewsModel.getReviews) ((ApiResponse) resource.data).getData()).getRate());
                // The rate string is shown as text and also parsed for the RatingBar, so it must
                // be numeric, e.g. "4.5". A non-numeric value throws NumberFormatException. The
                // count line reads like "( 12 " plus the Rates label plus " )".
                String rt = ((ReviewsModel.getReviews) ((ApiResponse) resource.data).getData()).getRate();
                Intrinsics.checkNotNull(rt);
                ((RatingBar) this$0.findViewById(R.id.rat_f)).setRating(Float.parseFloat(rt));
                ((TextView) this$0.findViewById(R.id.total_reviews)).setText("( " + ((ReviewsModel.getReviews)
                        ((ApiResponse) resource.data).getData()).getReviewsCount() + " " + this$0.getResources().getString(R.string.Rates) + " )");
                ((RecyclerView) this$0.findViewById(R.id.rec_reviews)).setLayoutManager(new LinearLayoutManager(this$0, 1, false));
                RecyclerView recyclerView = (RecyclerView) this$0.findViewById(R.id.rec_reviews);
                List<ReviewsModel.Review> reviews = ((ReviewsModel.getReviews) ((ApiResponse) resource.data).getData())
                        .getReviews();
                Intrinsics.checkNotNull(reviews);
                // A new ReviewAdapter replaces the previous one on every successful emission.
                recyclerView.setAdapter(new ReviewAdapter(this$0, reviews));
            }
        } else if (ordinal2 == 1) {
            Log.e("error", String.valueOf(resource.message));
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
        } else if (ordinal2 == 2) {
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
        }
    }

    public AboutStoreReviewsObserver(AboutStore aboutStore) {
        this.aboutStore = aboutStore;
    }
}
