/*
 * Stands in for a real CAS connector by accepting every call and answering success without
 * contacting any system. Each method ignores its arguments, except createAccessRight, which echoes
 * back the access right id. No state is kept between calls, so methods can be called in any order
 * and configureAccess need not come first.
 */
package com.cynoro.cas.connector.casconnectorfacade.dummy;

import com.cynoro.cas.connector.casconnectorfacade.delegate.CASConnectorFacadeDelegate;
import com.cynoro.cas.connector.casconnectorfacade.to.AccessRightCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.PurchaseCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.SubscriptionCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.AccessConfigurationTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASCreateAccessRightResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.CASOperationException;
import com.cynoro.util.exceptions.InternalErrorException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implementation of the facade that doesn't do anything.
 */
public class DummyCASConnectorFacadeDelegate implements CASConnectorFacadeDelegate {
    @Override
    public void configureAccess(AccessConfigurationTO accessConfigurationTO) throws InternalErrorException {
        // Intentionally empty.
    }

    @Override
    public List<ChannelCASTO> findChannels() {
        // A new empty list on each call, so a caller that adds to it does not change later
        // results.
        return new ArrayList<>();
    }

    @Override
    public CASCreateAccessRightResult createAccessRight(AccessRightCASTO accessRightCASTO, PurchaseCASTO purchaseCASTO) {
        // Reads the id from accessRightCASTO, so a null accessRightCASTO throws
        // NullPointerException; purchaseCASTO is unused and the third argument is an empty map.
        return new CASCreateAccessRightResult(CASOperationResultCode.OK, accessRightCASTO.getAccessRightId(),
                new HashMap<>());
    }

    @Override
    public CASOperationResult deleteAccessRight(PurchaseCASTO purchaseCASTO) {
        // Reports OK for any input, including null.
        return new CASOperationResult(CASOperationResultCode.OK);
    }

    @Override
    public CASOperationResult createSubscription(SubscriptionCASTO subscriptionCASTO) {
        return new CASOperationResult(CASOperationResultCode.OK);
    }

    @Override
    public CASOperationResult deleteSubscription(String casSubscriptionId) {
        return new CASOperationResult(CASOperationResultCode.OK);
    }

    @Override
    public CASOperationResult updateSubscription(SubscriptionCASTO subscriptionCASTO) {
        return new CASOperationResult(CASOperationResultCode.OK);
    }

    /**
     * Never throws, so every subscription check passes.
     */
    @Override
    public void checkSubscription(SubscriptionCASTO subscriptionCASTO) throws CASOperationException {
        // Intentionally empty.
    }

    @Override
    public CASOperationResult createPurchase(PurchaseCASTO purchaseCASTO) {
        return new CASOperationResult(CASOperationResultCode.OK);
    }

    @Override
    public CASOperationResult deletePurchase(PurchaseCASTO purchaseCASTO) throws CASOperationException {
        // Returns OK without throwing, although the interface allows CASOperationException here.
        return new CASOperationResult(CASOperationResultCode.OK);
    }

    @Override
    public void checkPurchase(PurchaseCASTO purchaseCASTO) throws CASOperationException {
        // Intentionally empty.
    }
}
