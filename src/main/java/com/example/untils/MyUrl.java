/*
 * Holds the server endpoint addresses as public static strings, each built by appending a relative
 * path to BaseUrl. Callers read these fields to make their own requests; nothing here sends one.
 * The concatenation runs once, during static initialization and in declaration order. Each field
 * keeps the base it saw at that moment.
 */
package com.example.untils;

public class MyUrl {
    /**
     * The base comes from the JVM system property taiji.baseUrl when it is set, otherwise from the
     * built-in default. It must end with a slash, because every path below is appended without a
     * leading one: a base of "x/api" would make Login "x/apilogin". The property has to be set
     * before MyUrl is first touched, and assigning BaseUrl later does not rebuild the other
     * fields.
     */
    public static String BaseUrl = System.getProperty("taiji.baseUrl", "https://www.app-server.example/api/");//域名


    /**
     * With a base of "x/", this field becomes "x/login/captcha". The same base-plus-path rule
     * gives every other field its value.
     */
    public static String getcode = BaseUrl + "login/captcha";//获取验证码
    public static String Login = BaseUrl + "login";//登陆

    public static String home = BaseUrl + "index/main";//首页信息 @    我的
    public static String mine = BaseUrl + "user";//个人信息




    public static String msglist = BaseUrl + "notice";//消息
    /**
     * msglist2, saoma, msglist5, msglist2des and msglist2des2 all sit under the health/ prefix.
     * They differ only in the last segment.
     */
    public static String msglist2 = BaseUrl + "health/onePassList";//一卡通
    public static String saoma = BaseUrl + "health/addRecord";
    public static String msglist5 = BaseUrl + "health/myOnePass";//一卡通记录
    public static String msglist2des = BaseUrl + "health/onePassDetail";//一卡通详情
    public static String msglist2des2 = BaseUrl + "health/myCardDetail";//一卡通自己详情
    public static String msgdes = BaseUrl + "notice/details";//消息详情
    public static String clearmsgdes = BaseUrl + "notice/delNotice";//清空消息



    //   推荐模块

    public static String homelist = BaseUrl + "index/index";//首页列表
    /**
     * Shares the road/ prefix with lundaodes, addlundaodes and the topDown endpoints further down.
     */
    public static String homelist5 = BaseUrl + "road/category";//论道分类
    public static String homelist2 = BaseUrl + "index/selectCate";//首页筛选

    public static String shophomelist = BaseUrl + "goods/index";//商城首页列表
    public static String shophomelistdes = BaseUrl + "goods/goodsList";//商城列表详情

    /**
     * Holds index/courseList, the same path as getHomekechenglist, so the two fields always carry
     * identical URLs.
     */
    public static String homekechenglist = BaseUrl + "index/courseList";//首页课程的接口
    public static String shipinlist = BaseUrl + "boxing";//视频拳击页面的列表
    public static String shipinlist3 = BaseUrl + "boxing/more";//拳击排行
    /**
     * tixian and tixian2 differ only in the last segment: withdrawData versus withdraw.
     */
    public static String tixian = BaseUrl + "boxing/withdrawData";//提现页面
    public static String chongzhi = BaseUrl + "boxing/topupIndex";//充值页面
    public static String tixianguze = BaseUrl + "boxing/ruleInfo";//提现规则

    public static String tixian2 = BaseUrl + "boxing/withdraw";//提现申请

    /**
     * Resolves to boxing/getInfo, the same URL that getZhifu holds below.
     */
    public static String tixianmsg = BaseUrl + "boxing/getInfo";//申请提现填写个人信息


    public static String getZhifubaotixian = BaseUrl + "boxing/editAccount";//提现填写信息提交
    /**
     * Identical to tixianmsg. Both end in boxing/getInfo.
     */
    public static String getZhifu = BaseUrl + "boxing/getInfo";//填写个人信息界面的支付宝个人信息获取

    public static String shipinlist2 = BaseUrl + "boxing/myVideo";//自己的视频的列表

    public static String shipinlist5 = BaseUrl + "boxing/likeList";//点赞的数据请求

    public static String deshipinlist2 = BaseUrl + "boxing/delVideo";//视频删除接口


    public static String fabiaopinglun = BaseUrl + "boxing/addComment";//评论发表

    public static String fabiaopinglunlist = BaseUrl + "boxing/comment";//评论列表

    public static String fabiaopinglunlist2 = BaseUrl + "boxing/teacher";

    public static String fabiaopinglunlist3 = BaseUrl + "boxing/rewardList";//打赏列表

    public static String fabiaopinglunlist4 = BaseUrl + "boxing/reward";//打赏

    /**
     * dainzan3 and dainzan are a pair, boxing/delLike and boxing/like, that differ only in the del
     * prefix of the last segment.
     */
    public static String dainzan3 = BaseUrl + "boxing/delLike";//取消点赞

    public static String dainzan = BaseUrl + "boxing/like";//点赞

    /**
     * Pairs with wangqilist22 further down, which holds boxing/delAttention.
     */
    public static String dainzan2 = BaseUrl + "boxing/addAttention";//关注


    //拳击的数据视频播放页面的数据请求
    public static String shipinlistdes = BaseUrl + "boxing/video";//视频详情

    public static String acitivitydes = BaseUrl + "boxing/activity";//赛事活动列表


    //搜索的接口页面

    public static String seacher = BaseUrl + "index/search";//搜索
    public static String seacher2 = BaseUrl + "goods/searchList";//商品列表里面的搜索

    /**
     * seacherlishi and cleanlishi both live under index/. Only the last segment changes,
     * searchHistory versus clearSearch.
     */
    public static String seacherlishi = BaseUrl + "index/searchHistory";//历史搜索记录
    public static String cleanlishi = BaseUrl + "index/clearSearch";//清楚所有搜索记录


//  学堂 页面的接口

    //学堂 一的模块

    public static String xiehuilist = BaseUrl + "association";//协会和联盟的首页列表信息

    /**
     * The association/ fields here differ only in the final segment. Each details field below adds
     * "Details" to its list counterpart, for example notice becomes noticeDetails.
     */
    public static String xiehuijianjie = BaseUrl + "association/details";//协会和联盟的简介

    public static String xiehuiTonghzi = BaseUrl + "association/notice";//协会和联盟的通知

    public static String xiehuihuodong = BaseUrl + "association/activity";//协会和联盟的活动

    public static String xiehuixinweni = BaseUrl + "association/news";//协会和联盟的新闻

    public static String xiehuixisaishi = BaseUrl + "association/race";//协会和联盟的赛事

    public static String xiehuixijaigou = BaseUrl + "association/organ";//协会和联盟的机构

    public static String xiehuixhuiyuan = BaseUrl + "association/member";//协会和联盟的会员


    public static String tongzhides = BaseUrl + "association/noticeDetails";//协会和联盟的通知详情

    public static String xiehuicinwendes = BaseUrl + "association/newsDetails";//协会和联盟的新闻详情

    public static String xiehuihuodongdes = BaseUrl + "association/activityDetails";//协会和联盟的活动详情

    public static String saishixiangqing = BaseUrl + "association/raceDetails";//赛事详情


    public static String submint = BaseUrl + "association/memberReg";//报名提交

    /**
     * Uses the area/ prefix, the same one as the address endpoints further down, not association/.
     */
    public static String submintgetdate = BaseUrl + "area/getData";//报名提交，获取选择区域的数据


    public static String kechengxiangqing = BaseUrl + "course/detail";//课程详情

    public static String kechengliebiao = BaseUrl + "course/commentList";//课程下面的评论列表



    public static String shoucnagkechengliebiao = BaseUrl + "course/collect";//收藏和取消收藏

    public static String fabupinglun = BaseUrl + "course/addComment";//发布评论

    public static String fabupinglundes = BaseUrl + "course/courseDes";//课程详情中的详情

    /**
     * Holds course/videoChapter. yinpinlist holds the same path, while yinpindes uses
     * course/audioChapter.
     */
    public static String shipindes = BaseUrl + "course/videoChapter";//视频课的目录

    public static String yinpindes = BaseUrl + "course/audioChapter";//音频课的目录

    /**
     * Same URL as shipindes.
     */
    public static String yinpinlist = BaseUrl + "course/videoChapter";//视频列表



    /**
     * Zengjia and Zengjia2 share the course/ prefix and differ only in the last segment.
     */
    public static String Zengjia = BaseUrl + "course/increasePlay";//视频增加播放次数接口

    public static String Zengjia2 = BaseUrl + "course/learnProgress";//保存学习进度


    //论道社区的接口

    public static String lundaodes = BaseUrl + "road";//论道详情


    public static String addlundaodes = BaseUrl + "road/addRoad";//论道添加接口


//    商城模块的接口

    public static String tousu = BaseUrl + "goods/addComplaint";//店家投诉接口

    //商家的接口
    public static String mingrenlist = BaseUrl + "master/index";//大师列表

    /**
     * Uses the goods/ prefix even though it sits among the master/ fields.
     */
    public static String pingjialist = BaseUrl + "goods/goodsComment";//点评列表

    public static String mingrenlistdes = BaseUrl + "master/detail";//大师详情的头部内容

    public static String mingrenlistdeslist = BaseUrl + "master/CourseList";//大师详情下面的课程列表

    public static String jiaruquanling = BaseUrl + "mster/joinFans";//加入粉丝群

    public static String jiaruquanling2 = BaseUrl + "master/joinDisciple";//加入徒弟群

    public static String teajainjie = BaseUrl + "master/masterDes";//老师简介

    //活动报名的接口

    public static String xainxiahuodong = BaseUrl + "activity/detail";//线下活动详情

    /**
     * Holds activity/detail, exactly the same URL as xainxiahuodong.
     */
    public static String mexainxiahuodong = BaseUrl + "activity/detail";//线下活动详情

    //往期活动的详情
    public static String wangqilist = BaseUrl + "activity/pastList";//往期活动列表

    //发现首页的关注接口
    public static String wangqilist2 = BaseUrl + "boxing/attention";

    /**
     * Removes what wangqilist2 lists, boxing/attention, by using the del form of the segment.
     */
    public static String wangqilist22 = BaseUrl + "boxing/delAttention";//取消关注

    public static String wangqilist3 = BaseUrl + "master/discipleList";//徒弟列表

    public static String wangqilist5 = BaseUrl + "health/swipeRecord";//刷码记录

    public static String wangqilist4 = BaseUrl + "master/fansList";//粉丝列表

    //聊天的接口

    public static String kefulist = BaseUrl + "chat/index";//客服列表
    public static String kefulist2 = BaseUrl + "chat/shopMessage";//获取商城留言

    public static String seangmsg = BaseUrl + "chat/sendMessage";//发送客服消息

    //往期活动的详情
    public static String wangqilistdes = BaseUrl + "activity/pastDetail";//往期详情接口

    //我的--免费
    public static String mianfeilist = BaseUrl + "course/freeList";//免费列表

    //我的--付费
    public static String fufeilistdes = BaseUrl + "course/payList";//付费列表

    //我的--面授
    public static String fufeilistdes2 = BaseUrl + "course/interviewList";//面授列表

    //我的--推荐
    public static String fufeilistdes3 = BaseUrl + "course/recommendList";//        推荐列表

    public static String fufeilistdes4 = BaseUrl + "course/masterRecommend";//        大师推荐列表

    public static String Zan = BaseUrl + "road/topDown";//        点赞接口

    /**
     * Pairs with Zan. The paths differ only by the del prefix: road/topDown versus
     * road/delTopDown.
     */
    public static String quxiaoZan = BaseUrl + "road/delTopDown";//       取消点赞接口

    public static String luinzhendes = BaseUrl + "road/details";//        论道详情

    public static String pinglunluinzhendes = BaseUrl + "road/roadComment";//评论论道

    /**
     * yaoxia and yaoxiama share the invite path. yaoxia adds /ceremony, and yaoxiama is the bare
     * segment.
     */
    public static String yaoxia = BaseUrl + "invite/ceremony";//邀请码 点击图片

    public static String yaoxiama = BaseUrl + "invite";//邀请码 二维码
    public static String allyaoxiama = BaseUrl + "road/twoComment";//论道二级评论

    public static String zhuce = BaseUrl + "invite/registerLogs";//已注册
    public static String zhenxinbishouru = BaseUrl + "boxing/incomeExpenses";//收支明细
    public static String fufei = BaseUrl + "Invite/PayLogs";//已支付
    public static String xainxia = BaseUrl + "activity/registList";//线下活动
    /**
     * Same path as homekechenglist, index/courseList.
     */
    public static String getHomekechenglist = BaseUrl + "index/courseList";//首页课程列表
    public static String xainxia2 = BaseUrl + "health/registList";//健康管理保健 报名列表
    public static String xainxia3 = BaseUrl + "wisdom/registList";//智慧旅修 线下活动


    //首页条款协议
    public static String zhucexieyi = BaseUrl + "login/agreement";//会员条款协议
    /**
     * zhucexieyi and zhucexieyi2 both sit under login/: agreement versus memberAgreement.
     */
    public static String zhucexieyi2 = BaseUrl + "login/memberAgreement";//会员注册协议

    //个人资料
    public static String gerenziliao = BaseUrl + "user/userInfo";//个人资料
    public static String tijiaogerenziliao = BaseUrl + "user/editUserInfo";//提交个人资料
    public static String xiugaiphone = BaseUrl + "user/phoneCaptcha";//验证码
    public static String genghuanphone = BaseUrl + "user/editPhone";//更改手机

    //我的  我的收藏
    public static String shoucang = BaseUrl + "collect/index";//收藏
    /**
     * Shares the collect/ prefix with shoucang above, cancel versus index.
     */
    public static String deshoucang = BaseUrl + "collect/cancel";//取消收藏
    public static String huiyunkamsg = BaseUrl + "member";//会员卡信息

    //我的  签到  兑换
    public static String qiandao = BaseUrl + "point/sign";//签到
    public static String qiandaomingdes = BaseUrl + "point/pointDetails";//积分明细
    public static String qiandaomingfuli = BaseUrl + "point/pointWelfare";//积分福利
    public static String qiandaomingduihuang = BaseUrl + "point/pointChange";//积分兑换
    public static String qiandaomingqiandao = BaseUrl + "point";//签到

    //我的  已购课程   已兑换课程
    public static String yigoukexxhng = BaseUrl + "course/bought";//已购课程明细
    public static String yigoukexxhng2 = BaseUrl + "course/exchangeList";//兑换明细


    //我的  我的活动/取消报名
    public static String huodonglist = BaseUrl + "activity/myList";//我的活动
    public static String quxiaobaoming = BaseUrl + "activity/cancel";//取消报名

    //我的 我的话题
    public static String wodehuati = BaseUrl + "topic";//我的话题
    public static String delectwodehuati = BaseUrl + "topic/delRoad";//删除我的话题
    //我的 粉丝圈
    public static String fensiqun = BaseUrl + "fansgroup/fansList";//粉丝圈
    public static String tuichufensi = BaseUrl + "fansgroup/leaveGroup";//退出粉丝圈

    //我的 学习进度
    public static String xuexijindui = BaseUrl + "progress/progressList";//学习进度
    public static String guanyuwomen = BaseUrl + "login/aboutUs";//关于我们
    public static String banbenjiekou = BaseUrl + "login/version";//新版本

    //购买会员的接口
    public static String kaitonghuiyaun = BaseUrl + "pay/member";//开通会员处的支付体系 支付宝
    /**
     * Payment endpoints come in pairs whose paths differ only in the first segment: pay/ for the
     * Alipay field and wx_pay/ for the WeChat one. Here the pair is pay/member and wx_pay/member.
     */
    public static String kaitonghuiyaun2 = BaseUrl + "wx_pay/member";//开通会员处的支付体系 微信

    public static String kangyangzhipay22 = BaseUrl + "pay/onePass";//支付宝 一卡通调用处

    public static String kangyangweipay33 = BaseUrl + "wx_pay/onePass";//微信 一卡通调用处

    public static String goumaihuiyuan = BaseUrl + "pay/buyCourse";//课程支付宝支付
    public static String goumaihuiyuanwei2 = BaseUrl + "wx_pay/buyCourse";//课程 微信支付

    public static String goumaihuiyuan2 = BaseUrl + "pay/joinFans";//支付宝 粉丝群
    public static String goumaihuiyuanweix2 = BaseUrl + "wx_pay/joinFans";//微信 粉丝群


    public static String kangyangzhipay = BaseUrl + "pay/healthRegist";//健康 保养 活动 支付宝
    public static String kangyangweipay = BaseUrl + "wx_pay/healthRegist";//健康 保养 活动 微信

    public static String kangyangzhipay1 = BaseUrl + "pay/activityRegist";//  活动 支付宝
    public static String kangyangweipay1 = BaseUrl + "wx_pay/activityRegist";//  活动 微信


    public static String kangyangzhipay2 = BaseUrl + "pay/researchRegist";//  调研活动 支付宝
    public static String kangyangweipay2 = BaseUrl + "wx_pay/researchRegist";//  调研 微信

    /**
     * Same URL as kangyangzhipay1, pay/activityRegist.
     */
    public static String baoming = BaseUrl + "pay/activityRegist";//  报名 支付宝

    /**
     * Same URL as kangyangweipay1, wx_pay/activityRegist.
     */
    public static String baoming2 = BaseUrl + "wx_pay/activityRegist";//    报名 微信

    //学堂模块  一级 三级接口  item中的状态

    public static String xuetang = BaseUrl + "school/getOneLevelSchool";//   学堂一级
    /**
     * Holds the bare school segment. The other school/ fields add one more segment to it.
     */
    public static String xuetanglist = BaseUrl + "school";//   学堂三级 种类接口
    public static String Xuetangjiagou = BaseUrl + "school/organ";//   学堂三级 机构接口
    public static String Xuetangdes = BaseUrl + "school/detail";//        学堂三级 协会机构====详情
    public static String jidides = BaseUrl + "health/baseDetail";//基地详情

    public static String Xuetangsaishi = BaseUrl + "school/race";//    学堂三级  赛事接口
    public static String Xuetangpingjia = BaseUrl + "school/comment";//    学堂3级  评价接口
    public static String xueyaunzhanshi = BaseUrl + "school/member";//    学堂3级  学员风采接口
    public static String Xuetangpzanshi = BaseUrl + "school/getSchool";//    学堂3级  协会馆详情主页面
    public static String Xuetangpdengji = BaseUrl + "school/addMember";//    学堂3级  协会馆入驻
    public static String isXuetangpdengji = BaseUrl + "school/IsCanMark";//    学堂3级  协会馆是否可以入驻
    public static String pingjia = BaseUrl + "school/addComment";//    学堂3    点评
    public static String pingjia2 = BaseUrl + "goods/addComment";//    商城点评
    public static String pingjia3 = BaseUrl + "boxing/uploadVideo";//    拳击上传视频

    public static String xaingmupojet = BaseUrl + "school/project";//   项目交流详情
    public static String baomingxaingmupojet = BaseUrl + "school/SignGame";//   项目赛事报名

    //健康模块  一级 三级接口  item中的状态
    public static String yangchengjidiliat = BaseUrl + "Healthbase/getHealthByPid";//  养老基地  一级页面
    /**
     * yangchengjidiliat uses Healthbase/getHealthByPid, while this field uses health/index. The
     * two differ in both prefix and segment.
     */
    public static String yangchengjidiliat2 = BaseUrl + "health/index";//  养老基地  一级页面

    public static String xiaxiahuodong = BaseUrl + "activity/index";//  线下活动

    public static String yangchengjidiliatcitey = BaseUrl + "Healthbase/getCityids";//  养老基地  三级页面
    public static String yangchengjidiliatciteydes = BaseUrl + "Healthbase/getHealthinfo";//  养老基地  三级页面
    //  智慧旅修  一级页面
    public static String zhihuilvxiudes = BaseUrl + "wisdom/index";//  智慧旅修  一级页面
    //  线下活动二级
    public static String yanxuezhitides = BaseUrl + "wisdom/themeList";//  线下活动列表页面
    public static String yanxuezhitides2 = BaseUrl + "health/themeList";//  线下活动列表 三级
    /**
     * yanxuezhitides, yanxuezhitides2 and this field all end in themeList. Only the prefix
     * differs: wisdom/, health/ or activity/.
     */
    public static String yanxuezhitides3 = BaseUrl + "activity/themeList";//  线下活动列表 三级

    public static String getWangqilist = BaseUrl + "wisdom/pastList";//  线下活动往期页面
    public static String getWangqilistdes = BaseUrl + "wisdom/selectCate";//  智慧旅修  三级页面
    public static String getWangqilistde = BaseUrl + "wisdom/pastDetail";//  往期活动详情

    public static String xianluliat = BaseUrl + "wisdom/routeList";//    线路活动列表
    public static String xianluliat2 = BaseUrl + "health/routeList";//    线路活动列表 三级页面
    public static String xianluliatdes = BaseUrl + "wisdom/selectRoute";//    线路活动列 详情
    /**
     * xianluliatdes and xianluliatdes2 both end in selectRoute, under wisdom/ and health/
     * respectively. qiexiaxialist is the activity/ variant.
     */
    public static String xianluliatdes2 = BaseUrl + "health/selectRoute";//    线路活动 三级
    public static String xianluliatdes3 = BaseUrl + "health/healthActivity";//    健康活动


    public static String xiaxialist = BaseUrl + "activity/routeList";//    线下活动线路列表
    public static String qiexiaxialist = BaseUrl + "activity/selectRoute";//    线路活动

    public static String jidimoren = BaseUrl + "health/baseList";//    基地列表

    public static String zhusuliat = BaseUrl + "health/roomList";//    住宿列表
    public static String zhusuliat2 = BaseUrl + "health/baseChainList";//    基地连锁列表
    public static String zhusuliatdes = BaseUrl + "health/roomDetail";//    住宿详情
    public static String zhusuliatdes2 = BaseUrl + "health/baseChainDetail";//    基地连锁详情

    public static String shopdes = BaseUrl + "goods/details";//    商城详情
    public static String shopfenleides = BaseUrl + "goods/goodsAttr";//    商城分类详情
    public static String xuanzeguige = BaseUrl + "goods/selectAttr";//    选择规格

    /**
     * The goods flow here runs through goods/details, goods/goodsAttr, goods/selectAttr and then
     * order/confirmOrder. The fields themselves impose no call order.
     */
    public static String submintxuanzeguige = BaseUrl + "order/confirmOrder";//    商品加购提交

    public static String addadress = BaseUrl + "area/addAddress";//    添加地址信息
    public static String edadddadress = BaseUrl + "area/editAddress";//    修改地址信息
    public static String edaddadress = BaseUrl + "area/getAddress";//    修改 进入时  是查询地址
    public static String addadressiste = BaseUrl + "area";//    获取地址并展示列表
    public static String delectaddadressiste = BaseUrl + "area/delAddress";//     删除地址
    /**
     * All address fields above share the area/ prefix. addadressiste is the bare area segment.
     */
    public static String morendizhi = BaseUrl + "area/setDefault";//     默认地址
    //  支付接口  支付宝
    public static String zhifubao = BaseUrl + "pay/goods";

    /**
     * Pairs with zhifubao, pay/goods, following the pay/ and wx_pay/ rule.
     */
    public static String weixin = BaseUrl + "wx_pay/goods";//    微信支付

    public static String zhifubao21 = BaseUrl + "pay/topUp";//    充值支付宝

    public static String weixin21 = BaseUrl + "wx_pay/topUp";//    充值微信

    public static String addshop = BaseUrl + "goods_cart/addCart";//    商品加购

    /**
     * The cart fields here use the goods_cart/ prefix, and goueuche is the bare goods_cart
     * segment.
     */
    public static String goueuche = BaseUrl + "goods_cart";//    购物车

    public static String shulliangadd = BaseUrl + "goods_cart/setNum";//    添加数量

    public static String deleshoop = BaseUrl + "goods_cart/delCart";//    删除购物车商品

    public static String quxiao = BaseUrl + "order/delOrder";//    删除订单


    public static String querenshouhuo = BaseUrl + "order/confirmReceipt";//    确认收货
    public static String gouwuchejiesuan = BaseUrl + "order/cart_confirmOrder";//     购物车结算


    /**
     * zhifubaopay and weixinpay pair pay/goods_cart with wx_pay/goods_cart.
     */
    public static String zhifubaopay = BaseUrl + "pay/goods_cart";//     购物车支付宝结算
    public static String weixinpay = BaseUrl + "wx_pay/goods_cart";//     购物车微信结算

    public static String order = BaseUrl + "order";//    订单列表



    //拳击视频中， 的提现金额接口
    public static String tixianmingzi = BaseUrl + "boxing/withdrawLog";//    拳击提现明细
    public static String tixianmingzi2 = BaseUrl + "boxing/toupLog";//    拳击充值明细

    public static String ortderdes = BaseUrl + "order/detail";//    订单详情
    /**
     * ortderzhi, ortderzhi2, ortderwei and ortderwei2 form two pay/ and wx_pay/ pairs: waitOrder
     * and race.
     */
    public static String ortderzhi = BaseUrl + "pay/waitOrder";//    待支付订单 支付宝
    public static String ortderzhi2 = BaseUrl + "pay/race";//    赛事订单支付宝

    public static String ortderwei = BaseUrl + "wx_pay/waitOrder";//    待支付订单 微信
    public static String ortderwei2 = BaseUrl + "wx_pay/race";//    赛事订单微信

    /**
     * Uses order/editAddress, not the area/editAddress held by edadddadress.
     */
    public static String editadress = BaseUrl + "order/editAddress";//      修改地址

    public static String wuliu = BaseUrl + "order/tracking";//        物流
    /**
     * Holds login/aboutUs, the same URL as guanyuwomen.
     */
    public static String tousu1 = BaseUrl + "login/aboutUs";








}
