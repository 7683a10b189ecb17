/*
 * Builds the "more" screen: the user's profile header, a menu list and a settings request. The
 * check for a non-empty stored access token decides three things: whether the profile views (name,
 * avatar, rating, edit link) are filled, which menu rows are listed and which adapter shows them.
 * The companion keeps userModel and settingModel at class level, and userModel is reloaded from
 * Hawk both on view creation and on each resume. When online, onViewCreated also requests the app
 * settings and passes the result to SettingsObserver along with this fragment.
 */
package app.ui.orders

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiRepository
import app.network.RetrofitClient
import app.ui.adapters.GuestMenuAdapter
import app.ui.adapters.UserMenuAdapter
import app.viewmodel.AppViewModelFactory
import app.viewmodel2.MainViewModel
import com.orhanobut.hawk.Hawk
import com.squareup.picasso.Picasso
import com.prirara.wafierplus.R
import com.prirara.wafierplus.network.models.MagicItemModel
import com.prirara.wafierplus.network.models.SettingModel
import com.prirara.wafierplus.network.models.UserModel

class MoreFragment : Fragment() {
    lateinit var viewModel: MainViewModel
    companion object {
        /**
         * Reading either property before it has been assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var settingModel: SettingModel
        lateinit var userModel: UserModel
    }

    override fun onResume() {
        // The profile is refreshed on every resume, but only when a non-empty access token is
        // stored. Without a token, these views are left as the layout defines them.
        if (Hawk.get<String>("accessToken", "") != "") {
            userModel=Hawk.get<UserModel>("user")
            requireView().findViewById<TextView>(R.id.et_profile).visibility=View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_user_name).text=userModel.name
            // A user without a rating shows no stars.
            requireView().findViewById<RatingBar>(R.id.rating_bar).rating=userModel.rating?.toFloat() ?: 0f
            // Any exception from building or starting the image load is swallowed, so it cannot
            // stop the resume. The avatar drawable is used both while loading and on error.
            try {
                Picasso.get().load(userModel.image).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(requireView().findViewById<ImageView>(R.id.img_user_logo), null)
            } catch (ex: Exception) {
            }
        }
        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiRepository = ApiRepository(RetrofitClient.apiService)
        viewModel =
            ViewModelProvider(this, AppViewModelFactory(apiRepository))[MainViewModel::class.java]
        if (Hawk.get<String>("accessToken", "") != "") {
            userModel=Hawk.get<UserModel>("user")
            requireView().findViewById<TextView>(R.id.et_profile).visibility=View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_user_name).text=userModel.name
            // The image load and the rating share one try, so an exception thrown by either one
            // skips whatever comes after it in the block.
            try {
                Picasso.get().load(userModel.image).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(requireView().findViewById<ImageView>(R.id.img_user_logo), null)
                // Because of !!, a null rating throws here and the exception is caught, so the bar
                // keeps its layout value. onResume, by contrast, falls back to 0 stars.
                requireView().findViewById<RatingBar>(R.id.rating_bar).rating=userModel.rating!!.toFloat()
            } catch (ex: Exception) {
            }
        }
        requireView().findViewById<TextView>(R.id.t_terms).setOnClickListener(AboutUsTypeOneListener(this))
        requireView().findViewById<TextView>(R.id.t_privacy).setOnClickListener(AboutUsTypeTwoListener(this))
        requireView().findViewById<TextView>(R.id.et_profile).setOnClickListener(ProfileClickListener(this))
        // The switch starts checked when the stored music flag is "1"; "1" is also the default
        // when no flag has been stored.
        requireView().findViewById<Switch>(R.id.txt_close).isChecked=Hawk.get("music", "1")=="1"
        // Every MoreFragment attaches the same shared listener instance.
        requireView().findViewById<Switch>(R.id.txt_close).setOnCheckedChangeListener(MusicToggleListener.instance)
        // Rows appear in the order they are added. With a token there are 8 rows shown through
        // UserMenuAdapter. Without one there are 3 (language, about, rate) shown through
        // GuestMenuAdapter.
        val moreItems: ArrayList<MagicItemModel> = ArrayList()
        var tmpItem=MagicItemModel()
        if (Hawk.get<String>("accessToken", "") != "") {
            // Each row needs a new MagicItemModel. If one object were reused, every add would
            // insert the same instance, and all rows would show the last name and icon set on it.
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.Wallet)
            tmpItem.drawble_img=R.drawable.mdwallet
            moreItems.add(tmpItem)
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.Favorites)
            tmpItem.drawble_img=R.drawable.featherheart
            moreItems.add(tmpItem)
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.MyAddresses)
            tmpItem.drawble_img=R.drawable.marker
            moreItems.add(tmpItem)
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.Changeanguage)
            tmpItem.drawble_img=R.drawable.globe
            moreItems.add(tmpItem)
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.ContactUs)
            tmpItem.drawble_img=R.drawable.phonecall
            moreItems.add(tmpItem)
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.AboutUs)
            tmpItem.drawble_img=R.drawable.featherinfo
            moreItems.add(tmpItem)
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.RateApp)
            tmpItem.drawble_img=R.drawable.featherstar
            moreItems.add(tmpItem)
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.Logout)
            tmpItem.drawble_img=R.drawable.logout
            moreItems.add(tmpItem)
            // Both branches give the list a vertical LinearLayoutManager before setting their own
            // adapter.
            requireView().findViewById<RecyclerView>(R.id.rec_more).layoutManager=LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.rec_more).adapter=UserMenuAdapter(requireContext(),moreItems)

        } else {
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.Changeanguage)
            tmpItem.drawble_img=R.drawable.globe
            moreItems.add(tmpItem)
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.AboutUs)
            tmpItem.drawble_img=R.drawable.featherinfo
            moreItems.add(tmpItem)
            tmpItem=MagicItemModel()
            tmpItem.item_name=resources.getString(R.string.RateApp)
            tmpItem.drawble_img=R.drawable.featherstar
            moreItems.add(tmpItem)
            requireView().findViewById<RecyclerView>(R.id.rec_more).layoutManager=LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.rec_more).adapter=GuestMenuAdapter(requireContext(),moreItems)

        }
        // Settings are requested on every view creation, whether or not a user is signed in. When
        // offline, only a toast is shown and the progress layout stays as it was.
        if (checkConnectivity()) {
            // Shown before the settings request; no code in this class hides it.
            requireView().findViewById<LinearLayout>(R.id.progress_hme).visibility = View.VISIBLE
            viewModel.settings().observe(this,
                SettingsObserver(this@MoreFragment)
            )
        } else
            Toast.makeText(requireContext(), resources.getString(R.string.PleaseChecknetwork), Toast.LENGTH_LONG)
                .show()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    /**
     * Gives the same result as CartFragment's check: true only for an active network that is both
     * available and connected, and false after any printed exception.
     */
    private fun checkConnectivity(): Boolean {
        var enabled = false
        val context = requireContext()
        try {
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connManager.activeNetworkInfo
            enabled = activeNetworkInfo != null && activeNetworkInfo.isAvailable &&
                    activeNetworkInfo.isConnected
        } catch (e: java.lang.Exception) {
            println("CheckConnectivity Exception: " + e.message)
        }
        return enabled
    }

}
