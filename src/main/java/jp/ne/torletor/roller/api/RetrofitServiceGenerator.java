/*
 * Builds Retrofit service proxies: createService targets the app's API with a Gson that has custom
 * Date and byte-array adapters, and createGoogleService targets the Google base URL with default
 * Gson. Both use a client from createHttpClient, which builds a new one on each call.
 */
package jp.ne.torletor.roller.api;

import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import jp.ne.torletor.roller.api.converter.ByteArrayDeserializer;
import jp.ne.torletor.roller.api.converter.DateConverter;
import jp.ne.torletor.roller.define.Constants;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitServiceGenerator {

    private RetrofitServiceGenerator() {
    }

    public static RollerApiService createService() {
        OkHttpClient client = createHttpClient();

        GsonBuilder gsonBuilder = new GsonBuilder()
            .registerTypeAdapter(Date.class, DateConverter.getInstance())
            .registerTypeHierarchyAdapter(byte[].class, ByteArrayDeserializer.getInstance());

        // The roller.api.url system property can replace the base URL; Retrofit requires a base
        // URL to end with a slash.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("roller.api.url", "https://webapi.example/api/api/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            .build();

        return retrofit.create(RollerApiService.class);
    }

    public static GoogleService createGoogleService() {
        OkHttpClient client = createHttpClient();

        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constants.GOOGLE_API_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

        return retrofit.create(GoogleService.class);
    }

    private static OkHttpClient createHttpClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(Constants.HTTP.CONNECTED_TIMEOUT_SEC, TimeUnit.SECONDS);
        httpClient.readTimeout(Constants.HTTP.READ_TIMEOUT_SEC, TimeUnit.SECONDS);
        httpClient.writeTimeout(Constants.HTTP.WRITE_TIMEOUT_SEC, TimeUnit.SECONDS);
        // Keeps up to 5 idle connections alive for 15 seconds each; because every create call
        // builds its own client, the two services never share a pool.
        httpClient.connectionPool(new ConnectionPool(5, 15000, TimeUnit.MILLISECONDS));
        return httpClient.build();
    }

}
