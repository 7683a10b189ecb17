/*
 * Applies a store-reviews Resource to AboutStore's progress_offers panel and, on success, to the
 * rating header and review list. LOADING shows the panel; ERROR logs the message and hides it;
 * SUCCESS hides it before reading data. Content changes only when the ApiResponse status equals
 * 200. Any other status leaves the screen as it was, apart from the hidden panel. A null Resource
 * is ignored.
 */
package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.store.adapter.ReviewAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.ReviewsModel;
import com.prirara.wafierplus.ui.store.AboutStore;

import java.util.List;

public final class AboutStoreReviewsObserver implements androidx.lifecycle.Observer {
    public final AboutStore aboutStore;

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource == null) {
            return;
        }
        if (resource.status == LoadStatus.SUCCESS) {
            ((LinearLayout) aboutStore.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
            ApiResponse apiResponse = (ApiResponse) resource.data;
            // A success must carry a response body; a null one throws here.
            Intrinsics.checkNotNull(apiResponse);
            if (Intrinsics.areEqual(apiResponse.getStatus(), 200)) {
                ((TextView) aboutStore.findViewById(R.id.total_rate)).setText(((ReviewsModel.getReviews) ((ApiResponse) resource.data).getData()).getRate());
                // The same rate string sets both the text and the stars, so it must parse as a
                // float: "4.5" gives 4.5 stars, and a non-numeric value makes parseFloat throw.
                // The count text below reads "( 12 " then the R.string.Rates text and " )" for 12
                // reviews.
                String rate = ((ReviewsModel.getReviews) ((ApiResponse) resource.data).getData()).getRate();
                Intrinsics.checkNotNull(rate);
                ((RatingBar) aboutStore.findViewById(R.id.rat_f)).setRating(Float.parseFloat(rate));
                ((TextView) aboutStore.findViewById(R.id.total_reviews)).setText("( " + ((ReviewsModel.getReviews)
                        ((ApiResponse) resource.data).getData()).getReviewsCount() + " " + aboutStore.getResources().getString(R.string.Rates) + " )");
                ((RecyclerView) aboutStore.findViewById(R.id.rec_reviews)).setLayoutManager(new LinearLayoutManager(aboutStore, LinearLayoutManager.VERTICAL, false));
                // Each successful emission installs a fresh vertical layout manager and a new
                // ReviewAdapter over the reviews, replacing whatever an earlier one set.
                RecyclerView recyclerView = (RecyclerView) aboutStore.findViewById(R.id.rec_reviews);
                List<ReviewsModel.Review> reviews = ((ReviewsModel.getReviews) ((ApiResponse) resource.data).getData())
                        .getReviews();
                Intrinsics.checkNotNull(reviews);
                recyclerView.setAdapter(new ReviewAdapter(aboutStore, reviews));
            }
        } else if (resource.status == LoadStatus.ERROR) {
            Log.e("error", String.valueOf(resource.message));
            ((LinearLayout) aboutStore.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
        } else if (resource.status == LoadStatus.LOADING) {
            ((LinearLayout) aboutStore.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
        }
    }

    public AboutStoreReviewsObserver(AboutStore aboutStore) {
        this.aboutStore = aboutStore;
    }
}
