/*
 * Sends the reset-wallet-PIN form through the API service, emitting loading and then either
 * success with the untyped response or an error state.
 */
package app.viewmodel2

import com.prirara.wafierplus.network.models.ApiResponse
import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope
import java.util.HashMap

suspend fun LiveDataScope<Resource<ApiResponse<Any>>>.resetWalletPin(
    viewModel: MainViewModel,
    params: HashMap<String, String>,
) {
    emit(Resource(LoadStatus.LOADING, null, null))
    try {
        emit(
            Resource.success(
                viewModel.repository.apiRepository.apiService.resetWalletPin(params)
            )
        )
    } catch (exception: Exception) {
        // A missing exception message falls back to fixed text, so the error text is never null.
        emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
    }
}
