/*
 * Connects the facade to a SOAP web service through an Apache CXF JAX-WS client proxy.
 * configureAccess builds the proxy from the configured URL and stores it in wsClient. Every other
 * method wraps its arguments in a new single-use action object, hands it the stored client and
 * returns what the action returns. configureAccess must run before any other call, because until
 * then wsClient is null and each action receives null. The CXF factory bean is static and shared
 * by all instances, while each instance keeps its own client.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas;

import com.cynoro.cas.connector.casconnectorfacade.delegate.CASConnectorFacadeDelegate;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions.CheckPurchaseAction;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions.CheckSubscriptionAction;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions.CreateAccessRightAction;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions.CreatePurchaseAction;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions.CreateSubscriptionAction;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions.DeleteAccessRightAction;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions.DeletePurchaseAction;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions.DeleteSubscriptionAction;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions.FindChannelsAction;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions.UpdateSubscriptionAction;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASConfigurationTO;
import com.cynoro.cas.connector.casconnectorfacade.to.AccessRightCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.PurchaseCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.SubscriptionCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.AccessConfigurationTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASCreateAccessRightResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.CASOperationException;
import com.cynoro.util.exceptions.InternalErrorException;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

import java.util.List;

import org.apache.cxf.interceptor.LoggingInInterceptor;
import org.apache.cxf.interceptor.LoggingOutInterceptor;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;

public class SafeViewCASConnectorFacadeDelegate implements CASConnectorFacadeDelegate {

    /**
     * Shared by all instances; its interceptor lists persist between calls, while the service
     * class and address are set again on every configureAccess.
     */
    private static final JaxWsProxyFactoryBean FACTORY_BEAN = new JaxWsProxyFactoryBean();
    /**
     * Set only by configureAccess; calling it again replaces the client, so later actions go to
     * the new URL.
     */
    private WebServiceCASIPPortTypeEng wsClient;

    @Override
    public void configureAccess(AccessConfigurationTO accessConfigurationTO) throws InternalErrorException {
        // Only a SafeViewCASConfigurationTO works here; any other AccessConfigurationTO subtype
        // fails the cast with ClassCastException.
        SafeViewCASConfigurationTO safeViewCASConfigurationTO = (SafeViewCASConfigurationTO) accessConfigurationTO;
        String webServiceUrl = safeViewCASConfigurationTO.getWebServiceUrl();

        // Create the client factory; the shared bean takes the logging interceptors only once.
        if (FACTORY_BEAN.getInInterceptors().isEmpty()) {
            // Example: the first configureAccess adds one in and one out interceptor, and a later
            // call on this or another instance sees one in interceptor and adds none. Only the in
            // list is tested, so the out list depends on always being filled alongside it.
            FACTORY_BEAN.getInInterceptors().add(new LoggingInInterceptor());
            FACTORY_BEAN.getOutInterceptors().add(new LoggingOutInterceptor());
        }
        FACTORY_BEAN.setServiceClass(WebServiceCASIPPortTypeEng.class);
        FACTORY_BEAN.setAddress(webServiceUrl);
        // The proxy is built from the service class and address set just above; the cast is needed
        // because create() returns Object.
        wsClient = (WebServiceCASIPPortTypeEng) FACTORY_BEAN.create();


    }

    @Override
    public List<ChannelCASTO> findChannels() {
        FindChannelsAction action = new FindChannelsAction();
        // A fresh action per call, so no request state carries over between calls.
        return action.execute(wsClient);
    }

    @Override
    public CASCreateAccessRightResult createAccessRight(AccessRightCASTO accessRightCASTO, PurchaseCASTO purchaseCASTO) {
        CreateAccessRightAction action = new CreateAccessRightAction(accessRightCASTO, purchaseCASTO);
        // Unlike the other operations, this action receives both transfer objects together.
        return action.execute(wsClient);
    }

    @Override
    public CASOperationResult deleteAccessRight(PurchaseCASTO purchaseCASTO) {
        DeleteAccessRightAction action = new DeleteAccessRightAction(purchaseCASTO);
        return action.execute(wsClient);
    }

    @Override
    public CASOperationResult createSubscription(SubscriptionCASTO subscriptionCASTO) {
        CreateSubscriptionAction action = new CreateSubscriptionAction(subscriptionCASTO);
        return action.execute(wsClient);
    }

    @Override
    public CASOperationResult deleteSubscription(String casSubscriptionId) {
        // Deletion is keyed by the CAS subscription id string alone, not by a SubscriptionCASTO.
        DeleteSubscriptionAction action = new DeleteSubscriptionAction(casSubscriptionId);
        return action.execute(wsClient);
    }

    @Override
    public CASOperationResult updateSubscription(SubscriptionCASTO subscriptionCASTO) {
        UpdateSubscriptionAction action = new UpdateSubscriptionAction(subscriptionCASTO);
        return action.execute(wsClient);
    }

    @Override
    public void checkSubscription(SubscriptionCASTO subscriptionCASTO) throws CASOperationException {
        CheckSubscriptionAction action = new CheckSubscriptionAction(subscriptionCASTO);
        // Nothing is returned to the caller, so a failed check can surface only as a
        // CASOperationException from execute.
        action.execute(wsClient);
    }

    @Override
    public CASOperationResult createPurchase(PurchaseCASTO purchaseCASTO) {
        CreatePurchaseAction action = new CreatePurchaseAction(purchaseCASTO);
        return action.execute(wsClient);
    }

    @Override
    public CASOperationResult deletePurchase(PurchaseCASTO purchaseCASTO) throws CASOperationException {
        DeletePurchaseAction action = new DeletePurchaseAction(purchaseCASTO);
        return action.execute(wsClient);
    }

    @Override
    public void checkPurchase(PurchaseCASTO purchaseCASTO) throws CASOperationException {
        CheckPurchaseAction action = new CheckPurchaseAction(purchaseCASTO);
        // As with checkSubscription, the outcome is visible to the caller only through an
        // exception.
        action.execute(wsClient);
    }
}
