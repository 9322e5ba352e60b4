package com.sellelia.eldly.manage;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method returns a cold Observable: the request is sent on subscription, and each further
 * subscription sends it again. Responses stay raw JsonObject for callers to read. The
 * Authorization header is sent exactly as passed, so any scheme prefix must already be in the
 * token. A null header, query or form field is left out of the request.
 */
public interface RetrofitService {

    /**
     * 开始登录接口
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST(Constant.UrlOrigin.login)
    Observable<JsonObject> startLogin(@Field("phone")String phone, @Field("code")String code);

    /**
     * 开始获取验证码接口
     * @param phone
     * @param templet
     * @return
     */
    @FormUrlEncoded
    @POST(Constant.UrlOrigin.code)
    Observable<JsonObject> startGetCode(@Field("phone")String phone, @Field("scene")String templet);

    /**
     * 开始获取用户基本信息等
     * @param token
     * @return
     */
    @GET(Constant.UrlOrigin.user)
    Observable<JsonObject> getUserData(@Header("Authorization")String token);

    /**
     * 发送SC数据到服务器
     * @param token
     * @param params
     * @return
     */
    @POST(Constant.UrlOrigin.cognitionAdd)
    Observable<JsonObject> sendScData(@Header("Authorization")String token, @Body Map params);

    /**
     * 开始获取app升级信息
     * @param token
     * @param is_android
     * @param version
     * @return
     */
    @GET(Constant.UrlOrigin.appupdate)
    Observable<JsonObject> getAppUpdate(@Header("Authorization") String token, @Query("is_android") int is_android, @Query("version") String version);

    /**
     * 开始获取课程列表
     * @param token
     * @return
     */
    @GET(Constant.UrlOrigin.getTrainList)
    Observable<JsonObject> getTrainListData(@Header("Authorization")String token);

    /**
     * 开始获取最佳成绩信息
     * @param token
     * @param game_type
     * @return
     */
    @GET(Constant.UrlOrigin.getBestScore)
    Observable<JsonObject> getBestScoreData(@Header("Authorization")String token, @Query("game_type")String game_type);

    /**
     * 开始获取课程详情
     * @param token
     * @param course_id
     * @return
     */
    @GET(Constant.UrlOrigin.courseDetail)
    Observable<JsonObject> getCourseDetailData(@Header("Authorization")String token, @Query("course_id")String course_id);

    /**
     * 开始获取记录
     * @param token
     * @param type
     * @return
     */
    @GET(Constant.UrlOrigin.recordList)
    Observable<JsonObject> getRecordListData(@Header("Authorization")String token, @Query("type")String type);

    /**
     * 上传评估报告H5参数
     * @param token
     * @param params
     * @return
     */
    @POST(Constant.UrlOrigin.addAssess)
    Observable<JsonObject> toSendH5BodyForPost(@Header("Authorization")String token, @Body Map<String, Object> params);

    /**
     * 评估报告
     * @param token
     * @param type
     * @return
     */
    @GET(Constant.UrlOrigin.pg_list)
    Observable<JsonObject> getPgList(@Header("Authorization")String token, @Query("type")int type);

    /**
     * 统一 上传训练数据到服务端
     * @param token
     * @param params
     * @return
     */
    @POST(Constant.UrlOrigin.addTrainData)
    Observable<JsonObject> toAddDataBodyForPost(@Header("Authorization")String token, @Body Map params);

    /**
     * 上传游戏数据到服务端
     * @param token
     * @param params
     * @return
     */
    @POST(Constant.UrlOrigin.addGameData)
    Observable<JsonObject> toAddGameDataForPost(@Header("Authorization")String token, @Body Map params);

    /**
     * 获取兜舞和快板记录
     * @param token
     * @param id
     * @return
     */
    @GET(Constant.UrlOrigin.smbk)
    Observable<JsonObject> getSmbkInfo(@Header("Authorization")String token, @Query("id")int id);

    /**
     * 获取首页信息
     * @param token
     * @return
     */
    @GET(Constant.UrlOrigin.home)
    Observable<JsonObject> getHomeInfoRx(@Header("Authorization")String token);

    /**
     * 编辑用户信息
     * @param token
     * @param nick_name
     * @param birthday
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST(Constant.UrlOrigin.edit)
    Observable<JsonObject> addUserInfo(@Header("Authorization")String token, @Field("nick_name")String nick_name, @Field("birthday")String birthday, @Field("sex")String sex);

    /**
     * 获取我的页面信息  请求
     * @param token
     * @return
     */
    @GET(Constant.UrlOrigin.mine)
    Observable<JsonObject> getMeInfo(@Header("Authorization")String token);

    /**
     * 更换头像  上传更换参数
     * @param token
     * @param value
     * @param avatarStr  头像文件路径参数上传
     * @return
     */
    @FormUrlEncoded
    @POST(Constant.UrlOrigin.edit)
    Observable<JsonObject> editImageToServer(@Header("Authorization")String token, @Field("scene")String value, @Field("avatar")String avatarStr);

    /**
     * 更换用户姓名  上传更换参数
     * @param token
     * @param value
     * @param userNameStr  用户名字上传
     * @return
     */
    @FormUrlEncoded
    @POST(Constant.UrlOrigin.edit)
    Observable<JsonObject> editUserNameToServer(@Header("Authorization")String token, @Field("scene")String value, @Field("nick_name")String userNameStr);

    /**
     * 更换用户性别  上传更换参数
     * @param token
     * @param value
     * @param userSexStr  更换用户性别
     * @return
     */
    @FormUrlEncoded
    @POST(Constant.UrlOrigin.edit)
    Observable<JsonObject> editUserSexToServer(@Header("Authorization")String token, @Field("scene")String value, @Field("sex")String userSexStr);

    /**
     * 更换出生日期  上传更换参数
     * @param token
     * @param value
     * @param dateBirthdayStr  出生日期
     * @return
     */
    @FormUrlEncoded
    @POST(Constant.UrlOrigin.edit)
    Observable<JsonObject> editBirthdayToServer(@Header("Authorization")String token, @Field("scene")String value, @Field("birthday")String dateBirthdayStr);

    /**
     * 添加设备  上传设备参数
     * @param token
     * @param deviceid
     * @return
     */
    @FormUrlEncoded
    @POST(Constant.UrlOrigin.addDevice)
    Observable<JsonObject> addDeviceToServer(@Header("Authorization")String token, @Field("sn")String deviceid);

    /**
     * 获取音乐训练音频
     * @param token
     * @param trainId
     * @return
     */
    @GET(Constant.UrlOrigin.train_music)
    Observable<JsonObject> getTrainMusic(@Header("Authorization")String token, @Query("type") int trainId);

    /**
     * 开始请求平时天数
     * @param token
     */
    @GET(Constant.UrlOrigin.diaryList)
    Observable<JsonObject> getWeekDayInfo(@Header("Authorization")String token);

    /**
     * 获取本月或本周起床就寝日历数据
     * @param token
     * @param isDay
     * @param todayTimeStamp
     * @return
     */
    @GET(Constant.UrlOrigin.calendar)
    Observable<JsonObject> getCalendar(@Header("Authorization")String token, @Query("isDay")String isDay, @Query("timeStamp")String todayTimeStamp);

    /**
     * 提交评测日历数据
     * @param token
     * @param bedTime
     * @param asleepTime
     * @param wakeTime
     * @param upTime
     * @param isNoon
     * @param noonTime
     * @param isNight
     * @param nightTime
     * @param statusStr
     * @param createdAtStamp
     * @return
     */
    @FormUrlEncoded
    @POST(Constant.UrlOrigin.addDiary)
    Observable<JsonObject> editCalendarDataToServer(@Header("Authorization")String token, @Field("bed_time")String bedTime, @Field("asleep_time")String asleepTime, @Field("wake_time")String wakeTime, @Field("up_time")String upTime,
                                                    @Field("is_noon")String isNoon, @Field("noon_time")String noonTime, @Field("is_night")String isNight, @Field("night_time")String nightTime,
                                                    @Field("status")String statusStr, @Field("created_at")String createdAtStamp);

    /**
     * 开始获取七牛云token
     * @param token
     * @return
     */
    @GET(Constant.UrlOrigin.qiniuyunToken)
    Observable<JsonObject> getQiniuyunToken(@Header("Authorization")String token);

    /**
     * 开始获取固件升级信息
     * @param token
     * @return
     */
    @GET(Constant.UrlOrigin.firmupgradeInfo)
    Observable<JsonObject> getFireWareInfo(@Header("Authorization")String token);

    /**
     * 常用档位
     * @param token
     * @return
     */
    @GET(Constant.UrlOrigin.commonGears)
    Observable<JsonObject> getCommonGears(@Header("Authorization")String token);

    /**
     * 固件升级
     * @param token
     * @param equipment_id   设备id（字符串）
     * @param softwareVersion 固件版本
     * @return
     */
    @FormUrlEncoded
    @POST(Constant.UrlOrigin.firwupgrade)
    Observable<JsonObject> firwUpgrade(@Header("Authorization")String token,@Field("equipment_id")String equipment_id,@Field("software_version")String softwareVersion);


}
