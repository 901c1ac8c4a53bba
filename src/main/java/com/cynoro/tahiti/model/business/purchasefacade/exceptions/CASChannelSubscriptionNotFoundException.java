package com.cynoro.tahiti.model.business.purchasefacade.exceptions;

import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;

/**
 * This exception is launched when a subscription does not contain the given
 * channel. Its inner result carries the CHANNEL_NOT_FOUND_FOR_SUBSCRIPTION
 * result code.
 *
 */
public class CASChannelSubscriptionNotFoundException extends CASOperationException {
	private static final long serialVersionUID = 1L;
	private String channelId;
	
	/**
	 * The subscription id becomes the parent's generic id, and the result code is always
	 * CHANNEL_NOT_FOUND_FOR_SUBSCRIPTION, so callers can branch on that code.
	 */
	public CASChannelSubscriptionNotFoundException(String subscriptionId, String channelId) {
		super(subscriptionId, new CASOperationResult(CASOperationResultCode.CHANNEL_NOT_FOUND_FOR_SUBSCRIPTION));
		this.channelId = channelId;
	}

	public String getChannelId() {
		return channelId;
	}

	/**
	 * An alias for getId, named for what the id means in this exception.
	 */
	public String getSubscriptionId() {
		return getId();
	}
}
