/*
 * RecyclerView adapter that lists favorite shops. Each row's holder looks up its views once.
 * onBindViewHolder fills the texts from the FavModel at that position, loads logo and cover with
 * Picasso, and marks the star as liked. It then attaches a FavoriteLikeListener to the star and a
 * FavoriteStoreClickListener to the whole row. The list is held by reference and must be non-null
 * before the size or a row is requested.
 */
package app.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.helpers.UiHelper;

import com.like.LikeButton;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.FavModel;

import java.util.List;
import java.util.Objects;

public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> {

    /**
     * getItemCount and onBindViewHolder call requireNonNull on this list, so a null list throws
     * NullPointerException rather than showing an empty list.
     */
    public List<FavModel> favorites;
    /**
     * Resolves the unit strings placed after the delivery time and the prices.
     */
    public Context context;

    /**
     * Keeps the nine row views found once per inflated row, so binding does not search the view
     * tree again.
     */
    public static final  class  FavoriteViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public  TextView descriptionText;
        public  TextView deliveryTimeText;
        public  TextView deliveryPriceText;
        public  TextView minOrderText;
        public ImageView shopLogo;
        public ImageView coverImage;
        public LikeButton likeButton;
        public TextView rateText;
        public FavoriteViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.txt_shop_name);
            this.nameText = (TextView) findViewById;

            View findViewById2 = view.findViewById(R.id.star_button);
            this.likeButton = (LikeButton) findViewById2;

            View findViewById3 = view.findViewById(R.id.txt_shop_rate);
            this.rateText = (TextView) findViewById3;

            View findViewById4 = view.findViewById(R.id.img_shop_logo);
            this.shopLogo = (ImageView) findViewById4;

            View findViewById5 = view.findViewById(R.id.txt_shop_discription);
            this.descriptionText = (TextView) findViewById5;

            View findViewById6 = view.findViewById(R.id.img_cover);
            this.coverImage = (ImageView) findViewById6;

            View findViewById7 = view.findViewById(R.id.txt_delivery_time);
            this.deliveryTimeText = (TextView) findViewById7;

            View findViewById8 = view.findViewById(R.id.txt_delivery_cost);
            this.deliveryPriceText = (TextView) findViewById8;

            View findViewById9 = view.findViewById(R.id.txt_delivery_min);
            this.minOrderText = (TextView) findViewById9;

        }
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false argument mirrors inflate(..., parent, false), so the row is not attached here
        // and the RecyclerView adds it itself.
        View view = UiHelper.inflateChecked(parent,"parent", R.layout.favitem,  parent, false, "from(parent.context)\n            .inflate(R.layout.favitem, parent, false)");

        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        List<FavModel> list = this.favorites;
        Objects.requireNonNull(list);
        FavModel favoriteModel = list.get(position);
        holder.nameText.setText(favoriteModel.getName());
        holder.rateText.setText(String.valueOf(favoriteModel.getRate()));
        holder.descriptionText.setText(favoriteModel.getDescription());

        // The value is followed by one space before UiHelper adds the Min string; for example, a
        // delivery time of 30 starts as "30 ".
        UiHelper.appendResourceToView(context,R.string.Min,new StringBuilder().append(favoriteModel.getDeliveryTime()).append(' '),holder.deliveryTimeText);


        UiHelper.appendResourceToView(context,R.string.SAR,new StringBuilder().append(favoriteModel.getDeliveryPrice()).append(' '),holder.deliveryPriceText);

        UiHelper.appendResourceToView(context,R.string.SAR,new StringBuilder().append(favoriteModel.getMinOrderCost()).append(' '),holder.minOrderText);
        // Every row in this list is a favorite, so the star is set liked on each bind, including
        // for recycled holders.
        holder.likeButton.setLiked(Boolean.TRUE);


        // An empty logo string becomes a null path, so Picasso shows the logo placeholder and
        // requests nothing. The same drawable covers load errors.
        RequestCreator logoRequest= Picasso.get().load("".equals(favoriteModel.getLogo()) ? null : favoriteModel.getLogo());
        logoRequest.placeholder(R.drawable.logo);
        logoRequest.error(R.drawable.logo);
        logoRequest.into(holder.shopLogo, null);

        // The cover path is passed as it is, without the empty-to-null mapping used for the logo.
        RequestCreator coverRequest= Picasso.get().load(favoriteModel.getCover());
        coverRequest.placeholder(R.drawable.logo);
        coverRequest.error(R.drawable.logo);
        coverRequest.into(holder.coverImage, null);

        // Both listeners are replaced on every bind, so a recycled holder acts on the favorite it
        // now shows.
        holder.likeButton.setOnLikeListener(new FavoriteLikeListener(favoriteModel));
        holder.itemView.setOnClickListener(new FavoriteStoreClickListener( this, favoriteModel));
    }

    @Override
    public int getItemCount() {
        List<FavModel> list = this.favorites;
        Objects.requireNonNull(list);
        return list.size();
    }


    public FavoritesAdapter(Context context, List<FavModel> favorites) {
        this.context = context;
        this.favorites = favorites;

    }
}
