// Stand-in for the CAS web service's client API: a list of CASIPChannelBean; the list it hands out
// may be changed.
package com.secuenzia.smsmodel.events;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfCASIPChannelBean {

	private List<CASIPChannelBean> casipChannelBean = new ArrayList<>();

	public List<CASIPChannelBean> getCASIPChannelBean() {
		return casipChannelBean;
	}
}
