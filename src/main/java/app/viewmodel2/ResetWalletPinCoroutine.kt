package app.viewmodel2

import com.prirara.wafierplus.network.models.ApiResponse
import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

/**
 * Emits LOADING first, then one SUCCESS or ERROR, so the progress state always ends.
 */
private suspend fun FlowCollector<Resource<ApiResponse<Any>>>.resetWalletPin(
    viewModel: MainViewModel,
    params: HashMap<String, String>,
) {
    emit(Resource(LoadStatus.LOADING, null, null))
    try {
        emit(
            Resource.success(
                data = viewModel.repository.apiHelper.apiService.resetWalletPin(params)
            )
        )
    } catch (exception: Exception) {
        // Any thrown failure, including an HTTP error, becomes ERROR here.
        emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
    }
}
