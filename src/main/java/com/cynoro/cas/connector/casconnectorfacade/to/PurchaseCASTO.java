/*
 * Describes a purchase operation: its type, product id, subscription id and the set-top box ids it
 * concerns. Value equality, hashing and toString use all four fields.
 */
package com.cynoro.cas.connector.casconnectorfacade.to;

import java.util.Collection;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PurchaseCASTO {

	private String operationType;
	private String productId;
	private String subscriptionId;
	/**
	 * Equality on this field follows the collection's own equals. A List and a Set holding the
	 * same ids do not compare equal, and two Lists must match in order.
	 */
	private Collection<String> stbIds;
	
	
	public PurchaseCASTO() {
		super();
	}
	
	public PurchaseCASTO(String operationType, String productId, String subscriptionId, Collection<String> stbIds) {
		super();
		this.operationType = operationType;
		this.productId = productId;
		this.subscriptionId = subscriptionId;
		this.stbIds = stbIds;
	}

	public String getOperationType() {
		return operationType;
	}
	
	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}
	
	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public Collection<String> getStbIds() {
		return stbIds;
	}
	
	public void setStbIds(Collection<String> stbIds) {
		this.stbIds = stbIds;
	}

	@Override
	public boolean equals(Object other) {

		// Returns false for null or any non-PurchaseCASTO without reading fields. Every field may
		// be null, and EqualsBuilder treats two nulls as equal.
		if ( !(other instanceof PurchaseCASTO) ) return false;
		PurchaseCASTO castOther = (PurchaseCASTO) other;
		return new EqualsBuilder().append(this.operationType, castOther.operationType)
						.append(this.productId, castOther.productId)
						.append(this.subscriptionId, castOther.subscriptionId)
						.append(this.stbIds, castOther.stbIds)
						.isEquals();
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields equals compares, in the same order, so equal objects hash
		// alike. Changing a field through a setter after the object is placed in a hashed
		// collection will make it unfindable there.
		return new HashCodeBuilder().append(operationType)
						.append(productId)
						.append(subscriptionId)
						.append(stbIds)
						.toHashCode();
	}
	
	@Override
	public String toString() {
		// Prints the stbIds collection through its own toString.
		return new ToStringBuilder(this).append("operationType", operationType)
				                        .append("productId", productId)
				                        .append("subscriptionId", subscriptionId)
				                        .append("stbIds", stbIds)
				                        .toString();
	}

	
}
