package com.cynoro.tahiti.model.business.purchasefacade.exceptions;

import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.util.exceptions.ModelException;

/**
 * This exception is launched when a CAS operation ends in certain result code.
 * This exception has an inner result to define this result code. So, it is
 * inside the operation result what defines the exception type.
 *
 */
public class CASOperationException extends ModelException {
	private static final long serialVersionUID = 1L;
	private String id;
	private CASOperationResult result;
	
	/**
	 * The id is whatever the failed operation acted on, and subclasses decide what it names. Both
	 * values are stored as given, including null.
	 */
	public CASOperationException(String id, CASOperationResult result) {
		this.id = id;
		this.result = result;
	}
	public String getId() {
		return id;
	}

	public CASOperationResult getCASOperationResult() {
		return result;
	}
}
