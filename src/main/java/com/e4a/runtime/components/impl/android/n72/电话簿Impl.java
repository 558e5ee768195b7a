/*
 * Reads and edits the device contacts through the Android ContentResolver. The query methods
 * return newline-joined text lines: "id-name-phone" for raw contacts and group members,
 * "name-number" for contacts, and "id-title" for groups. The write methods create groups, add a
 * raw contact to a group, add a contact, and delete one by display name. 取电话簿信息2 queries on a
 * worker thread and stores the result in 电话簿信息 before posting message 0. The handler then reads
 * that field and fires 取电话簿信息完毕.
 */
package com.e4a.runtime.components.impl.android.n72;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.variants.ArrayVariant;

public class 电话簿Impl extends ComponentImpl implements 电话簿 {
    public 电话簿Impl ( ComponentContainer container ) {
        super ( container );
    }

    @Override
	public void 删除手机联系人(String 联系人名称)
	{
		ContentResolver resolver;
		int rawContactId;
		try
		{
			resolver = mainActivity.getContext().getContentResolver();
			// The first matching raw contact supplies the id used to clear its Data rows; if
			// nothing matches, nothing is deleted.
			Cursor cursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { "_id" }, "display_name=?", new String[] { 联系人名称 }, null);
			if (cursor.moveToFirst())
			{
				rawContactId = cursor.getInt(0);

				// This removes every raw contact with the name, but the Data delete below uses
				// only the first id found. Any exception, including from a null cursor, is
				// swallowed, so failures are silent.
				resolver.delete(ContactsContract.RawContacts.CONTENT_URI, "display_name=?", new String[] { 联系人名称 });

				resolver.delete(ContactsContract.Data.CONTENT_URI, "raw_contact_id=?", new String[] { rawContactId + "" });
			}
			cursor.close();
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public String 取分组联系人(String 分组ID) {
		int raw_contact_id;

		String[] projection = { "raw_contact_id" };// 用于查询联系人的ID
		ContentResolver resolver1 = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver();
		// 分组ID is parsed to int and back, so "07" matches group 7, and non-numeric text throws
		// NumberFormatException to the caller. Each row is one group membership, and data1 holds
		// the group id.
		Cursor jhlxr = resolver1.query(ContactsContract.Data.CONTENT_URI, projection,
				"data1=? and mimetype='vnd.android.cursor.item/group_membership'", new String[] { Integer.parseInt(分组ID) + "" }, "data1 asc");
		String s = "";
		String phone ="";// 电话// 联系人的
		String name ="";// 姓名// 联系人的
		while (jhlxr.moveToNext()) {
			// 得到联系人ID
			int contactId = raw_contact_id = jhlxr.getInt(jhlxr.getColumnIndex("raw_contact_id"));
			String n1 = Integer.toString(raw_contact_id);
			// 得到Uri
			ContentResolver resolver2 = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver();
			Uri uri = ContactsContract.Data.CONTENT_URI;
			// 查询数据的条件
			String selection = ContactsContract.Data.RAW_CONTACT_ID + "=?";
			String selectionArgs[] = { contactId + "" };
			String sortOrder = null;
			// 获得联系人信息的Cursor
			Cursor cursor2 = resolver2.query(uri, null, selection, selectionArgs, sortOrder);
			phone = "";// 电话// 联系人的
			name = "";// 姓名// 联系人的
			// Each Data row of the raw contact is checked by mimetype. If a contact has several
			// numbers or name rows, the last one read wins.
			while (cursor2.moveToNext()) {
				// 取出号码
				String datax = cursor2.getString(cursor2.getColumnIndex(ContactsContract.Data.DATA1));
				// 取出姓名和号码
				String mimetype = cursor2.getString(cursor2.getColumnIndex(ContactsContract.Data.MIMETYPE));
				if (mimetype.equals("vnd.android.cursor.item/phone_v2")) {
					phone = datax;
				} else if (mimetype.equals("vnd.android.cursor.item/name")) {
					name = datax;
				}
			}
			// 关闭Cursor
			cursor2.close();
			// An empty s means no line has been written yet, so the newline goes only between
			// entries. For example, ids 3 and 5 give "3-Ann-555\n5-Bob-".
			if(!"".equals(s)){
				s = s+"\n"+n1+ "-" + name + "-" + phone ;
			}else{
				s = n1+ "-" + name + "-" + phone ;
			}
		}
		// 关闭Cursor
		jhlxr.close();
		return s;

	}

	@Override
	public String 取手机联系人() {

		ContentResolver cr = null; // 解析类对象    //ContentProvider内容提供者
		String jhlxr_raw_contact_id ;// 手机里所有联系人配置的ID
		String phone ="";// 电话// 联系人的
		String name ="";// 姓名// 联系人的
		String s = "";
		cr = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver();
		// All raw contacts are listed, including those with no name or number; these appear as
		// lines like "8--".
		Cursor jhlxr = cr.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { "_id" }, null, null, null);
		while (jhlxr.moveToNext()) {// 分别取出每个联系人信息
			int  i= jhlxr.getInt(0);
			jhlxr_raw_contact_id = Integer.toString(jhlxr.getInt(0));
			// 得到Uri
			cr = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver();
			Uri uri = ContactsContract.Data.CONTENT_URI;
			// 查询数据的条件
			String selection = ContactsContract.Data.RAW_CONTACT_ID + "=?";
			String selectionArgs[] = { i + "" };
			String sortOrder = null;
			// 获得联系人信息的Cursor
			Cursor cursor2 = cr.query(uri, null, selection, selectionArgs, sortOrder);
			phone ="";// 电话// 联系人的
			name ="";// 姓名// 联系人的
			while (cursor2.moveToNext()) {
				// 取出号码
				String datax = cursor2.getString(cursor2.getColumnIndex(ContactsContract.Data.DATA1));
				// 找到Phone的类型
				String mimetype = cursor2.getString(cursor2.getColumnIndex(ContactsContract.Data.MIMETYPE));
				if (mimetype.equals("vnd.android.cursor.item/phone_v2")) {
					phone = datax;
				} else if (mimetype.equals("vnd.android.cursor.item/name")) {
					name = datax;
				}
			}
			// 关闭Cursor
			cursor2.close();
			if(!"".equals(s)){
				s = s+"\n"+jhlxr_raw_contact_id+ "-" + name + "-" + phone ;
			}else{
				s = jhlxr_raw_contact_id + "-" + name + "-" + phone ;
			}
		}
		jhlxr.close();
		return s;
		
	}

	@Override
	public String 取电话簿信息() {
		// 查询 Contacts表
		ContentResolver cr = null; // 解析类对象
		// 查 sql from table
		cr = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver();
		Cursor localContacts = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		String phoneNum="";
		String contactName="";
		String s="";

		// If the query returns null, the result is "".
		if(localContacts != null){
			while (localContacts.moveToNext())
			{
				contactName = localContacts.getString(localContacts.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));//联系人名字
				String contactId = localContacts.getString(localContacts.getColumnIndex(ContactsContract.Contacts._ID));//联系人id
				// The contact id is concatenated into the WHERE clause rather than passed as an
				// argument. Only contacts with at least one phone row add lines, one line per
				// number, so a contact with two numbers appears twice.
				String selection  =ContactsContract.CommonDataKinds.Phone.CONTACT_ID+"="+contactId ;
				Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null, // Which columns to return.
						selection, // WHERE clause.
						null, // WHERE clause value substitution
						null);
				while(phones.moveToNext()){
					phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));//联系方式
					if(!"".equals(s)){
						s = s+"\n"+contactName + "-" + phoneNum ;
					}else{
						s = contactName + "-" + phoneNum ;
					}
				}
				phones.close();
			} localContacts.close();
		}
		return s;

	}

    /**
     * This is set by the worker thread in 取电话簿信息2 just before it posts message 0, and read by the
     * handler when that message runs.
     */
    private u96c6u5408 电话簿信息;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the component.
     * handleMessage, and so the event, runs there rather than on the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    取电话簿信息完毕(电话簿信息);
                    break;
            }
        }
    };

    @Override
    public void 取电话簿信息2() {
        // This does the same walk as 取电话簿信息, but each number becomes a two-element array [name,
        // number] in the collection instead of a text line.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ContentResolver resolver= u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver();
                Cursor cursor= resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

                u96c6u5408 电话簿= new u96c6u5408();

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String display_name= cursor.getString(cursor.getColumnIndex("display_name"));
                        String contact_id= cursor.getString(cursor.getColumnIndex("_id"));

                        Cursor phones= resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                "contact_id=" + contact_id, null, null);

                        while (phones.moveToNext()) {

                            String data1= phones.getString(phones.getColumnIndex("data1"));
                            电话簿.加入项目(ArrayVariant.getArrayVariant(new String[]{display_name,data1}));

                        }
                        phones.close();
                    }
                    cursor.close();
                }

                //发送消息，更新主界面
                Message msg = new Message();
                msg.what = 0;
                // The field must be assigned before sendMessage, or the handler could read the
                // previous result.
                电话簿信息= 电话簿;
                handler.sendMessage ( msg );
            }
        };

        Thread thread = new Thread ( runnable );
        //开启线程，并在线程内部发送消息
        thread.start();
    }



    @Override
    public void 取电话簿信息完毕( u96c6u5408 电话簿){
        // The whole collection is the single event argument.
        EventDispatcher.dispatchEvent ( this, "取电话簿信息完毕", new Object[] { 电话簿 } );
    }

	@Override
	public String 取联系人分组() {
		String s = "";
		Cursor cursor = null;
		// The null check in finally lets the cursor be closed even when the query or a read
		// throws; the exception still propagates.
		try {
			cursor = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver()
					.query(ContactsContract.Groups.CONTENT_URI, null, null, null, null);
			while (cursor.moveToNext()) {
				String id = Integer.toString(cursor.getInt(cursor.getColumnIndex("_id")));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				if(!"".equals(s)){
					s = s+"\n"+id+"-"+title;
				}else {
					s = id + "-" + title;
				}
			}
		}finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return s;
	}

	@Override
	public String 新建联系人分组(String 分组名称) {
		ContentValues values = new ContentValues();
		values.put("title", 分组名称);
		// Only the title is supplied; the provider fills the other group columns.
		Uri uri = u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, values);
		// The returned id is the last path segment of the new group's Uri, for use as 分组ID in the
		// group calls.
		long id = ContentUris.parseId(uri);
		return Long.toString(id);
	}

	@Override
	public void 添加分组联系人(String 分组ID, String 联系人ID) {
		ContentValues values = new ContentValues();
		// 联系人ID is the raw contact id and 分组ID the group id; both must parse as int or this throws
		// before any insert.
		values.put("raw_contact_id", Integer.parseInt(联系人ID));
		values.put("data1", Integer.parseInt(分组ID));
		// This mimetype and data1 value are what 取分组联系人 filters on, so the contact will then
		// appear in that group's list.
		values.put("mimetype", "vnd.android.cursor.item/group_membership");
		u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
	}

	@Override
	public void 添加手机联系人(String 姓名, String 号码) {
		ContentValues values;
		long rawContactId;
		try {
			values = new ContentValues();
			// An empty raw contact is inserted first to obtain the id that the name and phone rows
			// below attach to.
			Uri uri = mainActivity.getContext().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
			rawContactId = ContentUris.parseId(uri);

			// Empty arguments skip their row. With both empty, only the bare raw contact remains.
			if (!"".equals(姓名))
			{
			// values is reused for each insert, so it is cleared to drop the previous row's keys.
			values.clear();
			values.put("raw_contact_id", rawContactId);
			values.put("mimetype", "vnd.android.cursor.item/name");
			values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, 姓名);
			mainActivity.getContext().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
			}

			if (!"".equals(号码))
			{
			values.clear();
			values.put("raw_contact_id", rawContactId);
			values.put("mimetype", "vnd.android.cursor.item/phone_v2");
			values.put(ContactsContract.CommonDataKinds.Phone.DATA, 号码);
			// The number is always stored as a mobile number.
			values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
			mainActivity.getContext().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
			
			}
		}
		catch (Exception e)
		{
		}
	}
}
