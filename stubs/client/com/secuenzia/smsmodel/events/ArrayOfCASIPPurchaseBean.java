// Stand-in for the CAS web service's client API: a list of CASIPPurchaseBean; the list it hands out
// may be changed.
package com.secuenzia.smsmodel.events;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfCASIPPurchaseBean {

	private List<CASIPPurchaseBean> casipPurchaseBean = new ArrayList<>();

	public List<CASIPPurchaseBean> getCASIPPurchaseBean() {
		return casipPurchaseBean;
	}
}
