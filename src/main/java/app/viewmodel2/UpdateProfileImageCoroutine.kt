/*
 * Uploads a profile image as a multipart request, with named text parts in the map and the file in
 * a separate part, emitting loading and then success or error to the collector.
 */
package app.viewmodel2

import app.network.resource.Resource
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UpdateProfileImageCoroutine(
) {
    suspend operator fun invoke(
        viewModel: MainViewModel,
        parts: HashMap<String, RequestBody>,
        requestBody: MultipartBody.Part
    ): Flow<Resource<Any>> {
        return flow<Resource<Any>> {
            emit(Resource.loading(null))
            try {
                // Any Exception thrown by the upload becomes an error resource rather than
                // propagating to the collector.
                val data = viewModel.repository.apiRepository.apiService.updateProfile(parts, requestBody)
                emit(Resource.success(data))
            } catch (exception: java.lang.Exception) {
                emit(Resource.error(exception.message ?: "Error Occurred!", null))
            }
        }
    }
}
