/*
 * At construction the component registers for incoming SMS broadcasts, for the sent and delivered
 * broadcasts of its own sends, and for changes under the inbox URI, and it turns each into a
 * component event. Inbox changes pass from the content observer to smsHandler, which then calls
 * 收件箱改变 on the handler's thread. The public methods query, update, insert and delete rows of the
 * SMS content provider through the global context. Reads return a collection in which each row is
 * an array of number, formatted time, body and _id. 发送短信 puts the number and text into its pending
 * intents so the status receivers can report them back.
 */
package com.e4a.runtime.components.impl.android.n71;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.variants.ArrayVariant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class u77edu4fe1Impl extends ComponentImpl implements u77edu4fe1  {
    /**
     * Handler() binds to the Looper of the thread that builds the component, so 收件箱改变 runs on that
     * thread whenever the observer posts message 1.
     */
    private Handler smsHandler;
    private BroadcastReceiver mReceiver1;
    private BroadcastReceiver mReceiver3;
    private BroadcastReceiver mReceiver4;
    private SmsObserver smsObserver;
    /**
     * Request-code counter for 发送短信. It is raised before each send so every send's PendingIntents
     * are distinct from earlier ones.
     */
    private int pend_times = 0;

    public u77edu4fe1Impl(ComponentContainer container) {
        super(container);
        smsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    收件箱改变();
                }
            }
        };
        startSmsReceiver();
        // This call must come after smsHandler is assigned, because the observer both delivers its
        // callbacks through the handler and posts message 1 to it.
        startSmsDatabaseObserver();
        startSendStatusReceiver();
        startDeliveryStatusReceiver();
    }

    /**
     * Each change notification becomes one message 1 posted to smsHandler. The constructor's
     * context argument is not kept.
     */
    private class SmsObserver extends ContentObserver {


        public SmsObserver(Context context, Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            smsHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Walks every row from first to last and builds an array for each in the fixed order number,
     * formatted time, body, _id. The date column holds epoch milliseconds as text. An empty cursor
     * gives an empty collection. The cursor is closed here, so callers must not use it afterwards.
     */
    private u96c6u5408 processResults(Cursor row) {
        u96c6u5408 smsArray = new u96c6u5408();
        if (row.moveToFirst()) {

            // Column indices are looked up once per query. The person column that callers request
            // is never read.
            int colmID = row.getColumnIndex("_id");
            int colmPhone = row.getColumnIndex("address");
            int colmDate = row.getColumnIndex("date");
            int colmBody = row.getColumnIndex("body");


            do {


                String strPhone = row.getString(colmPhone);

                SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
                Date msgTime = new Date(Long.parseLong(row.getString(colmDate)));
                String strDate = sdf.format(msgTime);

                String strBody = row.getString(colmBody);

                String strId = row.getString(colmID);

                smsArray.加入项目(ArrayVariant.getArrayVariant(new String[]{strPhone, strDate, strBody,strId}));
            } while (row.moveToNext());
        }
        row.close();

        return smsArray;
    }

    //订阅短信收件箱..........................................................................................................


    private void startSmsReceiver()
    {
        //..........接收新短信
        mReceiver1=new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if(intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED"))
                {
                    // Each PDU is decoded and reported separately, so a message that arrives as
                    // three parts raises 收到短信 three times, each time with one part's text.
                    Object[] msgObjs = (Object[]) intent.getExtras().get("pdus");
                    for(Object msgObj : msgObjs)
                    {
                        SmsMessage sms = SmsMessage.createFromPdu((byte[]) msgObj);
                        String phone = sms.getOriginatingAddress();
                        String msgText = sms.getMessageBody();
                        Date msgTime = new Date(sms.getTimestampMillis());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String strDate = sdf.format(msgTime);
                        收到短信(phone, strDate, msgText);
                    }
                }
            }
        };
        // MAX_VALUE priority asks to be called before lower-priority receivers when the broadcast
        // is ordered. This receiver never aborts the broadcast, so others still receive it.
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("android.provider.Telephony.SMS_RECEIVED");
        //---priority---
        filter1.setPriority(Integer.MAX_VALUE);
        u4e0au4e0bu6587u64cdu4f5c.取全局上下文().registerReceiver(mReceiver1, filter1);

    }
    //订阅短信发送结果..........................................................................................................


    private void startSendStatusReceiver() {
        //.........3.发短信,已发送结果反馈，状态回执
        mReceiver3 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent.getAction().equals("SENT_SMS_ACTION")) {
                    // RESULT_OK maps to status 1 and any other result code maps to status 2.
                    // Delivery reports use 3. The number and text come from the extras that 发送短信
                    // put into the intent.
                    switch(getResultCode()) {
                        case Activity.RESULT_OK:
                            短信发送完毕(1, intent.getStringExtra("SEND_SMS_NUM"), intent.getStringExtra("SEND_SMS_CONTENT"));
                            break;

                        default:
                            短信发送完毕(2, intent.getStringExtra("SEND_SMS_NUM"), intent.getStringExtra("SEND_SMS_CONTENT"));
                            break;
                    }
                    abortBroadcast();
                }
            }
        };

        //---create the intent filter---

        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("SENT_SMS_ACTION");

        //---register the receiver---
        u4e0au4e0bu6587u64cdu4f5c.取全局上下文().registerReceiver(mReceiver3, filter3);
    }


    //订阅短信状态..........................................................................................................

    private void startDeliveryStatusReceiver()
    {
        //.........4.发短信,已送达回执反馈
        mReceiver4=new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {

                if(intent.getAction().equals("DELIVERED_SMS_ACTION"))
                {
                    // Status 3 is raised for every delivery broadcast, and no result code is read.
                    短信发送完毕(3, intent.getStringExtra("SEND_SMS_NUM"), intent.getStringExtra("SEND_SMS_CONTENT"));
                    abortBroadcast();
                }}};

        IntentFilter filter4 = new IntentFilter();
        filter4.addAction("DELIVERED_SMS_ACTION");

        //---register the receiver---
        u4e0au4e0bu6587u64cdu4f5c.取全局上下文().registerReceiver(mReceiver4, filter4);
    }

    //..........................................................................................................
    private void startSmsDatabaseObserver()
    {
        //.............接收短信数据库监视，收件箱变动
        smsObserver=new SmsObserver(u4e0au4e0bu6587u64cdu4f5c.取全局上下文(),smsHandler);
        // The true flag also reports changes to URIs beneath the inbox, such as a single message
        // row.
        u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().registerContentObserver(
                Uri.parse("content://sms/inbox"), true, smsObserver);
    }

    //事件(收件箱改变)..........................................................................................................

    @Override
    public void 收件箱改变()
    {
        EventDispatcher.dispatchEvent(this, "收件箱改变");
    }
    //事件(收到短信)..........................................................................................................

    @Override
    public void 收到短信(final String 电话, final String 时间, final String 内容)
    {
        EventDispatcher.dispatchEvent(this, "收到短信", 电话, 时间, 内容);
    }
    //事件(短信发送完毕)..........................................................................................................

    @Override
    public void 短信发送完毕(final int 状态, final String 电话, final String 内容)
    {
        EventDispatcher.dispatchEvent(this, "短信发送完毕", 状态, 电话, 内容);
    }

    //读取短信..........................................................................................................

    //方法(设置短信为已读)..........................................................................................................
    @Override
    public void 设置短信为已读(final String 电话号码)
    {
        //设置sms为已读
        Cursor cur = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().query(
                Uri.parse("content://sms/inbox"),
                new String[] { "_id", "address", "read" },
                " address=? and read=?",
                new String[] { 电话号码, "0" }, "date desc");
        if (cur != null)
        {
            ContentValues values = new ContentValues();
            values.put("read", "1"); // 修改短信为已读模式

            // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
            // runs.
            cur.moveToFirst();
            while(!cur.isAfterLast())
            {
                // Rows are updated one by one by their own _id, so there is one provider update
                // per unread message from that number.
                u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().update(
                        Uri.parse("content://sms/inbox"),
                        values,
                        " _id=?",
                        new String[] { "" + cur.getInt(0) });

                cur.moveToNext();

            }
            cur.close();
        }

    }
    //方法(读取短信)..........................................................................................................

    @Override
    public u96c6u5408 读取短信(final int 短信类型)
    {

        String columns[] = {"_id", "address",
                "person", "date", "body"};
        String strUri = "";
        u96c6u5408 smsCursor = new u96c6u5408();
        String sql="";
        // 1 is the whole inbox, 2 the sent box, 3 unread inbox messages, 4 read inbox messages.
        // The selection is a raw where clause with no bound arguments.
        switch(短信类型) {
            case 1://收件箱全部短信
                strUri = "content://sms/inbox";
                sql=null;
                break;
            case 2:
                strUri = "content://sms/sent";
                sql=null;
                break;
            case 3:
                strUri = "content://sms/inbox";
                sql="read=0";
                break;
            case 4://已读短信
                strUri = "content://sms/inbox";
                sql="read=1";
                break;

        }

        try{
            // Results come back newest first. Only SQLiteException is caught, and it leaves the
            // empty collection to be returned.
            Cursor cur = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().query(Uri.parse(strUri), columns, sql, null,"date desc");
            smsCursor = processResults(cur);
        }
        catch(SQLiteException ex){

        }
        return smsCursor;
    }

    //方法(读取指定号码短信)..........................................................................................................

    @Override
    public u96c6u5408 读取指定号码短信(final String 电话号码)
    {

        String columns[] = {"_id", "address",
                "person", "date", "body"};
        u96c6u5408 smsCursor = new u96c6u5408();

        try{
            // The address must match exactly through a bound argument, so the number has to be
            // written as the provider stores it. Only the inbox is searched.
            Cursor cur = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().query(Uri.parse("content://sms/inbox"), columns,
                                                                "address=?",
                                                                new String[]{电话号码},"date desc");
            smsCursor = processResults(cur);
        }
        catch(SQLiteException ex){

        }
        return smsCursor;
    }


    //发送和删除短信..........................................................................................................

    //方法(发送短信)..........................................................................................................

    @Override
    public void 发送短信(final String 号码, final String 内容, final boolean 保存到电脑)
    {
        // If either value is empty, nothing is sent and no status event follows.
        if (号码.equals("") || 内容.equals(""))
        {
            return;
        }

        // The two intents below share this request code but have different actions, so they form
        // two separate PendingIntents. A new code for each send keeps FLAG_UPDATE_CURRENT from
        // replacing the extras of an earlier send that is still waiting for its reports.
        pend_times += 1;
        //...........3.发短信,已发送,消息出去了
        Intent  sentIntent = new Intent("SENT_SMS_ACTION");
        sentIntent.putExtra("SEND_SMS_NUM", 号码);
        sentIntent.putExtra("SEND_SMS_CONTENT",内容);
        PendingIntent sentPI=PendingIntent.getBroadcast( u4e0au4e0bu6587u64cdu4f5c.取全局上下文(), pend_times, sentIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        //..................4.已送达

        Intent deliveryIntent =new Intent("DELIVERED_SMS_ACTION");
        deliveryIntent.putExtra("SEND_SMS_NUM", 号码);
        deliveryIntent.putExtra("SEND_SMS_CONTENT",内容);
        PendingIntent deliverPI = PendingIntent.getBroadcast( u4e0au4e0bu6587u64cdu4f5c.取全局上下文(), pend_times, deliveryIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        SmsManager msg = SmsManager.getDefault();

            // 70 characters is the single-message limit for UCS-2 text. Longer text is split by
            // divideMessage, and the lists hold one sent intent and one delivery intent however
            // many parts there are.
            if(内容.length()>70)
            {
               ArrayList<String> msgs=msg.divideMessage(内容);
                ArrayList<PendingIntent> sentPIntent=new ArrayList<PendingIntent>();
                sentPIntent.add(sentPI);
                ArrayList<PendingIntent> deliveryPIntent=new ArrayList<PendingIntent>();
                deliveryPIntent.add(deliverPI);
                msg.sendMultipartTextMessage(号码,null,msgs,sentPIntent,deliveryPIntent);
            }
            else {
                msg.sendTextMessage(号码, null, 内容, sentPI, deliverPI);
            }

        // Inserts the text as type 2, the sent-box type, with the current time and read set to 0.
        // The insert happens whatever the later send result turns out to be.
        if (保存到电脑)
        {
            ContentValues values = new ContentValues();
            values.put("date", System.currentTimeMillis());
            values.put("read", 0);
            values.put("type", 2);
            values.put("address", 号码);
            values.put("body", 内容);
            u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().insert( Uri.parse("content://sms"), values);
        }

    }
    //方法(删除短信)..........................................................................................................

    @Override
    public void 删除短信(final String 电话号码)
    {
        // Deletes every row in all boxes whose address equals the number exactly.
        u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().delete(Uri.parse("content://sms"), "address=?", new String[]{电话号码});

    }
    //方法(删除指定索引短信)..........................................................................................................

    @Override
    public void 删除指定索引短信(String 索引)
    {
        // The index is the _id string, which is the fourth element of each array built by
        // processResults.
        u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().delete(Uri.parse("content://sms"), "_id=?", new String[]{索引});
    }
}
