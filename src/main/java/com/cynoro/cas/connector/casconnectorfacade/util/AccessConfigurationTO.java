package com.cynoro.cas.connector.casconnectorfacade.util;

/**
 * Interface that will represent an access configuration on the data model
 * specified by an implementation of a CASConnector.
 */
public interface AccessConfigurationTO {

}
