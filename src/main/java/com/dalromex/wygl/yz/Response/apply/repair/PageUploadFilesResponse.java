/*
 * Models the list of files on a repair post or suggestion, each with a path, a thumbnail path and
 * an int type compared against the two constants.
 */
package com.dalromex.wygl.yz.Response.apply.repair;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * Reply listing the files attached to a repair post or a suggestion. fileType TYPE_PHOTO marks a
 * picture; any other type is opened as a video or file.
 */
public class PageUploadFilesResponse extends ResponseBase {
	public static final int TYPE_PHOTO = 1;
	public static final int TYPE_VIDEO = 2;

	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public static class Result {
		/**
		 * Null until set; unlike the other page replies there are no page counters beside it.
		 */
		private List<UploadFile> list;

		public List<UploadFile> getList() {
			return list;
		}

		public void setList(List<UploadFile> list) {
			this.list = list;
		}
	}

	public static class UploadFile {
		private String fileName;
		private String path;
		private String thumbPath;
		/**
		 * int, so an item with no type reads 0, which matches neither constant and so is not
		 * treated as a photo.
		 */
		private int fileType;

		public String getFileName() {
			return fileName;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public String getThumbPath() {
			return thumbPath;
		}

		public void setThumbPath(String thumbPath) {
			this.thumbPath = thumbPath;
		}

		public int getFileType() {
			return fileType;
		}

		public void setFileType(int fileType) {
			this.fileType = fileType;
		}
	}
}
