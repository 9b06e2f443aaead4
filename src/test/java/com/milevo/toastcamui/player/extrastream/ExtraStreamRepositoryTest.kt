/*
 * Calls ExtraStreamRepository's sign-in handler and its two Retrofit callbacks directly with built
 * results, without any screen. Each outcome is recorded into a list as a string or value, and the
 * whole list is compared, so both the outcomes and their order are checked. One Call, created from
 * YouTubeLiveService against a local URL, is passed to every onResponse because the callback
 * signature needs one; it is never executed.
 */
package com.milevo.toastcamui.player.extrastream

import android.app.Application
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Tasks
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.YouTubeError
import com.milevo.toastcamcore.net.model.YouTubeLiveBroadcasts
import com.milevo.toastcamcore.net.service.YouTubeLiveService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/** YouTube live for a camera: Google sign-in, then the broadcast checks before binding or going live. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtraStreamRepositoryTest {
    private val call = API.instance.createServiceWithUrl(YouTubeLiveService::class, "http://127.0.0.1/").getLiveBroadcasts("Bearer t", "key", "b1")

    /**
     * Builds a response whose items are numbered by position: broadcasts("ready") gives one item
     * b0 with status ready, and broadcasts() gives no items.
     */
    private fun broadcasts(vararg statuses: String) = YouTubeLiveBroadcasts(null, null,
        statuses.mapIndexed { i, s -> YouTubeLiveBroadcasts.Item("b$i", YouTubeLiveBroadcasts.Status(s), null, null) })

    @Test
    fun signInWithoutAnAuthCodeFailsBeforeAnyTokenRequest() {
        val failures = mutableListOf<String>()
        // A null intent yields a failed sign-in task, and the handler passes that failure on.
        ExtraStreamRepository.handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(null), "id", "secret", { failures += "token $it" }) { failures += it }
        // An account whose auth code is blank fails as well; neither call reaches the token
        // callback, which would have added a "token" entry.
        ExtraStreamRepository.handleSignInResult(Tasks.forResult(GoogleSignInAccount(" ")), "id", "secret", { failures += "token $it" }) { failures += it }
        assertEquals(listOf("12501", "extractionToken"), failures)
    }

    @Test
    fun onlyAnUnfinishedBroadcastCanBeBoundAndYouTubeErrorsAreParsed() {
        val seen = mutableListOf<Any?>()
        // The first lambda records the error when there is one, otherwise the message; the second
        // records the id of the broadcast found.
        val callback = ExtraStreamRepository.LiveBroadcastCallback({ error, message -> seen += error ?: message }, { seen += it.id })
        callback.onResponse(call, Response.success(broadcasts("complete")))
        callback.onResponse(call, Response.success(broadcasts()))
        callback.onResponse(call, Response.success(broadcasts("ready")))
        callback.onResponse(call, Response.error(403,
            """{"error":{"code":403,"message":"no","errors":[{"reason":"liveStreamingNotEnabled"}]}}""".toResponseBody("application/json".toMediaType())))

        // Traced in order: "complete" is refused with a message, an empty list reports a null
        // item, and "ready" hands b0 to the success lambda.
        assertEquals(listOf("YouTubeLiveBroadcasts.Item is complete", "YouTubeLiveBroadcasts.Item is null", "b0"), seen.take(3))
        // The 403 JSON body is parsed into a YouTubeError that recognises the
        // liveStreamingNotEnabled reason.
        assertTrue((seen[3] as YouTubeError).isliveStreamingNotEnabled())
    }

    @Test
    fun aLiveBroadcastSucceedsAtOnceAndA204Fails() {
        val seen = mutableListOf<String>()
        // Arguments in order are failure, live, broadcast id, token, key and timeout.
        val callback = ExtraStreamRepository.LiveStatusCallback({ seen += "failure" }, { seen += "live" }, "b0", "t", "key", { seen += "timeout" })
        callback.onResponse(call, Response.success(broadcasts("live")))
        callback.onResponse(call, Response.success(204, broadcasts("ready")))
        callback.onResponse(call, Response.success(broadcasts(" ")))
        // A 204 response fails even though its item is ready, and a blank status fails too;
        // neither reaches live or timeout.
        assertEquals(listOf("live", "failure", "failure"), seen)
    }

    @Test
    fun aBroadcastLookupWithNoItemsFails() {
        val seen = mutableListOf<String>()
        ExtraStreamRepository.LiveStatusCallback({ seen += "failure" }, { seen += "live" }, "b0", "t", "key", { seen += "timeout" })
            .onResponse(call, Response.success(broadcasts()))
        // A successful response with no items calls failure exactly once.
        assertEquals(listOf("failure"), seen)
    }
}
