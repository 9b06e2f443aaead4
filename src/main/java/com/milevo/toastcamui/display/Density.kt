package com.milevo.toastcamui.display

import android.content.res.Resources

fun Float.dpToPx(resources: Resources): Float = DensityCache.dpToPx(this, resources)
