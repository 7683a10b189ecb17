package app.orders.listeners;

import android.content.Intent;
import android.util.Log;

import com.prirara.wafierplus.ui.orders.OffersOrders;

import java.util.LinkedHashSet;

/**
 * Starts checkout for the transaction id of OffersOrders, limited to VISA, MASTER and MADA. The
 * result returns to OffersOrders' onActivityResult.
 */
@c.v.j.a.e_2(c = "com.prirara.wafierplus.ui.orders.OffersOrders$checkout$1$1$1", f = "OffersOrders.kt", l = {}, m = "invokeSuspend")
public final class CheckoutCoroutine extends c.v.j.a.h_2 implements c.x.b.p_2 {
    public final OffersOrders orders;

    // f and g repeat the same checkout steps; a change to one must be made in the other.
    @Override // c.x.b.p_2
    public Object f(Object obj, Object obj2) {
        e.a.y coroutineScope = (e.a.y) obj;
        c.v.d completion = (c.v.d) obj2;
        OffersOrders offersOrders = this.orders;
        if (completion != null) {
            completion.getContext();
        }
        c.r unit = c.r.a;
        j.a.a.c_2.b3(unit);
        LinkedHashSet schemes = c.t.g_2.z(new String[]{"VISA", "MASTER", "MADA"});
        b.s.a.a.b.b.d checkoutSettings = new b.s.a.a.b.b.d(offersOrders.getTransactionId(), schemes, b.s.a.a.e.e_2.TEST);
        // Keep this value identical in f and g.
        checkoutSettings.r = "companynamegd://result";
        Log.e("transaction_id", offersOrders.getTransactionId());
        Intent createCheckoutActivityIntent = checkoutSettings.a(offersOrders);
        c.x.c.j_2.d(createCheckoutActivityIntent, "checkoutSettings.createCheckoutActivityIntent(this@OffersOrders)");
        // 242 is the request code the activity's result handling has to match.
        offersOrders.startActivityForResult(createCheckoutActivityIntent, 242);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        j.a.a.c_2.b3(obj);
        LinkedHashSet schemes = c.t.g_2.z(new String[]{"VISA", "MASTER", "MADA"});
        b.s.a.a.b.b.d checkoutSettings = new b.s.a.a.b.b.d(orders.getTransactionId(), schemes, b.s.a.a.e.e_2.TEST);
        checkoutSettings.r = "companynamegd://result";
        Log.e("transaction_id", orders.getTransactionId());
        Intent createCheckoutActivityIntent = checkoutSettings.a(orders);
        c.x.c.j_2.d(createCheckoutActivityIntent, "checkoutSettings.createCheckoutActivityIntent(this@OffersOrders)");
        orders.startActivityForResult(createCheckoutActivityIntent, 242);
        return c.r.a;
    }

    public CheckoutCoroutine(OffersOrders offersOrders, c.v.d<? super CheckoutCoroutine> completion) {
        super(2, (c.v.d) completion);
        this.orders = offersOrders;
    }

    // Creates a new instance bound to the same OffersOrders for each call.
    @Override
    public final c.v.d<c.r> c(Object obj, c.v.d<?> completion) {
        return (c.v.d<c.r>) (c.v.d) new CheckoutCoroutine(orders, (c.v.d) completion);
    }
}
