/*
 * Checks, under Robolectric, that getRequestClient returns one shared wrapper around a
 * PersistentHttpRequest, and that createRequestClient wraps a NonPersistentHttpRequest when the
 * persistent client cannot be constructed.
 */
package welvavik.sdkdevkit.android.persistenttransport

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.NonPersistentHttpRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import com.elrolix.guard.RequestClientWrapper
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BestAttemptPersistentHttpRequestTest {
    @Test
    fun sharesOnePersistentClientAndFallsBackWhenItCannotBeMade() {
        val shared = getRequestClient()
        assertSame(shared, getRequestClient())
        assertTrue((shared as RequestClientWrapper).client is PersistentHttpRequest)

        // Makes the PersistentHttpRequest constructor throw IllegalStateException, which forces
        // the fallback.
        PersistentHttpRequest.unavailable = true
        try {
            assertTrue(createRequestClient().client is NonPersistentHttpRequest)
        } finally {
            // Reset in finally, because the flag is static and would otherwise carry into later
            // tests.
            PersistentHttpRequest.unavailable = false
        }
    }
}
