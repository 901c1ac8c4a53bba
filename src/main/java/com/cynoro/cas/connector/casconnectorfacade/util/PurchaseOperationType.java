package com.cynoro.cas.connector.casconnectorfacade.util;

/**
 * The operation types of a CAS purchase call; the code is the string sent to the CAS.
 */
public enum PurchaseOperationType {

	PURCHASE("purchase"),
	CANCELLATION("cancellation");

	private String code;

	PurchaseOperationType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

}
