package com.cynoro.cas.connector.casconnectorfacade.delegate;

import com.cynoro.cas.connector.casconnectorfacade.dummy.DummyCASConnectorFacadeDelegate;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.SafeViewCASConnectorFacadeDelegate;
import com.cynoro.util.exceptions.InternalErrorException;

/**
 * This class works as Facade to isolate the logic that decides to which CAS Connector to delegate to.
 */
public final class CASConnectorFacadeDelegateFactory {
    private static CASConnectorType type = null;
    private static CASConnectorFacadeDelegate facade;

    private CASConnectorFacadeDelegateFactory() {
    }

    /**
     * Clears the cached delegate so the next getDelegate call builds one for the new type,
     * dropping any set through setDelegate.
     */
    public static void configure(CASConnectorType casConnectorType) {
        // Config type can be modified. In this cases the facade resets implementation.
        facade = null;
        type = casConnectorType;
    }

    /**
     * Any type other than SAFEVIEW, including null when configure was never called, yields the
     * dummy delegate. A newly built delegate has not had configureAccess called.
     */
    public static CASConnectorFacadeDelegate getDelegate() throws InternalErrorException {
        if (facade == null) {
            if (CASConnectorType.SAFEVIEW.equals(type)) {
                facade = new SafeViewCASConnectorFacadeDelegate();
            } else {
                facade = new DummyCASConnectorFacadeDelegate();
            }
        }
        return facade;
    }

    /**
     * Replaces the cached delegate until the next configure call clears it.
     */
    public static void setDelegate(CASConnectorFacadeDelegate casConnectorFacadeDelegate) {
        facade = casConnectorFacadeDelegate;
    }

}
