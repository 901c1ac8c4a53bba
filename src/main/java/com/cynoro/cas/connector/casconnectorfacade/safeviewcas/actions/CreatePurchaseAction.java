/*
 * Registers a purchase on the CAS for each set-top box in a PurchaseCASTO. It sends one PURCHASE
 * operation per STB, carrying the request's product and subscription ids, and converts the
 * service's result code into a CASOperationResultCode.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions;

import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASTypeConversor;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCode;
import com.cynoro.cas.connector.casconnectorfacade.to.PurchaseCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.cynoro.cas.connector.casconnectorfacade.util.PurchaseOperationType;
import com.secuenzia.smsmodel.util.CASIPServiceResultBean;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

import java.util.Collection;

public class CreatePurchaseAction {

	private PurchaseCASTO purchaseCASTO;
	
	public CreatePurchaseAction(PurchaseCASTO purchaseCASTO) {
		this.purchaseCASTO = purchaseCASTO;
	}	

	public CASOperationResult execute(WebServiceCASIPPortTypeEng wsClient) {		
		
		CASOperationResultCode result = CASOperationResultCode.OK;	
		
		Collection<String> stbIds = purchaseCASTO.getStbIds();
		// A null or empty STB list sends nothing and yields ERROR_INVALID_DATA.
		if (stbIds != null && !stbIds.isEmpty()) {
			for (final String stbId: stbIds) {
				final CASIPServiceResultBean resultBean = wsClient.purchase(PurchaseOperationType.PURCHASE.getCode(), stbId, purchaseCASTO.getProductId(), purchaseCASTO.getSubscriptionId());
				// Each call overwrites result, so the returned code is that of the last STB.
				// Example: a failure on STB 1 followed by OK on STB 2 returns OK.
				result = SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode(resultBean.getResultCode()));
			}
			return new CASOperationResult(result);
		}
		return new CASOperationResult(CASOperationResultCode.ERROR_INVALID_DATA);
	}
}
