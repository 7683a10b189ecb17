/*
 * One intro page that only inflates R.layout.fragment_iintro_2 into the container and holds no
 * state or logic.
 */
package app.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.prirara.wafierplus.R

class IntroMagicFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view.
        val view = inflater.inflate(R.layout.fragment_iintro_2, container, false)

        return view
    }
}
