/*
 * Gathers the server base URL, the fixed game and report page addresses, and the relative endpoint
 * paths that RetrofitService annotations resolve against that base.
 */
package com.sellelia.eldly.manage;

/**
 * SERVER_URL is read once at class initialization from the eldly.server.url system property, with
 * the default used when the property is unset; it must end in a slash, since Retrofit rejects a
 * base URL without one.
 */
public class Constant {

    /*================== Url s ==================*/
    public static final String SERVER_URL = System.getProperty("eldly.server.url", "https://api.vendor.example/");  //正式地址

    /*================== 训练 URL s ==========================*/
    //正式地址
    public static final String QIXING_URL = "https://games.vendor.example/app_games/bike/";  //骑行
    /**
     * Game addresses end in a slash, so a relative path resolved against them stays inside that
     * game's directory.
     */
    public static final String FANGGE_URL = "https://games.vendor.example/app_games/numSquare/";  //方格记忆
    public static final String Cihuilianxiang_URL = "https://games.vendor.example/app_games/vocabulary/";  //词汇
    public static final String Shuzhiquechang_URL = "https://games.vendor.example/app_games/calculation/";  //数字缺场

    //静默新增游戏地址
    public static final String JiYiKaPai_URL = "https://games.vendor.example/app_games/memoryCard/";  //记忆卡牌
    public static final String Xunzhaomofang_URL = "https://games.vendor.example/app_games/findCube/";  //寻找魔方
    public static final String Kapianfenlei_URL = "https://games.vendor.example/app_games/classifyCard/";  //卡片分类

    /*================== ReportH5 URL s ==================*/
    /**
     * 关注力游戏统计报告
     * 放松身心游戏统计报告
     * 其他游戏统计报告
     */
    public static final String AttGameReportUrl = "https://report.vendor.example/#/app/health/focus?";            //正式

    /**
     * Report addresses end in '?', so any text appended directly becomes the query string.
     */
    public static final String MedGameReportUrl = "https://report.vendor.example/#/app/health/relax?";             //正式

    public static final String otherGameReportUrl = "https://report.vendor.example/#/app/health/game?";            //正式


    /**
     * 七牛云图片访问地址
     */
    public static String qiniuyunUrl = "https://img.vendor.example/";



    /**
     * Paths carry no leading slash, so Retrofit resolves them under the base URL path, for example
     * login becomes the base followed by api/login; they must stay compile-time constant strings
     * because annotation values require constants.
     */
    public static class UrlOrigin {
        /**
         * login and code are the only paths whose RetrofitService methods send no Authorization
         * header.
         */
        public static final String login = "api/login";   //登录接口
        public static final String code = "api/sms";   //获取验证码接口
        public static final String user = "api/v1/baby";   //获取用户信息
        public static final String getTrainList = "api/v1/trainLists";   //获取训练列表

        public static final String getBestScore = "api/v1/bestScore";   //获取最佳成绩

        public static final String courseDetail = "api/v1/details";   //获取课程详情
        public static final String addGameData = "api/v1/addGame";   //今日训练完成游戏   想服务器发送数据
        public static final String addTrainData = "api/v1/addTrain";   //添加训练数据
        public static final String smbk = "api/v1/chapterLists";   //兜舞、快板记录L
        public static final String recordList = "api/v1/cognitionLists";   //认知抢答、困难训练记录列表
        public static final String addAssess = "api/v1/addAssess";   //提交H5评估报告接口
        public static final String pg_list = "api/v1/assessList";   //评估报告接口
        public static final String home = "api/v1/home";   //首页接口
        /**
         * Shared by five RetrofitService methods; four of them add a scene field alongside one
         * edited value, while addUserInfo sends nick_name, birthday and sex together.
         */
        public static final String edit = "api/v1/edit";   //编辑用户信息接口
        public static final String mine = "api/v1/mine";   //我的页面请求的接口
        public static final String addDevice = "api/v1/addDevice";   //绑定设备接口
        public static final String train_music = "api/v1/music";   //音乐训练音频接口
        public static final String diaryList = "api/v1/diaryList";   //评测日历接口
        public static final String calendar = "api/v1/diaryCalendar";   //评测日历接口
        public static final String addDiary = "api/v1/addDiary";   //添加评测日数据接口

        public static final String appupdate = "api/v1/version";   //app升级相关接口
        public static final String firmupgradeInfo = "api/v1/firmware";   //固件升级基本信息接口
        public static final String firwupgrade = "api/v1/upgrade";   //固件升级接口

        public static final String qiniuyunToken = "api/qiniu/token";   //七牛云获取Token
        public static final String commonGears = "api/v1/commonGears";   //常用档位
        /**
         * Posted to by sendScData with a JSON map body rather than form fields.
         */
        public static final String cognitionAdd = "api/v1/cognitionAdd";   //添加训练数据  《用于困难训练》


    }
}
