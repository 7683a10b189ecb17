package app.home.actions;

import android.content.Intent;
import android.util.Log;

import com.prirara.wafierplus.ui.home.HomePage;

import java.util.LinkedHashSet;

/**
 * Coroutine body of the checkout step. It builds checkout settings for the current order and
 * starts the checkout screen.
 */
@c.v.j.a.e_2(c = "com.prirara.wafierplus.ui.home.HomePage$checkout$1$1$1", f = "HomePage.kt", l = {}, m = "invokeSuspend")
public final class CheckoutCoroutine extends c.v.j.a.h_2 implements c.x.b.p_2 {
    public final HomePage page;

    public CheckoutCoroutine(HomePage homePage, c.v.d<? super CheckoutCoroutine> continuation) {
        super(2, (c.v.d) continuation);
        this.page = homePage;
    }

    @Override
    public final c.v.d<c.r> c(Object value, c.v.d<?> continuation) {
        return (c.v.d<c.r>) (c.v.d) new CheckoutCoroutine(this.page, (c.v.d) continuation);
    }

    @Override
    public Object f(Object scope, Object continuation) {
        CheckoutCoroutine checkoutCoroutine = new CheckoutCoroutine(this.page, (c.v.d) continuation);
        c.r unit = c.r.a;
        checkoutCoroutine.g(unit);
        return unit;
    }

    @Override
    public final Object g(Object obj) {
        j.a.a.c_2.b3(obj);
        // Accepted card brands are VISA, MASTER and MADA.
        LinkedHashSet set = c.t.g_2.z(new String[]{"VISA", "MASTER", "MADA"});
        HomePage homePage = this.page;
        // homePage.orderId is used as the checkout id, and the settings use the TEST mode.
        b.s.a.a.b.b.d checkoutSettings = new b.s.a.a.b.b.d(homePage.orderId, set, b.s.a.a.e.e_2.TEST);
        checkoutSettings.r = "companynamed://result";
        Log.e("transaction_id", homePage.orderId);
        Intent intent = checkoutSettings.a(this.page);
        c.x.c.j_2.d(intent, "checkoutSettings.createCheckoutActivityIntent(this@HomePage)");
        // The checkout result comes back with request code 242.
        this.page.startActivityForResult(intent, 242);
        return c.r.a;
    }
}
