/*
 * Handler for pay results. handleMessage reacts only to what == 1000 and parses msg.obj as &- and
 * =-separated pairs. It calls payResultHandle only when msg_code is 100 and pay_status is 102.
 * payResultHandle credits the account through DataHelper according to the prop id of the latest
 * pay call and notifies the optional callbacks. It then stores a billing record built from the
 * device, order and price, and calls Connect.startSend.
 */
package com.mirorix.bubble;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;

import com.mirorix.bubble.base.BaseLayer;
import com.mirorix.bubble.dbhelper.DataHelper;
import com.mirorix.connect.Connect;
import com.mirorix.recommend.Tools;
import com.wiyun.engine.nodes.Director;

import java.util.HashMap;
import java.util.Map;

public class payhandle extends Handler {

	
	/**msg code**/  
	public static final String STRING_MSG_CODE = "msg_code";	
	/**
	 * These are keys into the parsed result map; their values arrive as strings and are turned
	 * into numbers with Integer.parseInt.
	 */
	public static final String STRING_ERROR_CODE = "error_code";	
	public static final String STRING_PAY_PRICE = "pay_price";	
	public static final String STRING_PAY_STATUS = "pay_status";	
	public static final String STRING_CHARGE_STATUS = "3rdpay_status";		
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
				
		if (msg.what == 1000)
        {
            String retInfo = (String)msg.obj;
           	
            Map<String, String> map = new HashMap<String, String>();
            // Splitting on either & or = yields key, value, key, value. For example,
            // "msg_code=100&pay_status=102" gives four items read in pairs, and a repeated key
            // keeps its last value. An odd item count makes keyandvalue[i + 1] throw
            // ArrayIndexOutOfBoundsException.
            String[] keyandvalue = retInfo.split("&|=");
        	
            for (int i = 0; i < keyandvalue.length; i += 2)
            {
            	map.put(keyandvalue[i], keyandvalue[i + 1]);            	
            }
            
            int msgstatus = 0;
            // A missing msg_code hands null to parseInt, which throws NumberFormatException.
            msgstatus = Integer.parseInt(map.get(STRING_MSG_CODE));
            
            if (msgstatus == 100)
            {            	
            	if (map.get(STRING_PAY_STATUS) != null)
                {
            		// Once pay_status is present, pay_price must be too, or parseInt throws;
            		// error_code is optional and defaults to 0.
            		int payStatus = Integer.parseInt((String)map.get(STRING_PAY_STATUS));
                	int payprice = Integer.parseInt((String)map.get(STRING_PAY_PRICE));
                	int errcode = 0;
                	if (map.get(STRING_ERROR_CODE) != null)
                	{
                		errcode = Integer.parseInt((String)map.get(STRING_ERROR_CODE));
                	}                	
                	
                	// Only status 102 reaches payResultHandle; any other status is parsed and then
                	// ignored.
                	switch (payStatus)
                	{
                	case 102: //发放道具
                		payResultHandle(payprice,payStatus);
                		break;                		               	
                	}
                }  
            }
            else
            {
            	int errcode = 0;            	
            	errcode = Integer.parseInt((String)map.get(STRING_ERROR_CODE));
                          	
            }
        }
	}
	
	/**
	 * The credit is chosen by payactivity.mPropId, not by payPrice. For example, prop id 4 calls
	 * updateUserAccout(5000, 0, 0, 0, 0, 0, 0), while an unknown id credits nothing but still runs
	 * the callbacks and billing below.
	 */
	private void payResultHandle(int payPrice,int state){
		//展示过以后,再加上道具
		DataHelper dataHelpter = new DataHelper(Director.getInstance().getContext());
		Context activity = (Activity)Director.getInstance().getContext();
    	switch (Integer.parseInt(payactivity.mPropId)) {			    	
    	case 1:
    		BaseLayer.setShowGiftEx();
    		dataHelpter.updateUserAccout(1500, 100, 0, 0, 15, 0, 15);
    		
    		break;    	
    	case 2:
    		//过所有关卡
    		dataHelpter.activeAllLevel();
    		dataHelpter.updateUserAccout(1000, 50, 0, 0, 4, 0, 4);
    		if(payactivity.userAccountOperate != null){
    			payactivity.userAccountOperate.refreshAccount();
    		}
    		break;
    		
    	case 3:			    
    		dataHelpter.updateUserAccout(2100, 0, 0, 0, 0, 0, 0);
    		break;
    	case 4:			   
    		dataHelpter.updateUserAccout(5000, 0, 0, 0, 0, 0, 0);
    		break;			    	
    	case 5:			   
    		dataHelpter.updateUserAccout(8000, 50, 0, 0, 4, 0, 4);
    		break;			    	
    	case 6:			   
    		dataHelpter.updateUserAccout(15000, 100, 0, 0, 6, 0, 6);
    		break;
    	case 7:			    
    		dataHelpter.updateUserAccout(0, 110, 0, 0, 0, 0, 0);
    		break;
    	case 8:			    
    		dataHelpter.updateUserAccout(0, 250, 0, 0, 0, 0, 0);
    		break;
    	case 9:			    
    		dataHelpter.updateUserAccout(1000, 400, 0, 0, 4, 0, 4);
    		break;	
    	case 10:			    
    		dataHelpter.updateUserAccout(1500, 800, 0, 0, 6, 0, 6);
    		break;
    	default:			   
    		break;
    	}  
    	if(payactivity.userAccountOperate != null){
    		payactivity.userAccountOperate.userAccountOperate(0, 0, 0);
		}
    	if(payactivity.gameDialogCallBack != null){
    		payactivity.gameDialogCallBack.operate(4);
		}
    	Time t=new Time();
    	t.setToNow(); // 取得系统时间。
    	
    	// The check value is the first two characters of Connect.MD5 over "002" plus project item,
    	// cid, pid, IMSI and device id. These are the same fields, in the same order, that open
    	// billingstr.
    	String md5 = Tools.PROJECT_ITEM + dataHelpter.getCustomInfo().getCid() + dataHelpter.getCustomInfo().getPid() + Tools.getImsi(activity)+Tools.getDeviceId(activity);
    	md5 = Connect.MD5("002"+md5).substring(0,2); 
    			        
    	// The record is "002#" followed by twelve &-separated fields: project item, cid, pid,
    	// IMSI, device id, order id, prop id, price, status, local time as year-month-day
    	// hour:minute:second, BILLING_ID and the check value. It is stored through DataHelper
    	// before Connect.startSend is called.
    	String billingstr = "002#"                      //计费拼装用
    	+ Tools.PROJECT_ITEM + "&"
    	+ dataHelpter.getCustomInfo().getCid() + "&"    //复合渠道编号
    	+ dataHelpter.getCustomInfo().getPid() + "&"    //用户标识
    	+ Tools.getImsi(activity) + "&"                          //手机imsi号
    	+ Tools.getDeviceId(activity) + "&"                          //手机识别码
    	+ payactivity.mOrderId + "&"                     //流水号
    	+ payactivity.mPropId + "&"                         //计费点
    	+ payPrice + "&"                         //计费金额
    	+ state +"&"                             //支付状态
    	+ t.format("%Y-%m-%d %H:%M:%S") + "&"               //订单生成时间
    	+ Tools.BILLING_ID + "&"                 //专用于计费表的唯一编码
    	+ md5;                         //md5验证码

        dataHelpter.addBillingRecord(billingstr);
	    	
        Connect.startSend(activity);
	}
}
