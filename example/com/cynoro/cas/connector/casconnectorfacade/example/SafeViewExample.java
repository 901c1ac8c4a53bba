/*
 * Connects to a SafeView CAS through the connector factory, then creates and checks one
 * subscription and one purchase, printing each step. The factory must be configured before
 * getDelegate is called, and configureAccess must get the service URL before any CAS call. The
 * create calls report failure in the result they return, which is printed, while the check calls
 * throw, so a printed "passed" means the CAS matched.
 */
package com.cynoro.cas.connector.casconnectorfacade.example;

import com.cynoro.cas.connector.casconnectorfacade.delegate.CASConnectorFacadeDelegate;
import com.cynoro.cas.connector.casconnectorfacade.delegate.CASConnectorFacadeDelegateFactory;
import com.cynoro.cas.connector.casconnectorfacade.delegate.CASConnectorType;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASConfigurationTO;
import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.PurchaseCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.SubscriptionCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.PurchaseOperationType;

import java.util.Arrays;
import java.util.List;

/**
 * Does what a purchase facade does with the SafeView connector, against the CAS web service whose
 * URL is the first argument.
 */
public class SafeViewExample {

	public static void main(String[] args) throws Exception {
		CASConnectorFacadeDelegateFactory.configure(CASConnectorType.SAFEVIEW);
		CASConnectorFacadeDelegate delegate = CASConnectorFacadeDelegateFactory.getDelegate();
		delegate.configureAccess(new SafeViewCASConfigurationTO(args[0]));

		List<ChannelCASTO> channels = delegate.findChannels();
		System.out.println("Channels: " + channels);

		// subList(0, 2) needs at least two channels from the CAS; with fewer it throws
		// IndexOutOfBoundsException before anything is created.
		SubscriptionCASTO subscription = new SubscriptionCASTO("EXAMPLE", "Example subscription", null, null,
				channels.subList(0, 2));
		System.out.println("Create subscription: " + delegate.createSubscription(subscription));
		delegate.checkSubscription(subscription);
		System.out.println("Check subscription: passed");

		// The operation type is sent as its code string, "purchase"; the product is left null, so
		// the purchase is tied to the subscription for both set-top boxes.
		PurchaseCASTO purchase = new PurchaseCASTO(PurchaseOperationType.PURCHASE.getCode(), null, "EXAMPLE",
				Arrays.asList("STB-1", "STB-2"));
		System.out.println("Create purchase: " + delegate.createPurchase(purchase));
		delegate.checkPurchase(purchase);
		System.out.println("Check purchase: passed");
	}
}
