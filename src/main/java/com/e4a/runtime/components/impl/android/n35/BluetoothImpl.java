/*
 * Wraps the default Bluetooth adapter as a component for discovery, pairing lists, connections and
 * data exchange. Discovery results arrive through a broadcast receiver registered in the
 * constructor, which records devices in foundDevices and raises 发现设备. Connections run on worker
 * threads. AcceptThread waits for incoming links after 置工作模式(1), and ConnectThread dials a device
 * chosen by 连接设备. mHandler is given to every worker thread and maps their message codes to
 * actions. On a successful connection it takes the socket from the thread that connected,
 * interrupts the other, and starts a ConnectedThread for I/O. Requests to enable Bluetooth or
 * become discoverable come back through onActivityResult as 蓝牙设置完毕 codes 1 to 4.
 */
package com.e4a.runtime.components.impl.android.n35;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.components.impl.android.n35.bluetooth.AcceptThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.ConnectThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.ConnectedThread;
import com.e4a.runtime.components.impl.android.n35.bluetooth.uuidUntil;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.variants.ArrayVariant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BluetoothImpl extends ComponentImpl  implements Bluetooth,mainActivity.OnActivityResultListener{
    /**
     * getDefaultAdapter returns null on hardware without Bluetooth. 是否存在 tests for that, but most
     * other methods call the adapter without a check.
     */
    BluetoothAdapter bluetoothAdapter =null;
    /**
     * Appended to by the broadcast receiver and replaced with an empty list by each 搜索设备 call;
     * 连接设备 searches it first.
     */
    List<BluetoothDevice> foundDevices = new ArrayList<BluetoothDevice>();     //已发现的设备
    /**
     * Rebuilt by 取已配对设备 and used both for the receiver's paired check and as the fallback list in
     * 连接设备.
     */
    List<BluetoothDevice> bondedDevices = new ArrayList<BluetoothDevice>();    //已经连接过的设备
    /**
     * Set by mHandler when a connection succeeds. 取已连接设备名称 and 取已连接设备地址 dereference it, so they
     * need a prior connection.
     */
    BluetoothSocket socket;     //一个Socket
    AcceptThread acceptThread;  //服务器线程
    ConnectThread connectThread;    //客户端线程
    /**
     * Stays null until a connection succeeds; while null, 发送数据 drops data silently.
     */
    ConnectedThread connectedThread;

    /**
     * Set by 置工作模式 and passed to every ConnectThread created afterwards.
     */
    private boolean isChat; //是否是聊天

    /**
     * Request codes that let onActivityResult tell the enable request from the discoverable
     * request.
     */
    private final static int BLUETOOH_OPEN =222;    //开启蓝牙
    private final static int BLUETOOH_DISCOVER = 333;   //可被发现

    private BroadcastReceiver mReceiver;
    private String devicename = "", deviceaddress = "";

    public BluetoothImpl(ComponentContainer container) {
        super(container);
        //取得蓝牙的适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //绑定广播接收消息
        broadcast();
        mainActivity.getContext().addOnActivityResultListener(this);
    }

    /**
     * Codes 1 to 3 are posted by the broadcast receiver and fall into the handler's default
     * branch, so they trigger nothing.
     */
    private static final int FOUND_DEVICE = 1;      //搜索到新设备
    private static final int START_DISCOVERY = 2;   //开始搜索
    private static final int FINISH_DISCOVERY = 3;  //结束搜索
    private static final int CONNECT_FAIL = 4;      //连接失败
    private static final int CONNECT_SUCCEED_P =5;  //连接成功（主动）
    private static final int CONNECT_SUCCEED_N = 6; //连接成功 （被动）
    private static final int RECEIVE_MSG = 7;       //接收消息
    private static final int SEND_MSG = 8;          //发送消息
    private static final int LOSE_CONNECT = 9;      //连接断开

    /**
     * 消息处理器
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Created without a Looper argument, the handler runs on the looper of the thread that
            // built the component, so events from worker threads reach listeners on that thread.
            // Message bundles carry a String[] under "address", with the name at index 0 and the
            // address at index 1.
            switch (msg.what) {
                case RECEIVE_MSG:
                    byte[] readBuf = msg.getData().getByteArray("byte");
                    String[] meg = msg.getData().getStringArray("address");
                    收到数据(readBuf, meg[0], meg[1]);
                    break;
                case SEND_MSG:
                    byte[] sendBuf = msg.getData().getByteArray("byte");
                    String[] sen_name = msg.getData().getStringArray("address");
                    发送完毕(sendBuf, sen_name[0], sen_name[1]);
                    break;
                case CONNECT_SUCCEED_P:     //主动与人连接
                    //取消服务器端
                    if (acceptThread != null) {
                        acceptThread.interrupt();   //中断掉
                    }
                    // An outgoing connection succeeded, so the socket comes from connectThread and
                    // the listening thread is interrupted.
                    socket = connectThread.getSocket(); //取得Socket
                    connectedThread = new ConnectedThread(socket, mHandler);
                    connectedThread.start();    //开启线程
                    String[] add = msg.getData().getStringArray("address");
                    // The last argument tells listeners how the link was made: 1 for outgoing, 2
                    // for incoming, 0 for failure.
                    连接完毕(true, add[0], add[1], 1);
                    break;
                case CONNECT_SUCCEED_N:     //被动与人连接
                    //取消客户端线程
                    if (connectThread != null) {
                        connectThread.interrupt();  //中断
                    }

                    // An incoming connection succeeded, so the socket comes from acceptThread
                    // instead.
                    socket = acceptThread.getSocket();  //取得Socket
                    connectedThread = new ConnectedThread(socket, mHandler);
                    connectedThread.start();    //开启线程
                    String[] name = msg.getData().getStringArray("address");
                    连接完毕(true, name[0], name[1], 2);
                    break;
                case CONNECT_FAIL:
                    //连接失败
                    连接完毕(false, "","",0);
                    break;
                case LOSE_CONNECT:
                    //丢失连接
                    连接断开();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 创建广播接收器
     */
    public void broadcast() {
        // One receiver handles all three discovery actions; it only reports to listeners and posts
        // codes the handler ignores.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //取得从广播中接收的信息
                String action = intent.getAction();

                //判断是否发现设备
                if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                    //取得设备
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    //添加到已发现的设备中
                    foundDevices.add(device);
                    //判断已发现的设备是不是已经配对过了
                    boolean isPaired = false;
                    // bondedDevices is refilled by 取已配对设备, which 搜索设备 calls before discovery
                    // starts; a found device counts as paired only if it is in that list, which is
                    // empty until then.
                    if (bondedDevices.contains(device)){
                        isPaired = true;
                    }

                    发现设备(device.getName(), device.getAddress(), isPaired);
                    //通知消息处理器（消息处理器中未处理）
                    mHandler.sendEmptyMessage(FOUND_DEVICE);
                } else if(action.equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                    //开始搜索时的提醒
                    mHandler.sendEmptyMessage(START_DISCOVERY);
                } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                    //全部搜索完毕时候的提醒
                    mHandler.sendEmptyMessage(FINISH_DISCOVERY);
                }
            }
        };

        // Three separate filters register the same receiver once per action.
        IntentFilter filter_found = new IntentFilter(BluetoothDevice.ACTION_FOUND);//找到设备
        IntentFilter filter_starta = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED);//开始扫描
        IntentFilter filter_finisha = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);//结束扫描

        //注册事件
        mainActivity.getContext().registerReceiver(mReceiver, filter_found);//找到设备
        mainActivity.getContext().registerReceiver(mReceiver, filter_starta);//开始扫描
        mainActivity.getContext().registerReceiver(mReceiver, filter_finisha);//结束扫描

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case BLUETOOH_OPEN:
                if (resultCode == Activity.RESULT_OK) {
                    //开启蓝牙成功
                    蓝牙设置完毕(1);
                } else {
                    //开启蓝牙失败
                    蓝牙设置完毕(2);
                }
                break;
            case BLUETOOH_DISCOVER:
                // The discoverable request returns the granted duration in seconds as its result
                // code. No duration is set here, so the default 120 means success, and any other
                // value, including a cancel, gives 4.
                if (resultCode == 120) {
                    //获取到了可检测
                    蓝牙设置完毕(3);
                } else {
                    //失败
                    蓝牙设置完毕(4);
                }
                break;
        }
    }

    @Override
    public void 停止搜索() {
        // Stops discovery without clearing foundDevices, so 连接设备 can still use the devices found
        // so far.
        bluetoothAdapter.cancelDiscovery();
    }

    @Override
    public void 关闭蓝牙() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.disable();
        }
    }

    @Override
    public void 发现设备(String deviceName, String deviceAddress, boolean isPair) {
        EventDispatcher.dispatchEvent(this, "发现设备",deviceName,deviceAddress,isPair);
    }

    @Override
    public void 发送完毕(byte[] data, String deviceName, String deviceAddress) {
        EventDispatcher.dispatchEvent(this, "发送完毕",data,deviceName,deviceAddress);
    }

    @Override
    public void 发送数据(byte[] data) {
        if (connectedThread != null) {
            connectedThread.write(data);
        }
    }

    @Override
    public String 取已连接设备名称() {
        // Throws if no connection has ever succeeded, because socket is still null.
        return socket.getRemoteDevice().getName();
    }

    @Override
    public String 取已连接设备地址() {
        return socket.getRemoteDevice().getAddress();
    }

    @Override
    public u96c6u5408 取已配对设备() {
        // As a side effect this replaces bondedDevices. Each returned item is a two-element array
        // [name, address], and an empty bonded set gives an empty collection.
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();

        bondedDevices = new ArrayList<BluetoothDevice>();

        u96c6u5408 it = new u96c6u5408();
        if (devices.size() > 0) {
            for(BluetoothDevice device : devices) {
                //加入数组

                bondedDevices.add(device);
                //加入设备名称和地址
                it.加入项目(ArrayVariant.getArrayVariant(new String[]{device.getName(),device.getAddress()}));
            }
        }
        return it;
    }

    @Override
    public String 取本机名称() {
        return bluetoothAdapter.getName();
    }

    @Override
    public String 取本机地址() {
        return bluetoothAdapter.getAddress();
    }

    @Override
    public void 开启蓝牙() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer comes back in onActivityResult under BLUETOOH_OPEN.
        mainActivity.getContext().startActivityForResult(intent, BLUETOOH_OPEN);   //开启那个Activity

    }

    @Override
    public void 打开蓝牙设置() {
        mainActivity.getContext().startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    @Override
    public void 搜索设备() {
        //先将已连接列表读出取
        取已配对设备();

        //取消搜索
        bluetoothAdapter.cancelDiscovery();

        //开始搜索
        bluetoothAdapter.startDiscovery();

        //用List来保存搜索到的设备
        foundDevices = new ArrayList<BluetoothDevice>();
    }

    @Override
    public void 收到数据(byte[] data, String deviceName, String deviceAddress) {
        EventDispatcher.dispatchEvent(this, "收到数据",data,deviceName,deviceAddress);
    }

    @Override
    public void 断开连接() {
        // The socket is closed but keeps its reference, so the name and address getters still read
        // the closed socket afterwards.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Each worker is interrupted and dropped so that a later connect or accept creates fresh
        // threads.
        try {
            if (connectThread != null) {
                connectThread.interrupt();  //请求中断
                connectThread = null;
            }
            if (connectedThread != null) {
                connectedThread.interrupt();
                connectedThread = null;
            }
            if (acceptThread != null) {
                acceptThread.interrupt();
                acceptThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean 是否存在() {
        if (bluetoothAdapter != null) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean 是否已开启() {
        return bluetoothAdapter.isEnabled();
    }

    @Override
    public void 置UUID(String uuid) {
        // Writes a static field of uuidUntil, shared by every component instance rather than
        // stored per object.
        uuidUntil.UUID =  uuid;
    }

    @Override
    public void 置可被发现() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        mainActivity.getContext().startActivityForResult(intent, BLUETOOH_DISCOVER);   //开启那个Activity
    }

    @Override
    public void 置工作模式(int mode) {
        // Mode 1 starts listening for incoming connections right away; any other value only clears
        // isChat and starts nothing.
        if(mode ==1){
            isChat=true;

            acceptThread = new AcceptThread(mHandler,bluetoothAdapter);
            //启动接听线程
            acceptThread.start();
        }else{
            isChat=false;
        }
    }

    @Override
    public boolean 置本机名称(String mrName) {
        // Returns the adapter's own result, which is false when the name could not be set.
        return bluetoothAdapter.setName(mrName);
    }

    @Override
    public void 蓝牙设置完毕(int state) {
        EventDispatcher.dispatchEvent(this, "蓝牙设置完毕",state);
    }

    @Override
    public void 连接完毕(boolean isConnectSucceed, String deviceName, String deviceAddress, int mode) {
        EventDispatcher.dispatchEvent(this, "连接完毕",isConnectSucceed,deviceName,deviceAddress,mode);
    }

    @Override
    public void 连接断开() {
        EventDispatcher.dispatchEvent(this, "连接断开");
    }

    @Override
    public void 连接设备(String deviceAddress) {
        // Lookup order: if any devices were found, only foundDevices is searched; otherwise
        // bondedDevices is. For example, after a search finds A and B, asking for bonded device C
        // does nothing. An unmatched address returns silently without a 连接完毕 event.
        if (foundDevices != null) {
            if (foundDevices.size() > 0) {
                for (int i = 0; i < foundDevices.size(); i++) {
                    BluetoothDevice device = foundDevices.get(i);
                    if (deviceAddress.equals(device.getAddress())) {
                        //取消搜索
                        bluetoothAdapter.cancelDiscovery();

                        //开启客户端连接线程
                        connectThread = new ConnectThread(device, mHandler,isChat);
                        // Only the first device with a matching address is used, and the result
                        // arrives later through mHandler.
                        connectThread.start();
                        return;
                    }
                }
            } else {
                if (bondedDevices == null || bondedDevices.size() <= 0) {
                    return;
                }
                for (int i = 0; i < bondedDevices.size(); i++) {
                    BluetoothDevice device = bondedDevices.get(i);
                    if (deviceAddress.equals(device.getAddress())) {
                        //取消搜索
                        bluetoothAdapter.cancelDiscovery();

                        //开启客户端连接线程
                        connectThread = new ConnectThread(device, mHandler,isChat);
                        connectThread.start();
                        return;
                    }
                }
            }
        } else {
            // With no bonded devices loaded, either because 取已配对设备 was never called or because
            // nothing is paired, nothing is attempted.
            if (bondedDevices == null || bondedDevices.size() <= 0) {
                return;
            }
            for (int i = 0; i < bondedDevices.size(); i++) {
                BluetoothDevice device = bondedDevices.get(i);
                if (deviceAddress.equals(device.getAddress())) {
                    bluetoothAdapter.cancelDiscovery();

                    connectThread = new ConnectThread(device, mHandler,isChat);
                    connectThread.start();
                    return;
                }
            }
        }
    }

}
