/*
 * Handles an offer chosen from OffersOrders, reading the order through
 * OfferDialog.getCurrentOffer(). Orders that skip online payment hand the offer string to
 * HomePage.fetchOffer. The rest clear HomePage.isActive, store the amount due as a string in
 * homePage.amount, and call submitPayment.
 */
package app.home.actions;

import com.prirara.wafierplus.ui.home.HomePage;
import com.prirara.wafierplus.ui.orders.OffersOrders;

import app.orders.listeners.OfferDialog;

import kotlin.jvm.internal.Intrinsics;

public final class OfferSelectionListener implements OffersOrders.OfferCallback {
    public final HomePage homePage;

    public OfferSelectionListener(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void onOfferSelected(String offer) {
        Intrinsics.checkNotNullParameter(offer, "Ofer");
        // Magic orders and orders not paid "Online" go to fetchOffer. Only other orders paid
        // online go to payment.
        if (Intrinsics.areEqual(OfferDialog.getCurrentOffer().getOrderType(), "Magic") || !Intrinsics.areEqual(OfferDialog.getCurrentOffer().getOrderPayment(), "Online")) {
            this.homePage.fetchOffer(offer);
            return;
        }
        // isActive is static, so clearing it affects every reader of HomePage.isActive, not only
        // this page.
        HomePage.isActive = false;
        Double totalCost = OfferDialog.getCurrentOffer().getTotal_cost();
        Intrinsics.checkNotNull(totalCost);
        double totalCostValue = totalCost.doubleValue();
        String offerCost = OfferDialog.getCurrentOffer().getOfferCost();
        Intrinsics.checkNotNull(offerCost);
        // The amount is the total cost plus the offer cost parsed from its string. For example,
        // 40.0 and "10.5" give 50.5, stored as "50.5". A non-numeric offer cost throws
        // NumberFormatException before amount is set.
        double amount = totalCostValue + Double.parseDouble(offerCost);
        homePage.amount = String.valueOf(amount);
        homePage.submitPayment();
    }
}
