/*
 * Declares the Retrofit GET endpoints. Each method returns a Call that the Retrofit instance
 * creating this interface resolves against its own base URL, with the body parsed by its converter
 * into the named response type.
 */
package com.welrotro.earthquakealert.safetytips.Model;

import com.welrotro.earthquakealert.safetytips.Utilities.AppConfig;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {

    @GET(AppConfig.MORE_APPS)
    Call<AppListResponse> MORE_APPS_CALL();

    @GET(AppConfig.TOP_APPS)
    Call<AppListResponse> TOP_APPS_CALL();

    @GET(AppConfig.EXIT_APPS)
    Call<AppListResponse> EXIT_APPS_CALL();

    @GET(AppConfig.ALERT_APPS)
    Call<ApiResponse> ALERT_APPS_CALL();

    @GET(AppConfig.LIST_URL)
    Call<EarthQuakeAPIListResponse> API_LIST_RESPONSE_CALL();

}
