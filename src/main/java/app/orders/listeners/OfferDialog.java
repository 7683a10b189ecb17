/*
 * Bottom dialog that shows one driver's offer (photo, name, rating and price) and keeps it
 * current. The constructor records the offer in the static currentOffer, fills the views, wires
 * the buttons and publishes an OfferListener in the static offerListener. Calling that listener
 * with a newer offer redraws the views and subscribes offersValueListener to the order's Firebase
 * node, whose offers_count updates the other-offers label. Each new dialog replaces both statics.
 */
package app.orders.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.OfferDriver;
import com.prirara.wafierplus.ui.home.HomePage;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.helpers.UiHelper;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"SetTextI18n"})
public final class OfferDialog extends Dialog {

    // Set by every constructor; outside code calls it to push an updated offer into the most
    // recently built dialog.
    public static OfferListener offerListener;
    // The offer of the most recently built dialog, read through getCurrentOffer.
    public static OfferDriver currentOffer;
    public OfferDriver offerDriver;
    public FirebaseDatabase database;
    public DatabaseReference offersRef;
    // Assigned at the end of the constructor and attached to offersRef only from onOfferLoaded, so
    // it already exists by the time any update is pushed in.
    public ValueEventListener offersValueListener;

    /**
     * Receives an updated offer and shows it in the dialog.
     */
    public interface OfferListener {
        void onOfferLoaded(OfferDriver offer);
    }

    // Throws UninitializedPropertyAccessException when no OfferDialog has been constructed yet.
    public static final OfferDriver getCurrentOffer() {
        OfferDriver current = currentOffer;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("offerriver1");
        throw null;
    }

    public OfferDialog(Context context, OfferDriver offer) {
        super(context);
        offerDriver = offer;
        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseDatabase.getInstance()");
        database = instance;
        Intrinsics.checkNotNullParameter(offer, "<set-?>");
        currentOffer = offer;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the layout's own shapes show.
        if (getWindow() != null) {
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // Anchors the dialog at the bottom, full width and only as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setTitle((CharSequence) null);
        // Back presses and outside taps cannot cancel it.
        setCancelable(false);
        setContentView(R.layout.dialog_offer);
        findViewById(R.id.progress_siup).setVisibility(View.GONE);

        OfferListener listener = new OfferListener() {
            @Override
            public void onOfferLoaded(OfferDriver offer) {
                Intrinsics.checkNotNullParameter(offer, "offer");
                OfferDialog.this.offerDriver = offer;

                // Repeats the constructor's view filling for the new offer: a null image URL
                // throws, while an empty one skips Picasso and leaves the current image in place.
                String driverImage = OfferDialog.this.offerDriver.getDriverImage();
                Intrinsics.checkNotNull(driverImage);
                if (!Intrinsics.areEqual(driverImage, "")) {
                    Picasso picasso = Picasso.get();
                    String imageUrl = OfferDialog.this.offerDriver.getDriverImage();
                    Intrinsics.checkNotNull(imageUrl);
                    RequestCreator load = picasso.load(imageUrl);
                    // The avatar drawable shows while the image loads and replaces any image that
                    // fails to load.
                    load.placeholder(R.drawable.avatar);
                    load.error(R.drawable.avatar);
                    load.into((RoundedImageView) OfferDialog.this.findViewById(R.id.img_product_logo), null);
                }
                ((TextView) OfferDialog.this.findViewById(R.id.txt_shop_name)).setText(OfferDialog.this.offerDriver.getDriverName());
                ((RatingBar) OfferDialog.this.findViewById(R.id.rating)).setRating((float) OfferDialog.this.offerDriver.getDriverRate().doubleValue());
                ((TextView) OfferDialog.this.findViewById(R.id.txt_price)).setText(OfferDialog.this.offerDriver.getOfferCost() + " " + context.getResources().getString(R.string.SAR));
                OfferDialog dialog = OfferDialog.this;
                // Builds the path users/<user id>/orders/<order id>, so user 7 and order 31 give
                // "users/7/orders/31"; HomePage.userModel must be set.
                dialog.offersRef = dialog.database.getReference(UiHelper.newBuilderWith("users/").append(HomePage.userModel.getId()).append("/orders/").append(OfferDialog.this.offerDriver.getOrderId()).toString());
                DatabaseReference ref = OfferDialog.this.offersRef;
                Intrinsics.checkNotNull(ref);
                // Firebase delivers the node's current value immediately and again on each change.
                ref.addValueEventListener(OfferDialog.this.offersValueListener);
            }
        };
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        // Replaces any listener from an earlier dialog, so pushed offers reach only this one.
        offerListener = listener;
        ((TextView) findViewById(R.id.txt_other_offers)).setOnClickListener(new OpenOfferOrdersClickListener(context, this));
        String driverImage = offerDriver.getDriverImage();
        Intrinsics.checkNotNull(driverImage);
        // Uses the same rule as onOfferLoaded: an empty URL skips loading and a null one throws.
        if (!Intrinsics.areEqual(driverImage, "")) {
            Picasso picasso = Picasso.get();
            String imageUrl = offerDriver.getDriverImage();
            Intrinsics.checkNotNull(imageUrl);
            RequestCreator load = picasso.load(imageUrl);
            load.placeholder(R.drawable.avatar);
            load.error(R.drawable.avatar);
            load.into((RoundedImageView) findViewById(R.id.img_product_logo), null);
        }
        ((TextView) findViewById(R.id.txt_shop_name)).setText(offerDriver.getDriverName());
        ((RatingBar) findViewById(R.id.rating)).setRating((float) offerDriver.getDriverRate().doubleValue());
        ((TextView) findViewById(R.id.txt_price)).setText(offerDriver.getOfferCost() + " " + context.getResources().getString(R.string.SAR));
        ((Button) findViewById(R.id.btn_confrim)).setOnClickListener(new AcceptOfferClickListener(this));
        ((Button) findViewById(R.id.btn_Other)).setOnClickListener(new ReportOtherOfferClickListener(this));
        offersValueListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
                if (dataSnapshot.getValue() != null) {
                    try {
                        String offersCount = String.valueOf(dataSnapshot.child("offers_count").getValue());
                        // offers_count is read as text and parsed. "3" sets the label to "3 "
                        // followed by the other-offers string, while "1" or "0" leave the label
                        // unchanged. A missing or non-numeric count throws NumberFormatException,
                        // which is caught and ignored.
                        if (Integer.parseInt(offersCount) > 1) {
                            ((TextView) OfferDialog.this.findViewById(R.id.txt_other_offers)).setText(offersCount + " " + context.getString(R.string.otherffers));
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Read failures are ignored and leave the label as it was.
                Intrinsics.checkNotNullParameter(databaseError, "databaseError");
            }
        };
    }
}
