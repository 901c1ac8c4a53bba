/*
 * Carries an access right: its id, start and finish times, and the channels it covers. Value
 * equality and hashing use all four fields, and toString formats the dates through DateUtils.
 */
package com.cynoro.cas.connector.casconnectorfacade.to;

import com.cynoro.util.utils.DateUtils;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AccessRightCASTO {
	
	private String accessRightId;
	private Calendar startTime;
	private Calendar finishTime;
	private List<ChannelCASTO> channels;
	
	
	public AccessRightCASTO() {
		super();
	}
	
	public AccessRightCASTO(String accessRightId, Calendar startTime, Calendar finishTime,
			List<ChannelCASTO> channels) {
		super();
		this.accessRightId = accessRightId;
		this.startTime = startTime;
		this.finishTime = finishTime;
		this.channels = channels;
	}

	public String getAccessRightId() {
		return accessRightId;
	}
	
	public void setAccessRightId(String accessRightId) {
		this.accessRightId = accessRightId;
	}
	
	public Calendar getStartTime() {
		return startTime;
	}
	
	public void setStartTime(Calendar startTime) {
		this.startTime = startTime;
	}
	
	public Calendar getFinishTime() {
		return finishTime;
	}
	
	public void setFinishTime(Calendar finishTime) {
		this.finishTime = finishTime;
	}
	
	public List<ChannelCASTO> getChannels() {
		return channels;
	}

	public void setChannels(List<ChannelCASTO> channels) {
		this.channels = channels;
	}

	@Override
	public boolean equals(Object other) {

		// A null or foreign argument fails instanceof and returns false before any field is read.
		if ( !(other instanceof AccessRightCASTO) ) return false;
		AccessRightCASTO castOther = (AccessRightCASTO) other;
		// Calendar equality also compares calendar settings such as time zone, not only the
		// instant. List equality depends on order, so the same channels in a different order are
		// not equal.
		return new EqualsBuilder().append(this.accessRightId, castOther.accessRightId)
						.append(this.startTime, castOther.startTime)
						.append(this.finishTime, castOther.finishTime)
						.append(this.channels, castOther.channels)
						.isEquals();
	}

	@Override
	public int hashCode() {
		// Hashes the same fields equals compares, so equal objects hash alike. Because every field
		// has a setter, changing one after the object is put in a hashed collection hides it from
		// lookups.
		return new HashCodeBuilder().append(accessRightId)
						.append(startTime)
						.append(finishTime)
						.append(channels)
						.toHashCode();
	}
	
	@Override
	public String toString() {
		// Dates go through DateUtils.toString instead of Calendar's own long toString.
		return new ToStringBuilder(this).append("accessRightId", accessRightId)
				.append("startTime", DateUtils.toString(startTime)).append("finishTime", DateUtils.toString(finishTime))
				.append("channels", channels).toString();
	}
	
}
