// Stand-in for the CAS web service's client API: an active purchase of a set-top box.
package com.secuenzia.smsmodel.events;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CASIPPurchaseBean {

	private String stbId;

	public String getSTBId() {
		return stbId;
	}

	public void setSTBId(String stbId) {
		this.stbId = stbId;
	}
}
