/*
 * Holds the SafeView web service URL as access configuration. It is set once in the constructor,
 * has no setter, and is printed by toString.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util;

import com.cynoro.cas.connector.casconnectorfacade.util.AccessConfigurationTO;

public class SafeViewCASConfigurationTO implements AccessConfigurationTO {
	private String webServiceUrl;

	public SafeViewCASConfigurationTO(String webServiceUrl) {
		this.webServiceUrl = webServiceUrl;
	}

	public String getWebServiceUrl() {
		return this.webServiceUrl;
	}

	@Override
	public String toString() {
		return "webServiceUrl = " + webServiceUrl;
	}
}
