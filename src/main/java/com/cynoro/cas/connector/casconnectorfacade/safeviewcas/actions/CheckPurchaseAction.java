/*
 * Verifies that every set-top box named in a purchase request already has an active purchase on
 * the CAS web service. execute fetches the active purchases through getPurchases, then matches
 * each requested STB id against the STB ids of the returned purchase beans. It returns normally
 * only when all of them match, and otherwise throws CASOperationException with
 * ERROR_PURCHASE_NOT_EXIST.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.actions;

import com.cynoro.cas.connector.casconnectorfacade.to.PurchaseCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResult;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.cynoro.tahiti.model.business.purchasefacade.exceptions.CASOperationException;
import com.secuenzia.smsmodel.events.CASIPPurchaseBean;
import com.secuenzia.smsservice.service.WebServiceCASIPPortTypeEng;

import java.util.ArrayList;
import java.util.List;

public class CheckPurchaseAction {

	private PurchaseCASTO purchaseCASTO;

	public CheckPurchaseAction(PurchaseCASTO purchaseCASTO) {
		this.purchaseCASTO = purchaseCASTO;
	}
	
	public void execute(WebServiceCASIPPortTypeEng wsClient) throws CASOperationException {
		
		// The purchases are fetched first so that the check below rejects both a request with no
		// STB ids and a service that returns no purchases.
		List<CASIPPurchaseBean> casipPurchaseBeanList = getPurchases(wsClient, purchaseCASTO);
		
		if (purchaseCASTO.getStbIds() == null || purchaseCASTO.getStbIds().isEmpty() 
				|| casipPurchaseBeanList == null || casipPurchaseBeanList.isEmpty()) {
			
			throw new CASOperationException(purchaseCASTO.getSubscriptionId(), new CASOperationResult(CASOperationResultCode.ERROR_PURCHASE_NOT_EXIST)); 
		}
		
		// Each STB needs at least one matching purchase, and extra matches do no harm. Example:
		// STB ids [A, B] checked against purchases for A and C fail on B.
		for (String stbId: purchaseCASTO.getStbIds()) {
			boolean found = false;
			for (CASIPPurchaseBean purchaseBean :casipPurchaseBeanList) {
				if (stbId.equals(purchaseBean.getSTBId())) {
					found = true;
				}
			}
			if (!found ) {
				throw new CASOperationException(purchaseCASTO.getSubscriptionId(), new CASOperationResult(CASOperationResultCode.ERROR_PURCHASE_NOT_EXIST)); 
			}
		}
	}

	/**
	 * The subscription id takes precedence over the product id. When both are null, no call is
	 * made and the empty list makes execute reject the request.
	 */
	private static List<CASIPPurchaseBean> getPurchases(WebServiceCASIPPortTypeEng wsClient, PurchaseCASTO purchaseCASTO) {
		List<CASIPPurchaseBean> casipPurchaseBeanList = new ArrayList<CASIPPurchaseBean>();
		if (purchaseCASTO.getSubscriptionId() != null) {
			casipPurchaseBeanList = wsClient.getSubscriptionActivePurchases(purchaseCASTO.getSubscriptionId()).getCASIPPurchaseBean();
		} else if (purchaseCASTO.getProductId() != null) {
			casipPurchaseBeanList = wsClient.getProductActivePurchases(purchaseCASTO.getProductId()).getCASIPPurchaseBean();
		}
		return casipPurchaseBeanList;
	}
}
