/*
 * Cancels the purchases behind an access right by running DeletePurchaseAction and turning its
 * outcome into a result object. The code carried by a thrown CASOperationException is returned,
 * and normal completion returns OK. The subscription itself is not deleted here.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions;

import com.cynoro.cas.connector.casconnectorfacade.to.PurchaseCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.CASOperationException;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

public class DeleteAccessRightAction {
	
	private PurchaseCASTO purchaseCASTO;
	
	public DeleteAccessRightAction(PurchaseCASTO purchaseCASTO) {
		this.purchaseCASTO = purchaseCASTO;
	}
	
	public CASOperationResult execute(WebServiceCASIPPortTypeEng wsClient) {		
		
		DeletePurchaseAction action = new DeletePurchaseAction(purchaseCASTO);
		
		try {
			action.execute(wsClient);
			
		} catch (CASOperationException coe) {
			// Only the result code is kept; the exception's id text is dropped.
			return new CASOperationResult(coe.getCASOperationResult().getCode());
		}
		return new CASOperationResult(CASOperationResultCode.OK);
	}
}
