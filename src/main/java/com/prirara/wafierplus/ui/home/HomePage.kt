/*
 * Hosts the signed-in home screen, where a JPTabBar of four tabs drives a swipe-locked ViewPager2
 * of four fragments. The activity starts offer lookups, offer acceptance and payment checkout
 * through the shared MainViewModel, and each result is observed by an observer built around this
 * activity. onCreate fills the companion object's static fields (viewModel, activity, userModel
 * and the listeners). The Firebase order code reads these fields later, so it depends on onCreate
 * having run first. Order changes arrive through ordersListener, which turns each child snapshot
 * into an FBSOrderModel; processOrders then routes it by status to a list update, a price-list
 * fetch, a refresh or a relaunch of this page.
 */
package com.prirara.wafierplus.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2

import app.viewmodel.AppViewModelFactory
import app.network.ApiRepository
import app.network.RetrofitClient
import app.viewmodel2.MainViewModel
import app.orders.listeners.OfferDialog
import app.orders.listeners.PurchaseDialog
import app.home.actions.FragmentListAdapter
import app.home.actions.HomeActionHandler
import app.home.actions.CheckoutObserver
import app.home.actions.HomeMagicClickListener
import app.home.actions.CurrentOfferObserver
import app.home.actions.AcceptOfferObserver
import app.home.actions.ChangeLanguageCallback
import app.home.actions.OfferSelectionListener
import app.home.actions.PaymentStatusObserver
import app.home.actions.OrderValueListener
import app.home.actions.TabSelectListener
import app.ui.orders.CartFragment
import app.ui.orders.HomeFragment
import app.ui.orders.MoreFragment
import app.ui.orders.OrdersFragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.orhanobut.hawk.Hawk

import com.jpeng.jptabbar.JPTabBar
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.FBSOrderModel
import com.prirara.wafierplus.network.models.OfferDriver
import com.prirara.wafierplus.network.models.PriceListModel
import com.prirara.wafierplus.network.models.UserModel
import com.prirara.wafierplus.ui.orders.OffersOrders


import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.core.content.res.ResourcesCompat

import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Registers itself as the JPTabBar's OnTabSelectListener in onCreate, so tab taps arrive in
 * onTabSelect and onInterruptSelect below.
 */
class HomePage : AppCompatActivity(), com.jpeng.jptabbar.OnTabSelectListener {
    /**
     * Stays null until onCreate builds it; the !! calls there rely on that assignment happening
     * just before.
     */
    var pagerAdapter: FragmentListAdapter? = null
    lateinit var priceListDialog: PurchaseDialog

    @JvmField var amount = "0"
    /**
     * Sent to paymentStatus once checkout reports a successful transaction; it stays "0" unless
     * something sets it first.
     */
    @JvmField var orderId = "0"
    /**
     * Reset to "order" each time a checkout result carries a transaction.
     */
    var transactionType = "order"
    @JvmField var offerDialog: OfferDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces every other system UI flag with the light-status-bar flag, which draws dark
        // status bar icons on a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Lets every thread operation through StrictMode for this thread, so no thread-policy
        // violation is flagged for work done here.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        setContentView(com.prirara.wafierplus.R.layout.activity_home_page)

        // The factory wraps an ApiRepository around the Retrofit service. The result goes into the
        // companion so that static code and the fetch methods share one MainViewModel.
        viewModel = ViewModelProviders.of(this@HomePage, AppViewModelFactory(ApiRepository(RetrofitClient.apiService))).get(
            MainViewModel::class.java)

        // These static references are set before any listener is attached, because the companion's
        // order handling and the fetch methods read them.
        offersNavigator = OfferSelectionListener(this)
        activity = this;


        // userModel is loaded only when a non-empty access token exists. Without one it stays
        // uninitialised, and listenToOrders also skips its work under the same test.
        if (Hawk.get("accessToken", "") != "") {
            userModel = Hawk.get("user")
        }

        changeLanguage = ChangeLanguageCallback(this)

        positionListener=TabSelectListener(this)

        val jpTabBar: JPTabBar = findViewById<JPTabBar>(com.prirara.wafierplus.R.id.tabbar)

        // Four titles in tab order. The loop below indexes this array by the bar's own title
        // indices, which is why it runs only when the bar holds at most four.
        val titles = arrayOf(
            this!!.resources!!.getString(com.prirara.wafierplus.R.string.Homepage),
            this!!.resources!!.getString(com.prirara.wafierplus.R.string.Offers),
            this!!.resources!!.getString(com.prirara.wafierplus.R.string.Myorders),
            this!!.resources!!.getString(com.prirara.wafierplus.R.string.More)
        )
        // With no titles yet, the array is just assigned. With up to four existing titles, only
        // items whose text differs are retitled before the array is replaced. With more than four,
        // nothing changes.
        if (jpTabBar.mTitles == null) {
            jpTabBar.mTitles = titles
        } else if (jpTabBar.mTitles.size <= 4) {
            for (i in jpTabBar.mTitles.indices) {
                if (titles[i] != jpTabBar.mTitles[i]) jpTabBar.mJPTabItems[i].setTitle(titles[i])
            }
            jpTabBar.mTitles = titles
        }
        val normalIcons = intArrayOf(
            com.prirara.wafierplus.R.drawable.home,
            com.prirara.wafierplus.R.drawable.offers,
            com.prirara.wafierplus.R.drawable.orders,
            com.prirara.wafierplus.R.drawable.more
        )
        // Unlike the titles, every existing item gets its icon set again whether or not it
        // changed. Arrays longer than four are left as they are.
        if (jpTabBar.mNormalIcons != null) {
            if (jpTabBar.mNormalIcons.size <= 4) {
                for (i in jpTabBar.mNormalIcons!!.indices) {
                    jpTabBar.mJPTabItems[i].setNormalIcon(normalIcons[i])
                }
                jpTabBar.mNormalIcons = normalIcons
            }
        } else {
            jpTabBar.mNormalIcons = normalIcons
        }
        val selIcons = intArrayOf(
            com.prirara.wafierplus.R.drawable.homeactive,
            com.prirara.wafierplus.R.drawable.offersactive,
            com.prirara.wafierplus.R.drawable.ordersactive,
            com.prirara.wafierplus.R.drawable.moreactive
        )
        // Handles the selected icons the same way as the normal icons above.
        if (jpTabBar.mSelectedIcons != null) {
            if (jpTabBar.mSelectedIcons.size <= 4) {
                for (i in jpTabBar.mSelectedIcons.indices) {
                    jpTabBar.mJPTabItems[i].setSelectIcon(selIcons[i])
                }
                jpTabBar.mSelectedIcons = selIcons
            }
        } else {
            jpTabBar.mSelectedIcons = selIcons
        }
        // Builds the tab items from the layout attributes only when none exist yet, after the
        // arrays above are in place.
        if (jpTabBar.mJPTabItems == null) {
            jpTabBar.initFromAttribute()
        }


        // Loads the app's regular font and applies it to the tab labels.
        val face = ResourcesCompat.getFont(this, com.prirara.wafierplus.R.font.regular)
        findViewById<JPTabBar>(com.prirara.wafierplus.R.id.tabbar).setTabTypeFace(face)

        findViewById<JPTabBar>(com.prirara.wafierplus.R.id.tabbar).setGradientEnable(true)
        findViewById<JPTabBar>(com.prirara.wafierplus.R.id.tabbar).setPageAnimateEnable(true)

        // Fragment order matches tab order (home, offers, orders, more), because onTabSelect() maps the tab
        // index straight to the pager position.
        pagerAdapter = FragmentListAdapter(supportFragmentManager, lifecycle)
        pagerAdapter!!.fragments.add(HomeFragment())
        pagerAdapter!!.fragments.add(CartFragment())
        pagerAdapter!!.fragments.add(OrdersFragment())
        pagerAdapter!!.fragments.add(MoreFragment())
        // Swiping is disabled, so the pager only moves through the tab callback in onTabSelect().
        findViewById<ViewPager2>(com.prirara.wafierplus.R.id.vpPager).setUserInputEnabled(false)

        // The tab listener is attached before the adapter, so selections made from here on move
        // the pager.
        findViewById<JPTabBar>(com.prirara.wafierplus.R.id.tabbar).setTabListener(this)
        findViewById<ViewPager2>(com.prirara.wafierplus.R.id.vpPager).setAdapter(pagerAdapter)

        // The bar's centre view gets its own click handler, separate from the four tab callbacks.
        findViewById<JPTabBar>(com.prirara.wafierplus.R.id.tabbar).getMiddleView()
            .setOnClickListener(HomeMagicClickListener(this))

        // When Hawk holds "1" under "is_order", the third tab (index 2) is selected at start. If
        // the bar has two or fewer items, a TabException is thrown instead.
        if (Hawk.get("is_order", "0") == "1") {
            // Select the orders tab
            val tabs = findViewById<JPTabBar>(com.prirara.wafierplus.R.id.tabbar).mJPTabItems
            if (2 >= tabs.size) {
                throw com.jpeng.jptabbar.TabException("invalid position parameter")
            }
            tabs[2].setSelected(true)
        }

        actionListener = HomeActionHandler(this)
    }

    /**
     * Only request codes 15, 51 and 242 are handled; any other code, or an unknown result code
     * under 242, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Codes 15 and 51 go straight to HomeFragment's listener with an empty grant array,
            // because no permission results exist here.
            15 -> {
                HomeFragment.activityResultListener.onResult(15, data, IntArray(0))
            }
            51 -> {
                HomeFragment.activityResultListener.onResult(51, data, IntArray(0))
            }
            // Code 242 covers the checkout return and branches on the result code.
            242 -> {
                when (resultCode) {
                    // Result 101 shows a fixed long toast and does nothing more.
                    101 ->
                        Toast.makeText(
                            this,
                            "من فضلك أدخل المعلومات صحيحة",
                            Toast.LENGTH_LONG
                        ).show()

                    // Result 100 requires both data and its transaction extra, since the !!
                    // operators throw if either is missing. The payment status is then requested
                    // for the current orderId.
                    100 -> {
                        val transaction =
                            data!!.getParcelableExtra<com.oppwa.mobile.connect.provider.Transaction>("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION")!!
                        val resourcePath =
                            data.getStringExtra(
                                "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH"
                            )
                        transactionType="order"
                        // Any exception while reading the network state counts as offline, so the
                        // toast path is taken instead.
                        val isConnected: Boolean = try {
                            val connectivityManager =
                                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
                        } catch (e: Exception) {
                            println("CheckConnectivity Exception: " + e.message)
                            false
                        }
                        if (isConnected){
                            // The progress layout is shown before the status request is observed.
                            findViewById<LinearLayout>(R.id.progress_ofers).visibility =
                                View.VISIBLE
                            viewModel.paymentStatus(this.orderId)
                                .observe(this, PaymentStatusObserver(this))
                        }else{
                            Toast.makeText(
                                this,
                                resources!!.getString(R.string.PleaseChecknetwork),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }
                    // Result 102 logs the PaymentError extra's r value; a missing extra throws at
                    // the !!.
                    102 -> {
                        val errorInfo =
                            data!!.getParcelableExtra<com.oppwa.mobile.connect.exception.PaymentError>("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR")
                        Log.e("ggg", errorInfo!!.r)
                    }
                }

            }
        }

    }

    override fun onTabSelect(index: Int) {
        findViewById<ViewPager2>(com.prirara.wafierplus.R.id.vpPager).currentItem = index
    }

    /**
     * Always returns false, so no tab selection is blocked here.
     */
    override fun onInterruptSelect(index: Int): Boolean {
        return false
    }

    /**
     * Code 42 has no action even when the permission is granted. Code 102 forwards the raw grant
     * results to HomeFragment with null data.
     */
    @SuppressLint("NewApi")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            42 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
            }
            102 -> {
                HomeFragment.activityResultListener.onResult(102, null, grantResults)
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Asks for the current offer, passing offerId only when it is non-empty, and hands the result
     * to CurrentOfferObserver. When offline it only shows a toast through the static activity.
     */
    fun fetchOffers(offerId: String) {
        val isConnected: Boolean = try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            false
        }
        if (isConnected) {

            val params: MutableMap<String, String> = HashMap<String, String>()

            // A blank offerId sends the request with an empty map rather than an empty key.
            if (offerId != "") {
                params["offer_id"] = offerId
            }

            viewModel.currentOffer(params)
                .observe(this, CurrentOfferObserver(this))

        }else{
            Toast.makeText(
                activity,
                resources!!.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Accepts the given offer through acceptOffer and shows the progress layout first.
     * AcceptOfferObserver receives the result.
     */
    fun fetchOffer(offerId: String) {
        val isConnected: Boolean = try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            false
        }
        if (isConnected) {

            val params: HashMap<String, String> = HashMap<String, String>()

            // The key is always set here, even when offerId is empty.
            params["offer_id"] = offerId

            findViewById<LinearLayout>(R.id.progress_ofers).visibility =
                View.VISIBLE
            viewModel
                .acceptOffer(
                    params
                )
                .observe(this, AcceptOfferObserver(this))
        }else{
            Toast.makeText(
                activity,
                resources!!.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            ).show()

        }
    }

    /**
     * State here is static, so it outlives any one HomePage. After a relaunch, the new instance's
     * onCreate overwrites activity, viewModel and the listeners.
     */
    companion object {
        @JvmField var selectedOffer: OfferDriver? = null
        lateinit var priceslist: PriceListModel.GetPriceList
        /**
         * Holds the currently subscribed orders path so that listenToOrders can detach
         * ordersListener from it before subscribing again.
         */
        var ordersReference: DatabaseReference? = null
        lateinit var positionListener: PositionListener
        lateinit var changeLanguage: LanguageCallback
        @SuppressLint("StaticFieldLeak")
        lateinit var activity: Activity
        lateinit var userModel: UserModel
        lateinit var viewModel: MainViewModel
        /**
         * Obtained once when the companion is initialised and shared by the orders subscription
         * and the price-list queries.
         */
        val database: FirebaseDatabase = FirebaseDatabase.getInstance()
        lateinit var offersNavigator: OffersOrders.OfferCallback
        lateinit var actionListener: ActionListener
        @JvmField var isActive = false
        // Orders whose status 11 has relaunched the page; the status stays in later snapshots.
        val relaunchedOrders = HashSet<String>()

        /**
         * Snapshots whose value is null are skipped. Otherwise every child must convert to
         * FBSOrderModel: one null child throws at the !!, the catch logs it, and no order in that
         * snapshot is processed. Cancellation errors are ignored.
         */
        val ordersListener: ValueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    try {
                        val orders: MutableList<FBSOrderModel> =
                            ArrayList<FBSOrderModel>()
                        var order: FBSOrderModel
                        for (snapshot in dataSnapshot.children) {
                            if (snapshot != null) {
                                order = snapshot.getValue(
                                    FBSOrderModel::class.java
                                )!!
                                orders.add(order)
                            }
                        }

                        println(orders)
                        processOrders(orders)
                    } catch (e: Exception) {
                        Log.e("dd", e.message.toString())
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        }

        /**
         * Runs only with a non-empty access token and subscribes to users/<id>/orders, once: the
         * earlier subscription is dropped first, since every home load and orders list calls it.
         */
        fun listenToOrders() {
            Log.e("dff", "firebasePfble")
            if (Hawk.get("accessToken", "") != "") {
                Log.e("dff", "firebaseProble")
                ordersReference?.removeEventListener(ordersListener)
                ordersReference =
                    database.getReference("users/" + userModel.id + "/orders")
                ordersReference!!.addValueEventListener(ordersListener)
            }
        }

        /**
         * Sets the status on every current order whose non-null id equals orderId, then redraws
         * the whole list. Any exception, including one from OrdersFragment's static members, is
         * swallowed, so an update can be lost silently.
         */
        fun updateOrderStatus(orderId: Int, status: String) {
            try {

                for (order in OrdersFragment.list_current_orders) {
                    if (order.id != null) {
                        if (order.id == orderId) {
                            order.order_fcb_status = status
                        }
                    }
                }
                OrdersFragment.ordersAdapter.notifyDataSetChanged()


            } catch (e: Exception) {

            }
        }

        /**
         * Orders are handled in snapshot order. A null status or id, or text that toInt cannot
         * parse, throws out of this loop into ordersListener's catch and skips the remaining
         * orders. Statuses not listed, such as 10, do nothing. The status is stored back as its
         * string form.
         */
        private fun processOrders(orders: List<FBSOrderModel>) {
            for (order in orders) {
                val orderStatus = order.getOrder_status()!!
                val orderId = order.getOrder_id()!!
                Log.e("stat", "" + orderStatus)
                when (orderStatus.toInt()) {
                    // Status 1 also triggers the "showoffer" action. This needs actionListener, which
                    // is assigned at the end of onCreate.
                    1 -> {
                        updateOrderStatus(orderId.toInt(), orderStatus.toString() + "")
                        actionListener.onAction("showoffer", "")
                    }
                    0, 2, 3, 4, 6, 7, 8, 15 -> {
                        updateOrderStatus(orderId.toInt(), orderStatus.toString() + "")
                    }
                    // For example, status 5 on order "17" attaches a one-time OrderValueListener
                    // to users/<user id>/orders/17/price_list and then marks order 17 with "5".
                    // The list update does not wait for the price list to arrive.
                    5 -> {
                        // Listen once for the order's price list
                        val orderKey = orderId.toString()
                        val priceListRef: Query = database
                            .getReference("users/" + userModel.id.toString() + "/orders/" + orderKey + "/price_list")
                        priceListRef.addListenerForSingleValueEvent(
                                    OrderValueListener()
                        )
                        updateOrderStatus(orderId.toInt(), orderStatus.toString() + "")
                    }
                    // Any failure from the orders refresh is ignored, so the status update below
                    // still runs.
                    9 -> {
                        try {
                            OrdersFragment.refreshListener.onRefresh()
                        } catch (ex: Exception) {
                        }
                        updateOrderStatus(orderId.toInt(), orderStatus.toString() + "")
                    }
                    // Relaunches HomePage as a fresh task with the back stack cleared, then
                    // finishes the stored activity, once for each order. This depends on onCreate
                    // having set activity.
                    11 -> if (relaunchedOrders.add(orderId)) {
                        // The intent is built from the stored activity, so this path needs
                        // onCreate to have run at least once.
                        val relaunch = Intent(
                            activity,
                            HomePage::class.java
                        )
                        relaunch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(relaunch)
                        // finish() acts on the old instance, because the new activity's onCreate
                        // has not yet replaced the static reference at this point.
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Formats amount with en-US grouping and exactly two decimals; for example "1234.5" becomes
     * "1,234.50" and "7" becomes "7.00". The amount, SAR and payment type DB go to checkout, and
     * CheckoutObserver receives the result. Text that is not a number throws before the
     * connectivity check.
     */
    fun submitPayment() {

        val formatter = NumberFormat.getInstance(Locale("en", "US"))
        formatter.maximumFractionDigits = 2
        formatter.minimumFractionDigits = 2

        Log.e("Fg", formatter.format(amount.toDouble()).toString())
        val values: HashMap<String, String> = HashMap()
        values["amount"] = formatter.format(amount.toDouble()).toString()
        values["currency"] = "SAR"
        values["paymentType"] = "DB"

        val isConnected: Boolean = try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            false
        }
        if (isConnected) {
            findViewById<LinearLayout>(R.id.progress_ofers).visibility =
                View.VISIBLE
            viewModel
                .checkout(values)
                .observe(this, CheckoutObserver(this))

        } else {
            Toast.makeText(
                this,
                resources!!.getString(R.string.PleaseChecknetwork),
                Toast.LENGTH_LONG
            ).show()

        }
    }

    /**
     * changeLanguage in the companion holds the ChangeLanguageCallback created in onCreate for
     * this interface.
     */
    interface LanguageCallback {
        fun onChangeLanguage()
    }

    /**
     * positionListener holds the TabSelectListener created in onCreate for this interface.
     */
    interface PositionListener {
        fun onPositionChanged(pos: Int)
    }

    /**
     * processOrders calls this with "showoffer" and an empty extra for status 1. The
     * HomeActionHandler assigned at the end of onCreate receives it.
     */
    interface ActionListener {
        fun onAction(action: String, extra: String)
    }
}
