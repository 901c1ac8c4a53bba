/*
 * Holds a CAS channel as an id and a name, with equality, hash and text built from both fields by
 * the commons-lang builders.
 */
package com.cynoro.cas.connector.casconnectorfacade.to;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ChannelCASTO {
	
	private String channelId;
	private String name;

	
	public ChannelCASTO() {
		super();
	}


	public ChannelCASTO(String channelId, String name) {
		super();
		this.channelId = channelId;
		this.name = name;
	}


	public String getChannelId() {
		return channelId;
	}
	
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Two nulls in the same field count as equal, but a channel with only its id set never equals
	 * the same channel with a name.
	 */
	@Override
	public boolean equals(Object other) {

		if ( !(other instanceof  ChannelCASTO) ) return false;
		ChannelCASTO castOther = (ChannelCASTO) other;
		return new EqualsBuilder()
						.append(this.channelId, castOther.channelId)
						.append(this.name, castOther.name)
						.isEquals();
	}

	/**
	 * Hashes the same two fields that equals compares, so equal channels share a hash.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(channelId)
						.append(name)
						.toHashCode();
	}
	
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("channelId", this.channelId)
						.append("name", this.name)
						.toString();
	}

	
}
