// Stand-in for the CAS web service's client API: a subscription of the CAS with its channels.
package com.secuenzia.smsmodel.events;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CASIPSubscriptionBean {

	private String subscriptionId;
	private ArrayOfCASIPChannelBean channelsId = new ArrayOfCASIPChannelBean();

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public ArrayOfCASIPChannelBean getChannelsId() {
		return channelsId;
	}
}
