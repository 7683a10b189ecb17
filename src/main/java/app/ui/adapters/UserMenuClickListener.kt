/*
 * Carries out the user menu action for the row position that UserMenuAdapter passes in, using the
 * adapter's context. Positions 0 to 7 open wallet, favourites, addresses, language change,
 * contact, about, store rating and logout in that order; any other position does nothing. Logout
 * clears the stored access token and restarts at WalkThroughActivity in a fresh task.
 */
package app.ui.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.preferences.AppPreferences
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity
import com.prirara.wafierplus.ui.home.HomePage
import com.prirara.wafierplus.ui.morepages.AboutUsPage
import com.prirara.wafierplus.ui.morepages.ContactUs
import com.prirara.wafierplus.ui.morepages.MyAddresses
import com.prirara.wafierplus.ui.store.FavePage
import com.prirara.wafierplus.ui.wallet.MyWallet
import org.jetbrains.anko.startActivity

class UserMenuClickListener(val position: Int, adapter: UserMenuAdapter) : View.OnClickListener {
    /**
     * Kept only for its context, which must be non-null for every action but language change.
     */
    val menuAdapter = adapter

    override fun onClick(v: View?) {

        when (position) {

            0 -> {
                menuAdapter.context!!.startActivity<MyWallet>()
            }

            1 -> {
                menuAdapter.context!!.startActivity<FavePage>()
            }

            2 -> {
                menuAdapter.context!!.startActivity<MyAddresses>()
            }

            3 -> {

                 // Calls HomePage's shared language callback directly, so it must be set before
                 // this row is clicked.
                 HomePage.changeLanguage.onChangeLanguage()

            }

            4 -> {

                menuAdapter.context!!.startActivity<ContactUs>()
            }

            5 -> {
                // Written before AboutUsPage starts, so the page can read it when it opens.
                AppPreferences["typ"] = "0"
                menuAdapter.context!!.startActivity<AboutUsPage>()
            }

            6 -> {

                val context = menuAdapter.context!!

                // Open the store page, falling back to the web page
                val uri = Uri.parse("market://details?id=" + context.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // These flags open the store as its own document task, kept out of this app's back
                // stack.
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                try {
                    // Without a store app this throws ActivityNotFoundException, and the same
                    // listing opens as a web page instead.
                    context.startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                        )
                    )
                }
            }

            7// logout
            -> {
                // The token is replaced with an empty string before leaving.
                AppPreferences["accessToken"] = ""
                val intent = Intent(menuAdapter.context, WalkThroughActivity::class.java)
                // CLEAR_TASK with NEW_TASK drops every activity in the current task, so back does
                // not return to the menu.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                // The context must be an Activity, or the cast on the next line throws after the
                // new screen starts.
                menuAdapter.context!!.startActivity(intent )
                (menuAdapter.context as Activity).finish()

            }
        }
    }

}
