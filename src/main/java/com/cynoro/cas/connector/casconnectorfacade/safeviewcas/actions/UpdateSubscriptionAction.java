/*
 * Sends an updated subscription to the SafeView CAS web service, then makes the service's channel
 * list for that subscription match the channels in the transfer object. execute converts the
 * purchase dates and calls updateSubscription. Only when that call maps to OK does it fetch the
 * stored subscription through getSubscription, create the channels the service lacks and delete
 * the ones it has but the transfer object does not. Every raw result code goes through
 * SafeViewCode.fromStringCode and then SafeViewCASTypeConversor.fromSafeViewCode. The returned
 * result is the last non-OK code seen, or OK if there was none.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions;

import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASTypeConversor;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCode;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewDateUtilities;
import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.SubscriptionCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.secuenzia.smsmodel.events.CASIPChannelBean;
import com.secuenzia.smsmodel.events.CASIPSubscriptionBean;
import com.secuenzia.smsmodel.util.CASIPServiceResultBean;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

import java.util.List;

public class UpdateSubscriptionAction {

	private SubscriptionCASTO subscriptionCASTO;

	public UpdateSubscriptionAction(SubscriptionCASTO subscriptionCASTO) {
		this.subscriptionCASTO = subscriptionCASTO;
	}

	public CASOperationResult execute(WebServiceCASIPPortTypeEng wsClient) {

		// The SubscriptionCASTO getters fill unset dates with now (begin) or now plus 100 years
		// (end), so both conversions receive a Calendar.
		String startTime = SafeViewDateUtilities.convert(subscriptionCASTO.getPurchaseDateBegin());
		String finishTime = SafeViewDateUtilities.convert(subscriptionCASTO.getPurchaseDateEnd());

		CASIPServiceResultBean resultBean = wsClient.updateSubscription(subscriptionCASTO.getSubscriptionId(),
				subscriptionCASTO.getSubscriptionDs(), subscriptionCASTO.getBroadcastRanges(), startTime, finishTime,
				subscriptionCASTO.getPrice());

		CASOperationResultCode resultCode = SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode(resultBean.getResultCode()));
		// result holds the overall outcome, while resultCode is reused for each channel call
		// below.
		CASOperationResultCode result = resultCode;

		List<ChannelCASTO> channels = subscriptionCASTO.getChannels();

		if (CASOperationResultCode.OK.equals(resultCode)) {

			CASIPSubscriptionBean subscriptionBean = UpdateSubscriptionAction.getSubscription(wsClient, subscriptionCASTO.getSubscriptionId());

			List<CASIPChannelBean> channelsBeans = subscriptionBean.getChannelsId().getCASIPChannelBean();

			// Channels left in channelsBeans after this loop are no longer wanted and get deleted below
			for (ChannelCASTO channel : channels) {
				boolean found = false;
				for (CASIPChannelBean channelBean : channelsBeans) {
					if (channel.getChannelId().equals(channelBean.getChannelId())) {
						// Breaking right after the removal stops the inner for-each from advancing
						// its iterator over the changed list. It also means only one service bean
						// is consumed per wanted channel, so a duplicated service id leaves a copy
						// behind to be deleted.
						channelsBeans.remove(channelBean);
						found = true;
						break;
					}
				}
				if (!found) {
					// A failed create only records its code; the remaining channels are still
					// processed.
					resultBean = wsClient.createSubscriptionChannel(subscriptionCASTO.getSubscriptionId(), channel.getChannelId());
					resultCode = SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode(resultBean.getResultCode()));
					if (!CASOperationResultCode.OK.equals(resultCode)) {
						result = resultCode;
					}
				}
			}

			// Anything still in channelsBeans matched no wanted channel and is removed from the
			// subscription.
			for (CASIPChannelBean channelBean : channelsBeans) {
				resultBean = wsClient.deleteSubscriptionChannel(subscriptionCASTO.getSubscriptionId(), channelBean.getChannelId());
				resultCode = SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode(resultBean.getResultCode()));
				if (!CASOperationResultCode.OK.equals(resultCode)) {
					result = resultCode;
				}
			}
		}

		return new CASOperationResult(result);
	}

	/**
	 * Scans every subscription the service returns and gives back the first with an equal id, or
	 * null when none matches.
	 */
	private static CASIPSubscriptionBean getSubscription(WebServiceCASIPPortTypeEng wsClient, String subscriptionId) {

		List<CASIPSubscriptionBean> casipSubscriptionBeanList = wsClient.getSubscriptions().getCASIPSubscriptionBean();

		for (CASIPSubscriptionBean subsBean : casipSubscriptionBeanList) {
			if (subsBean.getSubscriptionId().equals(subscriptionId)) {
				return subsBean;
			}
		}
		return null;
	}
}
