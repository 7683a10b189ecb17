/*
 * Binds review entries to rows from the review_item layout, showing the comment, creation time
 * text, user name, star rating and user avatar. Only the list is kept; the context passed in is
 * not stored, and rows have no click handling.
 */
package app.store.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ReviewsModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.ui.helpers.UiHelper;

/**
 * Adapter class for reviews recycler view
 */
public final class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<ReviewsModel.Review> reviews;

    public ReviewAdapter(Context context, List<ReviewsModel.Review> reviewList) {
        super();
        reviews = reviewList;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The review is read once and reused for every field. getRate() is unboxed with
        // floatValue(), so a null rate throws NullPointerException here.
        ReviewsModel.Review review = this.reviews.get(position);
        ((ReviewViewHolder) holder).commentView.setText(review.getComment());
        ((ReviewViewHolder) holder).timeView.setText(review.getCreatedAt());
        ((ReviewViewHolder) holder).userNameView.setText(review.getUserName());
        ((ReviewViewHolder) holder).ratingBar.setRating(review.getRate().floatValue());
        // Any exception from building or starting the avatar request is caught and logged under
        // the tag img, so one bad image value does not stop the row from binding. In that case no
        // image is set, and the view keeps whatever it last showed.
        try {
            RequestCreator img = Picasso.get().load(review.getUserImage());
            // The avatar drawable is shown while loading and when the download fails.
            img.placeholder(R.drawable.avatar);
            img.error(R.drawable.avatar);
            // With a null callback, the outcome of the load is not reported back to the adapter.
            img.into(((ReviewViewHolder) holder).userImageView, null);
        } catch (Exception e) {
            Log.e("img", "NoImages");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewViewHolder(UiHelper.inflateChecked(parent, "parent", R.layout.review_item, parent, false, "from(parent.context)\n            .inflate(R.layout.review_item, parent, false)"));
    }

    public static final class ReviewViewHolder extends RecyclerView.ViewHolder {

        public ImageView userImageView;
        public TextView userNameView;
        public RatingBar ratingBar;
        public TextView timeView;
        public TextView commentView;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            userImageView = (ImageView) itemView.findViewById(R.id.img_user);
            userNameView = (TextView) itemView.findViewById(R.id.txt_user_name);
            this.ratingBar = (RatingBar) itemView.findViewById(R.id.rat_bar);
            timeView = (TextView) itemView.findViewById(R.id.txt_time);
            commentView = (TextView) itemView.findViewById(R.id.txt_comment);
        }
    }
}
