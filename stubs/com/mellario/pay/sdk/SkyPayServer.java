// A plain stand-in for a billing service's SDK: it charges nothing and answers the handler unpaid; only a
// test's own call to answerPaid makes it answer paid.
package com.mellario.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import java.util.Map;

public class SkyPayServer {
	private static final SkyPayServer instance = new SkyPayServer();
	private Handler handler;
	private boolean paid;
	private String lastOrder;

	public static SkyPayServer getInstance() {
		return instance;
	}

	public int init(Handler handler) {
		this.handler = handler;
		return 0;
	}

	/** For tests only: whether the next payments succeed. */
	public void answerPaid(boolean paid) {
		this.paid = paid;
	}

	public String getLastOrder() {
		return lastOrder;
	}

	public String getSignOrderString(SkyPaySignerInfo info) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : info.values.entrySet()) {
			text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
		}
		return text.toString();
	}

	public int startActivityAndPay(Activity activity, String orderInfo) {
		lastOrder = orderInfo;
		String price = orderInfo.replaceAll(".*(^|&)price=([^&]*).*", "$2");
		String result = paid ? "msg_code=100&pay_status=102&pay_price=" + price : "msg_code=101&error_code=503";
		handler.sendMessage(handler.obtainMessage(1000, result));
		return 0;
	}
}
