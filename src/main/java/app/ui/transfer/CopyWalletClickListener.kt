package app.ui.transfer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.prirara.wafierplus.R
import com.prirara.wafierplus.ui.wallet.MyWallet

class CopyWalletClickListener(private val wallet: MyWallet): View.OnClickListener{

    /**
     * Copies whatever R.id.txt_wallet shows at click time, so that view must already hold the
     * wallet value. The toast is the only confirmation the user gets here.
     */
    override fun onClick(v: View?) {
        // Gets a handle to the clipboard service.
       val clipboard = wallet.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Creates a new text clip to put on the clipboard.
        val clip: ClipData = ClipData.newPlainText("label", wallet.findViewById<TextView>(R.id.txt_wallet).text.toString())
        // Set the clipboard's primary clip.
       clipboard.setPrimaryClip(clip)
       Toast.makeText(wallet, wallet.getString(R.string.copied), Toast.LENGTH_LONG).show()
    }
}
