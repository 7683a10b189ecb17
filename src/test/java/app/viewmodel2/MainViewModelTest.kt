/*
 * Tests that MainViewModel's home fetch, built as the screens build it against LocalServer,
 * reports LOADING and then SUCCESS or ERROR. Each test first sets LocalServer's answer, then
 * states() observes the returned LiveData and runs the main looper until a final state arrives.
 */
package app.viewmodel2

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.network.ApiRepository
import app.network.RetrofitClient
import app.network.resource.LoadStatus
import app.network.resource.Resource
import app.viewmodel.AppViewModelFactory
import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.LocalServer
import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.network.models.HomeModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private lateinit var viewModel: MainViewModel
    /**
     * Set by the server callback in the home test; it stays empty if no request reaches the
     * server.
     */
    private var path = ""

    @Before
    fun setUp() {
        LocalServer.url
        // Built the way the screens build it.
        viewModel = ViewModelProvider(ViewModelStore(), AppViewModelFactory(ApiRepository(RetrofitClient.apiService)))
            .get(MainViewModel::class.java)
    }

    /** Observes [live] and returns the states it shows until the request has ended (or 10 s passed). */
    private fun states(live: LiveData<out Resource<*>>): List<Resource<*>> {
        val seen = mutableListOf<Resource<*>>()
        // Each emitted state is recorded in order; delivery happens on the main looper, so the
        // loop below must idle it.
        live.observeForever { seen.add(it) }
        val deadline = System.currentTimeMillis() + 10_000
        // Stops once the latest state is not LOADING, or after 10 s, returning whatever was seen
        // so the status assertion shows it.
        while ((seen.isEmpty() || seen.last().status == LoadStatus.LOADING) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the request's background thread time between looper runs.
            Thread.sleep(10)
        }
        return seen
    }

    @Test
    fun homeShowsLoadingThenTheModelTheServerSent() {
        LocalServer.answer(200, """{"status":200,"msg":"ok","data":{"cart_count":3,"notifications_count":1,"music":"on"}}""") {
            path = it.requestURI.path
        }

        val seen = states(viewModel.fetchHome(hashMapOf("latitude" to "24.7", "longitude" to "46.7")))

        assertEquals(listOf(LoadStatus.LOADING, LoadStatus.SUCCESS), seen.map { it.status })
        assertEquals("/api/user/home", path)
        // The SUCCESS state's data is the ApiResponse whose data field was parsed into HomeModel.
        val home = (seen[1].data as ApiResponse<*>).data as HomeModel
        assertEquals(3, home.cart_count)
        assertEquals("on", home.music)
    }

    @Test
    fun serverFailureShowsErrorWithItsMessage() {
        LocalServer.answer(500, "{}")

        val seen = states(viewModel.fetchHome(hashMapOf()))

        assertEquals(listOf(LoadStatus.LOADING, LoadStatus.ERROR), seen.map { it.status })
        // The message comes from the HTTP status, not from the empty JSON body.
        assertEquals("HTTP 500 Internal Server Error", seen[1].message)
    }
}
