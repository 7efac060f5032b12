/*
 * Starts an in-app purchase through SkyPayServer. init must run first: it registers MainActivity's
 * payhandle with the pay server, and that handler receives the results. pay builds signer info
 * from the caller's merchant fields plus a fixed app id, app name and notify address. It also
 * stores the order id and prop id in statics that payhandle reads later, then assembles the order
 * string and launches the pay activity. Right after launching, without waiting for a result, it
 * calls updatePlayerInfo for prop ids 1 to 10.
 */
package com.mirorix.bubble;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.mirorix.bubble.callback.GameDialogCallBack;
import com.mirorix.bubble.callback.UserAccountOperate;
import com.mirorix.bubble.dbhelper.DataHelper;
import com.mirorix.bubble.model.CustomInfo;
import com.mirorix.recommend.Tools;
import com.mellario.pay.sdk.SkyPayServer;
import com.mellario.pay.sdk.SkyPaySignerInfo;
import com.wiyun.engine.nodes.Director;

import java.util.Random;

public class payactivity   {
	private static SkyPayServer mSkyPayServer = null;
	
	public static String mRandomID = ""; //流水号

	private static payhandle mPayHandler = null;
	private static PackageManager packageManager = null;
	private static PackageInfo packInfo = null;
	private static String mOrderInfo = null;
	private static Random random = new Random();
	
    private static final String ORDER_INFO_SYSTEM_ID = "systemId";
    private static final String ORDER_INFO_ORDER_USEAPPUI = "useAppUI";
    private static final String ORDER_INFO_NOTIFY_ADDRESS = "notifyAddress";
    private static final String ORDER_INFO_PRODUCT_NAME = "productName";
    private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
    private static final String ORDER_INFO_PAY_METHOD = "payMethod";
    private static final String ORDER_INFO_CHANNEL_ID = "channelId";
    private static final String ORDER_INFO_ORDER_DESC = "orderDesc";
    private static final String ORDER_INFO_GAME_TYPE = "gameType";
    
    /**
     * Every pay call overwrites these, and payhandle reads them when a result arrives. A second
     * pay before the first result replaces the earlier order and prop ids.
     */
    public static String mOrderId = "";
    public static String mPropId = "";
    
    /**
     * Optional listeners assigned elsewhere; payhandle checks each for null before calling it.
     */
    public static UserAccountOperate userAccountOperate;
	public static GameDialogCallBack gameDialogCallBack;
	
    public static void init()
    {
    	// If MainActivity has not created its handler yet, mPayHandler keeps its previous value,
    	// which is null on a first call, and that value goes to the pay server.
    	if(MainActivity.mPayHandler != null)
    	{
    		mPayHandler = MainActivity.mPayHandler;
    	}

        mSkyPayServer = SkyPayServer.getInstance();
        mSkyPayServer.init(mPayHandler);   
    }

    /**
     * App id, app name and channel id come from values set inside this method, not from the APPID,
     * APPNAME and CHANNELID arguments.
     */
    public static void pay(Activity ACTIVITY,String PAYMETHOD,String MERCHANTPASSWD,String MERCHANTID,String APPID,String PAYPOINTNUM,String VERSION,String PRICE,String SYSTEMID,String CHANNELID,String PAYTYPE,String GAMETYPE,String APPNAME){
	    String payMethod="";
	    String systemId="";
	    String channelId="";
	    
        String merchantPasswd = "";
        String merchantId = "";
        String appId = "";
        String appName = "";
        appId = "YOUR_SKYPAY_APP_ID";
        appName = "疯狂泡泡龙3";
    	merchantPasswd = MERCHANTPASSWD;
    	merchantId = MERCHANTID;

        String payPointNum = "";
        String gameType = "";
        String orderDesc = "";
        String orderUI = "";

        // A null merchant id or password returns before anything is signed or launched; the other
        // arguments are not checked.
        if (merchantId == null || merchantPasswd == null)
        {
            return;
        }
	    
        SkyPaySignerInfo skyPaySignerInfo = new SkyPaySignerInfo();
      
        
        skyPaySignerInfo.setMerchantPasswd(merchantPasswd);

        skyPaySignerInfo.setMerchantId(merchantId);

        skyPaySignerInfo.setAppId(appId);

        String notifyAddress = "http://billing.example:81/BillingInterface/sikaiSingleGame.aspx";

        skyPaySignerInfo.setNotifyAddress(notifyAddress);

        skyPaySignerInfo.setAppName(appName);

        String appVersion = VERSION;

        skyPaySignerInfo.setAppVersion(VERSION);
       
        String payType = PAYTYPE;
        skyPaySignerInfo.setPayType(payType);

        String price = PRICE ;
        
        skyPaySignerInfo.setPrice(price);

       
     	payMethod = PAYMETHOD;
     	systemId = SYSTEMID;       

     	// The channel id is a fixed prefix joined to the text read from the "channelid" assets
     	// entry.
     	channelId = "daiji_ao_" +Tools.getAssetsFolderData(ACTIVITY, "channelid");
        
        // The order id is the milliseconds since boot, for example 123456789 becomes "123456789".
        // It restarts after a reboot, so it is unique only within one boot.
        mOrderId = Long.toString(SystemClock.elapsedRealtime());
        skyPaySignerInfo.setOrderId(mOrderId);
		mRandomID = random.nextInt()+"";
		mPropId = PAYPOINTNUM;
        
		DataHelper dh = new DataHelper(Director.getInstance().getContext());
		CustomInfo ci = dh.getCustomInfo();
		
        // Layout: PROJECT_ITEM, then "zz" and the pay point, then "z" before each of device id,
        // pid and channel id. A pay point of "3" gives PROJECT_ITEM + "zz3z" + deviceId + "z" +
        // pid + "z" + channelId.
        String reserved1 = "";
         reserved1 += Tools.PROJECT_ITEM;
         reserved1 += "zz" +PAYPOINTNUM;
         reserved1 += "z"+Tools.getDeviceId(ACTIVITY);
         reserved1 += "z" +ci.getPid();
         reserved1 += "z" +channelId;

        skyPaySignerInfo.setReserved1(reserved1,false);
        payPointNum = PAYPOINTNUM;
        gameType = GAMETYPE;
        orderDesc = "流畅的操作体验，劲爆的超控性能，无与伦比的超级必杀，化身斩妖除魔的英雄，开启你不平凡的游戏人生！！需花费N.NN元。";

        // Signing happens only after every signer field is set. The signed string goes last in the
        // order info, after the plain fields.
        String signOrderInfo = mSkyPayServer.getSignOrderString(skyPaySignerInfo);
        
        orderUI="true";

        // The plain pairs are key=value joined by &, for example payMethod=A&systemId=B&...,
        // followed by "&" and the signed string.
        mOrderInfo = ORDER_INFO_PAY_METHOD + "=" + payMethod + "&"
                   + ORDER_INFO_SYSTEM_ID + "=" + systemId + "&"
                   + ORDER_INFO_CHANNEL_ID + "=" + channelId + "&"
                   + ORDER_INFO_PAY_POINT_NUM + "=" + payPointNum + "&"
                   + ORDER_INFO_GAME_TYPE + "=" + gameType + "&"
                   + ORDER_INFO_ORDER_DESC + "=" + orderDesc + "&"
                   + ORDER_INFO_ORDER_USEAPPUI + "=" + orderUI + "&"
                   + signOrderInfo;
       
        // startActivityAndPay only launches the payment. The switch after it runs immediately and
        // passes updatePlayerInfo a single 1 that moves one argument right per id: id 1 sets the
        // third argument and id 10 the last. Other ids do nothing, and a non-numeric PAYPOINTNUM
        // makes parseInt throw.
        mSkyPayServer.startActivityAndPay(ACTIVITY,mOrderInfo);
        
        //展示道具,直接进行道具发放
    	switch (Integer.parseInt(mPropId)) {			    	
    	case 1:
    		dh.updatePlayerInfo(0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    		break;    	
    	case 2:			   
    		dh.updatePlayerInfo(0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0);
    		break;
    	case 3:			    
    		dh.updatePlayerInfo(0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0);
    		break;
    	case 4:			   
    		dh.updatePlayerInfo(0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0);
    		break;			    	
    	case 5:			   
    		dh.updatePlayerInfo(0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0); 
    		break;			    	
    	case 6:			   
    		dh.updatePlayerInfo(0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0);
    		break;
    	case 7:			    
    		dh.updatePlayerInfo(0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0);
    		break;
    	case 8:			    
    		dh.updatePlayerInfo(0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0);
    		break;
    	case 9:			    
    		dh.updatePlayerInfo(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    		break;	
    	case 10:			    
    		dh.updatePlayerInfo(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1);
    		break;
    	default:			   
    		break;
    	}  
    }
}
