/*
 * Holds the app's shared, mutable global settings as static fields: two server base URLs, the
 * endpoint URLs built from them, local storage folders, and session and shop values that other
 * code reads and writes directly. Each endpoint URL is a plain concatenation of a base, a fixed
 * service path ending in sn=, and a service name. Class loading builds every URL once from the
 * defaults, and setEnvironment later rebuilds the whole set for another server pair. The fields
 * hold strings rather than getters, so code that copied a URL before a switch keeps the old value.
 */
package com.dalromex.wygl.yz.net;

import android.os.Environment;

import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;

import java.io.File;
import java.util.List;

public class ServerConfig {
    // The system property wygl.server (e.g. http://127.0.0.1:8090) points both servers elsewhere.
    public static String zhsqBaseUrl = System.getProperty("wygl.server", "http://203.0.113.10:9001") + "/zhsq";
    /**
     * The gateway base reads the same wygl.server property as the zhsq base. When the property is
     * set, both servers share one host and differ only in path, /zhsq versus /aplus/rest; only the
     * fallback hosts differ, and only by port.
     */
    public static String restBaseUrl = System.getProperty("wygl.server", "http://203.0.113.10:9093") + "/aplus/rest";
    /**
     * Gateway service URLs end with sn=, so appending a service name completes the query. For
     * example, restServiceUrl + "GetGoods" sends GetGoods as the sn value.
     */
    public static String restServiceUrl = restBaseUrl + "/api/service?sid=xx&key=YOUR_API_KEY&sn=";
    /**
     * H5 page URLs end in view=, so a page name appended to them becomes that parameter's value.
     */
    public static String restH5Url = restBaseUrl + "/api/h5?view=";

    /**
     * Static fields initialise in textual order, and the endpoint fields further down concatenate
     * this one when the class loads. It must therefore stay declared above them.
     */
    public static String appServiceUrl = zhsqBaseUrl + "/api/service.do?sid=ZHSQAPP&key=YOUR_API_KEY&sn=";

    /**
     * baseUrl is a copy of zhsqBaseUrl taken at load time and again in setEnvironment. Assigning
     * zhsqBaseUrl directly does not update it.
     */
    public static String baseUrl = zhsqBaseUrl;
    public static String appH5Url = zhsqBaseUrl + "/api/h5.do?view=";
    /**
     * Ends with a slash, unlike the service URLs, so appended text becomes a path segment under
     * /imgs/banner/.
     */
    public static String bannerImageUrl = zhsqBaseUrl + "/imgs/banner/";
    /**
     * These session values start empty and are filled by other code. setEnvironment never touches
     * them, so switching servers keeps the current token, org and region.
     */
    public static String userToken = "";
    public static String orgId = "";
    public static String regionId = "";
    public static int defaultIndex = -1;
    public static int initialCount = 0;
    public static double shopDeliveryAmount = 0;
    public  static double longitude = 0;

    public static String shopBusinessStatus = "1";

    //公告
    public static int recordTypeA = 1;
    public static int recordTypeB = 2;

    public static int noticeTypeA = 1;
    public static int noticeTypeB = 2;

    //缴费
    public static int payTypeA = 1;
    public static int payTypeB = 2;

    //用户性别
    public static int sexTypeA = 1;

    //订单状态
    public static int orderStateA = 1;
    public static int orderStateB = 2;

    //我的投票,分类排序
    public static int sortTypeA = 1;
    public static int sortTypeB = 2;

    //我的投票，查看模式
    public static int viewModeA = 1;
    public static int viewModeB = 1;
    public static int viewModeC = 2;

    /**
     * Null until other code assigns it, so readers must handle null before the first assignment.
     */
    public static List<MyRegionHouseResponse.ResultBean.ListBean> myRegionHouses;

    /**
     * Points the app at another server pair and rebuilds every derived URL. env is compared with
     * the exact case-label text. Any other value, including an empty string, takes the default
     * branch, which restores the load-time URLs and re-reads wygl.server. A null env throws
     * NullPointerException, as switching on a null String always does.
     */
    public static void setEnvironment(String env){
        switch (env){
            // The two named cases use fixed hosts and ignore the wygl.server property. That
            // property therefore only matters at class load and in the default branch.
            case "测试外网地址":
                zhsqBaseUrl = "http://203.0.113.10:9135"  + "/zhsq";
                restBaseUrl = "http://203.0.113.10:9092"  + "/aplus/rest";
                break;
            case "测试内网地址":
                zhsqBaseUrl = "http://172.16.1.35:8035"  + "/zhsq";
                restBaseUrl = "http://172.16.1.35:9092"  + "/aplus/rest";
                break;
            // Same expressions as the field initialisers. A default switch thus yields exactly the
            // URLs the class loaded with, as long as the system property has not changed since.
            default:
                zhsqBaseUrl = System.getProperty("wygl.server", "http://203.0.113.10:9001")  + "/zhsq";
                restBaseUrl = System.getProperty("wygl.server", "http://203.0.113.10:9093")  + "/aplus/rest";
                break;
        }
        // Order matters from here down. appServiceUrl, appH5Url and restServiceUrl are rebuilt
        // first because every endpoint line below concatenates them. An endpoint built before its
        // prefix would keep the previous server's host.
        appServiceUrl = zhsqBaseUrl + "/api/service.do?sid=ZHSQAPP&key=YOUR_API_KEY&sn=";
        baseUrl = zhsqBaseUrl;
        appH5Url = zhsqBaseUrl + "/api/h5.do?view=";
        bannerImageUrl = zhsqBaseUrl + "/imgs/banner/";

        restServiceUrl = restBaseUrl + "/api/service?sid=xx&key=YOUR_API_KEY&sn=";
        restH5Url = restBaseUrl + "/api/h5?view=";
        //生活圈的各个请求
        downloadUrl  = appServiceUrl + "PtDownload";    //下载图片
        uploadUrl = appServiceUrl + "PtUpload";//上传通用
        loginUrl  = appServiceUrl + "PtLogin";//登录
        uploadSaveInfoUrl = appServiceUrl + "PtUploadSaveInfo";//上传通用保存
        getNoticesUrl = appServiceUrl + "PtGetNotices";//公告
        getNoticeDetailUrl = appServiceUrl + "PtGetNoticeDetail";//根据公告id获取公告详情
        getCulturesUrl    = appServiceUrl + "PtGetCultures";//文微资讯
        getCultureDetailUrl = appServiceUrl + "PtGetCultureDetail";//根据文微资讯获取资讯详情
        getRegionsUrl = appServiceUrl + "PtGetRegions";//获取用户对应的可用小区列表
        saveMyAdviceUrl = appServiceUrl + "PtSaveMyAdvice";//提交我的投票
        saveMyPostUrl  = appServiceUrl + "PtSaveMyPost";//提交我的工单
        getMyAdvicesUrl  = appServiceUrl + "PtGetMyAdvices";//获取我的投票
        androidLastVerUrl = appServiceUrl + "PtAndroidLastVer";//安卓的最后版本
        billToPayFormUrl =  appServiceUrl + "PtBillToPayForm";//获取缴费的表单url
        billToPayFormOnlineUrl =  appServiceUrl + "PtBillToPayFormOnline";//获取在线缴费的表单url
        getChargeUrl = appServiceUrl + "PtGetCharge";//获取支付的charge对象
        getMyPostsUrl = appServiceUrl + "PtGetMyPosts";//获取我的工单
        cancelPostUrl  = appServiceUrl + "PtCancelPost";//取消工单的申请
        getRegionPublicAreasUrl = appServiceUrl + "PtGetRegionPublicAreas";//获取小区的公区
        getPostDetailUrl  = appServiceUrl + "PtGetPostDetail";//获取工单详情
        getAdviceDetailUrl = appServiceUrl + "PtGetAdviceDetail";//获取投票的详情
        ratedPostUrl = appServiceUrl +  "PtRatedPost";//工单评价
        ratedAdviceUrl = appServiceUrl + "PtRatedAdvice";//对投票的评价
        cancelAdviceUrl = appServiceUrl + "PtCancelAdvice";//投票退回
        getNoPaymentsUrl  = appServiceUrl + "PtGetNoPayments";//获取账单获取待支付
        getMonthlyBillsUrl = appServiceUrl + "PtGetMonthlyBills";//获取账单获取月账单
        getHistoryCostsUrl = appServiceUrl +  "PtGetHistoryCosts";//获取账单获取历史账单
        getOwnerMobileCodeUrl  = appServiceUrl + "PtGetOwnerMobileCode";//获取绑定业主的验证码
        bindOwnerUrl  = appServiceUrl + "PtBindOwner";//绑定业主验证码
        getContactTypesUrl = appServiceUrl + "PtGetContactTypes";//获取联系簿的分类
        getContactsByTypeUrl = appServiceUrl + "PtGetContactsByType";//根据分类id联系簿
        getContactDetailUrl = appServiceUrl + "PtGetContactDetail";//获取联系簿详情
        getUserInfoUrl = appServiceUrl + "PtGetUserInfo";//获取用户信息
        updateUserInfoUrl = appServiceUrl + "PtUpdateUserInfo";//更新用户信息
        changePasswordUrl = appServiceUrl + "PtChangePassword";//修改用户密码
        getMessagesUrl = appServiceUrl + "PtGetMessages";//获取消息列表
        getMessageDetailUrl = appServiceUrl + "PtGetMessageDetail";//获取消息明细
        ownerAboutUrl  = appServiceUrl + "PtOwnerAboutUrl";//获取关于url
        updateUserAvatarUrl = appServiceUrl + "PtUpdateUserAvatar";//上传用户头像
        logoutUrl = appServiceUrl + "PtLogout";//登出
        unReadMsgCountUrl = appServiceUrl + "PtUnReadMsgCount";//未读消息数量
        forgetPasswordUrl = appServiceUrl + "PtForgetPassword";//忘记密码
        regUserUrl = appServiceUrl + "PtRegUser";//用户注册
        getMobileCodeUrl = appServiceUrl + "PtGetMobileCode";//获取手机验证码
        submitCultureReplyUrl = appServiceUrl + "PtSubmitCultureReply";//提交文微资讯评论
        submitZanUrl  = appServiceUrl + "PtSubmitZan";//评论点赞
        submitContactRatedUrl = appServiceUrl + "PtSubmitContactRated";//联系簿评价
        pageContactRatedUrl = appServiceUrl + "PtPageContactRated";//查询服务商评价信息
        getOwnerInfoUrl = appServiceUrl + "PtGetOwnerInfo";//完善业主信息时，选房后获取业主信息
        // Assigned at this point here, but declared next to uploadSaveInfoUrl among the fields.
        // The two lists are not in the same order, so match them by field name when checking that
        // nothing is missed.
        getUploadFilesUrl = appServiceUrl + "PtGetUploadFiles";//获取上传文件
        getBannersUrl = appServiceUrl + "PtGetBanners";//首页广告
        regionLocationUrl = appServiceUrl + "PtRegionLocation";//业主所在区域
        areaRegionsUrl = appServiceUrl + "PtAreaRegions";//根据区域获取小区
        myRegionHouseUrl = appServiceUrl + "PtMyRegionHouse";//我的小区房屋
        removeBindHouseUrl = appServiceUrl + "PtRemoveBindHouse";//解除绑定房屋
        bindHouseUrl = appServiceUrl + "PtBindHouse";//选房
        bindHouseCheckUrl = appServiceUrl + "PtBindHouseCheck";//绑定房屋校验
        submitAbnormalUrl = appServiceUrl + "PtSubmitAbnormal";//提交异常情况处理
        queryHousesUrl = appServiceUrl + "PtQueryHouses";//搜索房屋
        checkUserNameUrl = appServiceUrl + "PtCheckUserName";//验证用户名是否存在
        getOwnerQrcodeUrl = appServiceUrl  + "PtGetOwnerQrcode";//查询业主二维码
        getVisitorQrcodeUrl = appServiceUrl + "PtGetVisitorQrcode";//获取访客二维码
        getSdkKeysUrl = appServiceUrl + "PtGetSdkKeys";//获取sdk的秘钥
        getVisitorQrcodeListUrl = appServiceUrl + "PtGetVisitorQrcodeList";//获取访客邀请的二维码列表
        getVisitorLogListUrl = appServiceUrl + "PtGetVisitorLogList";//获取二维码的开门记录列表
        deleteVisitorQrcodeUrl = appServiceUrl + "PtDeleteVisitorQrcode";//删除二维码
        saveOwnerKeyLogUrl = appServiceUrl + "PtSaveOwnerKeyLog";//保存业主的开关门的记录

        //一站式网关的各个接口
        gatewayUploadUrl = restServiceUrl + "PtUpload";//上传图片
        gatewayUploadSaveInfoUrl = restServiceUrl + "PtUploadSaveInfo";//上传图片保存商家图片
        gatewayGetUploadFilesUrl = restServiceUrl + "PtGetUploadFiles";//获取上传图片地址
        getDictionaryUrl = restServiceUrl + "GetDictionary";//获取分类字典
        getShopHomeUrl = restServiceUrl + "GetShopHome";//获取商城首页
        getMemberAddressUrl = restServiceUrl + "GetMemberAddress";//获取业主地址列表
        saveMemberAddressUrl = restServiceUrl + "SaveMemberAddress";//保存业主地址
        delMemberAddressUrl = restServiceUrl + "DelMemberAddress";//删除业主地址
        getAllServiceLabelUrl = restServiceUrl + "GetAllServiceLabel";//获取服务类别标签
        searchMerchantGoodsUrl = restServiceUrl + "SearchMerchantGoods";//搜索商家下的某类商品
        searchGoodsUrl = restServiceUrl + "SearchGoods";//某类商品搜索
        searchMerchantUrl = restServiceUrl + "SearchMerchant";//搜索商家
        getGoodsUrl = restServiceUrl + "GetGoods";//获取商品信息
        getRegionSearchUrl = restServiceUrl + "GetRegionSearch";//全区商品搜索
        saveCartUrl = restServiceUrl + "SaveCart";//添加购物车
        getAllCartUrl = restServiceUrl + "GetAllCart";//获取购物车列表
        delCartsUrl = restServiceUrl + "DelCarts";//删除正在结算的购物车
        getPageOrderUrl = restServiceUrl + "GetPageOrder";//查询订单
        generateOrderUrl = restServiceUrl + "GenerateOrder";//生成订单
        getOrderDetailUrl = restServiceUrl + "GetOrderDetail";//查询订单详情
        saveOrderDetailPraiseUrl = restServiceUrl + "SaveOrderDetailPraise";//回评订单
        submitServiceOrderUrl = restServiceUrl + "SubmitServiceOrder";//提交服务订单
        getMerchantInfoByIdUrl = restServiceUrl + "GetMerChantInfoById";//获取商家信息
        getServiceShopUrl = restServiceUrl + "GetServiceShop";//获得便民服務列表
        getOrderPraiseUrl = restServiceUrl + "GetOrderPraise";//获取订单评价
        // Each name is appended verbatim as the sn value, so the mixed casing here must stay
        // exactly as written. That includes the lower-case orderPraise, doMemberRefunds,
        // goMemberRefunds, getPendingUseCoupon and searchGoodsByLabel.
        orderPraiseUrl = restServiceUrl + "orderPraise";//订单评价
        addOrderDetailPraiseUrl = restServiceUrl + "AddOrderDetailPraise";//回詳情評價
        cancelOrderUrl = restServiceUrl + "CancelOrder";//取消订单
        updateOrderStatusUrl = restServiceUrl + "UpdateOrderStatus";//更新订单状态
        doMemberRefundsUrl = restServiceUrl + "doMemberRefunds";//提交会员申请退单
        goMemberRefundsUrl = restServiceUrl + "goMemberRefunds";//提交会员申请退单
        saveComplaintUrl = restServiceUrl + "SaveComplaint";//提交会员申请投诉
        getComplaintsUrl = restServiceUrl + "GetComplaints";//查找会员申请投诉
        getRefundsDetailUrl = restServiceUrl + "GetRefundsDetail";//查詢退款詳情
        getMemberIntegralUrl = restServiceUrl + "GetMemberIntegral";//分页获取会员积分
        getMemberCouponRecordUrl = restServiceUrl + "GetMemberCouponRecord";//分页获取红包记录
        getMyCouponsUrl = restServiceUrl + "GetMyCoupons";//分页獲取會員紅包
        delMyCouponUrl  = restServiceUrl + "DelMyCoupon";//删除會員紅包
        getOnlineCouponsUrl  = restServiceUrl + "GetOnlineCoupons";//分页獲取在線紅包
        exchangeCouponUrl  = restServiceUrl + "ExchangeCoupon";//兌換紅包
        getCouponDetailUrl  = restServiceUrl + "GetCouponDetail";//紅包詳情
        getIntegralUrl  = restServiceUrl + "GetIntegral";//获取积分
        // getChargeGatewayUrl and getChargeUrl both fetch a charge object, but from different
        // servers: this one from the gateway, the other from zhsq.
        getChargeGatewayUrl  = restServiceUrl + "GetCharge";//获取支付的charge对象
        getAutoCouponUrl  = restServiceUrl + "GetAutoCoupon";//用戶通過下單可立即獲得的紅包
        getPendingUseCouponUrl = restServiceUrl + "getPendingUseCoupon";// 获得商品可使用的紅包
        searchGoodsByLabelUrl = restServiceUrl + "searchGoodsByLabel";//根据标签搜索商品
        getSysParamUrl = restServiceUrl + "GetSysParam";//获取系统参数
        getOrderPraiseByGoodUrl = restServiceUrl + "GetOrderPraiseByGood";//订单的某商品的评论信息

        //H5页面
        aboutUrl = appH5Url + "About";//关于我们
        regProtocolUrl = appH5Url + "RegProtocol";//注册协议
        qrcodeUrl = appH5Url + "Qrcode";
    }

    /**
     * Root folder on external storage, resolved once when the class loads. The field is not final,
     * but the folders below are final strings computed from it at load time. Reassigning
     * appRootDir later therefore does not move them.
     */
    public static String appRootDir = Environment.getExternalStorageDirectory() + File.separator + "GJDSH";
    public static final String videoDir =  appRootDir + "/video/";
    public static final String imgDir =  appRootDir + "/img/";
    /**
     * cropDir, imageDir and photoDir all alias imgDir, so cropped images, general images and
     * photos share one folder. Giving any of them its own folder only needs that one initialiser
     * changed.
     */
    public static final String cropDir =  imgDir;
    /**
     * 1024 * 1024L is computed in long arithmetic to 1048576 and boxed to Long. Compare it with
     * equals or after unboxing, since == on two Long objects compares references.
     */
    public static final Long maxFileSize = 1024 *1024L;
    public static final String imageDir = imgDir;
    public static final String photoDir = imgDir;
    public static final String cacheDir = appRootDir + "/cache/";

    // What opened the address list ("form" extra), and what the address editor is for ("type").
    public static final int FROM_CHOOSE_ADDRESS = 1;
    /**
     * TYPE_NEW_ADDRESS shares the value 1 with FROM_CHOOSE_ADDRESS. They belong to different
     * extras, so compare each only against its own key.
     */
    public static final int TYPE_NEW_ADDRESS = 1;
    public static final int TYPE_EDIT_ADDRESS = 2;

    /**
     * These initialisers build each endpoint once at class load from the default appServiceUrl.
     * setEnvironment later overwrites the same fields with its own list.
     */
    public static String downloadUrl  = appServiceUrl + "PtDownload";    //下载图片
    public static String uploadUrl = appServiceUrl + "PtUpload";//上传通用
    public static String uploadSaveInfoUrl = appServiceUrl + "PtUploadSaveInfo";//上传通用保存
    /**
     * Declared here beside the other upload endpoints, while setEnvironment assigns it much later
     * in its list.
     */
    public static String getUploadFilesUrl = appServiceUrl + "PtGetUploadFiles";//获取上传文件
    public static String loginUrl  = appServiceUrl + "PtLogin";//登录
    public static String getNoticesUrl = appServiceUrl + "PtGetNotices";//公告
    public static String getNoticeDetailUrl = appServiceUrl + "PtGetNoticeDetail";//根据公告id获取公告详情
    public static String getCulturesUrl    = appServiceUrl + "PtGetCultures";//文微资讯
    public static String getCultureDetailUrl = appServiceUrl + "PtGetCultureDetail";//根据文微资讯获取资讯详情
    public static String getRegionsUrl = appServiceUrl + "PtGetRegions";//获取用户对应的可用小区列表
    public static String saveMyAdviceUrl = appServiceUrl + "PtSaveMyAdvice";//提交我的投票
    public static String saveMyPostUrl  = appServiceUrl + "PtSaveMyPost";//提交我的工单
    public static String getMyAdvicesUrl  = appServiceUrl + "PtGetMyAdvices";//获取我的投票
    public static String androidLastVerUrl = appServiceUrl + "PtAndroidLastVer";//安卓的最后版本
    public static String billToPayFormUrl =  appServiceUrl + "PtBillToPayForm";//获取缴费的表单url
    public static String billToPayFormOnlineUrl =  appServiceUrl + "PtBillToPayFormOnline";//获取在线缴费的表单url
    public static String getChargeUrl = appServiceUrl + "PtGetCharge";//获取支付的charge对象
    public static String getMyPostsUrl = appServiceUrl + "PtGetMyPosts";//获取我的工单
    public static String cancelPostUrl  = appServiceUrl + "PtCancelPost";//取消工单的申请
    public static String getRegionPublicAreasUrl = appServiceUrl + "PtGetRegionPublicAreas";//获取小区的公区
    public static String getPostDetailUrl  = appServiceUrl + "PtGetPostDetail";//获取工单详情
    public static String getAdviceDetailUrl = appServiceUrl + "PtGetAdviceDetail";//获取投票的详情
    public static String ratedPostUrl = appServiceUrl +  "PtRatedPost";//工单评价
    public static String ratedAdviceUrl = appServiceUrl + "PtRatedAdvice";//对投票的评价
    public static String cancelAdviceUrl = appServiceUrl + "PtCancelAdvice";//投票退回
    public static String getNoPaymentsUrl  = appServiceUrl + "PtGetNoPayments";//获取账单获取待支付
    public static String getMonthlyBillsUrl = appServiceUrl + "PtGetMonthlyBills";//获取账单获取月账单
    public static String getHistoryCostsUrl = appServiceUrl +  "PtGetHistoryCosts";//获取账单获取历史账单
    public static String getOwnerMobileCodeUrl  = appServiceUrl + "PtGetOwnerMobileCode";//获取绑定业主的验证码
    public static String bindOwnerUrl  = appServiceUrl + "PtBindOwner";//绑定业主验证码
    public static String getContactTypesUrl = appServiceUrl + "PtGetContactTypes";//获取联系簿的分类
    public static String getContactsByTypeUrl = appServiceUrl + "PtGetContactsByType";//根据分类id联系簿
    public static String getContactDetailUrl = appServiceUrl + "PtGetContactDetail";//获取联系簿详情
    public static String getUserInfoUrl = appServiceUrl + "PtGetUserInfo";//获取用户信息
    public static String updateUserInfoUrl = appServiceUrl + "PtUpdateUserInfo";//更新用户信息
    public static String changePasswordUrl = appServiceUrl + "PtChangePassword";//修改用户密码
    public static String getMessagesUrl = appServiceUrl + "PtGetMessages";//获取消息列表
    public static String getMessageDetailUrl = appServiceUrl + "PtGetMessageDetail";//获取消息明细
    public static String ownerAboutUrl  = appServiceUrl + "PtOwnerAboutUrl";//获取关于url
    public static String updateUserAvatarUrl = appServiceUrl + "PtUpdateUserAvatar";//上传用户头像
    public static String logoutUrl = appServiceUrl + "PtLogout";//登出
    public static String unReadMsgCountUrl = appServiceUrl + "PtUnReadMsgCount";//未读消息数量
    public static String forgetPasswordUrl = appServiceUrl + "PtForgetPassword";//忘记密码
    public static String regUserUrl = appServiceUrl + "PtRegUser";//用户注册
    public static String getMobileCodeUrl = appServiceUrl + "PtGetMobileCode";//获取手机验证码
    public static String submitCultureReplyUrl = appServiceUrl + "PtSubmitCultureReply";//提交文微资讯评论
    public static String submitZanUrl  = appServiceUrl + "PtSubmitZan";//评论点赞
    public static String submitContactRatedUrl = appServiceUrl + "PtSubmitContactRated";//联系簿评价
    public static String pageContactRatedUrl = appServiceUrl + "PtPageContactRated";//查询服务商评价信息
    public static String getOwnerInfoUrl = appServiceUrl + "PtGetOwnerInfo";//完善业主信息时，选房后获取业主信息
    public static String getBannersUrl = appServiceUrl + "PtGetBanners";//首页广告
    public static String regionLocationUrl = appServiceUrl + "PtRegionLocation";//业主所在区域
    public static String areaRegionsUrl = appServiceUrl + "PtAreaRegions";//根据区域获取小区
    public static String myRegionHouseUrl = appServiceUrl + "PtMyRegionHouse";//我的小区房屋
    public static String removeBindHouseUrl = appServiceUrl + "PtRemoveBindHouse";//解除绑定房屋
    public static String bindHouseUrl = appServiceUrl + "PtBindHouse";//选房
    public static String bindHouseCheckUrl = appServiceUrl + "PtBindHouseCheck";//绑定房屋校验
    public static String submitAbnormalUrl = appServiceUrl + "PtSubmitAbnormal";//提交异常情况处理
    public static String queryHousesUrl = appServiceUrl + "PtQueryHouses";//搜索房屋
    public static String checkUserNameUrl = appServiceUrl + "PtCheckUserName";//验证用户名是否存在
    public static String getOwnerQrcodeUrl = appServiceUrl + "PtGetOwnerQrcode";//查询业主二维码
    public static String getVisitorQrcodeUrl = appServiceUrl + "PtGetVisitorQrcode";//获取访客二维码
    public static String getSdkKeysUrl = appServiceUrl + "PtGetSdkKeys";//获取sdk的秘钥
    public static String getVisitorQrcodeListUrl = appServiceUrl + "PtGetVisitorQrcodeList";//获取访客邀请的二维码列表
    public static String getVisitorLogListUrl = appServiceUrl + "PtGetVisitorLogList";//获取二维码的开门记录列表
    public static String deleteVisitorQrcodeUrl = appServiceUrl + "PtDeleteVisitorQrcode";//删除二维码
    public static String saveOwnerKeyLogUrl = appServiceUrl + "PtSaveOwnerKeyLog";//保存业主的开关门的记录

    //H5页面
    public static String aboutUrl = appH5Url + "About";//关于我们
    public static String regProtocolUrl = appH5Url + "RegProtocol";//注册协议
    public static String qrcodeUrl = appH5Url + "Qrcode";//二维码

    /**
     * restServiceUrl is declared near the top, so it already holds its value when these gateway
     * fields initialise at class load.
     */
    public static String gatewayUploadUrl = restServiceUrl + "PtUpload";//上传图片
    public static String gatewayUploadSaveInfoUrl = restServiceUrl + "PtUploadSaveInfo";//上传图片保存商家图片
    public static String gatewayGetUploadFilesUrl = restServiceUrl + "PtGetUploadFiles";//获取上传图片地址
    public static String getDictionaryUrl = restServiceUrl + "GetDictionary";//获取分类字典
    public static String getShopHomeUrl = restServiceUrl + "GetShopHome";//获取商城首页
    public static String getMemberAddressUrl = restServiceUrl + "GetMemberAddress";//获取业主地址列表
    public static String saveMemberAddressUrl = restServiceUrl + "SaveMemberAddress";//保存业主地址
    public static String delMemberAddressUrl = restServiceUrl + "DelMemberAddress";//删除业主地址
    public static String getAllServiceLabelUrl = restServiceUrl + "GetAllServiceLabel";//获取服务类别标签
    public static String searchMerchantGoodsUrl = restServiceUrl + "SearchMerchantGoods";//搜索商家下的某类商品
    public static String searchGoodsUrl = restServiceUrl + "SearchGoods";//某类商品搜索
    public static String searchMerchantUrl = restServiceUrl + "SearchMerchant";//搜索商家
    public static String getGoodsUrl = restServiceUrl + "GetGoods";//获取商品信息
    public static String getRegionSearchUrl = restServiceUrl + "GetRegionSearch";//全区商品搜索
    public static String saveCartUrl = restServiceUrl + "SaveCart";//添加购物车
    public static String getAllCartUrl = restServiceUrl + "GetAllCart";//获取购物车列表
    public static String delCartsUrl = restServiceUrl + "DelCarts";//删除正在结算的购物车
    public static String getPageOrderUrl = restServiceUrl + "GetPageOrder";//查询订单
    public static String generateOrderUrl = restServiceUrl + "GenerateOrder";//生成订单
    public static String getOrderDetailUrl = restServiceUrl + "GetOrderDetail";//查询订单详情
    public static String saveOrderDetailPraiseUrl = restServiceUrl + "SaveOrderDetailPraise";//回评订单
    public static String submitServiceOrderUrl = restServiceUrl + "SubmitServiceOrder";//提交服务订单
    public static String getMerchantInfoByIdUrl = restServiceUrl + "GetMerChantInfoById";//获取商家信息
    public static String getServiceShopUrl = restServiceUrl + "GetServiceShop";//获得便民服務列表
    public static String getOrderPraiseUrl = restServiceUrl + "GetOrderPraise";//获取订单评价
    public static String orderPraiseUrl = restServiceUrl + "orderPraise";//订单评价
    public static String addOrderDetailPraiseUrl = restServiceUrl + "AddOrderDetailPraise";//回詳情評價
    public static String cancelOrderUrl = restServiceUrl + "CancelOrder";//取消订单
    public static String updateOrderStatusUrl = restServiceUrl + "UpdateOrderStatus";//更新订单状态
    public static String doMemberRefundsUrl = restServiceUrl + "doMemberRefunds";//提交会员申请退单
    public static String goMemberRefundsUrl = restServiceUrl + "goMemberRefunds";//提交会员申请退单
    public static String saveComplaintUrl = restServiceUrl + "SaveComplaint";//提交会员申请投诉
    public static String getComplaintsUrl = restServiceUrl + "GetComplaints";//查找会员申请投诉
    public static String getRefundsDetailUrl = restServiceUrl + "GetRefundsDetail";//查詢退款詳情
    public static String getMemberIntegralUrl = restServiceUrl + "GetMemberIntegral";//分页获取会员积分
    public static String getMemberCouponRecordUrl = restServiceUrl + "GetMemberCouponRecord";//分页获取红包记录
    public static String getMyCouponsUrl = restServiceUrl + "GetMyCoupons";//分页獲取會員紅包
    public static String delMyCouponUrl  = restServiceUrl + "DelMyCoupon";//删除會員紅包
    public static String getOnlineCouponsUrl  = restServiceUrl + "GetOnlineCoupons";//分页獲取在線紅包
    public static String exchangeCouponUrl  = restServiceUrl + "ExchangeCoupon";//兌換紅包
    public static String getCouponDetailUrl  = restServiceUrl + "GetCouponDetail";//紅包詳情
    public static String getIntegralUrl  = restServiceUrl + "GetIntegral";//获取积分
    public static String getChargeGatewayUrl  = restServiceUrl + "GetCharge";//获取支付的charge对象
    public static String getAutoCouponUrl  = restServiceUrl + "GetAutoCoupon";//用戶通過下單可立即獲得的紅包
    public static String getPendingUseCouponUrl = restServiceUrl + "getPendingUseCoupon";// 获得商品可使用的紅包
    public static String searchGoodsByLabelUrl = restServiceUrl + "searchGoodsByLabel";//根据标签搜索商品
    public static String getSysParamUrl = restServiceUrl + "GetSysParam";//获取系统参数
    public static String getOrderPraiseByGoodUrl = restServiceUrl + "GetOrderPraiseByGood";//订单的某商品的评论信息
    /**
     * The flags and shop data from here down are not rebuilt by setEnvironment and keep their
     * values across server switches.
     */
    public static int logLevel = 0;
    public static int indexSecond = 1;
    public static boolean pinCertificate = true;
    public static boolean loggedOut = false;
    /**
     * cachedText and shopName start null, unlike the session strings above, which start empty.
     * Readers must check for null.
     */
    public static String cachedText;

    public static String shopName;
    /**
     * The four shop time fields start at 0 and only change when other code assigns them.
     */
    public static long shopTimeOneBegin = 0;
    public static long shopTimeOneEnd = 0;
    public static long shopTimeTwoBegin = 0;
    public static long shopTimeTwoEnd = 0;
}
