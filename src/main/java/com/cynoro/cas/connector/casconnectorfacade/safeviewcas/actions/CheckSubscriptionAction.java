/*
 * Checks that the channels of an existing CAS subscription match the channels in a
 * SubscriptionCASTO exactly. getSubscription finds the subscription by id among all subscriptions
 * the web service returns. execute then removes each requested channel from that subscription's
 * channel list. It throws CASChannelSubscriptionNotFoundException for a requested channel that is
 * missing, and WrongChannelForSubscriptionException if any channels are left afterwards.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions;

import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.SubscriptionCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.CASChannelSubscriptionNotFoundException;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.CASOperationException;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.WrongChannelForSubscriptionException;
import com.secuenzia.smsmodel.events.CASIPChannelBean;
import com.secuenzia.smsmodel.events.CASIPSubscriptionBean;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

import java.util.List;

public class CheckSubscriptionAction {

	private SubscriptionCASTO subscriptionCASTO;
	
	public CheckSubscriptionAction(SubscriptionCASTO subscriptionCASTO) {
		this.subscriptionCASTO = subscriptionCASTO;
	}
	
	public void execute(WebServiceCASIPPortTypeEng wsClient) throws CASOperationException {
		
		CASIPSubscriptionBean subscriptionBean = getSubscription(wsClient, subscriptionCASTO.getSubscriptionId());
		
		//Step1: checking if all requested channels in the existing subscription
		List<ChannelCASTO> channels = subscriptionCASTO.getChannels();
		// This list is consumed: matched beans are removed, so whatever remains at the end is a
		// channel the request did not name.
		List<CASIPChannelBean> channelBeans = subscriptionBean.getChannelsId().getCASIPChannelBean();
		for (ChannelCASTO channel : channels) {
			boolean found = false;
			for (CASIPChannelBean channelBean : channelBeans) {
				if (channel.getChannelId().equals(channelBean.getChannelId())) {
					// One entry is removed per requested channel, so a channel requested twice
					// must appear twice in the subscription. The break right after the removal
					// ends the inner loop before it goes on over the changed list.
					channelBeans.remove(channelBean);
					found = true;
					break;
				} 
			}
			if (!found) {
				throw new CASChannelSubscriptionNotFoundException(subscriptionCASTO.getSubscriptionId(), channel.getChannelId());
			}
		}

		//Step2: checking if the subscription doesn't has channels which doesn't exist in request
		if (!channelBeans.isEmpty()) {
			for(CASIPChannelBean channelBean: channelBeans) {
				throw new WrongChannelForSubscriptionException(subscriptionCASTO.getSubscriptionId(), channelBean.getChannelId());
			}
		}
	}
	
	private static CASIPSubscriptionBean getSubscription(WebServiceCASIPPortTypeEng wsClient, String subscriptionId) throws CASOperationException {
		
		// This is a linear search over every subscription the service returns; an id that is not
		// found throws ERROR_SUBSCRIPTION_NOT_EXISTS.
		List<CASIPSubscriptionBean> casipSubscriptionBeanList = wsClient.getSubscriptions().getCASIPSubscriptionBean();
		
		for(CASIPSubscriptionBean subsBean: casipSubscriptionBeanList) {
			if (subsBean.getSubscriptionId().equals(subscriptionId)) {
				return subsBean;
			}
		}
		throw new CASOperationException(subscriptionId, new CASOperationResult(CASOperationResultCode.ERROR_SUBSCRIPTION_NOT_EXISTS));
	}
}
