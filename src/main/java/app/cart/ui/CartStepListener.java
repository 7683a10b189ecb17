package app.cart.ui;

import app.address.ui.PaymentFragment;
import app.address.ui.ProductsFragment;
import app.address.ui.SelectAddressFragment;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.cart.CartPage;
import com.shuhart.stepview.StepView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
        stepView.go(step, true);
        if (go) {
            switch (step) {
                case 0:
                    FragmentManager supportFragmentManager = page.getSupportFragmentManager();
                    ProductsFragment productsFragment = new ProductsFragment();
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    beginTransaction.replace(R.id.framelayout, productsFragment);
                    beginTransaction.commit();
                    return;
                // Unlike step 0, steps 1 and 2 go on the back stack before the commit.
                case 1:
                    FragmentManager supportFragmentManager2 = page.getSupportFragmentManager();
                    SelectAddressFragment selectAddressFragment = new SelectAddressFragment();
                    FragmentTransaction beginTransaction2 = supportFragmentManager2.beginTransaction();
                    beginTransaction2.replace(R.id.framelayout, selectAddressFragment);
                    beginTransaction2.addToBackStack(null);
                    beginTransaction2.commit();
                    return;
                case 2:
                    FragmentManager supportFragmentManager3 = page.getSupportFragmentManager();
                    PaymentFragment paymentFragment = new PaymentFragment();
                    FragmentTransaction beginTransaction3 = supportFragmentManager3.beginTransaction();
                    beginTransaction3.replace(R.id.framelayout, paymentFragment);
                    beginTransaction3.addToBackStack(null);
                    beginTransaction3.commit();
            }
        }
    }

}
