/*
 * Builds every server address the app calls as a fixed string, once, when the class is first
 * loaded. The host is chosen in a set order: the yijia.server system property if it is set,
 * otherwise the release or test host depending on isRelease. BASE_URL feeds all API endpoints,
 * UPLOAD_URL is the image upload address, and BaseUrl is the h5 page root. Each endpoint constant
 * is just BASE_URL with a path appended, so callers read a ready URL and add no host of their own.
 */
package com.brilavel.yijia.api;

/**
 * isRelease is read only while the class initializes: true picks the release hosts and false the
 * test hosts, and a non-null yijia.server property overrides both choices.
 */
public class URLUtils {



    /**
     * 是否为正式环境
     */
    public static boolean isRelease = true;
    /** -Dyijia.server=http://host:port/ points the app at the replacement server in stubs/server. */
    private static final String SERVER = System.getProperty("yijia.server");
    public static final String BASE_URL = SERVER != null ? SERVER : (isRelease ? "http://api.gallery-app.example/" : "http://203.0.113.10:9802/"); //测试地址

    /**
     * With the property set, uploads go to the same host as the API under appfile/upload; without
     * it, release and test each use their own upload host.
     */
    public static final String UPLOAD_URL = SERVER != null ? SERVER + "appfile/upload" : (isRelease ? "http://upload.gallery-app.example/appfile/upload" : "http://203.0.113.10:9805/appfile/upload"); //上传图片地址

    public static final String BaseUrl = SERVER != null ? SERVER + "h5/" : (isRelease ? "http://h5.gallery-app.example/" : "http://test.gallery-app.example/");
    /*
请求接口地址
 */
    public static final String clientVersion = BASE_URL + "security/clientVersion";  //更新下载apk地址
    public static final String template = BASE_URL + "curatorial/template"; //上传策展标题列表
    public static final String favorites = BASE_URL + "interact/favorites";  //猜你喜欢
    public static final String fineCuratorial = BASE_URL + "curatorial/fineCuratorial";  //优秀策展
    public static final String myCuratorial = BASE_URL+"curatorial/myCuratorial";//我参加的画展列表
    public static final String curatorialSave = BASE_URL+"curatorial/save";//策展添加
    public static final String curatorialUpdate = BASE_URL+"curatorial/update";//策展修改
    public static final String curatorialDelete = BASE_URL+"curatorial/delete";//删除策展
    /**
     * Uses the member/ prefix rather than curatorial/, unlike the curatorial actions just above.
     */
    public static final String worksDel = BASE_URL+"member/works/del";//用户删除自己的作品
    //画展专区
    public static final String column = BASE_URL + "home/column";//类型搜索
    public static final String memberOds = BASE_URL+"member/ods";//认证方法
    //绑定艺术家
    public static final String memberDind = BASE_URL+"member/bind";//绑定艺术家方法
    //选择美术馆注册美术馆
    public static final String galleryDetails = BASE_URL+"gallery/details";
    //点赞
    public static final String interactPraise = BASE_URL + "interact/praise";
    //关注
    public static final String interactFollow = BASE_URL + "interact/follow";
    //取消关注
    public static final String interactCancelFollow = BASE_URL + "interact/cancelFollow";
    //收藏
    public static final String interactcollect = BASE_URL + "interact/collect";
    //取消收藏
    public static final String interactCancelCollect = BASE_URL + "interact/cancelCollect";
    //分享
    public static final String interactsShare = BASE_URL + "interact/share";
    //作品提交订单信息生成待支付订单
    public static final String orderPlaceOrder = BASE_URL + "order/placeOrder";
    //支付
    public static final String orderPay = BASE_URL + "order/pay";
    //订单详情
    public static final String orderGetOrder = BASE_URL + "order/getOrder";
    public static final String addressSave = BASE_URL + "address/save";//添加地址
    public static final String addressUpdate = BASE_URL + "address/update";//地址修改
    public static final String addressDelete = BASE_URL + "address/delete";//地址删除
    public static final String addressGet = BASE_URL + "address/get";//地址get address/get
    public static final String addressSelect = BASE_URL + "address/select";//地址查询
    public static final String ordersSetShipping = BASE_URL + "order/setShipping";//购物车
    public static final String galleryWorksPrice = BASE_URL + "gallery/worksPrice";//获取印刷和摄影类型 gallery/worksPrice
    public static final String galleryGetPrintNum = BASE_URL + "gallery/getPrintNum";//限制印刷张数
    public static final String curatorialGetCuratorial = BASE_URL + "curatorial/getCuratorial";//获得策展画展的作品
    public static final String orderSelectShopping = BASE_URL + "order/selectShopping";//查询购物车详情
    public static final String findAllOrders = BASE_URL + "order/selectOrder";//查询用户所有订单
    public static final String NewCreation = BASE_URL + "process/save";//新建创作
    /**
     * Resolves to the same address as fineCuratorial, so both names reach one endpoint.
     */
    public static final String YouXiuCeZhan = BASE_URL + "curatorial/fineCuratorial";//优秀策展地址
    public static final String orderSaveShopping = BASE_URL + "order/saveShopping";//加入购物车
    public static final String ordeDeleteShoppings = BASE_URL + "order/deleteShoppings";//购物车删除多个商品   order/deleteShoppings
    public static final String orderCollectOrder = BASE_URL + "order/collectOrder";//用户对订单确认收货
    public static final String orderSetLogistics = BASE_URL + "order/setLogistics";//商家设置物流信息 order/setLogistics
    public static final String Creative_Clock = BASE_URL + "process/select";//创作打卡
    public static final String QueryWorkInformation = BASE_URL + "process/get";//查询作品信息
    public static final String FaSongPingLun = BASE_URL + "interact/comment";//发送评论思想。回复思想
    public static final String ChaXunPingLun = BASE_URL + "interact/selectComment";//查询评论思想
    public static final String derivativeType = BASE_URL + "derivative/type";//查询衍生品
    public static final String derivativeSave = BASE_URL + "derivative/save";//创建衍生品
    public static final String derivativeListShow = BASE_URL + "derivative/listShow";//获取当前用户设计展列表
    public static final String derivativeList = BASE_URL + "derivative/list";//查询作品展列表
    public static final String derivativeSaveShow = BASE_URL + "derivative/saveShow";//修改设计展
    /**
     * The {showId} segment stays literal in this string and nothing here fills it, so a caller
     * must replace it with the show id before sending the request.
     */
    public static final String derivativeGetShow = BASE_URL + "derivative/getShow/{showId}";//根据设计展ID查询 设计展详情
    public static final String derivativedelete = BASE_URL + "derivative/delete";//删除衍生品

    public static final String derivativeDeleteShow = BASE_URL + "derivative/deleteShow";//删除设计展
    public static final String HuiFuPingLun = BASE_URL + "interact/replyComment";//回复评论思想
    public static final String pictureSave = BASE_URL + "picture/save";//上传图片
    public static final String pictureUpdate = BASE_URL+"picture/update";//修改图片
    public static final String pictureList = BASE_URL+"picture/list";//图片信息 picture/list
    public static final String pictureGet = BASE_URL+"picture/get";//图片详情 picture/get
    public static final String pictureDelete = BASE_URL+"picture/delete";//图片删除 picture/delete

    /**
     * Targets process/delete, a different path from ShanChuDaKaJieDuan below, which uses
     * process/deleteProcess.
     */
    public static final String ChuangZuoShanChu = BASE_URL + "process/delete";//创作删除打卡节点
    public static final String ChaXunRenWu = BASE_URL + "score/selectTask";//查询任务
    public static final String ChaXunJiFen = BASE_URL + "score/get";//查询积分
    public static final String ShanChuDaKaJieDuan = BASE_URL + "process/deleteProcess";//删除打卡节点
    public static final String WenYi = BASE_URL + "home/broadcast";//获取文艺播放
    public static final String scoreMyCoupon = BASE_URL + "score/myCoupon";//优惠券获取列表
    public static final String orderGetLogistics = BASE_URL + "order/getLogistics";//获取物流信息
    /**
     * The five interaction list endpoints share the interact/ prefix with the praise, follow,
     * collect and share actions above, and each list uses a select-prefixed path.
     */
    public static final String GuanZhuLieBiao = BASE_URL + "interact/selectFollow";//我关注的
    public static final String FenSiLieBiao = BASE_URL + "interact/selectFans";//粉丝列表
    public static final String DianZanLieBiao = BASE_URL + "interact/selectPraise";//点赞列表
    public static final String FenXiangLieBiao = BASE_URL + "interact/selectShare";//分享列表
    public static final String ShouCangLieBiao = BASE_URL + "interact/selectCollect";//收藏列表
    public static final String orderEvaluationOrder = BASE_URL + "order/evaluationOrder";//订单评价
    public static final String ShouYiChaXun = BASE_URL + "order/getProfitsMember";//收益查询
    /**
     * Profit queries sit under order/, so they follow the same BASE_URL host choice as the other
     * order endpoints.
     */
    public static final String ShouYiXiangQing = BASE_URL + "order/getProfitsMemberRecord";//收益详情

}
