/*
 * Creates a subscription on the CAS from a SubscriptionCASTO. The createSubscription call also
 * takes the first channel, the broadcast ranges, the converted purchase dates and the price, and
 * the other channels are then attached one by one. The service's result codes are converted and
 * folded into a single CASOperationResult.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions;

import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASTypeConversor;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCode;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewDateUtilities;
import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.SubscriptionCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.secuenzia.smsmodel.util.CASIPServiceResultBean;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

import java.util.List;

public class CreateSubscriptionAction {

	private SubscriptionCASTO subscriptionCASTO;
	
	public CreateSubscriptionAction(SubscriptionCASTO subscriptionCASTO) {
		this.subscriptionCASTO = subscriptionCASTO;
	}	

	public CASOperationResult execute(WebServiceCASIPPortTypeEng wsClient) {		
		
		CASOperationResultCode result = CASOperationResultCode.OK;
		
		List<ChannelCASTO> channels = subscriptionCASTO.getChannels();
		// An empty channel list makes no service call and returns OK.
		if (channels.size() > 0) {
			String firstChannelId = channels.get(0).getChannelId();
		
			String startTime = SafeViewDateUtilities.convert(subscriptionCASTO.getPurchaseDateBegin());
			String finishTime = SafeViewDateUtilities.convert(subscriptionCASTO.getPurchaseDateEnd());
														
			CASIPServiceResultBean resultBean = wsClient.createSubscription(subscriptionCASTO.getSubscriptionId(), subscriptionCASTO.getSubscriptionDs(), firstChannelId, 
					subscriptionCASTO.getBroadcastRanges(), startTime, finishTime, subscriptionCASTO.getPrice());
			CASOperationResultCode resultCode = SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode(resultBean.getResultCode()));
			
			if (CASOperationResultCode.OK.equals(resultCode)) {
				// Channel 0 was attached by createSubscription, so association starts at index 1.
				// Every remaining channel is tried even after a failure, and result keeps the last
				// non-OK code. Example: with channels [a, b, c], where b fails and c succeeds, the
				// result is b's code.
				for (int i = 1 ; i< channels.size(); i++) {
					//associating the channel to the subscription
					resultBean = wsClient.createSubscriptionChannel(subscriptionCASTO.getSubscriptionId(), channels.get(i).getChannelId());
					resultCode = SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode(resultBean.getResultCode()));
					if (!CASOperationResultCode.OK.equals(resultCode)) {
						result = resultCode;
					}
				}
			} else {
				// If creation fails, no channels are attached and the creation code is returned.
				result = resultCode;
			}
		}
		return new CASOperationResult(result);
	}
}
