/*
 * Lists the SafeView service's two-digit result codes, each paired with a readable message.
 * fromStringCode resolves a raw code string to its constant, and unmatched input falls back to
 * CODE_98.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util;

public enum SafeViewCode {
	CODE_00("00", "OK"), 
	CODE_06("06", "Subscription already exists"),
	CODE_07("07", "Channel does not exists"),
	CODE_08("08", "Subscription does not exists"),
	CODE_13("13", "STB does not exists"),
	CODE_14("14", "Product or subscription does not exist"),
	CODE_17("17", "Product or subscription report"),
	CODE_18("18", "Product or subscription already associated with smartcard"),
	CODE_19("19", "Product or subscription not associated with smartcard"),
	CODE_21("21", "STB is not active"),
	CODE_31("31", "Channel already associated with subscription"),
	CODE_47("47", "Purchase does not exist"),
	CODE_97("97", "Invalid data"), 
	CODE_98("98", "CAS internal code");

	private String code;
	private String message;
	
	private SafeViewCode(String code, String message) {
		this.code=code;
		this.message=message;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
	
	@Override
	public String toString() { 
		// Example output: "07 - Channel does not exists".
		return code+" - "+message;
	}

	public static SafeViewCode fromStringCode(String code) {
		try {
			// The lookup depends on each constant being named "CODE_" plus the exact string. "7"
			// without its leading zero, or a null code (giving "CODE_null"), has no constant and
			// falls to CODE_98.
			return SafeViewCode.valueOf("CODE_"+code);
		} catch (IllegalArgumentException iae) { // any other value
			return SafeViewCode.CODE_98; // unknown error (not mapped)
		}
	}
	
}
