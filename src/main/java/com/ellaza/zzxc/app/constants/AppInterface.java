/*
 * Holds the request URLs of the app's backend, each built by appending a servlet path and an
 * action query parameter to one base address. The class has no state or methods, so nothing needs
 * calling in any order, and being public static final the values are read without an instance.
 * Each value is a compile-time constant string, so classes that use one copy its text when
 * compiled and must be recompiled after it changes.
 */
package com.ellaza.zzxc.app.constants;

/**
 * 后台数据接口
 *
 */

public class AppInterface {

    /**
     * 服务器地址
     */
    public static final String APP_HTTP = "http:";
    /**
     * Every URL below is derived from this base, so changing it moves all endpoints at once; for
     * example Login becomes this base followed by /loginApp?action=login.
     */
    public static final String APP_SERVER_ADDR = APP_HTTP + "//server.example/app";

    /**
     * CHECKCODE_URL is the only entry without an action parameter, so extra parameters for it
     * start with a question mark rather than an ampersand.
     */
    public static final String CHECKCODE_URL = APP_SERVER_ADDR + "/checkCode";
    /**
     * From here on each URL already carries a query string, so more parameters go after an
     * ampersand, e.g. Login + "&name=x" gives .../loginApp?action=login&name=x; a second question
     * mark would instead make the action value read login?name=x.
     */
    public static final String Login = APP_SERVER_ADDR + "/loginApp?action=login";// 登录
    public static final String Activate = APP_SERVER_ADDR + "/consumerData?action=activate";// 激活
    public static final String Query = APP_SERVER_ADDR + "/consumerData?action=query";// 查询激活状态
    public static final String Reg = APP_SERVER_ADDR + "/loginApp?action=reg";// 注册
    public static final String SendCode = APP_SERVER_ADDR + "/smsApp?action=sendCode";// 发送验证码
    public static final String Pwd = APP_SERVER_ADDR + "/loginApp?action=pwd";// 上传新密码
    public static final String RePwd = APP_SERVER_ADDR + "/loginApp?action=rePwd";// 重置密码
    public static final String Logout = APP_SERVER_ADDR + "/loginApp?action=logout";// 登出
    public static final String AddProfile = APP_SERVER_ADDR + "/reqData?action=addProfile";// 设置头像
    public static final String SaveAddress = APP_SERVER_ADDR + "/reqData?action=addressSave";// 保存收件地址
    public static final String EditAddress = APP_SERVER_ADDR + "/reqData?action=addressEdit";// 编辑收件地址
    public static final String ListAddress = APP_SERVER_ADDR + "/reqData?action=addressList";// 收货地址列表
    public static final String DelAddress = APP_SERVER_ADDR + "/reqData?action=addressDel";// 删除收货地址
    public static final String retrieveAddress = APP_SERVER_ADDR + "/reqData?action=addressDefault";// 获取默认收货地址
    public static final String Profile = APP_SERVER_ADDR + "/reqData?action=profile";// 个人资料
    public static final String Contact = APP_SERVER_ADDR + "/reqData?action=contact";// 联系我们
    public static final String Report = APP_SERVER_ADDR + "/reqData?action=addPreport";// 意见建议
    public static final String AddRelease = APP_SERVER_ADDR + "/reqData?action=addRelease";// 发布求购或供求
    /**
     * PreRelease shares the reqData path with AddRelease and differs only in its action value,
     * preRelease.
     */
    public static final String PreRelease = APP_SERVER_ADDR + "/reqData?action=preRelease";
    public static final String ListMyRelease = APP_SERVER_ADDR + "/reqData?action=listMyRelease";// 发布列表
    public static final String ModifyRelease = APP_SERVER_ADDR + "/reqData?action=modifyRelease";// 修改发布内容
    public static final String DelMyRelease = APP_SERVER_ADDR + "/reqData?action=delMyRelease";// 删除发布
    public static final String Recharge = APP_SERVER_ADDR + "/reqData?action=Recharge";// 充值
    public static final String Feedback = APP_SERVER_ADDR + "/reqData?action=addFeedback";// 问题反馈
    public static final String Search = APP_SERVER_ADDR + "/reqData?action=search";// 搜索全站产品或供求（只负责查询）
    public static final String Version = APP_SERVER_ADDR + "/reqData?action=version";// 版本检测
    public static final String ListCate = APP_SERVER_ADDR + "/reqData?action=listCate";// 分类列表
    /**
     * The action value listLeveLType is sent exactly as written here, mixed case included.
     */
    public static final String SubCate = APP_SERVER_ADDR + "/reqData?action=listLeveLType";
    public static final String ListPro = APP_SERVER_ADDR + "/reqData?action=listPro";// 产品列表
    public static final String ListItem = APP_SERVER_ADDR + "/reqData?action=listItem";// 采购需求列表
    public static final String ViewPro = APP_SERVER_ADDR + "/reqData?action=viewPro";// 查询产品详情
    public static final String ViewRelease = APP_SERVER_ADDR + "/reqData?action=viewRelease";// 求购或供求详情
    public static final String AddCollect = APP_SERVER_ADDR + "/reqData?action=addCollect";// 收藏
    public static final String ListCollect = APP_SERVER_ADDR + "/reqData?action=listCollect";// 收藏列表
    public static final String DelCollect = APP_SERVER_ADDR + "/reqData?action=delCollect";// 批量删除收藏
    public static final String DelBatch = APP_SERVER_ADDR + "/reqData?action=delBatch";// 删除消息
    public static final String ListComment = APP_SERVER_ADDR + "/reqData?action=listComment";// 评论列表
    public static final String AddComment = APP_SERVER_ADDR + "/reqData?action=addComment";// 添加评论
    public static final String AddComp = APP_SERVER_ADDR + "/reqData?action=addComp";
    public static final String AllCate = APP_SERVER_ADDR + "/reqData?action=allCate";// 首页获得全部产品分类
    public static final String AddOrder = APP_SERVER_ADDR + "/reqData?action=addOrd";// 下单
    public static final String ListOrder = APP_SERVER_ADDR + "/reqData?action=listOrd";// 我的订单
    public static final String LoadListDeuc = APP_SERVER_ADDR + "/reqData?action=listDeduc"; // 获取我的收益
    public static final String PayOrder = APP_SERVER_ADDR + "/reqData?action=payOrd"; // 支付订单
    public static final String PayOrderCallback = APP_SERVER_ADDR + "/reqData?action=payOrdCallback"; // 支付回调
    public static final String ViewOrder = APP_SERVER_ADDR + "/reqData?action=viewOrd";// 查看订单
    public static final String ConfirmOrd = APP_SERVER_ADDR + "/reqData?action=confirmOrd";// 确认收货
    public static final String ViewConvert = APP_SERVER_ADDR + "/reqData?action=viewConvert";// 查询积分可否兑现
    public static final String ConfirmConvert = APP_SERVER_ADDR + "/reqData?action=confirmConvert";// 确认兑现
    public static final String CalOrder = APP_SERVER_ADDR + "/reqData?action=calOrd";// 计算订单总价值和总积分
    public static final String LoadCities = APP_SERVER_ADDR + "/reqData?action=listCity";// 获取城市列表
    public static final String ListFocusAd = APP_SERVER_ADDR + "/reqData?action=listFocusAd";//获取焦点广告
    /**
     * The base path switches from reqData to productData here; the action names list, edit and
     * save also appear under orderData or storeData, so the path is what tells those entries
     * apart.
     */
    public static final String Category = APP_SERVER_ADDR + "/productData?action=category";// 产品分类
    public static final String CateData = APP_SERVER_ADDR + "/productData?action=cateData";// 分类图片 描述
    public static final String List = APP_SERVER_ADDR + "/productData?action=list";// 产品列表
    public static final String Putaway = APP_SERVER_ADDR + "/productData?action=putaway";// 产品上下架
    public static final String Delete = APP_SERVER_ADDR + "/productData?action=delete";// 产品删除
    /**
     * ProEdit and ProSave carry the same comment but use distinct action values, edit and save.
     */
    public static final String ProEdit = APP_SERVER_ADDR + "/productData?action=edit";// 编辑保存
    public static final String ProSave = APP_SERVER_ADDR + "/productData?action=save";// 编辑保存
    public static final String ConOrd = APP_SERVER_ADDR + "/reqData?action=conOrd";// 生成确认订单
    public static final String JudgeBalance = APP_SERVER_ADDR + "/reqData?action=judgeBalance";// 生判断能否抵消多少钱
    public static final String DeducBalance = APP_SERVER_ADDR + "/reqData?action=deducBalance";// 确认抵消多少钱
    public static final String RechargeSetMeal = APP_SERVER_ADDR + "/reqData?action=listRechargeSetMeal";//套餐
    public static final String AddRechargeOrd = APP_SERVER_ADDR + "/reqData?action=addRechargeOrd";//充值订单
    public static final String LISTINTEGRAL = APP_SERVER_ADDR + "/reqData?action=listIntegral";//积分列表
    /**
     * PayOnBuyCallBack and Acode sit on reqData next to the payment entries and differ from them
     * only in their action values.
     */
    public static final String PayOnBuyCallBack = APP_SERVER_ADDR + "/reqData?action=payOnBuyCallBack";
    public static final String Acode = APP_SERVER_ADDR + "/reqData?action=acode";
    public static final String ReduceScore = APP_SERVER_ADDR + "/reqData?action=reduceScore";//生成抵扣策略
    public static final String ToReduceScore = APP_SERVER_ADDR + "/reqData?action=toReduceScore";//查询抵扣策略
    public static final String PayOnlineBuy = APP_SERVER_ADDR + "/reqData?action=payOnlineBuy";//在线支付
    public static final String OrderPro = APP_SERVER_ADDR + "/reqData?action=ordPro";//产品下单
    /**
     * Upfile is the only entry on the upData path.
     */
    public static final String Upfile = APP_SERVER_ADDR + "/upData?action=upfile";// 上传图片
    public static final String TaskOrder = APP_SERVER_ADDR + "/orderData?action=taskOrder";// 任务订单列表
    public static final String TaskCount = APP_SERVER_ADDR + "/orderData?action=taskCount";// 统计任务订单数
    public static final String OrderList = APP_SERVER_ADDR + "/orderData?action=list";// 订单列表
    /**
     * Detail and queryOrder share the orderData path with TaskOrder, OrderList, Send and QueryDic;
     * queryOrder and QueryDic use the different action values queryOrderDic and queryOptionDic,
     * and CashDetail reuses the action name detail under cashData.
     */
    public static final String Detail = APP_SERVER_ADDR + "/orderData?action=detail";
    public static final String queryOrder = APP_SERVER_ADDR + "/orderData?action=queryOrderDic";
    public static final String Invite = APP_SERVER_ADDR + "/getData?action=invitation";// 邀请分享内容
    public static final String Save = APP_SERVER_ADDR + "/storeData?action=save";// 保存店铺信息
    public static final String CashOut = APP_SERVER_ADDR + "/cashData?action=cashout";// 提交申请
    public static final String CashDetail = APP_SERVER_ADDR + "/cashData?action=detail";// 申请提现明细
    public static final String cashQuery = APP_SERVER_ADDR + "/cashData?action=query";// 申请状态查询
    public static final String Send = APP_SERVER_ADDR + "/orderData?action=send";// 订单状态变更
    public static final String QueryDic = APP_SERVER_ADDR + "/orderData?action=queryOptionDic";// 数据字典

    /**
     * KT, KT_PRE and KT_NEXT use the getData path; KT_NEXT's action value is plain next, without
     * the kt prefix its two neighbours carry.
     */
    public static final String KT = APP_SERVER_ADDR + "/getData?action=ktList";
    public static final String KT_PRE = APP_SERVER_ADDR + "/getData?action=ktPre";
    public static final String KT_NEXT = APP_SERVER_ADDR + "/getData?action=next";

    /**
     * KT_SE, JSSE and GXSE are the only entries on the setData path.
     */
    public static final String KT_SE = APP_SERVER_ADDR + "/setData?action=ktSe";
    public static final String JSSE = APP_SERVER_ADDR + "/setData?action=jsSe";
    public static final String GXSE = APP_SERVER_ADDR + "/setData?action=gxSe";


    /**
     * MyList uses getData, while ActiveMyShop, InvokeShop and EditMyShop share storeData with
     * Save, using the action values active, me and edit.
     */
    public static final String MyList = APP_SERVER_ADDR + "/getData?action=myList";
    public static final String ActiveMyShop = APP_SERVER_ADDR + "/storeData?action=active";
    public static final String InvokeShop = APP_SERVER_ADDR + "/storeData?action=me";
    public static final String EditMyShop = APP_SERVER_ADDR + "/storeData?action=edit";

    /**
     * URBAL stays on getData, whereas every entry from HELP down uses the separate ndbGetData or
     * ndbSetData paths.
     */
    public static final String URBAL = APP_SERVER_ADDR + "/getData?action=urbal";
    public static final String HELP = APP_SERVER_ADDR + "/ndbGetData?action=help";
    public static final String UPOINTS = APP_SERVER_ADDR + "/ndbGetData?action=uPoints";
    /**
     * The init entries are not on one path: BETInit uses ndbGetData, while BETYMInit and
     * BETLIST12Init use ndbSetData.
     */
    public static final String BETInit = APP_SERVER_ADDR + "/ndbGetData?action=betInit";
    public static final String BETLIST = APP_SERVER_ADDR + "/ndbGetData?action=betList";
    /**
     * BET, BETYM and BET12 all point to ndbSetData and differ only in action suffix; their list
     * counterparts BETLIST, BETLISTYM and BETLIST12 use ndbGetData.
     */
    public static final String BET = APP_SERVER_ADDR + "/ndbSetData?action=bet";
    public static final String BETLISTYM = APP_SERVER_ADDR + "/ndbGetData?action=betListym";
    public static final String BETYMInit = APP_SERVER_ADDR + "/ndbSetData?action=betymInit";
    public static final String BETYM = APP_SERVER_ADDR + "/ndbSetData?action=betym";
    public static final String BETLIST12Init = APP_SERVER_ADDR + "/ndbSetData?action=bet12Init";
    public static final String BETLIST12 = APP_SERVER_ADDR + "/ndbGetData?action=betList12";
    public static final String BET12 = APP_SERVER_ADDR + "/ndbSetData?action=bet12";
}
