/*
 * Declares a Retrofit GET on mobile/asapApp/{appId}: the app id fills the path, params become
 * query entries, version goes in the sdkVersion header, and an unexecuted Call is returned.
 */
package com.zoho.desk.asap.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import com.zoho.desk.asap.api.response.ASAPConfiguration;

import java.util.Map;

public interface ZohoDeskInitNetworkInterface {

	@GET("mobile/asapApp/{appId}")
	public Call<ASAPConfiguration> syncNewASAPAddOn(@Path(value ="appId") String ASAPAndroidAppId,@QueryMap Map<String, String> params,@Header("sdkVersion") int version);
	
	
}
