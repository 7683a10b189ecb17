package com.prirara.wafierplus.ui.cart

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.cart.ui.CartCloseListener
import app.cart.ui.CartStepListener
import com.prirara.wafierplus.R
import com.shuhart.stepview.StepView

/**
 * The cart in three steps: products, delivery address and payment. The step listener marks each
 * step on the step view and places its fragment into framelayout.
 */
class CartPage : AppCompatActivity() {

    companion object {
        lateinit var stepListener: StepListener

        @JvmStatic
        lateinit var pager: Pager
    }

    interface StepListener {
        fun showStep(step: Int, go: Boolean)
    }

    /**
     * The page moves of the step buttons and back keys. Step 0 is the first fragment, under the
     * back stack, so moving there empties the back stack; any other step is placed on top of it.
     */
    class Pager(private val page: CartPage) {
        fun setCurrentItem(item: Int, smoothScroll: Boolean) {
            if (item == 0) {
                page.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            stepListener.showStep(item, item != 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_page)
        findViewById<StepView>(R.id.step_view).setSteps(
            listOf(getString(R.string.Products), getString(R.string.DeliverAddress), getString(R.string.Payment))
        )
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(CartCloseListener(this))
        pager = Pager(this)
        stepListener = CartStepListener(this)
        if (savedInstanceState == null) {
            stepListener.showStep(0, true)
        }
    }
}
