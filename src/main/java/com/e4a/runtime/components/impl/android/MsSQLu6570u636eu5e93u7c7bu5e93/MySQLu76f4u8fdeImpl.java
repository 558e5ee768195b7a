/*
 * Wraps one JDBC connection to a MySQL server as a component whose operations run SQL built from
 * their arguments. Each operation has a _同步 form that runs on the calling thread and returns its
 * result, and a plain form that runs the _同步 form on a new thread. The plain form posts the result
 * to the handler with a message code, and the handler calls the matching 完毕 method, which
 * dispatches an event of the same name. The shared con field is replaced under the write lock
 * (connect, disconnect) and used under the read lock (statements, queries), so statements may
 * overlap each other but not a connection change. Before a connection exists, statements return
 * false and queries return an empty collection.
 */
package com.e4a.runtime.components.impl.android.MsSQLu6570u636eu5e93u7c7bu5e93;

import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.variants.ArrayVariant;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MySQLu76f4u8fdeImpl extends ComponentImpl implements MySQLu76f4u8fde{
    static {
        try {
            // Loading the driver class registers it with DriverManager; if this fails the error is
            // only printed, and 连接数据库_同步 will then fail and return false.
            Class.forName("com.mysql.jdbc.Driver");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Null until 连接数据库_同步 succeeds and again after 断开连接_同步 closes it.
     */
    private Connection con=null;

    private ReadWriteLock lock=new ReentrantReadWriteLock();

    /**
     * A Handler built without a Looper binds to the thread that creates this component, so every
     * 完毕 event fires on that thread, not on the worker threads.
     */
    private Handler handler=new Handler(){
    	@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case 1:
				连接数据库完毕((boolean) msg.obj);
				break;
			case 2:
				查询记录完毕((u96c6u5408) msg.obj);
				break;
			case 3:
				修改记录完毕((boolean) msg.obj);
				break;
			case 4:
				添加记录完毕((boolean) msg.obj);
				break;
			case 5:
				删除记录完毕((boolean) msg.obj);
				break;
			case 6:
				执行语句完毕((boolean) msg.obj);
				break;
			case 7:
				执行查询类SQL完毕((u96c6u5408) msg.obj);
				break;
			case 8:
				断开连接完毕((boolean) msg.obj);
				break;
			default:
				break;
			}
    	}
    };

	public MySQLu76f4u8fdeImpl(ComponentContainer container) {
        super(container);
    }

	@Override
	public void 修改记录(final String 表名, final String 字段更改, final String 满足条件) {
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				Message msg=new Message();
				msg.what=3;
				msg.obj=修改记录_同步(表名, 字段更改, 满足条件);
				handler.sendMessage(msg);
			}
		};
		
		// Every call starts its own thread and two calls are not ordered, so work that needs the
		// connection should wait for the 连接数据库完毕 event.
		new Thread(run).start();
	}

	@Override
	public boolean 修改记录_同步(final String 表名, final String 字段更改, final String 满足条件) {
		// Arguments are pasted in verbatim, so ("t", "name='a'", "id=3") gives "UPDATE t SET
		// name='a' WHERE id=3".
		String Sql = "UPDATE " + 表名 + " SET " + 字段更改 + " WHERE " + 满足条件;
		return 执行语句_同步(Sql);
	}

	@Override
	public void 修改记录完毕(boolean 修改结果) {
		EventDispatcher.dispatchEvent(this, "修改记录完毕", 修改结果);
	}

	@Override
	public void 删除记录(final String 表名, final String 满足条件) {
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				Message msg=new Message();
				msg.what=5;
				msg.obj=删除记录_同步(表名, 满足条件);
				handler.sendMessage(msg);
			}
		};
		
		new Thread(run).start();
	}

	@Override
	public boolean 删除记录_同步(final String 表名, final String 满足条件) {
		String Sql = "DELETE FROM " + 表名 + " WHERE " + 满足条件;
		return 执行语句_同步(Sql);
	}

	@Override
	public void 删除记录完毕(boolean 删除结果) {
		EventDispatcher.dispatchEvent(this, "删除记录完毕", 删除结果);
	}

	@Override
	public void 执行查询类SQL(final String SQL语句) {
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				Message msg=new Message();
				msg.what=7;
				msg.obj=执行查询类SQL_同步(SQL语句);
				handler.sendMessage(msg);
			}
		};
		
		new Thread(run).start();
	}

	@Override
	public u96c6u5408 执行查询类SQL_同步(String SQL语句) {
		// Returned even when there is no connection or the query throws; rows read before an
		// exception stay in it.
		u96c6u5408 listItem = new u96c6u5408();
		lock.readLock().lock();
		Statement Sta = null;
		if (null!=con) {
			try {
				// 创建一个状态
				Sta = con.createStatement();
				// 执行SQL
				ResultSet Rst = Sta.executeQuery(SQL语句);
				// 取出列数
				int cCount = Rst.getMetaData().getColumnCount();
				while (Rst.next()) {
					int i = 0;
					String[] strs = new String[cCount];
					// JDBC 列号从 1 开始
					while (i < cCount) {
						// The index uses i before the increment and getString uses it after, so
						// JDBC columns 1..cCount land in strs[0..cCount-1].
						strs[i++] = Rst.getString(i);
					}
					ArrayVariant var = ArrayVariant.getArrayVariant(strs);
					listItem.加入项目(var);
				}
				Rst.close();
				Sta.close();
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
		lock.readLock().unlock();
		return listItem;
	}

	@Override
	public void 执行查询类SQL完毕(u96c6u5408 返回的查询结果) {
		EventDispatcher.dispatchEvent(this, "执行查询类SQL完毕", 返回的查询结果);

	}

	@Override
	public void 执行语句(final String SQL语句) {
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				Message msg=new Message();
				msg.what=6;
				msg.obj=执行语句_同步(SQL语句);
				handler.sendMessage(msg);
			}
		};
		
		new Thread(run).start();
	}

	@Override
	public boolean 执行语句_同步(String SQL语句) {
		// Stays -1 when there is no connection or executeUpdate throws; a row count of 0 still
		// counts as success, so a DELETE matching nothing returns true.
		int Result = -1;
		// 声明状态
		Statement Sta = null;
		lock.readLock().lock();
		if (null!=con) {
			try {
				// 创建一个状态
				Sta = con.createStatement();
				// 执行SQL
				Result = Sta.executeUpdate(SQL语句);
				Sta.close();
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
		lock.readLock().unlock();
		if (Result >= 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void 执行语句完毕(boolean 返回的执行结果) {
		EventDispatcher.dispatchEvent(this, "执行语句完毕", 返回的执行结果);
	}

	@Override
	public void 断开连接() {
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				Message msg=new Message();
				msg.what=8;
				msg.obj=断开连接_同步();
				handler.sendMessage(msg);
			}
		};
		
		new Thread(run).start();
	}

	@Override
	public boolean 断开连接_同步() {
		boolean isOK=false;
		// Waits until running statements release their read locks, so con is never closed under
		// them.
		lock.writeLock().lock();
		try {
			if(null!=con){
				con.close();
				con=null;
			}
			// Also true when there was no connection to close.
			isOK=true;
		} catch (Throwable th) {
			th.printStackTrace();
		}
		lock.writeLock().unlock();
		return isOK;
	}

	@Override
	public void 断开连接完毕(boolean 断开连接结果) {
		EventDispatcher.dispatchEvent(this, "断开连接完毕", 断开连接结果);

	}

	@Override
	public void 查询记录(final String 表名, final String 欲取得字段名, final String 满足条件) {
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				Message msg=new Message();
				msg.what=2;
				msg.obj=查询记录_同步(表名, 欲取得字段名, 满足条件);
				handler.sendMessage(msg);
			}
		};
		
		new Thread(run).start();
	}

	@Override
	public u96c6u5408 查询记录_同步(String 表名, String 欲取得字段名, String 满足条件) {
		String SqlStr = "SELECT ";
		// ("t", "", "") gives "SELECT * FROM t", and ("t", "id,name", "id>2") gives "SELECT
		// id,name FROM t WHERE id>2".
		if (欲取得字段名.equals("")) {
			SqlStr = SqlStr + "*";
		} else {
			SqlStr = SqlStr + 欲取得字段名;
		}
		SqlStr = SqlStr + " FROM " + 表名;
		if (满足条件.equals("")) {
			SqlStr = SqlStr + "";
		} else {
			SqlStr = SqlStr + " WHERE " + 满足条件;
		}
		return 执行查询类SQL_同步(SqlStr);
	}

	@Override
	public void 查询记录完毕(u96c6u5408 返回的查询结果) {
		EventDispatcher.dispatchEvent(this, "查询记录完毕", 返回的查询结果);
	}

	@Override
	public void 添加记录(final String 表名, final String 字段名, final String 字段值) {
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				Message msg=new Message();
				msg.what=4;
				msg.obj=添加记录_同步(表名, 字段名, 字段值);
				handler.sendMessage(msg);
			}
		};
		
		new Thread(run).start();
	}

	@Override
	public boolean 添加记录_同步(String 表名, String 字段名, String 字段值) {
		// Values go in as written, so quoting is up to the caller: ("t", "a,b", "1,'x'") gives
		// "INSERT INTO t ( a,b ) VALUES ( 1,'x' )".
		String SqlStr = "INSERT INTO " + 表名 + " ( " + 字段名 + " ) VALUES ( " + 字段值 + " )";
		return 执行语句_同步(SqlStr);

	}

	@Override
	public void 添加记录完毕(boolean 添加结果) {
		EventDispatcher.dispatchEvent(this, "添加记录完毕", 添加结果);
	}

	@Override
	public void 连接数据库(final String 数据库地址, final String 用户名, final String 密码, final String 数据库名称) {
		Runnable run = new Runnable() {
			
			@Override
			public void run() {
				Message msg=new Message();
				msg.what=1;
				msg.obj=连接数据库_同步(数据库地址, 用户名, 密码, 数据库名称);
				handler.sendMessage(msg);
			}
		};
		
		new Thread(run).start();
	}

	@Override
	public boolean 连接数据库_同步(String 数据库地址, String 用户名, String 密码, String 数据库名称) {
		boolean isOK=false;
		lock.writeLock().lock();
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + 数据库地址 + "/" + 数据库名称, 用户名, 密码);
			isOK=true;
		} catch (Throwable th) {
			th.printStackTrace();
		}
		lock.writeLock().unlock();
		return isOK;
	}

	@Override
	public void 连接数据库完毕(boolean 连接结果) {
		EventDispatcher.dispatchEvent(this, "连接数据库完毕", 连接结果);
	}
}
