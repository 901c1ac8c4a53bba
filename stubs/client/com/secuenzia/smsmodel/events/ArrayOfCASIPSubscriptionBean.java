// Stand-in for the CAS web service's client API: a list of CASIPSubscriptionBean; the list it hands out
// may be changed.
package com.secuenzia.smsmodel.events;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfCASIPSubscriptionBean {

	private List<CASIPSubscriptionBean> casipSubscriptionBean = new ArrayList<>();

	public List<CASIPSubscriptionBean> getCASIPSubscriptionBean() {
		return casipSubscriptionBean;
	}
}
