/*
 * Fetches the channel list from the CAS web service and converts the returned bean array into
 * ChannelCASTO objects through SafeViewCASTypeConversor. The class keeps no fields, so one
 * instance can be reused.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions;

import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASTypeConversor;
import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.secuenzia.smsmodel.events.ArrayOfCASIPChannelBean;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

import java.util.List;

public class FindChannelsAction {
	
	public List<ChannelCASTO> execute(WebServiceCASIPPortTypeEng wsClient) {
		
		ArrayOfCASIPChannelBean arrayOfCASIPChannelBean = wsClient.getChannels();
		
		return SafeViewCASTypeConversor.fromSafeViewCASType(arrayOfCASIPChannelBean);
	}
}
