/*
 * Buys shop items through the pay server and checks what is granted, counted, billed and reported.
 * The server's paid answer is static, so unpaid resets it after every test.
 */
package com.mirorix.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mellario.pay.sdk.SkyPayServer;
import com.mirorix.bubble.base.BaseLayer;
import com.mirorix.bubble.dbhelper.DataHelper;
import com.mirorix.bubble.dialog.ShopDialog;
import com.mirorix.connect.Connect;
import com.mirorix.recommend.Tools;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class ShopTest extends GameTest {
	@After
	public void unpaid() {
		SkyPayServer.getInstance().answerPaid(false);
	}

	private void buy(int item) {
		// item counts from 1 in list order, so buy(3) clicks the third of the ten item buttons.
		buttons("onItemClick").get(item - 1).click();
		idle();
	}

	@Test
	public void unpaidItemIsCountedAsShownAndNothingIsGranted() {
		tap("onShopClick");
		assertEquals(10, buttons("onItemClick").size());
		assertTrue(tree().contains("Coins: 0"));
		buy(3);
		String pid = new DataHelper(activity).getCustomInfo().getPid();
		String order = SkyPayServer.getInstance().getLastOrder();
		// The order must carry the item number, the channel and the player's pid, and a failure
		// prints the order itself.
		assertTrue(order, order.contains("zz3z") && order.contains("channelId=daiji_ao_0001") && order.contains("z" + pid + "z"));
		assertTrue(tree().contains("Coins: 0"));
		assertEquals(0, query("SELECT a1 FROM account"));
		// p5 counts the attempt even though nothing was paid.
		assertEquals(1, query("SELECT p5 FROM player"));
		assertTrue(new DataHelper(activity).getBillingRecords().isEmpty());
	}

	@Test
	public void paidItemsAreGrantedAndBilled() {
		SkyPayServer.getInstance().answerPaid(true);
		tap("onShopClick");
		buy(3);
		// Item 3 brings the coins from 0 to 2100; items 2 and 1 then bring them to 4600.
		assertTrue(tree().contains("Coins: 2100"));
		buy(2);
		assertEquals(1, query("SELECT all_level FROM player"));
		assertFalse(BaseLayer.isShowGiftEx());
		buy(1);
		assertTrue(BaseLayer.isShowGiftEx());
		assertTrue(tree().contains("Coins: 4600"));
		DataHelper data = new DataHelper(activity);
		String pid = data.getCustomInfo().getPid();
		// The record's checksum is the first two hex characters of the MD5 over its leading
		// fields, joined without separators.
		String md5 = Connect.MD5("002" + Tools.PROJECT_ITEM + "0001" + pid + "nullnull").substring(0, 2);
		String record = data.getBillingRecords().get(0);
		assertTrue(record, record.startsWith("002#" + Tools.PROJECT_ITEM + "&0001&" + pid + "&null&null&"));
		// Field 9 is read from the record itself, so the test does not fix its value.
		assertTrue(record, record.endsWith("&3&200&102&" + record.split("&")[9] + "&" + Tools.BILLING_ID + "&" + md5));
		// One record per paid item, the first being item 3.
		assertEquals(3, data.getBillingRecords().size());
	}

	@Test
	public void closedShopHearsNoMorePurchases() {
		tap("onShopClick");
		tap("close");
		assertNull(find(ShopDialog.class));
		assertNull(payactivity.userAccountOperate);
		assertNull(payactivity.gameDialogCallBack);
	}

	@Test
	public void recordsStayWithoutAServerAndAreDroppedOnceSent() throws Exception {
		// Pins Connect.MD5 to a fixed digest for a fixed input first.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Connect.MD5("abc"));
		DataHelper data = new DataHelper(activity);
		data.addBillingRecord("002#1");
		// join waits for the send thread; with no server answering, the record stays.
		Connect.startSend(activity).join();
		assertEquals(List.of("002#1"), data.getBillingRecords());
		List<String> received = new ArrayList<String>();
		// Port 0 lets the system pick a free port, which is read back for reportUrl.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes()));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		Connect.reportUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
		Connect.startSend(activity).join();
		server.stop(0);
		assertEquals(List.of("002#1"), received);
		assertTrue(data.getBillingRecords().isEmpty());
	}
}
