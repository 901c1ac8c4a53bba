/*
 * Lists the possible outcomes of a CAS operation, each pairing a short machine-readable code with
 * a readable message. CASChannelSubscriptionNotFoundException and
 * WrongChannelForSubscriptionException each wrap a result built from one of the last two
 * constants.
 */
package com.cynoro.cas.connector.casconnectorfacade.util;

public enum CASOperationResultCode {

	OK("ok", "Operation executed correctly"),
	ERROR("error", "Operation executed with errors"),
	ERROR_SUBSCRIPTION_EXISTS("duplicated_subscription", "The subscription already exists in CAS system"),
	ERROR_SUBSCRIPTION_NOT_EXISTS("not_found_subscription", "The subscription does not exists in CAS system"),
	ERROR_CHANNEL_NOT_EXISTS("not_found_channel", "Channel does not exists in CAS system"),
	ERROR_INVALID_DATA("invalid_value", "Error from CAS system: invalid arguments"),
	ERROR_INTERNAL("internal_error", "Error from CAS system: internal error"),
	ERROR_STB_NOT_EXIST("not_found_stb", "The STB does not exist in CAS system"),
	ERROR_PROD_SUBS_NOT_EXIST("not_found_prod_subs", "Product or subscription does not exist"),
	ERROR_PROD_SUBS_REPORT("prod_subs_report", "Product or subscription report"),
	ERROR_PROD_SUBS_ASSOCIATED_SMARTCARD("prod_subs_associated_smartcard", "Product or subscription already associated with smartcard"),
	ERROR_PROD_SUBS_NOT_ASSOCIATED_SMARTCARD("prod_subs_not_associated_smartcard", "Product or subscription not associated with smartcard"),
	ERROR_STB_NOT_ACTIVE("stb_not_active", "STB is not active"),
	ERROR_PURCHASE_NOT_EXIST("not_found_purchase", "Purchase does not exist"),
	/**
	 * Shares the code not_found_channel with ERROR_CHANNEL_NOT_EXISTS, so getCode alone cannot
	 * tell these two apart; compare the constants themselves instead.
	 */
	CHANNEL_NOT_FOUND_FOR_SUBSCRIPTION("not_found_channel", "The subscription does not contains the channel"),
	WRONG_CHANNEL_FOR_SUBSCRIPTION("wrong_channel", "The subscription shoudn't have this channel");

	/**
	 * Only the constructor assigns these, so each constant's code and message stay fixed.
	 */
	private String code;
	private String message;

	CASOperationResultCode(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Joins code and message with a dash, so OK prints as "ok - Operation executed correctly" and
	 * the constant name does not appear.
	 */
	public String toString() {
		return code + " - " + message;
	}

}
