package app.orders.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.OfferDriver;
import com.prirara.wafierplus.ui.home.HomePage;
import com.rishabhharit.roundedimageview.RoundedImageView;

import java.util.Objects;

import app.ui.helpers.UiHelper;

/**
 * Bottom-anchored dialog that cannot be cancelled and shows one driver's offer. The newest
 * instance and its offer are kept in static fields for other screens.
 */
@SuppressLint({"SetTextI18n"})
public final class OfferDialog extends Dialog {

    // Static, so each constructor overwrites them and only the most recently built dialog is
    // reachable.
    public static OfferListener offerListener;
    public static OfferDriver currentOffer;
    public OfferDriver offerDriver;
    public b.j.b.t.j_2 database;
    public b.j.b.t.g_2 offersRef;
    public b.j.b.t.r offersValueListener;

    /**
     * Receives an updated offer and shows it in the dialog.
     */
    public interface OfferListener {
        void onOfferLoaded(OfferDriver offer);
    }

    // Throws rather than returning null when no dialog has been built yet.
    public static final OfferDriver getCurrentOffer() {
        OfferDriver current = currentOffer;
        if (current != null) {
            return current;
        }
        c.x.c.j_2.l("offerriver1");
        throw null;
    }

    public OfferDialog(Context context, OfferDriver offerrivr) {
        super(context);
        offerDriver = offerrivr;
        b.j.b.t.j_2 instance = ((b.j.b.t.j_2) null).b();
        c.x.c.j_2.b(instance, "FirebaseDatabase.getInstance()");
        database = instance;
        c.x.c.j_2.e(offerrivr, "<set-?>");
        currentOffer = offerrivr;
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            Window window = getWindow();
            c.x.c.j_2.c(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window2 = getWindow();
        c.x.c.j_2.c(window2);
        window2.setGravity(Gravity.BOTTOM);
        // Full width, height wrapping the content.
        window2.setLayout(-1, -2);
        setTitle((CharSequence) null);
        // Back press and outside taps do not close it.
        setCancelable(false);
        setContentView(R.layout.dialog_offer);
        findViewById(R.id.progress_siup).setVisibility(View.GONE);

        // Called with a newer offer. It redraws the same fields as the constructor and attaches
        // offersValueListener to that offer's order node.
        OfferListener offerListener2 = new OfferListener() {
            @Override // app.orders.listeners.OfferDialog.OfferListener
            public void onOfferLoaded(OfferDriver offerrier2) {
                c.x.c.j_2.e(offerrier2, "offerrier2");
                OfferDialog offerDialog2 = OfferDialog.this;
                Objects.requireNonNull(offerDialog2);
                c.x.c.j_2.e(offerrier2, "<set-?>");
                offerDialog2.offerDriver = offerrier2;

                String driverImage = OfferDialog.this.offerDriver.getDriverImage();
                c.x.c.j_2.c(driverImage);
                // An empty image path skips loading and leaves whatever the view already shows.
                if (!c.x.c.j_2.a(driverImage, "")) {
                    b.x.a.s picasso = ((b.x.a.s) null).d();
                    String imageUrl = OfferDialog.this.offerDriver.getDriverImage();
                    c.x.c.j_2.c(imageUrl);
                    b.x.a.w load = picasso.f(imageUrl);
                    load.d(R.drawable.avatar);
                    load.a(R.drawable.avatar);
                    load.c((RoundedImageView) OfferDialog.this.findViewById(R.id.img_product_logo), null);
                }
                ((TextView) OfferDialog.this.findViewById(R.id.txt_shop_name)).setText(OfferDialog.this.offerDriver.getDriverName());
                ((RatingBar) OfferDialog.this.findViewById(R.id.rating)).setRating((float) OfferDialog.this.offerDriver.getDriverRate().doubleValue());
                ((TextView) OfferDialog.this.findViewById(R.id.txt_price)).setText(OfferDialog.this.offerDriver.getOfferCost() + " " + context.getResources().getString(R.string.SAR));
                OfferDialog offerDialog3 = OfferDialog.this;
                // Path is users/<userId>/orders/<orderId>, e.g. users/7/orders/120.
                offerDialog3.offersRef = offerDialog3.database.c(UiHelper.newStringBuilder("users/").append(HomePage.helper.getUserModel().getId()).append("/orders/").append(OfferDialog.this.offerDriver.getOrderId()).toString());
                b.j.b.t.o_2 ref = OfferDialog.this.offersRef;
                c.x.c.j_2.c(ref);
                ref.b(OfferDialog.this.offersValueListener);
            }
        };
        c.x.c.j_2.e(offerListener2, "<set-?>");
        offerListener = offerListener2;
        ((TextView) findViewById(R.id.txt_other_offers)).setOnClickListener(new OpenOfferOrdersClickListener(context, this));
        // First fill uses the constructor's offer; offerListener repeats these steps for later
        // offers.
        String driverImage = offerDriver.getDriverImage();
        c.x.c.j_2.c(driverImage);
        if (!c.x.c.j_2.a(driverImage, "")) {
            b.x.a.s picasso2 = ((b.x.a.s) null).d();
            String imageUrl = offerDriver.getDriverImage();
            c.x.c.j_2.c(imageUrl);
            b.x.a.w load2 = picasso2.f(imageUrl);
            load2.d(R.drawable.avatar);
            load2.a(R.drawable.avatar);
            load2.c((RoundedImageView) findViewById(R.id.img_product_logo), null);
        }
        ((TextView) findViewById(R.id.txt_shop_name)).setText(offerDriver.getDriverName());
        ((RatingBar) findViewById(R.id.rating)).setRating((float) offerDriver.getDriverRate().doubleValue());
        ((TextView) findViewById(R.id.txt_price)).setText(offerDriver.getOfferCost() + " " + context.getResources().getString(R.string.SAR));
        ((Button) findViewById(R.id.btn_confrim)).setOnClickListener(new AcceptOfferClickListener(this));
        ((Button) findViewById(R.id.btn_Other)).setOnClickListener(new ReportOtherOfferClickListener(this));
        // Assigned last, so offerListener must not fire before the constructor ends or a null
        // listener is attached.
        offersValueListener = new b.j.b.t.r() {
            @Override
            public void c(b.j.b.t.c_2 dataSnapshot) {
                c.x.c.j_2.e(dataSnapshot, "dataSnapshot");
                if (dataSnapshot.c() != null) {
                    try {
                        // offers_count is read as text and parsed; a missing or non-numeric value
                        // is swallowed below and leaves the label unchanged.
                        String offersCount = String.valueOf(dataSnapshot.a("offers_count").c());
                        // Only counts above 1 change the label, e.g. 3 shows "3 " plus the
                        // other-offers string.
                        if (Integer.parseInt(offersCount) > 1) {
                            ((TextView) OfferDialog.this.findViewById(R.id.txt_other_offers)).setText(offersCount + " " + context.getString(R.string.otherffers));
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void a(b.j.b.t.d databaseError) {
                c.x.c.j_2.e(databaseError, "databaseError");
            }
        };
    }
}
