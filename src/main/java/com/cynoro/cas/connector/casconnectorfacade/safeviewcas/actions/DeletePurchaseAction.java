/*
 * Cancels a purchase on the CAS for each set-top box in a PurchaseCASTO by sending a CANCELLATION
 * operation with the request's product and subscription ids. Unlike CreatePurchaseAction, it
 * reports failure by throwing CASOperationException. It returns OK only when every STB was
 * cancelled.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions;

import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCASTypeConversor;
import com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util.SafeViewCode;
import com.cynoro.cas.connector.casconnectorfacade.to.PurchaseCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.cynoro.cas.connector.casconnectorfacade.util.PurchaseOperationType;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.CASOperationException;
import com.secuenzia.smsmodel.util.CASIPServiceResultBean;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

import java.util.Collection;

public class DeletePurchaseAction {

	private PurchaseCASTO purchaseCASTO;
	
	public DeletePurchaseAction(PurchaseCASTO purchaseCASTO) {
		this.purchaseCASTO = purchaseCASTO;
	}	

	public CASOperationResult execute(WebServiceCASIPPortTypeEng wsClient) throws CASOperationException {		
		
		// result is never reassigned, so a run that completes always returns OK.
		CASOperationResultCode result = CASOperationResultCode.OK;
		
		Collection<String> stbIds = purchaseCASTO.getStbIds();
		if (stbIds != null && !stbIds.isEmpty()) {
			for (final String stbId: stbIds) {
				final CASIPServiceResultBean resultBean = wsClient.purchase(PurchaseOperationType.CANCELLATION.getCode(), stbId, purchaseCASTO.getProductId(), purchaseCASTO.getSubscriptionId());
				final CASOperationResultCode resultCode = SafeViewCASTypeConversor.fromSafeViewCode(SafeViewCode.fromStringCode(resultBean.getResultCode()));
				// The first non-OK code stops the loop, so STBs after it are not cancelled while
				// those before it stay cancelled. The exception's id is that code's enum constant
				// name.
				if (!CASOperationResultCode.OK.equals(resultCode)) {
					throw new CASOperationException(resultCode.name(), new CASOperationResult(resultCode));
				}
			}
			return new CASOperationResult(result);
		}
		// A null or empty STB list is rejected by throwing ERROR_INVALID_DATA, with that code's
		// own getCode value used as the exception id.
		throw new CASOperationException(CASOperationResultCode.ERROR_INVALID_DATA.getCode(), new CASOperationResult(CASOperationResultCode.ERROR_INVALID_DATA));
	}
}
