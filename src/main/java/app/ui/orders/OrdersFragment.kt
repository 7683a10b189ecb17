/*
 * Shows orders in one RecyclerView under a two-tab TabLayout, with tab 0 for current orders and
 * tab 1 for past ones. Once the view exists, onViewCreated builds a MainViewModel and then either
 * starts loading through refreshOrders or shows a login dialog when the stored access token is
 * empty. Loading only starts on a connected network: it shows the progress view and hands
 * viewModel.orders to an OrdersObserver. The companion holds the two lists, the current-orders
 * adapter and a refresh hook as lateinit values, so reading one before it is assigned throws.
 */
package app.ui.orders

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.adapter2.OrderAdapter
import app.cart.adapter2.PastOrdersAdapter
import app.network.ApiRepository
import app.network.RetrofitClient
import app.network.resource.DialogDismissListener
import app.network.resource.WalkThroughClickListener
import app.preferences.AppPreferences
import app.viewmodel.AppViewModelFactory
import app.viewmodel2.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.OrdersModel
import com.prirara.wafierplus.ui.home.HomePage

class  OrdersFragment:Fragment(){

    /**
     * Lets code outside the fragment ask for a reload; the object kept in refreshListener answers
     * by calling refreshOrders.
     */
    interface OnRefreshListener {
        fun onRefresh()

    }

    /**
     * Assigned in onViewCreated before refreshOrders first runs, because refreshOrders observes
     * viewModel.orders.
     */
    lateinit var viewModel: MainViewModel

    companion object {
        /**
         * Both lists are replaced with empty ArrayLists on every onViewCreated; the tab listener
         * reads whatever they hold when a tab is selected.
         */
        lateinit var list_current_orders: MutableList<OrdersModel>
        lateinit var list_past_orders: MutableList<OrdersModel>

        /**
         * Assigned only when tab 0 is selected with a non-empty current list; the past-orders
         * adapter is not kept here.
         */
        lateinit var ordersAdapter: OrderAdapter

        /**
         * Reassigned on each onViewCreated, so it calls into the OrdersFragment that most recently
         * created its view.
         */
        lateinit var refreshListener: OnRefreshListener

    }

    /**
     * Needs a created view, because it uses requireView() and viewLifecycleOwner. It is also
     * called through refreshListener, so it must only run while this fragment's view exists.
     */
    fun refreshOrders() {

       val context = requireContext()
      // Connected only when an active network is available and connected
      val isConnected = try {
          // activeNetworkInfo is null when there is no network, hence the null check; any
          // exception during the lookup counts as offline.
          val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          val activeNetworkInfo = connectivityManager.activeNetworkInfo
          activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
      } catch (e: Exception) {
          println("CheckConnectivity Exception: " + e.message)
          false
      }
      if(isConnected){

          requireView().findViewById<LinearLayout>(R.id.progress).visibility = View.VISIBLE
          // Tied to viewLifecycleOwner, so updates stop when this view is destroyed; once the view
          // lifecycle is started, the observer gets the latest value already held.
          viewModel.orders.observe(viewLifecycleOwner, OrdersObserver(this))
      }  else {
          // Offline, nothing is observed and the progress view keeps its state; the long toast is
          // the only feedback.
          Toast.makeText( requireContext(), resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show();
      }


    }
    /**
     * Runs on every resume, so a cart count changed elsewhere shows on return; "0" is shown when
     * nothing is stored.
     */
    override fun onResume() {

       val cartCount = AppPreferences.get<String>("Cart_count" ,"0" )

        requireView().findViewById<TextView>(R.id.actionbar_carttextview).text = cartCount


        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val apiService = RetrofitClient.apiService
        val apiRepository =
                ApiRepository(apiService)


        // Scoping to this fragment keeps the same ViewModel across configuration changes; the
        // factory supplies the ApiRepository built just above.
        viewModel = ViewModelProviders.of(
                this,
                AppViewModelFactory(apiRepository)
        ).get(MainViewModel::class.java)

        requireView().findViewById<View>(R.id.cart_laout).setOnClickListener(CartButtonListener(this))


        val accessToken = AppPreferences.get<String>("accessToken" ,"" )
        // With the default empty token, no orders are loaded and a login dialog is shown instead.
        if (accessToken != "")
        {
        refreshOrders()
        }else{


            val context = requireContext()
            var loginDialog = Dialog(context)
            loginDialog.setContentView(R.layout.login)
            // Init Views
            var cancelButton = loginDialog.findViewById<Button>(R.id.caclel)
            // OK is wired to WalkThroughClickListener with the dialog and context, cancel to
            // DialogDismissListener with the dialog.
            var okButton = loginDialog.findViewById<Button>(R.id.t_ok)

            // getWindow may return null; when present, the dialog takes the full width and wraps
            // its content in height.
            val window: Window? = loginDialog.getWindow()
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // Click Listener
            okButton.setOnClickListener(WalkThroughClickListener(loginDialog,context))
            cancelButton.setOnClickListener(DialogDismissListener(loginDialog))
            loginDialog.show()
        }

        refreshListener = object :OnRefreshListener{
           override fun onRefresh() {
                refreshOrders()

            }

        }




        // Fresh empty lists for this view: a tab shows the empty placeholder unless the lists were
        // filled before it was selected.
        list_current_orders = ArrayList()
        list_past_orders = ArrayList()
        val tabs = requireView().findViewById<TabLayout>(R.id.mtabb)

        // Only onTabSelected does work; reselecting or unselecting does nothing, so the list is
        // rebuilt only when a different tab becomes selected.
        tabs.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
           override fun onTabReselected(tab: TabLayout.Tab) {

            }

          override  fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {


                // Positions other than 0 and 1 are ignored and leave the list as it was.
                when(tab.position)
                {

                0,1->{


                    // Clearing the adapter first ensures no rows from the previous tab stay
                    // attached, even when the new list is empty.
                    requireView().findViewById<RecyclerView>(R.id.rec_orders).adapter =null

                    if(tab.position == 0)
                    {
                        // Each selection builds a new LinearLayoutManager and OrderAdapter, and
                        // the adapter is also stored in the companion ordersAdapter.
                        if (!list_current_orders.isEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.rec_orders).layoutManager =
                                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

                            ordersAdapter = OrderAdapter(requireContext(), list_current_orders)
                            requireView().findViewById<RecyclerView>(R.id.rec_orders).adapter = ordersAdapter
                            // Called only after ordersAdapter is assigned and only when current
                            // orders exist.
                            HomePage.listenToOrders()


                            requireView().findViewById<LinearLayout>(R.id.no_rel).visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.rec_orders).visibility = View.VISIBLE

                        } else {
                                // An empty list swaps in the no_rel placeholder and hides the
                                // RecyclerView.
                                requireView().findViewById<LinearLayout>(R.id.no_rel).visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.rec_orders).visibility = View.GONE
                        }

                        }else{
                        // Past orders use the same show-or-hide rule, but their PastOrdersAdapter
                        // is created fresh and not stored.
                        if (!list_past_orders.isEmpty()) {
                            requireView().findViewById<LinearLayout>(R.id.no_rel).visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.rec_orders).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.rec_orders).layoutManager =
                                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)


                            requireView().findViewById<RecyclerView>(R.id.rec_orders).adapter = PastOrdersAdapter(requireContext(), list_past_orders)
                        }   else {
                            requireView().findViewById<LinearLayout>(R.id.no_rel).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.rec_orders).visibility = View.GONE

                        }
                    }

                }
                }






            }

        })



    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Not attached to container here, as the fragment manager adds it; requireView() in
        // onViewCreated, onResume and refreshOrders returns this view.
        return inflater.inflate(R.layout.fragment_orders, container, false)
    }







}
