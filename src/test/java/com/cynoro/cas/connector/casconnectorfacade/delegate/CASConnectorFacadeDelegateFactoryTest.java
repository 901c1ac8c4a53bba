/*
 * Checks which delegate the static factory hands out for each connector type, and what the dummy
 * delegate answers. The factory keeps its type and delegate in static state, so each test resets
 * it to null afterwards and no test sees the choice made by another.
 */
package com.cynoro.cas.connector.casconnectorfacade.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.cynoro.cas.connector.casconnectorfacade.dummy.DummyCASConnectorFacadeDelegate;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.SafeViewCASConnectorFacadeDelegate;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASTypeConversor;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCode;
import com.cynoro.cas.connector.casconnectorfacade.to.AccessRightCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASCreateAccessRightResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;

import org.junit.After;
import org.junit.Test;

public class CASConnectorFacadeDelegateFactoryTest {

	@After
	public void resetFactory() {
		CASConnectorFacadeDelegateFactory.configure(null);
	}

	@Test
	public void dummyConnectorAnswersOk() throws Exception {
		// With no type configured, or after the reset to null, the factory hands out the dummy
		// delegate; configuring DUMMY gives the same kind.
		CASConnectorFacadeDelegate delegate = CASConnectorFacadeDelegateFactory.getDelegate();
		assertTrue(delegate instanceof DummyCASConnectorFacadeDelegate);
		CASConnectorFacadeDelegateFactory.configure(CASConnectorType.DUMMY);
		delegate = CASConnectorFacadeDelegateFactory.getDelegate();
		assertTrue(delegate instanceof DummyCASConnectorFacadeDelegate);

		// The dummy accepts null for every argument here: it finds no channels, answers OK and
		// throws nothing from the checks.
		delegate.configureAccess(null);
		assertTrue(delegate.findChannels().isEmpty());
		assertEquals(CASOperationResultCode.OK, delegate.createSubscription(null).getCode());
		assertEquals(CASOperationResultCode.OK, delegate.deletePurchase(null).getCode());
		delegate.checkSubscription(null);
		delegate.checkPurchase(null);
		// For an access right it echoes the right's id back and, having no channels to add,
		// returns an empty per-channel map.
		CASCreateAccessRightResult result = delegate.createAccessRight(new AccessRightCASTO("AR1", null, null, null), null);
		assertEquals(CASOperationResultCode.OK, result.getCode());
		assertEquals("AR1", result.getAccessRightId());
		assertTrue(result.getChannelAssociationResult().isEmpty());
	}

	@Test
	public void configureDropsTheDelegateSetAndSafeViewGivesTheSafeViewConnector() throws Exception {
		DummyCASConnectorFacadeDelegate own = new DummyCASConnectorFacadeDelegate();
		CASConnectorFacadeDelegateFactory.setDelegate(own);
		assertEquals(own, CASConnectorFacadeDelegateFactory.getDelegate());

		// configure replaces a delegate installed with setDelegate, so the next getDelegate gives
		// a SafeView one.
		CASConnectorFacadeDelegateFactory.configure(CASConnectorType.SAFEVIEW);
		CASConnectorFacadeDelegate delegate = CASConnectorFacadeDelegateFactory.getDelegate();
		assertNotSame(own, delegate);
		assertTrue(delegate instanceof SafeViewCASConnectorFacadeDelegate);
		// A second getDelegate returns a delegate equal to the first.
		assertEquals(delegate, CASConnectorFacadeDelegateFactory.getDelegate());
	}

	@Test
	public void safeViewCodesMapToResultCodes() {
		assertEquals(CASOperationResultCode.ERROR_SUBSCRIPTION_EXISTS,
				SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode("06")));
		// A code with no SafeView constant, such as "55", falls back to CODE_98, which converts to
		// ERROR_INTERNAL.
		assertEquals(SafeViewCode.CODE_98, SafeViewCode.fromStringCode("55"));
		assertEquals(CASOperationResultCode.ERROR_INTERNAL,
				SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode("55")));
	}
}
