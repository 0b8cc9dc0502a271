/*
 * Robolectric test that building the SDK with an upload URL that is not HTTP, here ftp, throws
 * IllegalArgumentException.
 */
package guru.core.analytics

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InitRulesTest {
    @Test
    fun uploadUrlMustBeHttp() {
        assertThrows(IllegalArgumentException::class.java) {
            GuruAnalytics.Builder(RuntimeEnvironment.getApplication()).setUploadEventBaseUrl("ftp://collector/events").build()
        }
    }
}
