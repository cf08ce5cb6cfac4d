/*
 * Builds a bit-flag word of connection options: each enable method ORs one distinct bit into a
 * long, so repeated calls are harmless and order does not matter.
 */
package com.zoho.messenger.api.config;

public class WmsConfig {

	private long config;
	
	public WmsConfig () {
		config = 0;
	}
	
	/**
	 * The int argument is widened to long, so a negative value sign-extends and sets every high
	 * bit.
	 */
	public WmsConfig (int config) {
		this.config = config;
	}
	
	public void enableChat () {
		config |= 0x01;
	}
	
	public void enableChatPresence () {
		config |= 0x02;
	}
	
	public void enablePersonalPresence () {
		config |= 0x04;
	}
	
	public void enableOrgPresence () {
		config |= 0x08;
	}
	
	public void enableLoadBalance () {
		config |= 0x10;
	}
	
	public void enableCrossProductMessage(){
		config |= 0x40;
	}
	
	public Long getConfig () {
		return this.config;
	}
}
