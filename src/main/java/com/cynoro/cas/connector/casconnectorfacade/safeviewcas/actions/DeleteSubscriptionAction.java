/*
 * Deletes a subscription on the CAS by id and converts the service's result code into a
 * CASOperationResultCode.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions;

import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASTypeConversor;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCode;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.secuenzia.smsmodel.util.CASIPServiceResultBean;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

public class DeleteSubscriptionAction {

	private String subscriptionId;
	
	public DeleteSubscriptionAction(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}
	
	public CASOperationResult execute(WebServiceCASIPPortTypeEng wsClient) {
		final CASIPServiceResultBean resultBean = wsClient.deleteSubscription(subscriptionId);
		CASOperationResultCode resultCode = SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode(resultBean.getResultCode()));
		
		// The delete is treated as idempotent: a subscription that does not exist counts as
		// removed, so repeating the delete returns OK instead of ERROR_SUBSCRIPTION_NOT_EXISTS.
		// All other codes pass through unchanged.
		if (CASOperationResultCode.ERROR_SUBSCRIPTION_NOT_EXISTS.equals(resultCode)) {
			resultCode =  CASOperationResultCode.OK;
		}
		return new CASOperationResult(resultCode);
	}
}
