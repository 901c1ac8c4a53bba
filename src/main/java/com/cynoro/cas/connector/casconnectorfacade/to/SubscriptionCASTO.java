/*
 * Describes a subscription sent to the CAS: its id, description, purchase window and channels. The
 * date getters fill in missing dates the first time they are read. Broadcast ranges and price come
 * from fixed getters rather than fields. Equality, hashing and toString read the fields directly,
 * so they see a date as null until its getter has run.
 */
package com.cynoro.cas.connector.casconnectorfacade.to;

import com.cynoro.util.utils.DateUtils;
import com.secuenzia.smsmodel.events.ArrayOfCASIPTimeRangeBean;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SubscriptionCASTO {

	private String subscriptionId;

	private String subscriptionDs;

	private Calendar purchaseDateBegin;

	private Calendar purchaseDateEnd;

	private List<ChannelCASTO> channels;

	/**
	 * Always returns null, so UpdateSubscriptionAction passes null ranges to updateSubscription.
	 */
	public ArrayOfCASIPTimeRangeBean getBroadcastRanges() {
		return null;
	}

	/**
	 * Fixed at "0" whatever the object holds.
	 */
	public String getPrice() {
		return "0";
	}

	public SubscriptionCASTO() {
		super();
	}

	public SubscriptionCASTO(String subscriptionId, String subscriptionDs, Calendar purchaseDateBegin,
			Calendar purchaseDateEnd, List<ChannelCASTO> channels) {
		super();
		this.subscriptionId = subscriptionId;
		this.subscriptionDs = subscriptionDs;
		this.purchaseDateBegin = purchaseDateBegin;
		this.purchaseDateEnd = purchaseDateEnd;
		this.channels = channels;
	}

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public String getSubscriptionDs() {
		return subscriptionDs;
	}

	public void setSubscriptionDs(String subscriptionDs) {
		this.subscriptionDs = subscriptionDs;
	}

	public Calendar getPurchaseDateBegin() {
		// With no begin set, the first call stores the current UTC time in the field, so later
		// calls return that same Calendar. The call therefore changes the object, and equals and
		// hashCode give different results afterwards.
		if (purchaseDateBegin == null) {
			purchaseDateBegin = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		}
		return purchaseDateBegin;
	}

	public void setPurchaseDateBegin(Calendar purchaseDateBegin) {
		this.purchaseDateBegin = purchaseDateBegin;
	}

	public Calendar getPurchaseDateEnd() {
		if (purchaseDateEnd == null) {
			// Taken at its own call, independent of the begin date: a call at instant T stores T
			// plus 100 years in UTC.
			purchaseDateEnd = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			purchaseDateEnd.add(Calendar.YEAR, 100);
		}
		return purchaseDateEnd;
	}

	public void setPurchaseDateEnd(Calendar purchaseDateEnd) {
		this.purchaseDateEnd = purchaseDateEnd;
	}

	public List<ChannelCASTO> getChannels() {
		return channels;
	}

	public void setChannels(List<ChannelCASTO> channels) {
		this.channels = channels;
	}

	@Override
	public boolean equals(Object other) {

		if (!(other instanceof SubscriptionCASTO))
			return false;
		SubscriptionCASTO castOther = (SubscriptionCASTO) other;
		// Compares the raw date fields, so an object whose date getter has run no longer equals an
		// otherwise identical one whose getter has not.
		return new EqualsBuilder().append(this.subscriptionId, castOther.subscriptionId)
				.append(this.subscriptionDs, castOther.subscriptionDs)
				.append(this.purchaseDateBegin, castOther.purchaseDateBegin)
				.append(this.purchaseDateEnd, castOther.purchaseDateEnd).append(this.channels, castOther.channels)
				.isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(subscriptionId).append(subscriptionDs).append(purchaseDateBegin)
				.append(purchaseDateEnd).append(channels).toHashCode();
	}

	@Override
	public String toString() {
		// Passes the raw date fields to DateUtils.toString, so an unset date reaches it as null
		// rather than as the getter's default.
		return new ToStringBuilder(this).append("subscriptionId", subscriptionId)
				.append("subscriptionDs", subscriptionDs).append("purchaseDateBegin", DateUtils.toString(purchaseDateBegin))
				.append("purchaseDateEnd", DateUtils.toString(purchaseDateEnd)).append("channels", channels).toString();
	}

}
