package com.cynoro.cas.connector.casconnectorfacade.delegate;

/**
 * The CAS connectors the factory can hand out.
 */
public enum CASConnectorType {
	DUMMY, SAFEVIEW
}
