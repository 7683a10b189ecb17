/*
 * Carries out the wallet PIN and transfer actions that MyWallet reports through its callback. The
 * type string picks one of four branches: Create, Transfer, Forget or Rest. Each branch checks for
 * a connection, shows the progress_offers spinner and starts a request whose LiveData is observed
 * by a matching observer, with the wallet as lifecycle owner. Create and Forget wrap a block from
 * app.viewmodel2 in a liveData builder on the IO dispatcher, while Transfer and Rest call view
 * model methods that already return LiveData. Offline, every branch shows the same toast and
 * starts nothing.
 */
package app.ui.transfer

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.liveData
import app.viewmodel2.CreateLoginWalletPinCoroutine
import app.viewmodel2.ForgetWalletPinRequest
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.wallet.MyWallet
import kotlinx.coroutines.Dispatchers
import java.util.HashMap

class WalletActionListener(private val wallet: MyWallet) : MyWallet.WalletActionCallback{
    override fun onPinSubmitted(type:String,params: HashMap<String, String>) {
        // Matching is exact and case-sensitive; a type outside the four listed falls through the
        // when with no request, toast or spinner.
        when (type) {
            "Create" -> {
                // check network
                val checkOnline = try {
                    // A missing active network, one that is not available or not connected, or any
                    // exception while asking counts as offline; the exception is only printed to
                    // standard output.
                    val connectivityManager = wallet.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected

                } catch (e: Exception) {
                    println("CheckConnectivity Exception: " + e.message)
                    false
                }
                // check if online
                if (checkOnline) {
                    // progress
                    wallet.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE

                    // This method never hides the spinner it has just shown, in any branch.
                    val viewModel = wallet.viewModel
                    // The liveData builder starts its block when the LiveData gets an active
                    // observer, so the request runs once the wallet is at least started; observing
                    // with the wallet detaches the observer when the wallet is destroyed.
                    liveData(Dispatchers.IO, block = CreateLoginWalletPinCoroutine(viewModel, params)) .observe(wallet, CreatePinObserver(wallet))
                } else {
                    Toast.makeText(wallet, wallet.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
                }

            }
            "Transfer" -> {
                // check network
                val checkOnline = try {
                    // Same online test as Create, repeated inline in each branch; a change to it
                    // must be made in all four.
                    val connectivityManager = wallet.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected

                } catch (e: Exception) {
                    println("CheckConnectivity Exception: " + e.message)
                    false
                }
                // check if online
                if (checkOnline) {
                    // progress
                    wallet.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
                    val viewModel = wallet.viewModel
                    viewModel.transferBalance(params) .observe(wallet, TransferObserver(wallet))
                } else {
                    Toast.makeText(wallet, wallet.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
                }

            }
            "Forget" -> {
                // check network
                val checkOnline = try {
                    // Forget runs the check too, even though its request takes nothing from
                    // params.
                    val connectivityManager = wallet.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected

                } catch (e: Exception) {
                    println("CheckConnectivity Exception: " + e.message)
                    false
                }
                // check if online
                if (checkOnline) {
                    // progress
                    wallet.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
                    val viewModel = wallet.viewModel
                    // Forget is the only branch that sends nothing from params. Only the view
                    // model is passed.
                    liveData(Dispatchers.IO, block = ForgetWalletPinRequest(viewModel)) .observe(wallet, ForgetPinObserver(wallet))
                } else {
                    // Each offline toast uses the wallet as context and a long duration, and the
                    // spinner is left as it was.
                    Toast.makeText(wallet, wallet.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
                }

            }
            "Rest" -> {
                // check network
                val checkOnline = try {
                    val connectivityManager = wallet.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected

                } catch (e: Exception) {
                    println("CheckConnectivity Exception: " + e.message)
                    false
                }
                // check if online
                if (checkOnline) {
                    // progress
                    wallet.findViewById<LinearLayout>(R.id.progress_offers).visibility = View.VISIBLE
                    val viewModel = wallet.viewModel
                    // Reset passes the submitted params unchanged, like Create and Transfer.
                    viewModel.resetWalletPin(params) .observe(wallet, ResetPinObserver(wallet))
                } else {
                    Toast.makeText(wallet, wallet.resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG).show()
                }

            }
        }

    }

}
