// A plain stand-in for a billing service's SDK: keeps what its setters are given.
package com.mellario.pay.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class SkyPaySignerInfo {
	final Map<String, String> values = new LinkedHashMap<String, String>();

	public void setMerchantPasswd(String value) {
		values.put("merchantPasswd", value);
	}

	public void setMerchantId(String value) {
		values.put("merchantId", value);
	}

	public void setAppId(String value) {
		values.put("appId", value);
	}

	public void setNotifyAddress(String value) {
		values.put("notifyAddress", value);
	}

	public void setAppName(String value) {
		values.put("appName", value);
	}

	public void setAppVersion(String value) {
		values.put("appVersion", value);
	}

	public void setPayType(String value) {
		values.put("payType", value);
	}

	public void setPrice(String value) {
		values.put("price", value);
	}

	public void setOrderId(String value) {
		values.put("orderId", value);
	}

	public void setReserved1(String value, boolean encode) {
		values.put("reserved1", value);
	}
}
