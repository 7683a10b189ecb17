/*
 * Fetches the recharging-card list through the shared API service and reports progress to LiveData
 * observers: first loading, then success or error.
 */
package app.viewmodel2

import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.network.models.RecharchCardModel
import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<Resource<ApiResponse<RecharchCardModel.GetCards>>>.rechargingCards(
    viewModel: MainViewModel,
) {
    // Emitted before the call suspends, so observers can show progress at once.
    emit(Resource(LoadStatus.LOADING, null, null))
    try {
        emit(
            Resource.success(
                viewModel.repository.apiRepository.apiService.getRechargingCards()
            )
        )
    } catch (exception: Exception) {
        emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
    }
}
