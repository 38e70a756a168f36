package cz.prinenix.api.bff_test_drive.v2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
* Test Drive BFF (Backend for Frontend)
*/
interface TestDriveApi {

    /**
     * Get dealers for test drive.
     *
     * @param searchQuery Search dealers by name (optional)
     * @param latitude Latitude for proximity search (optional)
     * @param longitude Longitude for proximity search (optional)
     * @param limit Maximum number of results (optional, default 20)
     * @return [Response]<[TestDriveDealersResponseDto]>
     */
    @GET("api/v2/test-drives/dealers")
    suspend fun getDealers(@Query("searchQuery") searchQuery: String? = null, @Query("latitude") latitude: Double? = null, @Query("longitude") longitude: Double? = null, @Query("limit") limit: Int? = 20): Response<TestDriveDealersResponseDto>

    /**
     * Get dynamic form definition for test drive request.
     *
     * @return [Response]<[FormDefinitionDto]>
     */
    @GET("api/v2/test-drives/form-definition")
    suspend fun getFormDefinition(): Response<FormDefinitionDto>

    /**
     * Submit test drive request.
     *
     * @return [Response]<[Unit]>
     */
    @POST("api/v2/test-drives")
    suspend fun submitTestDriveRequest(@Body testDriveRequestDto: TestDriveRequestDto): Response<Unit>

}
