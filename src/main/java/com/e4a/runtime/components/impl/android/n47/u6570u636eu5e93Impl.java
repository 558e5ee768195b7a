/*
 * Wraps a password-capable SQLite database. 打开 opens either an absolute file path directly or a
 * named database through AssetsDatabaseManager, and stores the handle in mDB. The other methods
 * act only while mDB is open and otherwise return defaults ("" , an empty collection, -1) or do
 * nothing. 查询 turns each result row into an array of column strings.
 */
package com.e4a.runtime.components.impl.android.n47;

import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.variants.ArrayVariant;
import com.sqlcrypt.database.AssetsDatabaseManager;
import com.sqlcrypt.database.Cursor;
import com.sqlcrypt.database.sqlite.SQLiteDatabase;

public class u6570u636eu5e93Impl  extends ComponentImpl  implements u6570u636eu5e93 {

	private SQLiteDatabase mDB = null;
	private AssetsDatabaseManager manager = null;


	public u6570u636eu5e93Impl (ComponentContainer container) {
		super(container);
		// The manager is initialised with the global context before it is fetched, as the
		// constructor requires.
		AssetsDatabaseManager.initManager(u4e0au4e0bu6587u64cdu4f5c.取全局上下文());
		manager = AssetsDatabaseManager.getManager();
	}
	
	
	
	//重置库密码
	//修改密码 (密码)
	@Override
	public void 修改密码(String password) {
		if (mDB != null && mDB.isOpen()){
			mDB.resetPassword(password);
		}
	}
	
	//取路径
	@Override
	public String 取路径() {
		if (mDB != null && mDB.isOpen()){

			return mDB.getPath();
		}else	
			return "";
	}
	
	
	//执行查询
	@Override
	public u96c6u5408 查询(String strSQL) {
		// Exceptions, such as bad SQL, are swallowed, so the collection comes back empty or
		// holding only the rows added before the failure.
		u96c6u5408 collection = new u96c6u5408();
		try {
			if (mDB != null && mDB.isOpen()){
				Cursor cursor = mDB.rawQuery(strSQL, null);
				int nRecord = cursor.getCount();
				int nCols = -1;
				
				if (nRecord > 0) {					
					cursor.moveToFirst();
						for(int i = 0 ; i < nRecord; i++){
							nCols = cursor.getColumnCount();
							String[]str  = new String[nCols];
							for (int j = 0; j < nCols; j++) {
								str[j] = cursor.getString(j);
							}
							collection.加入项目(ArrayVariant.getArrayVariant(str));
							cursor.moveToNext();
						}
				}  
				cursor.close();
			}
		} catch (Exception e) {
			
		}		
		return collection;
	}

	
	//关闭
	@Override
	public void 关闭() {
		// Closes every database the manager opened, then mDB in case it was opened from an
		// absolute path.
		manager.closeAllDatabase();
		if (mDB != null && mDB.isOpen()){
			mDB.close();
		}
	}
	
	//打开
	@Override
	public boolean 打开(String path, String pass) {
		if (mDB != null && mDB.isOpen()){
			mDB.close();
		}
		// A leading "/" marks an absolute file path. Any other name goes to the manager with the
		// password, and an exception from it returns false.
		if(path.startsWith("/")){
			//外部数据库
			mDB = SQLiteDatabase.openDatabase(path,pass,null,16);	
		}else{
			//内部数据库
			try {
				mDB = manager.getDatabase(path, pass);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}		
		}
		return mDB.isOpen();
	}

	
	//取记录数
	@Override
	public int 取记录数(String tablename) {
		// Stays -1 when no database is open, which sets it apart from an empty table's 0.
		int count = -1;
		if (mDB != null && mDB.isOpen()){
			Cursor cursor = mDB.query(tablename, null, null, null, null, null, null);
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}
	
	//执行
	@Override
	public void 执行(String strSQL) {
		if (mDB != null && mDB.isOpen()){
			mDB.execSQL(strSQL);
		}
	}

}
