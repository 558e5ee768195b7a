package com.facepp.http;

/**
 * Stand-in for the Face++ SDK's request parameters: the picture, or the two faces to compare.
 */
public class PostParameters {

	byte[] img;
	String faceId1;
	String faceId2;

	public PostParameters setImg(byte[] img) {
		this.img = img;
		return this;
	}

	public PostParameters setFaceId1(String faceId) {
		faceId1 = faceId;
		return this;
	}

	public PostParameters setFaceId2(String faceId) {
		faceId2 = faceId;
		return this;
	}
}
