/*
 * Creates an access right on the CAS as a subscription keyed by the access right id, attaches its
 * channels, and then records purchases for it. execute creates the subscription with the first
 * channel and adds the remaining channels one by one only if that creation succeeded. It collects
 * a result code for each channel in a map, and after a successful creation it runs
 * CreatePurchaseAction with the held PurchaseCASTO. The returned CASCreateAccessRightResult always
 * carries code OK, so callers must read failures from the channel map.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions;

import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASTypeConversor;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCode;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewDateUtilities;
import com.cynoro.cas.connector.casconnectorfacade.to.AccessRightCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.cynoro.cas.connector.casconnectorfacade.to.PurchaseCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASCreateAccessRightResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.secuenzia.smsmodel.util.CASIPServiceResultBean;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateAccessRightAction {

	private AccessRightCASTO accessRightCASTO;
	
	private PurchaseCASTO purchaseCASTO;
	
	public CreateAccessRightAction(AccessRightCASTO accessRightCASTO, PurchaseCASTO purchaseCASTO) {
		this.accessRightCASTO = accessRightCASTO;
		this.purchaseCASTO = purchaseCASTO;
	}	

	public CASCreateAccessRightResult execute(WebServiceCASIPPortTypeEng wsClient) {		
		
		// The map is keyed by channel id, so duplicate ids collapse into one entry and the later
		// put wins.
		Map<String, CASOperationResultCode> channelAssociationResult = new HashMap<String, CASOperationResultCode>();
		
		List<ChannelCASTO> channels = accessRightCASTO.getChannels();
		// With no channels, nothing is sent to the service and the result holds an empty map.
		if (channels.size() > 0) {
			String firstChannelId = channels.get(0).getChannelId();
		
			String startTime = SafeViewDateUtilities.convert(accessRightCASTO.getStartTime());
			String finishTime = SafeViewDateUtilities.convert(accessRightCASTO.getFinishTime());
														
			// The access right id is passed as both the first and the second argument, null is
			// passed where broadcast ranges would go, and the last argument is the fixed string
			// "0".
			CASIPServiceResultBean resultBean = wsClient.createSubscription(accessRightCASTO.getAccessRightId(), accessRightCASTO.getAccessRightId(), firstChannelId, 
					null, startTime, finishTime, "0");
			CASOperationResultCode resultCode = SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode(resultBean.getResultCode()));
			channelAssociationResult.put(firstChannelId, resultCode);
			if (CASOperationResultCode.OK.equals(resultCode)) {
				// The loop starts at index 1 because channel 0 was already attached by
				// createSubscription. Each channel's own service result is stored, so one failed
				// association does not stop the rest.
				for (int i = 1 ; i< channels.size(); i++) {
					//associating the channel to the subscription
					resultBean = wsClient.createSubscriptionChannel(accessRightCASTO.getAccessRightId(), channels.get(i).getChannelId());
					channelAssociationResult.put(channels.get(i).getChannelId(), SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode(resultBean.getResultCode())));
				}
			} else {
				// When creation failed, every remaining channel is marked ERROR without a service
				// call, so the map still has one entry per channel id.
				for (int i = 1 ; i< channels.size(); i++) {
					channelAssociationResult.put(channels.get(i).getChannelId(), CASOperationResultCode.ERROR);
				}
			}
			if (CASOperationResultCode.OK.equals(resultCode)) {
				CreatePurchaseAction createPurchaseAction = new CreatePurchaseAction(purchaseCASTO);
				// The CASOperationResult returned by the purchase step is discarded, so only the
				// channel map reflects outcomes.
				createPurchaseAction.execute(wsClient);
			}
		}
		CASCreateAccessRightResult result = new CASCreateAccessRightResult();
		result.setAccessRightId(accessRightCASTO.getAccessRightId());
		result.setChannelAssociationResult(channelAssociationResult);
		result.setCode(CASOperationResultCode.OK);
		return result;
	}
}
