/*
 * Shows the intro pager screen. onCreateView inflates the layout into rootView and runs
 * IntroIndicatorSetup on the UI thread. It wires the next and skip buttons to listeners that get
 * this fragment. As a ViewPager.OnPageChangeListener it only reacts to page selection, recording
 * the index in currentPage for those helpers to read.
 */
package app.ui.intro

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.prirara.wafierplus.R

class IntroViewPagerFragment : Fragment(), ViewPager.OnPageChangeListener {
    /**
     * Index of the page shown first, used as currentPage's starting value.
     */
    companion object { const val initialPosition = 0 }

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * Starts at 0 and is overwritten with each position passed to onPageSelected.
     */
    @JvmField var currentPage = initialPosition

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_intro_view_pager, container, false)

        try {
            // requireActivity throws IllegalStateException if the fragment is not attached; the
            // catch below logs it and continues.
            val activity = requireActivity() as Activity
            // onCreateView runs on the main thread, where runOnUiThread executes the setup
            // immediately, so it runs before rootView is returned.
            activity.runOnUiThread(IntroIndicatorSetup(this))
        } catch (e: Exception) {
            Log.i("OrderActivity", "Exception in thread")
        }

        // Set a click listener for the "Next" button
        rootView.findViewById<FrameLayout>(R.id.layoutNext).setOnClickListener(NextIntroClickListener(this))

        // Set a click listener for the "Skip" button
        rootView.findViewById<Button>(R.id.btnSkip).setOnClickListener(SkipIntroClickListener(this))


        return rootView
    }


    /**
     * Required by the interface; scrolling and state changes are ignored.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {
        currentPage = position
    }
}
