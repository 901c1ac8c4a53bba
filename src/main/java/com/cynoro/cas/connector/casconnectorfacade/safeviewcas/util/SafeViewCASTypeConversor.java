/*
 * Converts SafeView service results into connector types: result codes into CASOperationResultCode
 * values, and channel beans into ChannelCASTO objects, either one at a time or as a list. Its only
 * constructor is private, so the class is used through its static methods.
 */
package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util;

import com.cynoro.cas.connector.casconnectorfacade.to.ChannelCASTO;
import com.cynoro.cas.connector.casconnectorfacade.util.CASOperationResultCode;
import com.secuenzia.smsmodel.events.ArrayOfCASIPChannelBean;
import com.secuenzia.smsmodel.events.CASIPChannelBean;

import java.util.ArrayList;
import java.util.List;

public final class SafeViewCASTypeConversor {

	private SafeViewCASTypeConversor() {
	}

	public static CASOperationResultCode fromSafeViewCode(SafeViewCode safeViewCode) {

		// Any constant without a case keeps this ERROR default. For example, CODE_31 becomes the
		// generic ERROR.
		CASOperationResultCode code = CASOperationResultCode.ERROR;

		switch (safeViewCode) {
		case CODE_00: 
			code = CASOperationResultCode.OK;
			break;
		case CODE_06: 
			code = CASOperationResultCode.ERROR_SUBSCRIPTION_EXISTS;
			break;
		case CODE_07:
			code = CASOperationResultCode.ERROR_CHANNEL_NOT_EXISTS;
			break;
		case CODE_08: 
			code = CASOperationResultCode.ERROR_SUBSCRIPTION_NOT_EXISTS;
			break;
		case CODE_13: 
			code = CASOperationResultCode.ERROR_STB_NOT_EXIST;
			break;
		case CODE_14: 
			code = CASOperationResultCode.ERROR_PROD_SUBS_NOT_EXIST;
			break;
		case CODE_17: 
			code = CASOperationResultCode.ERROR_PROD_SUBS_REPORT;
			break;
		case CODE_18: 
			code = CASOperationResultCode.ERROR_PROD_SUBS_ASSOCIATED_SMARTCARD;
			break;
		case CODE_19: 
			code = CASOperationResultCode.ERROR_PROD_SUBS_NOT_ASSOCIATED_SMARTCARD;
			break;
		case CODE_21: 
			code = CASOperationResultCode.ERROR_STB_NOT_ACTIVE;
			break;
		case CODE_47:
			code = CASOperationResultCode.ERROR_PURCHASE_NOT_EXIST;
			break;
		case CODE_97: 
			code = CASOperationResultCode.ERROR_INVALID_DATA;
			break;
		// fromStringCode also returns CODE_98 for unrecognised strings, so an unknown raw code
		// such as "42" ends up as ERROR_INTERNAL.
		case CODE_98:
			code = CASOperationResultCode.ERROR_INTERNAL;
			break;
		default:
			break;

		}
		return code;

	}

	public static ChannelCASTO fromSafeViewCASType(CASIPChannelBean channelBean) {
		ChannelCASTO channelCASTO = new ChannelCASTO();
		// A null id is not copied, so the ChannelCASTO keeps whatever id it had after
		// construction. The description is copied as the name even when it is null.
		if (channelBean.getChannelId() != null) {
			channelCASTO.setChannelId(channelBean.getChannelId());
		}
		channelCASTO.setName(channelBean.getChannelDs());
		return channelCASTO;
	}

	/**
	 * Builds one ChannelCASTO per bean, in the beans' order; an empty bean list gives an empty
	 * result list.
	 */
	public static List<ChannelCASTO> fromSafeViewCASType(ArrayOfCASIPChannelBean channelBeans) {
		List<ChannelCASTO> channelCASTOs = new ArrayList<>();
		List<CASIPChannelBean> channelBeansList = channelBeans.getCASIPChannelBean();
		for (CASIPChannelBean channelBean : channelBeansList) {
			channelCASTOs.add(fromSafeViewCASType(channelBean));
		}
		return channelCASTOs;
	}
}
