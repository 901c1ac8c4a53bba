/*
 * Declares the operations called on a CAS connector: configuring access, listing channels, and
 * creating, deleting, updating or checking access rights, subscriptions and purchases. The factory
 * hands out one shared implementation. It is either the SafeView web service delegate or the dummy
 * one that reports success without doing anything.
 */
package com.cynoro.cas.connector.casconnectorfacade.delegate;

import com.cynoro.cas.connector.casconnectorfacade.to.AccessRightCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.PurchaseCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.SubscriptionCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.AccessConfigurationTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASCreateAccessRightResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.CASOperationException;
import com.cynoro.util.exceptions.InternalErrorException;

import java.util.List;

public interface CASConnectorFacadeDelegate {
    /**
     * In the SafeView implementation this builds the web service client the other methods use, so
     * it has to be called first.
     */
    public void configureAccess(AccessConfigurationTO accessConfigurationTO) throws InternalErrorException;

    public List<ChannelCASTO> findChannels();

    public CASCreateAccessRightResult createAccessRight(AccessRightCASTO accessRightCASTO, PurchaseCASTO purchaseCASTO);

    public CASOperationResult deleteAccessRight(PurchaseCASTO purchaseCASTO);

    public CASOperationResult createSubscription(SubscriptionCASTO subscriptionCASTO);

    public CASOperationResult deleteSubscription(String casSubscriptionId);

    public CASOperationResult updateSubscription(SubscriptionCASTO subscriptionCASTO);

    /**
     * Check methods return nothing and signal a failed check only by throwing
     * CASOperationException, while deletePurchase may both return a result and throw.
     */
    public void checkSubscription(SubscriptionCASTO subscriptionCASTO) throws CASOperationException;

    public CASOperationResult createPurchase(PurchaseCASTO purchaseCASTO);

    public CASOperationResult deletePurchase(PurchaseCASTO purchaseCASTO) throws CASOperationException;

    public void checkPurchase(PurchaseCASTO purchaseCASTO) throws CASOperationException;

}
