package com.zoho.desk.asap.api;

import G9.f_2;
import G9.i_2;
import G9.s_2;
import G9.u_2;

import E9.c_2;
import com.zoho.desk.asap.api.response.ASAPConfiguration;

import java.util.Map;

public interface ZohoDeskInitNetworkInterface {

	/**
	 * The {appId} placeholder and the annotation value on the first parameter share one name; keep
	 * them identical.
	 */
	@f_2("mobile/asapApp/{appId}")
	public c_2<ASAPConfiguration> syncNewASAPAddOn(@s_2(value ="appId") String ASAPAndroidAppId,@u_2 Map<String, String> params,@i_2("sdkVersion") int version);
	
	
}
