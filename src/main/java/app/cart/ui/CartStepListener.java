package app.cart.ui;

import app.address.ui.PaymentFragment;
import app.address.ui.ProductsFragment;
import app.address.ui.SelectAddressFragment;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.cart.CartPage;
import com.shuhart.stepview.StepView;

import g.m.b.i0;
import g.m.b.z;

/**
 * Drives the cart's three steps. It marks the current step on the step view and can also place
 * that step's fragment into framelayout.
 */
public final class CartStepListener implements CartPage.StepListener {
    public final CartPage page;

    public CartStepListener(CartPage page) {
        this.page = page;
    }


    /**
     * The step view is always updated. A new fragment is placed only when go is true, and only for
     * steps 0, 1 and 2; any other value updates just the step view.
     */
    @Override
    public void showStep(int step, boolean go) {
        StepView stepView = this.page.findViewById(R.id.step_view);
        stepView.f(step, true);
        if (go) {
            switch (step) {
                case 0:
                    z supportFragmentManager = page.getSupportFragmentManager();
                    ProductsFragment productsFragment = new ProductsFragment();
                    i0 beginTransaction = new g.m.b.a(supportFragmentManager);
                    beginTransaction.k(R.id.framelayout, productsFragment);
                    beginTransaction.e();
                    return;
                // Unlike step 0, steps 1 and 2 call d(null) before e.
                case 1:
                    z supportFragmentManager2 = page.getSupportFragmentManager();
                    SelectAddressFragment selectAddressFragment = new SelectAddressFragment();
                    i0 beginTransaction2 = new g.m.b.a(supportFragmentManager2);
                    beginTransaction2.k(R.id.framelayout, selectAddressFragment);
                    beginTransaction2.d(null);
                    beginTransaction2.e();
                    return;
                case 2:
                    z supportFragmentManager3 = page.getSupportFragmentManager();
                    PaymentFragment paymentFragment = new PaymentFragment();
                    i0 beginTransaction3 = new g.m.b.a(supportFragmentManager3);
                    beginTransaction3.k(R.id.framelayout, paymentFragment);
                    beginTransaction3.d(null);
                    beginTransaction3.e();
            }
        }
    }

}
