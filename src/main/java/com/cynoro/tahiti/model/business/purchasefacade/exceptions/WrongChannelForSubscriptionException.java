package com.cynoro.tahiti.model.business.purchasefacade.exceptions;

import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;

/**
 * This exception is launched when a subscription has a channel it should not
 * have. Its inner result carries the WRONG_CHANNEL_FOR_SUBSCRIPTION result code.
 *
 */
public class WrongChannelForSubscriptionException extends CASOperationException {
	private static final long serialVersionUID = 1L;
	private String channelId;
	
	/**
	 * This has the same shape as CASChannelSubscriptionNotFoundException, but the code is always
	 * WRONG_CHANNEL_FOR_SUBSCRIPTION. The subscription id is kept as the parent's id.
	 */
	public WrongChannelForSubscriptionException(String subscriptionId, String channelId) {
		super(subscriptionId, new CASOperationResult(CASOperationResultCode.WRONG_CHANNEL_FOR_SUBSCRIPTION));
		this.channelId = channelId;
	}

	public String getChannelId() {
		return channelId;
	}

	/**
	 * Returns the id that was passed as subscriptionId to the constructor.
	 */
	public String getSubscriptionId() {
		return getId();
	}
}
