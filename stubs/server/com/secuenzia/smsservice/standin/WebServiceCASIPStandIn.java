// Stand-in for the SafeView CAS web service, which can't be had here: a server that commands
// set-top boxes. It keeps channels, subscriptions and active purchases in memory, answers with the
// CAS result codes from that state, and is published with CXF on this machine, so that the SafeView
// connector talks to it over HTTP. It knows only the client API in stubs/client.
package com.secuenzia.smsservice.standin;

import com.secuenzia.smsmodel.events.ArrayOfCASIPChannelBean;
import com.secuenzia.smsmodel.events.ArrayOfCASIPPurchaseBean;
import com.secuenzia.smsmodel.events.ArrayOfCASIPSubscriptionBean;
import com.secuenzia.smsmodel.events.ArrayOfCASIPTimeRangeBean;
import com.secuenzia.smsmodel.events.CASIPChannelBean;
import com.secuenzia.smsmodel.events.CASIPPurchaseBean;
import com.secuenzia.smsmodel.events.CASIPSubscriptionBean;
import com.secuenzia.smsmodel.util.CASIPServiceResultBean;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;

public class WebServiceCASIPStandIn implements WebServiceCASIPPortTypeEng {

	/** A subscription as the CAS keeps it. */
	public static class Subscription {
		public String description;
		public String startTime;
		public String finishTime;
		public String price;
		public final Set<String> channelIds = new LinkedHashSet<>();
	}

	private final Map<String, String> channels;
	public final Map<String, Subscription> subscriptions = new LinkedHashMap<>();
	/** Each active purchase as (set-top box id, product id, subscription id). */
	public final Set<List<String>> purchases = new LinkedHashSet<>();

	public WebServiceCASIPStandIn(Map<String, String> channels) {
		this.channels = channels;
	}

	/** Publishes a stand-in on the loopback address at the given port. */
	public static Server publish(WebServiceCASIPStandIn standIn, int port) {
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(WebServiceCASIPPortTypeEng.class);
		factory.setServiceBean(standIn);
		factory.setAddress(url(port));
		return factory.create();
	}

	public static String url(int port) {
		return "http://127.0.0.1:" + port + "/cas";
	}

	/** Starts a stand-in with a few channels on the port given as the first argument. */
	public static void main(String[] args) throws InterruptedException {
		Map<String, String> channels = new LinkedHashMap<>();
		channels.put("1", "News");
		channels.put("2", "Sports");
		channels.put("3", "Movies");
		int port = Integer.parseInt(args[0]);
		publish(new WebServiceCASIPStandIn(channels), port);
		System.out.println("CAS stand-in listening at " + url(port));
		Thread.currentThread().join();
	}

	@Override
	public synchronized ArrayOfCASIPChannelBean getChannels() {
		return channelBeans(channels.keySet());
	}

	@Override
	public synchronized ArrayOfCASIPSubscriptionBean getSubscriptions() {
		ArrayOfCASIPSubscriptionBean beans = new ArrayOfCASIPSubscriptionBean();
		for (Map.Entry<String, Subscription> entry : subscriptions.entrySet()) {
			CASIPSubscriptionBean bean = new CASIPSubscriptionBean();
			bean.setSubscriptionId(entry.getKey());
			bean.getChannelsId().getCASIPChannelBean().addAll(channelBeans(entry.getValue().channelIds).getCASIPChannelBean());
			beans.getCASIPSubscriptionBean().add(bean);
		}
		return beans;
	}

	@Override
	public synchronized ArrayOfCASIPPurchaseBean getSubscriptionActivePurchases(String subscriptionId) {
		return purchaseBeans(2, subscriptionId);
	}

	@Override
	public synchronized ArrayOfCASIPPurchaseBean getProductActivePurchases(String productId) {
		return purchaseBeans(1, productId);
	}

	@Override
	public synchronized CASIPServiceResultBean createSubscription(String subscriptionId, String subscriptionDs,
			String channelId, ArrayOfCASIPTimeRangeBean broadcastRanges, String startTime, String finishTime,
			String price) {
		if (isEmpty(subscriptionId) || isEmpty(channelId)) {
			return result("97");
		}
		if (subscriptions.containsKey(subscriptionId)) {
			return result("06");
		}
		if (!channels.containsKey(channelId)) {
			return result("07");
		}
		Subscription subscription = new Subscription();
		subscription.channelIds.add(channelId);
		subscriptions.put(subscriptionId, subscription);
		return updateSubscription(subscriptionId, subscriptionDs, broadcastRanges, startTime, finishTime, price);
	}

	@Override
	public synchronized CASIPServiceResultBean updateSubscription(String subscriptionId, String subscriptionDs,
			ArrayOfCASIPTimeRangeBean broadcastRanges, String startTime, String finishTime, String price) {
		if (isEmpty(subscriptionId)) {
			return result("97");
		}
		Subscription subscription = subscriptions.get(subscriptionId);
		if (subscription == null) {
			return result("08");
		}
		subscription.description = subscriptionDs;
		subscription.startTime = startTime;
		subscription.finishTime = finishTime;
		subscription.price = price;
		return result("00");
	}

	@Override
	public synchronized CASIPServiceResultBean createSubscriptionChannel(String subscriptionId, String channelId) {
		CASIPServiceResultBean check = checkChannelOfSubscription(subscriptionId, channelId);
		if (check != null) {
			return check;
		}
		return result(subscriptions.get(subscriptionId).channelIds.add(channelId) ? "00" : "31");
	}

	@Override
	public synchronized CASIPServiceResultBean deleteSubscriptionChannel(String subscriptionId, String channelId) {
		CASIPServiceResultBean check = checkChannelOfSubscription(subscriptionId, channelId);
		if (check != null) {
			return check;
		}
		return result(subscriptions.get(subscriptionId).channelIds.remove(channelId) ? "00" : "07");
	}

	@Override
	public synchronized CASIPServiceResultBean deleteSubscription(String subscriptionId) {
		if (isEmpty(subscriptionId)) {
			return result("97");
		}
		return result(subscriptions.remove(subscriptionId) != null ? "00" : "08");
	}

	@Override
	public synchronized CASIPServiceResultBean purchase(String operationType, String stbId, String productId,
			String subscriptionId) {
		if (isEmpty(stbId) || (isEmpty(productId) && isEmpty(subscriptionId))) {
			return result("97");
		}
		if (subscriptionId != null && !subscriptions.containsKey(subscriptionId)) {
			return result("08");
		}
		List<String> purchase = Arrays.asList(stbId, productId, subscriptionId);
		if ("purchase".equals(operationType)) {
			purchases.add(purchase);
			return result("00");
		}
		if ("cancellation".equals(operationType)) {
			return result(purchases.remove(purchase) ? "00" : "47");
		}
		return result("97");
	}

	/** The answer for a channel operation that can't go ahead, or null when it can. */
	private CASIPServiceResultBean checkChannelOfSubscription(String subscriptionId, String channelId) {
		if (isEmpty(subscriptionId) || isEmpty(channelId)) {
			return result("97");
		}
		if (!subscriptions.containsKey(subscriptionId)) {
			return result("08");
		}
		return channels.containsKey(channelId) ? null : result("07");
	}

	private ArrayOfCASIPChannelBean channelBeans(Set<String> channelIds) {
		ArrayOfCASIPChannelBean beans = new ArrayOfCASIPChannelBean();
		for (String channelId : channelIds) {
			CASIPChannelBean bean = new CASIPChannelBean();
			bean.setChannelId(channelId);
			bean.setChannelDs(channels.get(channelId));
			beans.getCASIPChannelBean().add(bean);
		}
		return beans;
	}

	/** The active purchases whose field at the given index (1 product, 2 subscription) is the id. */
	private ArrayOfCASIPPurchaseBean purchaseBeans(int index, String id) {
		ArrayOfCASIPPurchaseBean beans = new ArrayOfCASIPPurchaseBean();
		for (List<String> purchase : purchases) {
			if (id != null && id.equals(purchase.get(index))) {
				CASIPPurchaseBean bean = new CASIPPurchaseBean();
				bean.setSTBId(purchase.get(0));
				beans.getCASIPPurchaseBean().add(bean);
			}
		}
		return beans;
	}

	private static boolean isEmpty(String id) {
		return id == null || id.isEmpty();
	}

	private static CASIPServiceResultBean result(String code) {
		CASIPServiceResultBean result = new CASIPServiceResultBean();
		result.setResultCode(code);
		return result;
	}
}
