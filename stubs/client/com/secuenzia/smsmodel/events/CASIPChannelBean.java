// Stand-in for the CAS web service's client API: a channel of the CAS.
package com.secuenzia.smsmodel.events;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CASIPChannelBean {

	private String channelId;
	private String channelDs;

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelDs() {
		return channelDs;
	}

	public void setChannelDs(String channelDs) {
		this.channelDs = channelDs;
	}
}
