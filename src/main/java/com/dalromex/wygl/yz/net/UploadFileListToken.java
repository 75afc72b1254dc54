package com.dalromex.wygl.yz.net;

import com.google.gson.reflect.TypeToken;
import com.dalromex.wygl.yz.Response.UploadFileResponse;

import java.util.List;

//上传文件返回的列表类型
final class UploadFileListToken extends TypeToken<List<UploadFileResponse>> {
}
