/*
 * Gives Gson the full List<UploadFileResponse> type so uploadHeadPhoto can parse its array reply.
 */
package com.dalromex.wygl.yz.net;

import com.google.gson.reflect.TypeToken;
import com.dalromex.wygl.yz.Response.UploadFileResponse;

import java.util.List;

final class HeadPhotoResponseType extends TypeToken<List<UploadFileResponse>> {

}
