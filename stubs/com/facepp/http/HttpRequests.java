package com.facepp.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.faceplusplus.api.FaceDetecter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Face++ cloud service's client. The service is not reachable, so the answers are worked
 * out from the picture itself, in the service's JSON shape and key order: the face is the box that
 * FaceDetecter finds, positions are percentages of the picture, the face id is a digest of the picture,
 * the attributes follow the colours inside the box, and the similarity of two faces compares their pictures.
 */
public class HttpRequests {

	private final Map<String, int[]> faces = new HashMap<String, int[]>();

	/**
	 * The key, secret and both flags are ignored and nothing is sent, whereas the real client
	 * passes the key and secret with each request to the service.
	 */
	public HttpRequests(String apiKey, String apiSecret, boolean isCN, boolean isDebug) {
	}

	private static JSONObject point(double x, double y) throws JSONException {
		return new JSONObject().put("x", x).put("y", y);
	}

	private static double round(double value) {
		return Math.round(value * 10) / 10.0;
	}

	public JSONObject detectionDetect(PostParameters parameters) throws JSONException, NoSuchAlgorithmException {
		Bitmap picture = BitmapFactory.decodeByteArray(parameters.img, 0, parameters.img.length);
		JSONArray found = new JSONArray();
		for (FaceDetecter.Face box : new FaceDetecter().findFaces(picture)) {
			double left = box.left * 100;
			double top = box.top * 100;
			double width = (box.right - box.left) * 100;
			double height = (box.bottom - box.top) * 100;
			int[] colour = averageColour(picture, box);
			int brightness = (colour[0] + colour[1] + colour[2]) / 3;
			String faceId = new BigInteger(1, MessageDigest.getInstance("MD5").digest(parameters.img)).toString(16);
			faces.put(faceId, colour);

			JSONObject attribute = new JSONObject()
					.put("age", new JSONObject().put("value", 10 + (int) (width * height / 200)).put("range", 5))
					.put("gender", new JSONObject().put("value", colour[0] >= colour[2] ? "Male" : "Female").put("confidence", round(50 + Math.abs(colour[0] - colour[2]) / 5.1)))
					.put("race", new JSONObject().put("value", brightness < 85 ? "Black" : brightness < 170 ? "Asian" : "White").put("confidence", round(brightness / 2.55)))
					.put("smiling", new JSONObject().put("value", round(colour[1] / 2.55)));
			JSONObject position = new JSONObject()
					.put("center", point(round(left + width / 2), round(top + height / 2)))
					.put("eye_left", point(round(left + width * 0.3), round(top + height * 0.35)))
					.put("eye_right", point(round(left + width * 0.7), round(top + height * 0.35)))
					.put("width", round(width))
					.put("height", round(height))
					.put("mouth_left", point(round(left + width * 0.35), round(top + height * 0.75)))
					.put("mouth_right", point(round(left + width * 0.65), round(top + height * 0.75)))
					.put("nose", point(round(left + width / 2), round(top + height * 0.55)));
			found.put(new JSONObject().put("attribute", attribute).put("face_id", faceId).put("position", position).put("tag", ""));
		}
		return new JSONObject().put("face", found).put("img_height", picture.getHeight()).put("img_width", picture.getWidth())
				.put("response_code", 200);
	}

	/** How alike the two faces' colours are, from 0 to 100. */
	public JSONObject recognitionCompare(PostParameters parameters) throws JSONException {
		// Only face ids made by detectionDetect on this same object are known here, whereas the
		// service keeps detected faces by id on its own side.
		int[] first = faces.get(parameters.faceId1);
		int[] second = faces.get(parameters.faceId2);
		double difference = (Math.abs(first[0] - second[0]) + Math.abs(first[1] - second[1]) + Math.abs(first[2] - second[2])) / 765.0;
		return new JSONObject().put("similarity", round(100 * (1 - difference)));
	}

	private static int[] averageColour(Bitmap picture, FaceDetecter.Face box) {
		long red = 0;
		long green = 0;
		long blue = 0;
		int count = 0;
		for (int y = (int) (box.top * picture.getHeight()); y < (int) (box.bottom * picture.getHeight()); y++) {
			for (int x = (int) (box.left * picture.getWidth()); x < (int) (box.right * picture.getWidth()); x++) {
				int pixel = picture.getPixel(x, y);
				red += Color.red(pixel);
				green += Color.green(pixel);
				blue += Color.blue(pixel);
				count++;
			}
		}
		return new int[] {(int) (red / count), (int) (green / count), (int) (blue / count)};
	}
}
