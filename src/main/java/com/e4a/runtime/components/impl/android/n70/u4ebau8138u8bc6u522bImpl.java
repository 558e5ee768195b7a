/*
 * Wraps a remote face-analysis HTTP service and an on-device face detector in one component. 识别人脸
 * sends an image to the remote detection call and keeps the JSON reply as text in quanju. The
 * other 取 getters cut their values out of that text between start and end markers, so 初始化 must run
 * first and 识别人脸 must succeed before they return data. 对比人脸 runs two detections and a compare call
 * of its own and leaves quanju alone. 捕捉人脸 uses the local detector and returns a PNG with a
 * rectangle around each face. Failures are caught and reported as an empty string, an empty array
 * or false.
 */
package com.e4a.runtime.components.impl.android.n70;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.faceplusplus.api.FaceDetecter;
import com.facepp.http.HttpRequests;
import com.facepp.http.PostParameters;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class u4ebau8138u8bc6u522bImpl extends ComponentImpl implements u4ebau8138u8bc6u522b{

	public u4ebau8138u8bc6u522bImpl (ComponentContainer container) {
		super(container);
	}
	/**
	 * JSON text of the latest 识别人脸 reply. It is null until a detection call returns, and it is
	 * overwritten even when the response-code check then fails.
	 */
	private String quanju;
	private JSONObject facedat;
	
	private FaceDetecter detecter;
	private HttpRequests face;
	
	/**
	 * PNG is lossless, so the quality value of 100 has no effect. Any failure gives an empty array
	 * rather than null.
	 */
	private byte[] Bitmap2Bytes(Bitmap bm) {
    	    try {
    	        
    	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
    	        return baos.toByteArray();
    	        
    	    } catch (Exception e) {
    	        
    	    }
    	    return new byte[0];
    	}
    	/**
    	 * decodeByteArray returns null for bytes it cannot decode, and a null array throws and is
    	 * caught, so callers get null in both cases.
    	 */
    	private Bitmap Bytes2Bitmap(byte[] bt)
    	{
    	    Bitmap bm=null;
    	    try
    	    {
    	        bm=BitmapFactory.decodeByteArray(bt,0,bt.length);
    	    }
    	    catch(Exception e){}
    	    
    	    return bm;
    	}
 
	
	/**
	 * 
	 * @param faces
	 *            人脸信息
	 * @param source
	 *            原图片
	 * @param rgb
	 *            框线颜色
	 * @return 标出人脸框后的PNG图片数据，失败时为空数组
	 */
	private byte[] getFaceInfoBitmap(FaceDetecter.Face[] faces,
			Bitmap source, int rgb) {
	    
	    // Face edges are fractions of the image size. For a 400×300 source with left 0.25 and top
	    // 0.1, the rectangle starts at x 100, y 30. A Canvas needs a mutable bitmap, so the source
	    // is copied as ARGB_8888 and the caller's bitmap is never drawn on. Any failure, including
	    // a null source, returns an empty array.
	    try{
		// 获取一份可修改的图片
		Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
		// 基于这份图片，创建一个画布
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		// 画线
		paint.setColor(rgb);
		// STROKE draws only the outline, so the face inside the box stays visible.
		paint.setStyle(Paint.Style.STROKE);
		for (FaceDetecter.Face face : faces) {
			RectF rectF = new RectF(source.getWidth() * face.left,
					source.getHeight() * face.top, source.getWidth()
							* face.right, source.getHeight()
							* face.bottom);

			canvas.drawRect(rectF, paint);
		}
		return Bitmap2Bytes(bitmap);
	    }catch(Exception e){}
	  return new byte[0];
		
		

	}

	@Override
	//初始化
	public void 初始化(String APPKEY,String APPSECRET) {
		// Both clients use the same key. A failing detector init is caught, and 捕捉人脸 then returns
		// an empty array.
		face = new HttpRequests(APPKEY, APPSECRET, true, true);
		try{
		detecter = new FaceDetecter();
    		detecter.init(mainActivity.getContext(),APPKEY);
		}catch(Exception e){}
	}
	@Override
	//识别人脸
	public boolean 识别人脸(byte[] 图) {
	    boolean ret=false;
	        try{
		// 检测
		JSONObject result = face.detectionDetect(new PostParameters()
				.setImg(图));
		quanju=result.toString();
		// The literal is exactly 20 characters long, matching the count passed, so success means
		// the reply text ends with a response code of 200 as its last field.
		ret=u6587u672cu64cdu4f5c.取文本右边(quanju, 20).equals("\"response_code\":200}");
		return ret;
		}catch(Exception e){}
		
		return ret;
	}
	@Override
	//取人脸id
	public String 取人脸id() {
	    String ret="";
	        try{
		// Only the first element of the returned array is used, so with several faces the id that
		// appears first in the reply is returned. An empty string comes back when there is no
		// match or no reply yet.
		String[] id=u6587u672cu64cdu4f5c.取指定文本(quanju,"face_id\":\"", "\"");
		ret=id[0];
		}catch(Exception e){}
		return ret;
	}
	@Override
	//取人脸信息
	public String 取人脸信息() {
	    
		// Returns null before any 识别人脸 call has returned.
		return quanju;
	}

	@Override
	//对比人脸
	public String 对比人脸(byte[] 图_1, byte[] 图_2) {
	   String ret="";
	    
    	    try{
    	        JSONObject result1 = face.detectionDetect(new PostParameters()
            				.setImg(图_1));
            	   JSONObject result2 = face.detectionDetect(new PostParameters()
            				.setImg(图_2));           				
		// Only the first entry of each "face" array is compared. An image with no face makes
		// getJSONObject(0) throw, and the method then returns an empty string.
		JSONObject result3 = face.recognitionCompare(new PostParameters()
			.setFaceId1(result1.getJSONArray("face").getJSONObject(0).getString("face_id"))
			.setFaceId2(result2.getJSONArray("face").getJSONObject(0).getString("face_id")));
		 // Concatenating with "" turns whatever type similarity holds into text.
		 ret = result3.get("similarity")+""; 
    
		}catch(Exception e){
		    
		     }
		     if(ret==null)
		     {
		       ret="";  
		     }
		     
		return ret;
	}
	@Override
	//捕捉人脸
	public byte[] 捕捉人脸(byte[] 源图, int RGB颜色) {
	   try{
	    // A decode failure gives null here. The detector or the bitmap copy then throws, and an
	    // empty array is returned.
	    Bitmap source= Bytes2Bitmap(源图);
            	// 找出人脸
            	FaceDetecter.Face[] faces = detecter.findFaces(source);
            	
            	 return getFaceInfoBitmap(faces, source, RGB颜色);
	   }catch(Exception e){}
		return new byte[0];
	}
	@Override
	//取人脸宽度
	public String 取人脸宽度() {
	    String ret="";
	   try
		{
			// The value runs from the width key up to the next comma that is followed by a quote,
			// and only the first match is kept. 取人脸高度 uses the same end marker.
			String[] x1 = u6587u672cu64cdu4f5c.取指定文本(quanju,"\"width\":","," + "\"");
			ret=x1[0];

		}catch(Exception e){}
		return ret;
	}
	@Override
	//取人脸高度
	public String 取人脸高度() {
	    String ret="";
	    try
		{
			String[] x1 = u6587u672cu64cdu4f5c.取指定文本(quanju, "\"height\":",",\"");
			ret=x1[0];
		}catch(Exception e){}
		return ret;
	}
	@Override
	//取人脸中心坐标
	public String 取人脸中心坐标() {
	    String ret="";
	    try
		{
			// The text inside the first center braces has its y and x keys replaced with nothing
			// and is then split on the comma. The two pieces are joined in reverse order, so
			// pieces "30" and "40" come back as "40,30". The nose, eye and mouth getters follow
			// the same steps.
			String[]ance=u6587u672cu64cdu4f5c.取指定文本(quanju, "center\":{", "}");
			ance[0] = u6587u672cu64cdu4f5c.子文本替换(ance[0], "\"y\":", "");
			ance[0] = u6587u672cu64cdu4f5c.子文本替换(ance[0], "\"x\":", "");
			String[] anc=u6587u672cu64cdu4f5c.分割文本(ance[0],",");

			ret=anc[1]+","+anc[0];

		}catch(Exception e){}
		return ret;
	}
	@Override
	//取鼻子坐标
	public String 取鼻子坐标() {

	    String ret="";
		try
		{
			String[] nose = u6587u672cu64cdu4f5c.取指定文本(quanju, "nose\":{", "}");
			nose[0] = u6587u672cu64cdu4f5c.子文本替换(nose[0], "\"y\":", "");
			nose[0] = u6587u672cu64cdu4f5c.子文本替换(nose[0], "\"x\":", "");
			String[] noset=u6587u672cu64cdu4f5c.分割文本(nose[0],",");
			ret=noset[1]+","+noset[0];
		}catch(Exception e){}
		return ret;
	}
	@Override
	//取微笑度
	public String 取微笑度() {
String ret="";
		try
		{
			String[] x1=u6587u672cu64cdu4f5c.取指定文本(quanju, "smiling\":{\"value\":","}");
			ret=x1[0];

		}catch(Exception e){}
		return ret;
	}
	@Override
	//取性别
	public String 取性别() {
	    String ret="";

		try{
		
		// Only Male and Female are mapped. Any other label gives an empty string.
		String[] x1=u6587u672cu64cdu4f5c.取指定文本(quanju, "gender\":{\"value\":\"", "\",\"confidence");
		ret=x1[0];
		if(ret.equals("Male")){
		    ret="男性";
		}else
		if(ret.equals("Female")){
		    ret="女性";
		}else{
		    ret="";
		}
		}catch(Exception e){}
		return ret;
	}
	@Override
	//取年龄
	public String 取年龄() {
	    String ret="";

		try
		{
			// The second search is keyed on the first value. If that value is 25, the marker
			// becomes 25,"range":, so the range taken is the one that follows that value. The
			// result is 25, a comma, then the range text.
			String[] 年龄1=u6587u672cu64cdu4f5c.取指定文本(quanju, "age\":{\"value\":", ",");
			String[] 年龄2=u6587u672cu64cdu4f5c.取指定文本(quanju, 年龄1[0]+",\"range\":", "}");
			ret=(年龄1[0]+","+年龄2[0]);

		}catch(Exception e){}
		return ret;
	}
	@Override
	//取左眼坐标
	public String 取左眼坐标() {
	    String ret="";
	    try
		{
			String[] disn = u6587u672cu64cdu4f5c.取指定文本(quanju, "eye_left\":{", "}");
			disn[0] =u6587u672cu64cdu4f5c.子文本替换(disn[0], "\"y\":", "");
			disn[0] = u6587u672cu64cdu4f5c.子文本替换(disn[0], "\"x\":", "");
			String[] dis=u6587u672cu64cdu4f5c.分割文本(disn[0],",");

			ret = dis[1]+","+dis[0];

		}catch(Exception e){}
		return ret;
	}
	@Override
	//取右眼坐标
	public String 取右眼坐标() {
	    String ret="";
		try
		{
			String[] disr=u6587u672cu64cdu4f5c.取指定文本(quanju,"eye_right\":{", "}");
			disr[0] = u6587u672cu64cdu4f5c.子文本替换(disr[0], "\"y\":", "");
			disr[0] = u6587u672cu64cdu4f5c.子文本替换(disr[0], "\"x\":", "");
			String[] dist=u6587u672cu64cdu4f5c.分割文本(disr[0],",");
			ret = dist[1]+","+dist[0];

		}catch(Exception e){}
		return ret;
	}
	@Override
	//取左嘴角坐标
	public String 取左嘴角坐标() {
	    String ret="";
	    try
		{
			String[] mouthl=u6587u672cu64cdu4f5c.取指定文本(quanju, "mouth_left\":{", "}");

			mouthl[0] = u6587u672cu64cdu4f5c.子文本替换(mouthl[0], "\"y\":", "");

			mouthl[0] = u6587u672cu64cdu4f5c.子文本替换(mouthl[0], "\"x\":", "");

			String[] mt=u6587u672cu64cdu4f5c.分割文本(mouthl[0],",");

			ret=mt[1]+","+mt[0];

		}catch(Exception e){}
		return ret;
	}
	@Override
	//取右嘴角坐标
	public String 取右嘴角坐标() {
String ret="";
		try
		{
			String[] mouthr=u6587u672cu64cdu4f5c.取指定文本(quanju, "mouth_right\":{", "}");

			mouthr[0] =u6587u672cu64cdu4f5c.子文本替换(mouthr[0], "\"y\":", "");

			mouthr[0] = u6587u672cu64cdu4f5c.子文本替换(mouthr[0], "\"x\":", "");

			String[] mtr=u6587u672cu64cdu4f5c.分割文本(mouthr[0],",");
			ret =mtr[1]+","+mtr[0];
		}catch(Exception e){}
		return ret;
	}
	@Override
	//取种族
	public String 取种族() {
String ret="";
		try{
		// Three labels are mapped. Any other value gives an empty string.
		String x1[] = u6587u672cu64cdu4f5c.取指定文本(quanju, "race\":{\"value\":\"", "\",\"confidence");
		ret=x1[0];
		if(ret.equals("Asian")){
			ret="亚洲人";
		}else
		if(ret.equals("White")){
			ret="欧美人";
		}else
		if(ret.equals("Black")){
			ret="非洲人";
		}else{
			ret="";
		}
		}catch(Exception e){}
		return ret;
	}

}
