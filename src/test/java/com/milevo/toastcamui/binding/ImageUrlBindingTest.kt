package com.milevo.toastcamui.binding

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.milevo.toastcamui.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The image url binding hands the url to Glide (through GlideHelper's request manager) and shows the placeholder meanwhile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageUrlBindingTest {

    @Test
    fun urlGoesToGlideWithThePlaceholderShown() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        val empty = ColorDrawable(0xff00ff00.toInt())
        view.loadImageUrl("http://127.0.0.1:9/thumb.jpg", empty)
        // A failed request start would clear the tag and the drawable.
        assertEquals("http://127.0.0.1:9/thumb.jpg", view.getTag(ViewIds.imageUrlTagId))
        assertSame(empty, view.drawable)
    }
}
