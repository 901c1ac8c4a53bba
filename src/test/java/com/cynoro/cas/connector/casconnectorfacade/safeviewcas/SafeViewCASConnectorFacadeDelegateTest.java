package com.cynoro.cas.connector.casconnectorfacade.safeviewcas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cynoro.cas.connector.casconnectorfacade.delegate.CASConnectorFacadeDelegate;
import com.cynoro.cas.connector.casconnectorfacade.delegate.CASConnectorFacadeDelegateFactory;
import com.cynoro.cas.connector.casconnectorfacade.delegate.CASConnectorType;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASConfigurationTO;
import com.cynoro.cas.connector.casconnectorfacade.to.AccessRightCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.PurchaseCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.SubscriptionCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASCreateAccessRightResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.CASChannelSubscriptionNotFoundException;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.CASOperationException;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.WrongChannelForSubscriptionException;
import com.secuenzia.smsservice.standin.WebServiceCASIPStandIn;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.cxf.endpoint.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs each SafeView job against the CAS stand-in, reached as the back end reaches the CAS.
 */
public class SafeViewCASConnectorFacadeDelegateTest {

	private static WebServiceCASIPStandIn cas;
	private static Server server;
	private static CASConnectorFacadeDelegate delegate;

	@BeforeClass
	public static void startCAS() throws Exception {
		Map<String, String> channels = new LinkedHashMap<>();
		channels.put("1", "News");
		channels.put("2", "Sports");
		channels.put("3", "Movies");
		cas = new WebServiceCASIPStandIn(channels);
		int port;
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = socket.getLocalPort();
		}
		server = WebServiceCASIPStandIn.publish(cas, port);
		CASConnectorFacadeDelegateFactory.configure(CASConnectorType.SAFEVIEW);
		delegate = CASConnectorFacadeDelegateFactory.getDelegate();
		delegate.configureAccess(new SafeViewCASConfigurationTO(WebServiceCASIPStandIn.url(port)));
	}

	@AfterClass
	public static void stopCAS() {
		server.destroy();
		// Resetting to null keeps the static SAFEVIEW choice from carrying over into other test
		// classes.
		CASConnectorFacadeDelegateFactory.configure(null);
	}

	private static List<ChannelCASTO> channels(String... ids) {
		List<ChannelCASTO> channels = new ArrayList<>();
		for (String id : ids) {
			channels.add(new ChannelCASTO(id, null));
		}
		return channels;
	}

	private static SubscriptionCASTO subscription(String id, String... channelIds) {
		return new SubscriptionCASTO(id, id + " subscription", null, null, channels(channelIds));
	}

	private static PurchaseCASTO purchase(String subscriptionId, String... stbIds) {
		return new PurchaseCASTO(null, null, subscriptionId, Arrays.asList(stbIds));
	}

	@Test
	public void findChannels() {
		assertEquals(Arrays.asList(new ChannelCASTO("1", "News"), new ChannelCASTO("2", "Sports"),
				new ChannelCASTO("3", "Movies")), delegate.findChannels());
	}

	@Test
	public void createSubscription() {
		assertEquals(CASOperationResultCode.OK, delegate.createSubscription(subscription("CS", "1", "2")).getCode());
		assertEquals(Arrays.asList("1", "2"), new ArrayList<>(cas.subscriptions.get("CS").channelIds));
		assertEquals("CS subscription", cas.subscriptions.get("CS").description);

		assertEquals(CASOperationResultCode.ERROR_SUBSCRIPTION_EXISTS,
				delegate.createSubscription(subscription("CS", "3")).getCode());
		assertEquals(CASOperationResultCode.ERROR_CHANNEL_NOT_EXISTS,
				delegate.createSubscription(subscription("CS2", "1", "99")).getCode());
	}

	@Test
	public void updateSubscription() throws Exception {
		delegate.createSubscription(subscription("US", "1", "2"));
		Calendar begin = new GregorianCalendar(2027, Calendar.JANUARY, 1, 1, 0);
		begin.setTimeZone(TimeZone.getTimeZone("GMT+1"));
		SubscriptionCASTO update = new SubscriptionCASTO("US", "Renamed", begin, null, channels("2", "3"));

		assertEquals(CASOperationResultCode.OK, delegate.updateSubscription(update).getCode());
		assertEquals("Renamed", cas.subscriptions.get("US").description);
		assertEquals("2027-01-01 00:00:00", cas.subscriptions.get("US").startTime);
		delegate.checkSubscription(update);

		assertEquals(CASOperationResultCode.ERROR_SUBSCRIPTION_NOT_EXISTS,
				delegate.updateSubscription(subscription("NONE", "1")).getCode());
	}

	@Test
	public void checkSubscription() throws Exception {
		delegate.createSubscription(subscription("CK", "1", "2"));
		delegate.checkSubscription(subscription("CK", "2", "1"));
		try {
			// Channel 3 is asked for but missing at the CAS, which is reported as
			// CASChannelSubscriptionNotFoundException.
			delegate.checkSubscription(subscription("CK", "1", "2", "3"));
			fail();
		} catch (CASChannelSubscriptionNotFoundException e) {
			assertEquals("3", e.getChannelId());
		}
		try {
			// Channel 2 is at the CAS but not asked for, which is reported as
			// WrongChannelForSubscriptionException.
			delegate.checkSubscription(subscription("CK", "1"));
			fail();
		} catch (WrongChannelForSubscriptionException e) {
			assertEquals("2", e.getChannelId());
		}
		try {
			delegate.checkSubscription(subscription("NONE", "1"));
			fail();
		} catch (CASOperationException e) {
			assertEquals(CASOperationResultCode.ERROR_SUBSCRIPTION_NOT_EXISTS, e.getCASOperationResult().getCode());
		}
	}

	@Test
	public void deleteSubscription() {
		delegate.createSubscription(subscription("DS", "1"));
		assertEquals(CASOperationResultCode.OK, delegate.deleteSubscription("DS").getCode());
		assertFalse(cas.subscriptions.containsKey("DS"));
		assertEquals(CASOperationResultCode.OK, delegate.deleteSubscription("DS").getCode());
	}

	@Test
	public void createPurchase() {
		delegate.createSubscription(subscription("CP", "1"));
		assertEquals(CASOperationResultCode.OK, delegate.createPurchase(purchase("CP", "A", "B")).getCode());
		// Each set-top box becomes its own purchase, kept as (box, null product, subscription).
		assertTrue(cas.purchases.contains(Arrays.asList("A", null, "CP")));
		assertTrue(cas.purchases.contains(Arrays.asList("B", null, "CP")));
		assertEquals(CASOperationResultCode.ERROR_INVALID_DATA, delegate.createPurchase(purchase("CP")).getCode());
	}

	@Test
	public void checkPurchase() throws Exception {
		delegate.createSubscription(subscription("KP", "1"));
		delegate.createPurchase(purchase("KP", "A", "B"));
		// The boxes may come in any order; box C was never bought, so the next check throws with
		// ERROR_PURCHASE_NOT_EXIST.
		delegate.checkPurchase(purchase("KP", "B", "A"));
		try {
			delegate.checkPurchase(purchase("KP", "A", "C"));
			fail();
		} catch (CASOperationException e) {
			assertEquals(CASOperationResultCode.ERROR_PURCHASE_NOT_EXIST, e.getCASOperationResult().getCode());
		}

		// A purchase with a product and no subscription is stored with a null subscription and
		// checked through the product's active purchases.
		PurchaseCASTO product = new PurchaseCASTO(null, "PRODUCT", null, Collections.singletonList("A"));
		delegate.createPurchase(product);
		delegate.checkPurchase(product);
	}

	@Test
	public void deletePurchase() throws Exception {
		delegate.createSubscription(subscription("DP", "1"));
		delegate.createPurchase(purchase("DP", "A", "B"));
		assertEquals(CASOperationResultCode.OK, delegate.deletePurchase(purchase("DP", "A", "B")).getCode());
		assertFalse(cas.purchases.contains(Arrays.asList("A", null, "DP")));
		assertFalse(cas.purchases.contains(Arrays.asList("B", null, "DP")));
		try {
			delegate.deletePurchase(purchase("DP", "A"));
			fail();
		} catch (CASOperationException e) {
			assertEquals(CASOperationResultCode.ERROR_PURCHASE_NOT_EXIST, e.getCASOperationResult().getCode());
		}
	}

	@Test
	public void createAccessRight() {
		// The access right's id is also the purchase's subscription id; the delegate creates
		// subscription AR with both channels, plus the purchase for box A.
		CASCreateAccessRightResult result = delegate.createAccessRight(
				new AccessRightCASTO("AR", null, null, channels("1", "2")), purchase("AR", "A"));
		assertEquals(CASOperationResultCode.OK, result.getCode());
		assertEquals("AR", result.getAccessRightId());
		assertEquals(CASOperationResultCode.OK, result.getChannelAssociationResult().get("2"));
		assertEquals(Arrays.asList("1", "2"), new ArrayList<>(cas.subscriptions.get("AR").channelIds));
		assertTrue(cas.purchases.contains(Arrays.asList("A", null, "AR")));

		result = delegate.createAccessRight(new AccessRightCASTO("AR2", null, null, channels("1", "99")),
				purchase("AR2", "A"));
		// The map keys each channel id to its own code, so the failing channel 99 shows there.
		assertEquals(CASOperationResultCode.ERROR_CHANNEL_NOT_EXISTS, result.getChannelAssociationResult().get("99"));
	}

	@Test
	public void deleteAccessRight() {
		delegate.createAccessRight(new AccessRightCASTO("DA", null, null, channels("1")), purchase("DA", "A"));
		assertEquals(CASOperationResultCode.OK, delegate.deleteAccessRight(purchase("DA", "A")).getCode());
		assertFalse(cas.purchases.contains(Arrays.asList("A", null, "DA")));
		// Unlike deletePurchase, deleting an access right that has no purchase left returns
		// ERROR_PURCHASE_NOT_EXIST instead of throwing.
		assertEquals(CASOperationResultCode.ERROR_PURCHASE_NOT_EXIST, delegate.deleteAccessRight(purchase("DA", "A")).getCode());
	}
}
