/*
 * Lists the ten items with buttons made by the layer. A click sends payactivity.pay that item's
 * number and price. The coins shown are read from DataHelper. While shown, this dialog is
 * payactivity's static listener, so delivered purchases update the coins at once; close hands the
 * dialog to the layer and clears both listeners.
 */
package com.mirorix.bubble.dialog;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.mirorix.bubble.base.BaseLayer;
import com.mirorix.bubble.callback.GameDialogCallBack;
import com.mirorix.bubble.callback.UserAccountOperate;
import com.mirorix.bubble.dbhelper.DataHelper;
import com.mirorix.bubble.payactivity;
import com.mirorix.bubble.setting.AppSettings;
import com.mirorix.bubble2.R;
import com.wiyun.engine.nodes.Label;

/**
 * The ten items that payactivity sells, the player's coins, and a close button. While shown, it is
 * told of delivered purchases.
 */
public class ShopDialog extends BaseDialog implements UserAccountOperate, GameDialogCallBack {
	/** Each item's price, in fen; item n is PRICES[n - 1]. */
	private static final int[] PRICES = { 200, 400, 200, 400, 600, 1000, 200, 400, 600, 1000 };
	// The merchant's credentials and ids: placeholders, as payactivity's app id.
	private static final String PAY_METHOD = "sms";
	private static final String MERCHANT_PASSWD = "YOUR_SKYPAY_MERCHANT_PASSWD";
	private static final String MERCHANT_ID = "YOUR_SKYPAY_MERCHANT_ID";
	private static final String APP_ID = "YOUR_SKYPAY_APP_ID";
	private static final String SYSTEM_ID = "YOUR_SKYPAY_SYSTEM_ID";
	private static final String CHANNEL_ID = "YOUR_SKYPAY_CHANNEL_ID";
	private static final String PAY_TYPE = "1";
	private static final String GAME_TYPE = "0";

	private final BaseLayer layer;
	private final Label coinsLabel;

	/**
	 * @param unused nothing in the game says what it changes
	 */
	public ShopDialog(BaseLayer layer, boolean unused) {
		this.layer = layer;
		String[] items = context.getResources().getStringArray(R.array.shop_items);
		for (int i = 0; i < PRICES.length; i++) {
			// Rows run down the window in thirteenths: item 1 (i = 0) sits at 11/13 of the height
			// and item 10 at 2/13, leaving 12/13 for the coins and 1/13 for close.
			float y = s.height * (11 - i) / 13;
			addChild(layer.generateButtonWithParameter("images/shop/item.png", this, "onItemClick", i + 1, s.width / 4, y));
			// The label shows the price in yuan, so item 3's 200 fen reads as 2.0.
			addLabel(context.getString(R.string.shop_item, items[i], PRICES[i] / 100f), s.width * 2 / 3, y);
		}
		coinsLabel = addLabel("", s.width / 2, s.height * 12 / 13);
		addButton(R.string.close, s.width / 2, s.height / 13, this, "close");
		refreshAccount();
	}

	public void onItemClick(Object item) {
		String version;
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// item is the number given to generateButtonWithParameter, 1 to 10; item 3 sends "3" and
		// the price "200".
		int number = (Integer) item;
		payactivity.pay((Activity) context, PAY_METHOD, MERCHANT_PASSWD, MERCHANT_ID, APP_ID, String.valueOf(number),
				version, String.valueOf(PRICES[number - 1]), SYSTEM_ID, CHANNEL_ID, PAY_TYPE, GAME_TYPE,
				context.getString(R.string.app_name));
	}

	@Override
	public void show(boolean withAnimation) {
		super.show(withAnimation);
		// The fields are static, so only the latest shop shown hears purchases.
		payactivity.userAccountOperate = this;
		payactivity.gameDialogCallBack = this;
	}

	@Override
	public void close() {
		layer.btnOkClick_new(dialog);
		payactivity.userAccountOperate = null;
		payactivity.gameDialogCallBack = null;
	}

	@Override
	public void refreshAccount() {
		coinsLabel.setText(context.getString(R.string.coins, new DataHelper(context).getUserAccount()[0]));
	}

	@Override
	public void userAccountOperate(int a, int b, int c) {
		// Adds a, b and c to the first three account values; the zeros leave the other four as
		// they were.
		new DataHelper(context).updateUserAccout(a, b, c, 0, 0, 0, 0);
		refreshAccount();
	}

	@Override
	public void operate(int code) {
		// Other codes are ignored.
		if (code == 4) {
			AppSettings.getInstance().playSound("buy.ogg");
			refreshAccount();
		}
	}
}
