package com.cynoro.util.exceptions;

/**
 * Reports an internal failure, such as a connector that cannot be set up.
 */
public class InternalErrorException extends Exception {
	private static final long serialVersionUID = 1L;
}
