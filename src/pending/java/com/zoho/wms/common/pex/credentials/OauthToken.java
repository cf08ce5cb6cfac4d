package com.zoho.wms.common.pex.credentials;

import oauth.OauthRefreshTask;

import com.zoho.messenger.api.handler.OauthUpdateHandler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * OauthToken is the wrapper to store the oauth information.
 *
 **/
public class OauthToken extends PEXCredentials {
	private long expiryTime;
	private Timer timer;
	private OauthRefreshTask oauthScheduler;
	private static final long MIN_TIME = 20000;
	private static final long FORCED_TIME = 10;
	public static OauthToken oauthToken;
	public OauthUpdateHandler handler;
	
	/**
	 * Tokens built by this constructor are not the shared instance and have no handler.
	 */
	public OauthToken(String oauthkey, long expity){
		super(oauthkey, 9);
		expiryTime = expity;
	}
	
	public synchronized void scheduleTask(long expirytime){
		scheduleTask(expirytime, false);
	}
	
	private OauthToken(String oauthkey, OauthUpdateHandler handler) {
		super(oauthkey, 9);
		this.handler = handler;
	}

	/**
	 * A forced expiry fires after 10 ms, and a non-positive time falls back to 20000 ms. The same
	 * value is both the first delay and the repeat period, so the refresh task runs every
	 * expirytime ms until it is unscheduled.
	 */
	public synchronized void scheduleTask(long expirytime, boolean expire){
		if(expire){
			expirytime = FORCED_TIME;
		}else if(expirytime <= 0){
			expirytime = OauthToken.MIN_TIME;
		}
		// The earlier timer is cancelled first so only one refresh task runs. A cancelled Timer
		// cannot be reused, so a new one is made.
		unscheduleTask();
		timer = new Timer();
		oauthScheduler = new OauthRefreshTask(this);
		timer.schedule(oauthScheduler, expirytime, expirytime);
	}
	
	public static synchronized OauthToken getInstance(String oauthkey, OauthUpdateHandler handler){
		if(oauthToken == null){
			oauthToken = new OauthToken(oauthkey, handler);
		}else{
			oauthToken.setKey(oauthkey);
		}
		return oauthToken;
	}

	/**
	 * Clears the oauth wrapper instance
	 * <br>
	 * <pre>{@code
	 * OauthToken.getInstance(oauthToken1, handler).clearInstance();
	 * }</pre>
	 *
	 *
	 **/
	public void clearInstance(){
		unscheduleTask();
		oauthToken = null;
	}
	public long getExpiryTime(){
		return expiryTime;
	}
	
	public OauthUpdateHandler getOauthExpiryHandler(){
		return handler;
	}

	/**
	 * Sets the oprscope into the oauth wrapper instance
	 * <br>
	 * <pre>{@code
	 * OauthToken.getInstance(oauthToken1, handler).setOprscope(oprscope);
	 * }</pre>
	 *
	 *
	 **/
	public void setOprscope(String scope) {
		addInfo("oprscope", scope);
	}

	/**
	 * Sets the orgscope into the oauth wrapper instance
	 * <br>
	 * <pre>{@code
	 * OauthToken.getInstance(oauthToken1, handler).setOrgscope(orgscope);
	 * }</pre>
	 *
	 *
	 **/
	public void setOrgscope(String scope) {
		addInfo("orgscope", scope);
	}

	/**
	 * Sets the userscope into the oauth wrapper instance
	 * <br>
	 * <pre>{@code
	 * OauthToken.getInstance(oauthToken1, handler).setUserscope(userscope);
	 * }</pre>
	 *
	 *
	 **/
	public void setUserscope(String scope) {
		addInfo("userscope", scope);
	}

	public synchronized void unscheduleTask(){
		if(timer != null) {
			timer.cancel();
			timer.purge();
		}
		TimerTask scheduledTask = oauthScheduler;
		if(scheduledTask != null) {
			scheduledTask.cancel();
		}
	}

}
