package com.prirara.wafierplus.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.prirara.wafierplus.R

/** Icons of the order's pickup (the store) and drop-off (the customer's address) map markers. */
object MarkerBitmaps {
    fun pickupMarker(ctx: Context): Bitmap = BitmapFactory.decodeResource(ctx.resources, R.drawable.storemarker)

    fun dropOffMarker(ctx: Context): Bitmap = BitmapFactory.decodeResource(ctx.resources, R.drawable.homeaddress)
}
