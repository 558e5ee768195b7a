/*
 * Reads and writes plain-text NDEF data on NFC tags through Android foreground dispatch. 初始化
 * checks the platform, registers the component for the main activity's resume and new-intent
 * callbacks, and builds the pending intent and filters. onResume then enables dispatch on each
 * resume, and onNewIntent acts on each tag according to the mode chosen by 置读取模式 or 置写入模式. Read
 * text and write status strings are both reported through the single 读取到信息 event.
 */
package com.e4a.runtime.components.impl.android.n87;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Parcelable;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.io.IOException;

public class NFCImpl extends ComponentImpl implements NFC,mainActivity.OnResumeListener,mainActivity.OnNewIntentListener{

	public NFCImpl(ComponentContainer container) {
		super(container);
	}

	/**
	 * Makes the launch intent get checked for a tag only on the first resume.
	 */
	private boolean isFirst = true;
	private NfcAdapter nfc;
	// 用来表示那种类型的NDEF消息将被分派
	private IntentFilter[] mFilters;
	// 匹配的类型
	private String[][] mTechLists;
	private PendingIntent pendingIntent;
	/**
	 * Both start false, so tags are ignored until a mode is chosen; the two setters keep them
	 * mutually exclusive.
	 */
	private boolean read=false;
	private boolean write=false;
	private String neirong=null;
	Context main=mainActivity.getContext();
	
	/**
	 * Wraps the stored text in one MIME record of type text/plain using the default charset; an
	 * empty string yields null, which onNewIntent turns into a prompt instead of a write.
	 */
	private NdefMessage getNoteAsNdef() {
        NdefMessage ndef_msg;
        if(neirong.equals("")){
        	  ndef_msg=null;
        }else{
        	  // convert to bytes
              byte[] textBytes = neirong.getBytes();
              
              byte[] type = "text/plain".getBytes();
              byte[] id = new byte[0];

              NdefRecord textRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA,type, id, textBytes);
              
              ndef_msg = new NdefMessage(new NdefRecord[] {textRecord});
        }
        return ndef_msg;
	}
	
	/**
	 * Each byte becomes two uppercase hex digits, high nibble first: 0x3C gives "3C", and byte -1
	 * is masked to 255 and gives "FF".
	 */
	public String ByteArrayToHexString(byte[] inarray) { // 转换函数
		int i, j, in;
		String[] hex = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A",
				"B", "C", "D", "E", "F" };
		String out = "";

		for (j = 0; j < inarray.length; ++j) {
			in = inarray[j] & 0xff;
			i = (in >> 4) & 0x0f;
			out += hex[i];
			i = in & 0x0f;
			out += hex[i];
		}
		return out;
	}

	@Override
	public void onNewIntent(Intent intent) {
		String action = intent.getAction();
		if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
		    byte[] myNFCID = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
		    String tagId = ByteArrayToHexString(myNFCID);
		}
        if (read==true&&write==false){
        	读取到信息( processIntent(intent));
        }
        if(write==true&&read==false){
        	Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);    
        	// The message is built from the text stored by 置写入模式 at the time the tag arrives.
        	NdefMessage data=getNoteAsNdef();
        	if(data!= null){
        		writeTag(data, tagFromIntent);
        	}else{
        		读取到信息( "请输入您要写入标签的信息");
        	}
        }
	}

	@Override
	public void onResume() {
		// nfc, pendingIntent and the filters must already be set; this listener is only registered
		// in 初始化's success branch, after which they are assigned.
		nfc.enableForegroundDispatch(mainActivity.getContext(), pendingIntent, mFilters, mTechLists);
		
		if (isFirst == true) {
			//第一次使用NFC的方式启动
			String action = u5e94u7528u64cdu4f5c.获取启动参数().getAction();
			if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
				读取到信息( processIntent(u5e94u7528u64cdu4f5c.获取启动参数()));
			}
			isFirst = false;

		}
	}



	public String processIntent(Intent intent) {
		Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
		// Only the first record of the first NDEF message is returned, decoded with the default
		// charset. A tag without an NDEF message gives "".
		if (rawMsgs == null) return "";
		NdefMessage msg = (NdefMessage) rawMsgs[0];
		NdefRecord[] records = msg.getRecords();
		return new String(records[0].getPayload());
	}
	
    boolean writeTag(NdefMessage message, Tag tag) {
        // Size of the serialized message, compared against the tag's capacity before writing.
        int size = message.toByteArray().length;
        try {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();           
                if (!ndef.isWritable()) {
                	读取到信息("标签不允许写入");
                    return false;
                }

                if (ndef.getMaxSize() < size) {
                	读取到信息( "写入信息超出容量");
                    return false;
                }

                ndef.writeNdefMessage(message);
                读取到信息("写入信息成功");
                return true;
            } else {
                // Tags without Ndef support are tried as formattable, so an unformatted tag is
                // formatted with the message in one step.
                NdefFormatable format = NdefFormatable.get(tag);
                if (format != null) {
                    try {
                        format.connect();
                        format.format(message);
                        读取到信息( "格式化标签并且写入信息");
                        return true;
                    } catch (IOException e) {
                    	读取到信息( "格式化标签失败");
                        return false;
                    }
                } else {
                	读取到信息("标签不支持NDEF");
                    return false;
                }
            }
        } catch (Exception e) {
        	// Any other failure on the Ndef path is reported here and falls through to return
        	// false.
        	读取到信息( "写入信息失败");
        }

        return false;
    } 

	@Override
	public int 初始化() {
		// Return codes: 1 when the API level is below 10 or no adapter exists, 2 when NFC is
		// turned off, 3 when ready.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.GINGERBREAD_MR1) return 1;//版本过低需安卓2.3以上
        nfc = NfcAdapter.getDefaultAdapter(main);
         
        if (nfc == null) return 1;//设备不支持NFC
        else if(!nfc.isEnabled()) return 2;//未打开NFC
        else{
			mainActivity.getContext().addOnResumeListener(this);
			mainActivity.getContext().addOnNewIntentListener(this);
			// Targets the main activity's own class with SINGLE_TOP so a tag intent reaches the
			// existing instance through onNewIntent instead of starting a new one.
			pendingIntent = PendingIntent.getActivity(
					main,
					0,
					new Intent(main, main.getClass())
							.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
					0);
			// 表示一个IntentFilter请求，如果TASGS对象的数据信息与一个TagTechnology 对象所用的数据类型匹配那么这请求将被满足
			IntentFilter tech = new IntentFilter(
					NfcAdapter.ACTION_TECH_DISCOVERED);
			tech.addCategory("*/*");
            mFilters = new IntentFilter[] {tech,};
            // Each inner array is a set of technologies that must all be present, and the outer
            // array is alternatives, so a tag matches with either MifareClassic or NfcA.
            mTechLists = new String[][] { 
            		new String[] { MifareClassic.class.getName() },
            		new String[] { NfcA.class.getName() } 
            		};
            return 3;
        }
	}

	@Override
	public void 置写入模式(String 内容) {
		neirong=内容;
		read=false;
		write=true;
	}

	@Override
	public void 置读取模式() {
		read=true;
		write=false;
	}

	@Override
	public void 读取到信息(String 内容) {
		  EventDispatcher.dispatchEvent(this, "读取到信息",内容);
	}

}
