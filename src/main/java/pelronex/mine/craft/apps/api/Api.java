package pelronex.mine.craft.apps.api;

import pelronex.mine.craft.apps.model.Data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * The data server's API; the options go out as request headers.
 */
public interface Api {

    /**
     * Each map entry is sent as one request header named by its key.
     */
    @GET("data")
    Call<Data> getData(@HeaderMap Map<String, String> options);
}
