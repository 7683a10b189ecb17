/*
 * Marker interface with no members, which AlipayPaymentTask accepts as its result host.
 */
package app.checkout.form;

public interface PaymentHost {
}
