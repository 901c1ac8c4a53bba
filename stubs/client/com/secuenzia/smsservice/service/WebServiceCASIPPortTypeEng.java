// Stand-in for the CAS web service's client API, which can't be had here: the JAX-WS service
// interface with the operations the SafeView actions call, in the forms they call them.
package com.secuenzia.smsservice.service;

import com.secuenzia.smsmodel.events.ArrayOfCASIPChannelBean;
import com.secuenzia.smsmodel.events.ArrayOfCASIPPurchaseBean;
import com.secuenzia.smsmodel.events.ArrayOfCASIPSubscriptionBean;
import com.secuenzia.smsmodel.events.ArrayOfCASIPTimeRangeBean;
import com.secuenzia.smsmodel.util.CASIPServiceResultBean;

import javax.jws.WebService;

@WebService
public interface WebServiceCASIPPortTypeEng {

	ArrayOfCASIPChannelBean getChannels();

	ArrayOfCASIPSubscriptionBean getSubscriptions();

	ArrayOfCASIPPurchaseBean getSubscriptionActivePurchases(String subscriptionId);

	ArrayOfCASIPPurchaseBean getProductActivePurchases(String productId);

	CASIPServiceResultBean createSubscription(String subscriptionId, String subscriptionDs, String channelId,
			ArrayOfCASIPTimeRangeBean broadcastRanges, String startTime, String finishTime, String price);

	CASIPServiceResultBean createSubscriptionChannel(String subscriptionId, String channelId);

	CASIPServiceResultBean deleteSubscriptionChannel(String subscriptionId, String channelId);

	CASIPServiceResultBean deleteSubscription(String subscriptionId);

	CASIPServiceResultBean updateSubscription(String subscriptionId, String subscriptionDs,
			ArrayOfCASIPTimeRangeBean broadcastRanges, String startTime, String finishTime, String price);

	CASIPServiceResultBean purchase(String operationType, String stbId, String productId, String subscriptionId);
}
