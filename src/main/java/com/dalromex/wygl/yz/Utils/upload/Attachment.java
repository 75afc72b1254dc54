/*
 * Record that mirrors one row of AttachmentDbHelper's attachment table, with boxed fields so any
 * value can be null, plus getType to sort files into media and other.
 */
package com.dalromex.wygl.yz.Utils.upload;

public class Attachment {
	private Integer id;
	private String fileName;
	private String filePath;
	private Long uploadTime;
	private Integer uploadFailTimes;
	private String objectId;
	private Integer objectType;
	public static int TYPE_OTHER = 1;
	public static int TYPE_MEDIA = 2;
	/**
	 * AttachmentDbHelper.queryAll uses this constructor and then fills every field through
	 * setters.
	 */
	public Attachment() {
	}

	/**
	 * Leaves id, objectId and objectType null; AttachmentDbHelper.update unboxes id, so id must be
	 * set before that call.
	 */
	public Attachment(String fileName, String filePath, Long uploadTime, Integer uploadFailTimes) {
		this.fileName = fileName;
		this.filePath = filePath;
		this.uploadTime = uploadTime;
		this.uploadFailTimes = uploadFailTimes;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setUploadTime(Long uploadTime) {
		this.uploadTime = uploadTime;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setUploadFailTimes(Integer uploadFailTimes) {
		this.uploadFailTimes = uploadFailTimes;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setObjectType(Integer objectType) {
		this.objectType = objectType;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public Long getUploadTime() {
		return uploadTime;
	}

	public Integer getUploadFailTimes() {
		return uploadFailTimes;
	}

	public String getObjectId() {
		return objectId;
	}

	public Integer getObjectType() {
		return objectType;
	}

	/**
	 * Case-sensitive substring test on fileName, which must be non-null: "song.mp3" and
	 * "clip.mp4.bak" give TYPE_MEDIA, but "VIDEO.MP4" gives TYPE_OTHER.
	 */
	public int getType(){
		if(fileName.contains(".avi")||fileName.contains(".ram")||fileName.contains(".mp3")||fileName.contains(".mp4")){
			return TYPE_MEDIA;
		} else{
			return TYPE_OTHER;
		}
	}
	
}
