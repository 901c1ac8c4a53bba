package com.cynoro.util.exceptions;

/**
 * Parent of the exceptions that report a failed business operation.
 */
public class ModelException extends Exception {
	private static final long serialVersionUID = 1L;

	public ModelException() {
		super();
	}
}
