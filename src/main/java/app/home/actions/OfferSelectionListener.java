package app.home.actions;

import com.prirara.wafierplus.ui.home.HomePage;
import com.prirara.wafierplus.ui.orders.OffersOrders;

import app.orders.listeners.OfferDialog;

import java.util.Objects;

public final class OfferSelectionListener implements OffersOrders.OfferCallback {
    public final HomePage homePage;

    public OfferSelectionListener(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onOfferSelected(String offer) {
        c.x.c.j_2.e(offer, "Ofer");
        // Magic orders and orders not paid "Online" go to fetchoffer. Only other orders paid
        // online go to payment.
        if (c.x.c.j_2.a(OfferDialog.getCurrentOffer().getOrderType(), "Magic") || !c.x.c.j_2.a(OfferDialog.getCurrentOffer().getOrderPayment(), "Online")) {
            this.homePage.fetchoffer(offer);
            return;
        }
        HomePage page = this.homePage;
        Objects.requireNonNull(page);
        HomePage.isActive = false;
        Double total_cost = OfferDialog.getCurrentOffer().getTotal_cost();
        c.x.c.j_2.c(total_cost);
        double doubleValue = total_cost.doubleValue();
        String offerCost = OfferDialog.getCurrentOffer().getOfferCost();
        c.x.c.j_2.c(offerCost);
        // The amount charged is total cost plus offer cost, so 40.0 + 5.5 gives "45.5". A
        // non-numeric offer cost throws NumberFormatException.
        double parseDouble = doubleValue + Double.parseDouble(offerCost);
        page.amount = String.valueOf(parseDouble);
        page.submitPayment();
    }
}
