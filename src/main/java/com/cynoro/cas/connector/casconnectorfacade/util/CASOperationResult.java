/*
 * Carries the result code of one CAS operation and prints it through ToStringBuilder.
 */
package com.cynoro.cas.connector.casconnectorfacade.util;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Object that represents the result of a CAS operation.
 */
public class CASOperationResult {
    private CASOperationResultCode code;

    /**
     * Leaves the code null until setCode is called.
     */
    public CASOperationResult() {
    }

    public CASOperationResult(CASOperationResultCode code) {
        this.code = code;
    }

    public CASOperationResultCode getCode() {
        return code;
    }

    public void setCode(CASOperationResultCode code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("code", code).toString();
    }
}
