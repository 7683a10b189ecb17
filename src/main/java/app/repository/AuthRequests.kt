package app.repository

import app.network.resource.Resource
import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.network.models.UserModel
import java.util.HashMap

/*
 * The account requests that the auth screens send as viewModel.repository.x(params). Each gives one
 * SUCCESS with the server's answer, or one ERROR with the failure's message.
 */

suspend fun AppRepository.login(params: HashMap<String, String>): Resource<ApiResponse<UserModel>> =
    request { apiRepository.apiService.login(params) }

suspend fun AppRepository.register(params: HashMap<String, String>): Resource<ApiResponse<Any>> =
    request { apiRepository.apiService.register(params) }

suspend fun AppRepository.verifyCode(params: HashMap<String, String>): Resource<ApiResponse<UserModel>> =
    request { apiRepository.apiService.verifyCode(params) }

suspend fun AppRepository.changePassword(params: HashMap<String, String>): Resource<ApiResponse<Any>> =
    request { apiRepository.apiService.changePassword(params) }

private suspend fun <T> request(call: suspend () -> T): Resource<T> =
    try {
        Resource.success(call())
    } catch (exception: Exception) {
        Resource.error(exception.message ?: "Error Occurred!", null)
    }
