/*
 * Builds an ImageViewerPagerAdapter over the stored image list, gives it to the ViewPager, then
 * moves the pager to the requested page. The back button gets an ImageViewerCloseListener that
 * holds this activity.
 */
package com.prirara.wafierplus.ui.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.home.actions.ImageViewerCloseListener
import app.ui.adapters.ImageViewerPagerAdapter
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.R

/**
 * The slider's images full screen: the list stored in Hawk under "imgs", opened at the extra "pos".
 */
class ImageViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        val adapter = ImageViewerPagerAdapter()
        adapter.context = this
        adapter.images = Hawk.get("imgs")
        val pager = findViewById<ViewPager>(R.id.image_viewer_pager)
        pager.adapter = adapter
        // This is set after the adapter is attached, so the pager already has pages to move to. If
        // the intent has no "pos" extra, the first image opens.
        pager.currentItem = intent.getIntExtra("pos", 0)
        findViewById<View>(R.id.btn_back).setOnClickListener(ImageViewerCloseListener(this))
    }
}
