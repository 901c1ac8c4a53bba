package com.cynoro.cas.connector.casconnectorfacade.util;

import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Object that represents the result of a CAS access right creation.
 */
public class CASCreateAccessRightResult extends CASOperationResult {
    private String accessRightId;
    private Map<String, CASOperationResultCode> channelAssociationResult;

    /**
     * Leaves the access right id and the channel map null until they are set through the setters.
     */
    public CASCreateAccessRightResult() {
    }

    /**
     * Construct a CASCreateAccessRightResult class with the operation result code
     * specified by parameter.
     * 
     * @param code
     *            result code for get result message.
     * @param accessRightId
     *            id of the created access right.
     * @param channelAssociationResult
     *            result code of each channel association, by channel.
     */

    public CASCreateAccessRightResult(CASOperationResultCode code, String accessRightId,
            Map<String, CASOperationResultCode> channelAssociationResult) {
        super(code);
        this.accessRightId = accessRightId;
        // The map is kept by reference, not copied, so later changes made by the caller show up in
        // this result and through its getter.
        this.channelAssociationResult = channelAssociationResult;
    }

    public String getAccessRightId() {
        return accessRightId;
    }

    public void setAccessRightId(String accessRightId) {
        this.accessRightId = accessRightId;
    }

    public Map<String, CASOperationResultCode> getChannelAssociationResult() {
        return channelAssociationResult;
    }

    public void setChannelAssociationResult(Map<String, CASOperationResultCode> channelAssociationResult) {
        this.channelAssociationResult = channelAssociationResult;
    }

    @Override
    public String toString() {
        // The output starts with the parent's fields, then the access right id and the per-channel
        // result codes.
        return new ToStringBuilder(this).appendSuper(super.toString()).append("accessRightId", accessRightId)
                .append("channelAssociationResult", channelAssociationResult).toString();
    }
}
