/*
 * Retrofit declaration of one GET request to the snapToRoads path, with every query parameter
 * taken from the given map and the reply parsed as ResultSnap.
 */
package jp.ne.torletor.roller.api;

import java.util.Map;

import jp.ne.torletor.roller.api.message.google.ResultSnap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface GoogleService {

    @Headers({"Content-Type: application/json"})
    @GET("/v1/snapToRoads")
    Call<ResultSnap> snapToRoads(
        @QueryMap Map<String, String> params
    );

}
