/*
 * Pairs a numeric set-top box id with a string physical id, with value equality and toString over
 * both fields.
 */
package com.cynoro.cas.connector.casconnectorfacade.to;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class STBCASTO {
	
	private Long stbId;
	private String stbPhysicalId;

	
	public STBCASTO() {
		super();
	}


	public STBCASTO(Long stbId, String stbPhysicalId) {
		super();
		this.stbId = stbId;
		this.stbPhysicalId = stbPhysicalId;
	}


	public Long getStbId() {
		return stbId;
	}
	
	public void setStbId(Long stbId) {
		this.stbId = stbId;
	}

	public String getStbPhysicalId() {
		return stbPhysicalId;
	}
	
	public void setStbPhysicalId(String stbPhysicalId) {
		this.stbPhysicalId = stbPhysicalId;
	}

	@Override
	public boolean equals(Object other) {

		// Null or non-STBCASTO arguments return false. Two instances whose fields are both null
		// compare equal, because EqualsBuilder treats two nulls as equal.
		if ( !(other instanceof  STBCASTO) ) return false;
		STBCASTO castOther = (STBCASTO) other;
		return new EqualsBuilder()
						.append(this.stbId, castOther.stbId)
						.append(this.stbPhysicalId, castOther.stbPhysicalId)
						.isEquals();
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares, so equal instances hash alike.
		return new HashCodeBuilder().append(stbId)
						.append(stbPhysicalId)
						.toHashCode();
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("stbId", this.stbId)
						.append("stbPhysicalId", this.stbPhysicalId)
						.toString();
	}

	
}
