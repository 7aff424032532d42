/*
 * Builds and runs the app's signed HTTP calls for app info, server time, email binding, login,
 * captcha, user info, and device binding, settings and parameters, and wraps some of them in
 * RxJava for async use. Each call creates an ApiRequest or AppH5Request around an anonymous
 * RequestConfig. Its setSigner appends the values behind the check key, and its setSignerAndParams
 * fills the request parameters. The request is paired with a ResponseHandler built from the
 * request's word and run synchronously through sendRequest, which sets the parse type and logs the
 * exchange. Composite calls chain others in order, such as binding and then listing devices, or
 * writing the switch flag and then the signal threshold. The subscribe helpers run these blocking
 * calls on the io scheduler and hand results, or a default value on error, to a MainThreadCallback
 * on the main thread.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.minerix.myapplication.bean.AppBaseInfoBean;
import com.minerix.myapplication.bean.CodeMsgListBean;
import com.minerix.myapplication.bean.DevSettingItemBean;
import com.minerix.myapplication.bean.DeviceImformationBean;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.myapplication.bean.LoginDataBean;
import com.minerix.myapplication.bean.UserInfoBean;
import com.minerix.unitesafecar.R;

import app.device.version.VersionProvider;
import app.device.net.ApiRequest;
import app.device.net.AppH5Request;
import app.device.net.DeviceListResponseHandler;
import app.device.net.LoginResponseHandler;
import app.device.net.ParamBuilder;
import app.device.net.RequestConfig;
import app.device.net.ResponseHandler;
import app.device.net.SignBuilder;
import app.device.net.word.WordRequest;
import app.helper.MainThreadCallback;
import app.helper.Pair2;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.http.ParamMap;
import app.tire.util.HashUtils;
import app.tire.util.Logger;
import geo.location.LocationConfig;
import geo.location.LocationHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeviceApi {

    /**
     * Log tag that sendRequest passes to Logger.log for every request it runs.
     */
    public static final String TAG = "e";

    /**
     * 获取App信息
     */
    public static ResponseHandler<AppBaseInfoBean> getAppBaseInfo() {
        // Read once and captured by the anonymous config below, so the same value is appended to
        // the signing input and set as the tp parameter.
        final String keyNumString = AppDataStore.getKeyNumString();
        // Both version strings carry the same aP. prefix; for example an SDK version name of 13 is
        // sent as aP.13.
        final String SDK_VERSION = "aP." + DeviceUtils.getSDKVersionName();
        final String APP_VERSION = "aP."
                + VersionProvider.getVersionName(false);
        // Request type 15 on a plain ApiRequest; the anonymous subclass below also overrides
        // getVersion.
        ApiRequest request = new ApiRequest(new RequestConfig("15") {
            @Override
            public void setSigner(SignBuilder builder) {
                // A fixed value followed by keyNumString is the whole signing input here; no user
                // or device value is appended.
                builder.append("9601250");
                builder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder builder, ParamBuilder params) {
                // This request takes doubleMd5 of the signing input, while many others in this
                // class take tripleMd5; the digest used is part of each request type's check key.
                params.setCheckKey(builder.doubleMd5());
                params.addSystemType();
                params.setTp(keyNumString);
                params.addImei();
                params.put("appversion", APP_VERSION);
                params.put("systemversion", SDK_VERSION);
                // With mod and isMapP both false only longitude and latitude are added, so the
                // coordtype of 2 only affects the LocationConfig used to convert the last fix.
                addLocationParams(params, false, 2, false);
            }
        }) {
            // Overrides the request version to 2 for this call only.
            @Override
            public String getVersion() {
                return "2";
            }
        };
        // The handler takes a WordRequest built from the request's own word value, whereas
        // getServerTime passes an empty one.
        ResponseHandler<AppBaseInfoBean> handler = new ResponseHandler<AppBaseInfoBean>(
                new WordRequest(request.getWord()));
        sendRequest(request, handler, AppBaseInfoBean.class);
        // Stored state changes only on success; checkProgramCodeChanged gets the new handler
        // first, and setAppBaseInfo replaces the stored base info afterwards.
        if (handler.isSucceeded()) {
            AppHelper.checkProgramCodeChanged(handler);
            AppDataStore.setAppBaseInfo(handler.getData());
        }
        // The handler is returned whether or not the call succeeded, so callers check isSucceeded
        // themselves.
        return handler;
    }

    /**
     * 添加GPS定位参数
     *
     * @param params    请求参数
     * @param mod       是否添加gps_time
     * @param coordtype 坐标类型，为1时gps_type是20，否则是10
     * @param isMapP    是否添加gps_type
     */
    public static void addLocationParams(ParamBuilder params, boolean mod, int coordtype,
                                         boolean isMapP) {
        // Pure delegation: the argument names differ but map one to one onto fillLocationParams.
        fillLocationParams(params, mod, coordtype, isMapP);
    }

    /**
     * 获取服务器时间戳，成功后设置本地与服务器的时间偏移量
     */
    public static ResponseHandler<String> getServerTime() {
        // Type 10 appends nothing to the signing input, adds no parameters and uses an empty word,
        // so it needs neither keyNumString nor login state.
        ApiRequest request = new ApiRequest(new RequestConfig("10") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
            }

            @Override
            public String getWord() {
                return "";
            }
        });
        ResponseHandler<String> responseHandler = new ResponseHandler<String>(new WordRequest("")) {
            @Override
            public void onSuccess() {
                // Stores server time minus local time; for example a server value of 10500 against
                // a local clock of 10000 stores 500. getData must be a plain decimal number, or
                // parseLong throws NumberFormatException.
                AppDataStore.setTimeDifference(Long.parseLong(getData())
                        - System.currentTimeMillis());
            }
        };
        // Parsed as String.class, so the raw server value reaches onSuccess as text.
        sendRequest(request, responseHandler, String.class);
        return responseHandler;
    }

    /**
     * 绑定邮箱
     *
     * @param Email     邮箱
     * @param EmailType 邮箱类型
     * @param pwd       当前用户密码
     */
    public static ResponseHandler<String> requestEmailBinding(String Email, String EmailType,
                                                              String pwd) {
        // Type 103 binds an email address to the account.
        final String keyNumString = AppDataStore.getKeyNumString();
        ApiRequest request = new ApiRequest(new RequestConfig("103") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                // Only EmailType, the IMEI and keyNumString are appended here; Email and pwd are
                // sent as parameters without being appended.
                signBuilder.append(EmailType);
                signBuilder.appendImei();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.put("Email", Email);
                params.put("EmailType", EmailType);
                // The password is sent as an MD5 hex digest from AppHelper.HashUtils rather than
                // as entered.
                params.put("pwd", AppHelper.HashUtils.md5Hex(pwd));
                params.addSystemType();
                params.setCheckKey(signBuilder.tripleMd5());
                params.addImei();
                params.setTp(keyNumString);
            }
        });
        // An empty word is passed here rather than request.getWord().
        ResponseHandler<String> responseHandler = new ResponseHandler<String>(new WordRequest(""));
        sendRequest(request, responseHandler, String.class);
        return responseHandler;
    }

    /**
     * 设置设备
     *
     * @param ibdrDevsn 设备序列号
     * @param setType   设置类型
     * @param ibdrName  设备名称
     * @param ibdrData  设备的其他信息
     */
    public static ResponseHandler<String> setIbdrSetting(String ibdrDevsn, String setType, String ibdrName, String ibdrData) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // Type 62 is sent through AppH5Request; setScMode builds the same type but sends the name
        // and other data only for set type 20.
        ApiRequest request = new AppH5Request(new RequestConfig("62") {

            @Override
            public void setSigner(SignBuilder signBuilder) {
                // Device serial and set type are appended first, then user id, power key, IMEI,
                // system type and keyNumString; the name and other data are sent but not appended.
                signBuilder.append(ibdrDevsn);
                signBuilder.append(setType);
                signBuilder.appendUserId();
                signBuilder.appendPowerKey();
                signBuilder.appendImei();
                signBuilder.appendSystemType();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.addUserId();
                params.addPowerKey();
                params.setDevsn(ibdrDevsn);
                params.put("set_type", setType);
                params.put("ibdr_name", ibdrName);
                // ibdrData is percent-encoded with Uri.encode, so a value such as {"a":"b"} is
                // sent as %7B%22a%22%3A%22b%22%7D.
                params.put("ibdr_other_data", Uri.encode(ibdrData));
                params.addImei();
                params.addSystemType();
                params.setCheckKey(signBuilder.tripleMd5());
                params.setTp(keyNumString);
            }
        });
        ResponseHandler<String> responseHandler = new ResponseHandler<String>(new WordRequest(request.getWord()));
        sendRequest(request, responseHandler, String.class);
        return responseHandler;
    }

    /**
     * 设置设备参数
     *
     * @param deviceid      设备序列号
     * @param pdId          设备的pdid
     * @param devParamItem  参数项
     * @param devParamValue 参数值
     */
    public static ResponseHandler<String> setDeviceParameter(String deviceid, String pdId, String devParamItem, String devParamValue) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // Writes one parameter_item code and its content for a device, with type 102 and version
        // 2; setRssiThreshold and setDeviceFlag both go through here.
        ApiRequest request = new AppH5Request(new RequestConfig("102") {

            @Override
            public void setSigner(SignBuilder signBuilder) {
                // The pdid is appended to the signing input, but the devsn, item code and value
                // are not.
                signBuilder.appendUserId();
                signBuilder.appendPowerKey();
                signBuilder.append(pdId);
                signBuilder.appendSystemType();
                signBuilder.appendImei();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.put("devsn", deviceid);
                params.put("parameter_item", devParamItem);
                // parameter_content is sent as given, without the Uri.encode that setIbdrSetting
                // applies to its data.
                params.put("parameter_content", devParamValue);
                params.put("pdid", pdId);
                params.addUserId();
                params.addPowerKey();
                params.addImei();
                params.addSystemType();
                params.setCheckKey(signBuilder.tripleMd5());
                params.setTp(keyNumString);
            }
        }) {
            @Override
            public String getVersion() {
                return "2";
            }
        };
        ResponseHandler<String> responseHandler = new ResponseHandler<>(new WordRequest(request.getWord()));
        sendRequest(request, responseHandler, String.class);
        return responseHandler;
    }

    /**
     * 设置设备，同 {@link #setIbdrSetting}
     */
    public static ResponseHandler<String> saveIbdrSetting(String devsn, String code1, String code2, String code3) {
        // Same request and argument order as setIbdrSetting: code1 becomes set_type, code2
        // ibdr_name and code3 the encoded ibdr_other_data.
        return setIbdrSetting(devsn, code1, code2, code3);
    }

    /**
     * 设置设备，同 {@link #setIbdrSetting}
     */
    public static ResponseHandler<String> updateIbdrSetting(String ibdrDevsn, String code1, String code2, String code3) {
        // Identical pass-through to setIbdrSetting with the same argument mapping.
        return setIbdrSetting(ibdrDevsn, code1, code2, code3);
    }

    /**
     * Passes its arguments to setScMode by position, so the second argument is used as the set
     * type, the third as the name and the fourth as the SC100 mode data; setScModeAsync calls it
     * with 20 in second place.
     */
    public static ResponseHandler setScModeWithDefault(String deviceid, String ibdrName, String scMode, String defaultCode) {
        return setScMode(deviceid, ibdrName, scMode, defaultCode);
    }

    /**
     * Raw-typed alias of getDeviceStatus, used by fetchDeviceStatusAsync.
     */
    public static ResponseHandler fetchDeviceStatus() {
        return getDeviceStatus();
    }

    /**
     * 同步发送请求并记录日志
     */
    public static <T> void sendRequest(ApiRequest request, ResponseHandler<T> handler, Type clazz) {
        // The target type is set on the handler before the call so the response data can be parsed
        // into it; getDevSettingItems passes a TypeToken type here instead of a class.
        handler.setType2(clazz);
        // Runs the exchange synchronously with no third argument; the handler carries the outcome
        // back to the caller.
        HttpResponse httpResponse = HttpClient.requestWithCallback(request, handler, null);
        // Logs an empty IOException field when no exception was recorded on the response.
        String exception = httpResponse.getException() != null ? httpResponse.getException().toString() : "";
        // Each request is logged with URL, type, any exception, the raw response and the encoded
        // JSON, whether or not it succeeded.
        Logger.log(TAG,
                "POST"
                        + "\nurl:" + request.getUrl()
                        + "\ntype:" + request.getRequestConfig().getType()
                        + "\nIOException:" + exception
                        + "\nstringResponse:" + handler.getRawResponse()
                        + "\ndata:" + handler.getEncodedJson());
    }

    /**
     * 获取用户信息
     *
     * @param inquireType 查询类型
     * @param auiId       用户ID
     * @param auiLoginId  登陆ID
     * @param auiEmail    邮箱
     * @param auiType     用户类型
     */
    public static ResponseHandler<UserInfoBean> getUserInfo(final String inquireType, final String auiId, final String auiLoginId, final String auiEmail, final String auiType) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // Type 41 only appends inquireType and keyNumString, so it needs no user id or power key;
        // the four lookup fields are sent as given.
        ApiRequest request = new ApiRequest(new RequestConfig("41") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.append(inquireType);
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.put("inquire_type", inquireType);
                params.put("aui_id", auiId);
                params.put("aui_login_id", auiLoginId);
                params.put("aui_email", auiEmail);
                params.put("aui_type", auiType);
                params.setCheckKey(signBuilder.tripleMd5());
                params.setTp(keyNumString);
            }
        });
        ResponseHandler<UserInfoBean> responseHandler = new ResponseHandler<>(new WordRequest(
                request.getWord()));
        sendRequest(request, responseHandler, UserInfoBean.class);
        return responseHandler;
    }

    /**
     * 设置设备，set_type为20时同时设置设备名称和SC100模式
     *
     * @param ibdrDevsn 设备的ibdr_devsn
     */
    public static ResponseHandler<String> setScMode(String ibdrDevsn, String setType, String ibdrName, String ibdrData) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // Same type 62 request as setIbdrSetting, but the name and other data are sent only when
        // setType is 20.
        ApiRequest request = new AppH5Request(new RequestConfig("62") {

            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.append(ibdrDevsn);
                signBuilder.append(setType);
                signBuilder.appendUserId();
                signBuilder.appendPowerKey();
                signBuilder.appendImei();
                signBuilder.appendSystemType();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.addUserId();
                params.addPowerKey();
                params.setDevsn(ibdrDevsn);
                params.put("set_type", setType);
                params.addImei();
                params.addSystemType();
                params.setCheckKey(signBuilder.tripleMd5());
                params.setTp(keyNumString);
                // For set type 20 the name is always sent, and the SC100_Mode JSON is added only
                // when ibdrData is non-empty; setScModeDefault passes null, so it sends only the
                // name.
                if ("20".equals(setType)) {
                    params.put("ibdr_name", ibdrName);
                    if (!TextUtils.isEmpty(ibdrData)) {
                        // ibdrData becomes the value of SC100_Mode and the JSON is then
                        // percent-encoded; for example 1 becomes {"SC100_Mode":"1"} before
                        // encoding.
                        params.put("ibdr_other_data", Uri.encode("{\"SC100_Mode\":\"" + ibdrData + "\"}"));
                    }
                }
            }
        });
        ResponseHandler<String> responseHandler = new ResponseHandler<String>(
                new WordRequest(request.getWord()));
        sendRequest(request, responseHandler, String.class);
        if (responseHandler.isSucceeded()) {
            if ("20".equals(setType)) {
            } else if ("10".equals(setType)) {
            }
        }
        return responseHandler;
    }

    /**
     * 设置参数212500002（信号强度阈值）
     *
     * @param deviceid  设备序列号
     * @param pdId      设备的pdid
     * @param item_rssi 参数值
     */
    public static ResponseHandler<String> setRssiThreshold(String deviceid, String pdId, String item_rssi) {
        // The threshold value is sent as text, unchanged, under item 212500002.
        return setDeviceParameter(deviceid, pdId, "212500002", item_rssi);
    }


    /**
     * 绑定设备并获取设备列表
     *
     * @param bindtype    绑定类型
     * @param ibdr_name   设备名称
     * @param content     设备标识
     * @param ibdr_oder_l 设备的其他信息
     */
    public static ResponseHandler<DeviceInfoListBean> getDeviceInfoList(String bindtype, String ibdr_name, String content, String ibdr_oder_l) {
        // Reorders its arguments: content and ibdr_name swap places to match queryDeviceInfoList,
        // and the four control and default fields are null, so bindDevice omits them.
        return queryDeviceInfoList(bindtype, content, ibdr_name, ibdr_oder_l, null, null, null, null);
    }

    /**
     * 获取code_msg字典表(17)
     */
    public static ResponseHandler<CodeMsgListBean> getCodeMsgList(boolean isH5Str) {
        final String keyNumString = AppDataStore.getKeyNumString();
        ApiRequest request;
        // Both branches build identical type 17 configs; isH5Str only chooses AppH5Request over
        // ApiRequest.
        if (isH5Str) {
            request = new AppH5Request(new RequestConfig("17") {
                @Override
                public void setSigner(SignBuilder signBuilder) {
                    signBuilder.append("9601250");
                    signBuilder.append(keyNumString);
                }

                @Override
                public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                    params.setCheckKey(signBuilder.doubleMd5());
                    params.setTp(keyNumString);
                }
            });
        } else {
            request = new ApiRequest(new RequestConfig("17") {
                @Override
                public void setSigner(SignBuilder signBuilder) {
                    signBuilder.append("9601250");
                    signBuilder.append(keyNumString);
                }

                @Override
                public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                    params.setCheckKey(signBuilder.doubleMd5());
                    params.setTp(keyNumString);
                }
            });
        }

        ResponseHandler<CodeMsgListBean> responseHandler = new ResponseHandler<CodeMsgListBean>(
                new WordRequest(request.getWord()));
        sendRequest(request, responseHandler, CodeMsgListBean.class);
        // The dictionary is saved only on success, so a failed call leaves AppDataStore untouched.
        if (responseHandler.isSucceeded()) {
            // 保存字典表信息
            AppDataStore.saveCodeMsgs(responseHandler.getData());
        }
        return responseHandler;
    }

    /**
     * 以set_type 20设置设备名称
     */
    public static ResponseHandler<String> setScModeDefault(String dev, String ibdrName) {
        // Passes 20 as the set type and null data, so setScMode sends ibdr_name but no
        // ibdr_other_data.
        return setScMode(dev, "20", ibdrName, null);
    }

    /**
     * 添加GPS定位参数
     *
     * @param params        请求参数
     * @param last_location 是否添加gps_time
     * @param coordtype     坐标类型，为1时gps_type是20，否则是10
     * @param isMinedmap    是否添加gps_type
     */
    public static void fillLocationParams(ParamBuilder params, boolean last_location,
                                          int coordtype, boolean isMinedmap) {
        // A null params is ignored and nothing is added.
        if (params != null) {
            // coordtype 1 gives gps_type 20 and any other value gives 10; the same coordtype also
            // selects the conversion through LocationConfig.
            String gps_type = 1 == coordtype ? "20" : "10";
            // An English locale keeps the formatted digits and separators independent of the
            // device language.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.ENGLISH);
            // The default gps_time is AppDataStore's current time rather than the time of a
            // location fix.
            long timeMillis = AppDataStore.getCurrentTimeMillis();
            String gps_time = sdf.format(new Date(timeMillis));
            // Coordinates stay at 0 when coarse location permission is not granted or no usable
            // fix exists.
            String longitude = "0", latitude = "0";
            if (PermissionUtils.isGranted(new String[]{"android.permission.ACCESS_COARSE_LOCATION"})) {
                Location location = LocationHelper.getConvertedLastLocation(Utils.getApp(),
                        new LocationConfig(coordtype));
                // A null fix, or a longitude that is infinite or NaN, keeps the default
                // coordinates and time.
                if (location == null || Double.isInfinite(location.getLongitude())
                        || Double.isNaN(location.getLongitude())) {
                } else {
                    // Formatted to six decimals with a dot separator, so 121.4737 becomes
                    // 121.473700.
                    longitude = String.format(Locale.ENGLISH, "%.6f", location.getLongitude());
                    latitude = String.format(Locale.ENGLISH, "%.6f", location.getLatitude());
                    // The fix time replaces gps_time only when it is later than AppDataStore's
                    // current time; an older fix keeps the stored time.
                    gps_time = location.getTime() > timeMillis ? sdf.format(new Date(
                            location.getTime())) : gps_time;
                }
            }
            // gps_type and gps_time are added only on request, while longitude and latitude are
            // put on every non-null params.
            if (isMinedmap) {
                params.put("gps_type", gps_type);
            }
            if (last_location) {
                params.put("gps_time", gps_time);
            }
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
    }

    /**
     * 查询设备信息列表（query_type为20）
     *
     * @param identity_type 身份类型
     * @param pdid          设备的pdid，可为逗号分隔的多个
     * @param devsn         设备序列号，为空时不传
     */
    public static ResponseHandler<DeviceInfoListBean> getDeviceInfoByIdentity(String identity_type, String pdid, String devsn) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // query_type is fixed at 20 and is sent but not signed; identity_type is the only caller
        // value in the signing input.
        String query_type = "20";
        ApiRequest request = new AppH5Request(new RequestConfig("61") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.append(identity_type);
                signBuilder.appendUserId();
                signBuilder.appendPowerKey();
                signBuilder.appendImei();
                signBuilder.appendSystemType();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.put("identity_type", identity_type);
                params.put("query_type", query_type);
                params.put("pdid", pdid);
                params.addUserId();
                params.addPowerKey();
                params.addImei();
                params.addSystemType();
                params.setCheckKey(signBuilder.tripleMd5());
                params.setTp(keyNumString);
                // devsn is put only when non-empty; queryDeviceInfoList passes null, so no devsn
                // parameter is sent there.
                if (!TextUtils.isEmpty(devsn)) {
                    params.put("devsn", devsn);
                }
            }
        });
        // DeviceListResponseHandler is given identity_type and pdid as well as the word.
        DeviceListResponseHandler responseHandler = new DeviceListResponseHandler(
                new WordRequest(request.getWord()), identity_type, pdid);
        sendRequest(request, responseHandler, DeviceInfoListBean.class);
        return responseHandler;
    }

    /**
     * 获取设备状态
     */
    public static ResponseHandler<String> getDeviceStatus() {
        final String keyNumString = AppDataStore.getKeyNumString();
        // Type 33 reads status for the current session: user id, power key and IMEI are signed and
        // sent, and no device id is passed.
        ApiRequest request = new ApiRequest(new RequestConfig("33") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.appendUserId();
                signBuilder.appendPowerKey();
                signBuilder.appendImei();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.addUserId();
                params.addPowerKey();
                params.addSystemType();
                params.addImei();
                params.setCheckKey(signBuilder.tripleMd5());
                params.setTp(keyNumString);
            }
        });
        ResponseHandler<String> responseHandler = new ResponseHandler<String>(new WordRequest(
                request.getWord()));
        sendRequest(request, responseHandler, String.class);
        return responseHandler;
    }


    /**
     * 通过登陆ID和密码登陆
     */
    public static LoginResponseHandler loginWithPassword(String loginType, String uuid, final String logindId, String password, final String returnType) {
        final String keyNumString = AppDataStore.getKeyNumString();
        ApiRequest request = new ApiRequest(new RequestConfig("35") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.append(logindId);
                signBuilder.append(keyNumString);
                // uuid enters the signing input through appendDoubleMd5 after logindId and
                // keyNumString, and is not sent as a parameter itself.
                signBuilder.appendDoubleMd5(uuid);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.put("Type", loginType);
                params.setLoginId(logindId);
                // The password is sent as an MD5 hex digest from HashUtils.
                params.put("Password", HashUtils.md5Hex(password));
                params.setCheckKey(signBuilder.doubleMd5());
                params.setTp(keyNumString);
                params.addSystemType();
                params.addImei();
                // The return parameter is omitted when returnType is null or empty.
                if (!TextUtils.isEmpty(returnType))
                    params.put("return", returnType);
            }
        }) {
            @Override
            public String getVersion() {
                return "2";
            }
        };
        LoginResponseHandler responseHandler = new LoginResponseHandler(
                new WordRequest(request.getWord()));
        // The response is parsed as LoginDataBean into a LoginResponseHandler.
        sendRequest(request, responseHandler, LoginDataBean.class);
        return responseHandler;
    }


    /**
     * 按登陆类型登陆
     *
     * @param logintype   登陆类型
     * @param loginId     登陆ID
     * @param accessToken 参与签名的令牌
     */
    public static LoginResponseHandler loginWithType(String logintype, String loginId, String accessToken) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // bindsource is 30 for login types 70, 20 and 80, and 10 for every other type, including
        // null; for example 50 gives 10.
        String bindsource = TextUtils.equals(logintype, "70")
                || TextUtils.equals(logintype, "20")
                || TextUtils.equals(logintype, "80") ? "30" : "10";
        ApiRequest request = new ApiRequest(new RequestConfig("30") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.append(loginId);
                signBuilder.append(keyNumString);
                // accessToken is signed through appendDoubleMd5 but never sent, while loginId is
                // both signed and sent as Login_id.
                signBuilder.appendDoubleMd5(accessToken);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.put("Logintype", logintype);
                params.put("Login_id", loginId);
                params.setCheckKey(signBuilder.doubleMd5());
                params.setTp(keyNumString);
                params.addSystemType();
                // Unlike getAppBaseInfo, the version is sent with an Android prefix instead of aP.
                params.put("appversion", "Android"
                        + VersionProvider.getVersionName(false));
                params.addImei();
                // Only login type 50 adds the power key to the parameters.
                if (TextUtils.equals(logintype, "50")) {
                    params.addPowerKey();
                }
            }
        }) {
            @Override
            public String getVersion() {
                return "2";
            }
        };
        // These three values are written straight into the config's http params after the request
        // is built, outside setSignerAndParams, and none of them is appended to the signing input.
        ParamMap httpParams = request.getRequestConfig().getHttpParams();
        httpParams.put("address",
                AppHelper.LocationInfo.getLocationInfoJson());
        httpParams.put("IP",
                AppHelper.LocationInfo.getLocalIpAddress());
        httpParams.put("bindsource", bindsource);
        LoginResponseHandler responseHandler = new LoginResponseHandler(
                new WordRequest(request.getWord()));
        sendRequest(request, responseHandler, LoginDataBean.class);
        return responseHandler;
    }

    /**
     * 绑定SC100设备并获取设备列表
     *
     * @param bindtype         绑定类型
     * @param content          设备标识
     * @param ihdb_control_key 控制键
     * @param scMode           SC100设备模式
     */
    public static ResponseHandler<DeviceInfoListBean> getDeviceInfoListWithMode(String bindtype, String content, String ihdb_control_key, String scMode) {
        // scMode is wrapped as SC100_Mode JSON here and percent-encoded later in bindDevice; a
        // null scMode puts the text null inside the quotes.
        String ibdr_other_data = "{\"SC100_Mode\":\"" + scMode + "\"}";
        // Fixed values 0, 99 and 10 are passed as control key number, mandatory flag and
        // default-device flag, and no name is sent.
        return queryDeviceInfoList(bindtype, content, null, ibdr_other_data, ihdb_control_key, "0", "99", "10");
    }

    /**
     * 绑定设备，成功后获取设备列表
     *
     * @param bindtype               绑定类型
     * @param content                设备标识
     * @param ibdr_name              设备名称
     * @param ibdr_oder_l            设备的其他信息
     * @param ihdb_control_key       控制键
     * @param ihdb_control_key_num   遥控器序列号
     * @param ihdb_control_mandatory 是否强制
     * @param is_set_default_device  是否设置为默认设备
     */
    public static ResponseHandler<DeviceInfoListBean> queryDeviceInfoList(String bindtype, String content, String ibdr_name, String ibdr_oder_l,
                                                                          String ihdb_control_key, String ihdb_control_key_num, String ihdb_control_mandatory, String is_set_default_device) {
        // Binding runs first; the device list is requested only when binding succeeded.
        ResponseHandler<String> bindBDleResult = bindDevice(bindtype, content, ibdr_name, ibdr_oder_l, ihdb_control_key, ihdb_control_key_num, ihdb_control_mandatory, is_set_default_device);
        if (bindBDleResult.isSucceeded()) {
            // A fixed comma-separated pdid list is queried with identity type 0 and no devsn.
            String pdids = "125,124,162,16101,16103,16104,16105";
            return getDeviceInfoByIdentity("0", pdids, null);
        } else {
            // On failure a fresh handler carries the bind call's decoded message and raw response,
            // so callers get the bind error through the list type without a second request.
            ResponseHandler<DeviceInfoListBean> deviceListResult = new ResponseHandler<>();
            deviceListResult.setMessage(bindBDleResult.getDecodedMessage());
            deviceListResult.setResponse(bindBDleResult.getResponse());
            return deviceListResult;
        }
    }

    /**
     * 请求短信验证码
     */
    public static ResponseHandler<String> sendCaptcha(final String mobile) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // TemplateCode 10 is both appended to the signing input and sent.
        final String reqVerificationCode = "10";
        ApiRequest request = new ApiRequest(new RequestConfig("60") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.append(mobile);
                signBuilder.append(reqVerificationCode);
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.put("Mobile", mobile);
                params.put("TemplateCode", reqVerificationCode);
                params.setTp(keyNumString);
                params.setCheckKey(signBuilder.tripleMd5());
            }
        });
        ResponseHandler<String> responseHandler = new ResponseHandler<String>(
                new WordRequest(request.getWord())) {
            @Override
            public void handleSuccess() {
                super.handleSuccess();
                // After the base success handling, a short toast confirms the code was sent.
                ToastUtils.showShort(R.string.string_captcha_send_success);
            }
        };
        sendRequest(request, responseHandler, String.class);
        return responseHandler;
    }

    /**
     * 解绑设备
     *
     * @param ibdrsn 设备序列号
     */
    public static ResponseHandler<String> unbindDevice(final String ibdrsn) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // Unbinding uses the same type 60 as bindDevice, with bindtype 30 fixed in both the
        // signing input and the parameters.
        ApiRequest request = new AppH5Request(new RequestConfig("60") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.append("30");
                signBuilder.appendUserId();
                signBuilder.appendPowerKey();
                signBuilder.appendImei();
                signBuilder.appendSystemType();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.put("bindtype", "30");
                params.addUserId();
                params.addPowerKey();
                params.setCheckKey(signBuilder.tripleMd5());
                params.setTp(keyNumString);
                params.addSystemType();
                params.addImei();
                params.setDevsn(ibdrsn);
                addLocationParams(params, false, 2, false);
            }
        });
        ResponseHandler<String> responseHandler = new ResponseHandler<String>(
                new WordRequest(request.getWord())) {
            @Override
            public void handleSuccess() {
                super.handleSuccess();
                // On success the message read through getErrorMessage is toasted when it is
                // non-empty.
                String message = getErrorMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        };
        sendRequest(request, responseHandler, String.class);
        // Local cleanup runs only after a successful unbind.
        if (responseHandler.isSucceeded()) {
            // The AppDataStore entry under this serial is removed on every successful unbind,
            // selected device or not.
            AppDataStore.removeSpKey(ibdrsn);

            // Only when the unbound serial is the selected device is the selection cleared and its
            // two autoLock preferences removed; any other selection is kept.
            if (null != SelectedDeviceManager.getInstance().getDevice() && ibdrsn.equals(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn())) {//说明解绑的是当前设备,则需要清空当前设备数据
                SelectedDeviceManager.getInstance().setDevice(null);
                // Keys are the prefix plus the serial, and passing true makes SPUtils commit the
                // removal synchronously.
                SPUtils.getInstance("autoLock").remove("drarodex_status" + ibdrsn,true);
                SPUtils.getInstance("autoLock").remove("drarodex_rssi" + ibdrsn,true);
            }
        }
        return responseHandler;
    }

    /**
     * 绑定设备
     *
     * @param bindtype               绑定类型
     * @param content                设备标识
     * @param ibdr_name              设备名称，为空时不传
     * @param ibdr_oder_l            设备的其他信息，为空时不传
     * @param ihdb_control_key       控制键，为空时不传
     * @param ihdb_control_key_num   遥控器序列号，为空时不传
     * @param ihdb_control_mandatory 是否强制，为空时不传
     * @param is_set_default_device  是否设置为默认设备，为空时不传
     */
    public static ResponseHandler<String> bindDevice(String bindtype, String content, String ibdr_name, String ibdr_oder_l, String ihdb_control_key, String ihdb_control_key_num, String ihdb_control_mandatory, String is_set_default_device) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // bindtype is the only caller value in the signing input; content and the optional fields
        // are sent but not appended.
        ApiRequest request = new AppH5Request(new RequestConfig("60") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.append(bindtype);
                signBuilder.appendUserId();
                signBuilder.appendPowerKey();
                signBuilder.appendImei();
                signBuilder.appendSystemType();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                // Each optional field is skipped when null or empty, so passing null omits the
                // parameter instead of sending an empty value.
                if (!TextUtils.isEmpty(ibdr_name))
                    params.put("ibdr_name", ibdr_name);
                if (!TextUtils.isEmpty(ihdb_control_key))
                    params.put("ihdb_control_key", ihdb_control_key);
                if (!TextUtils.isEmpty(ihdb_control_mandatory))
                    params.put("ihdb_control_mandatory", ihdb_control_mandatory);
                if (!TextUtils.isEmpty(is_set_default_device))
                    params.put("is_set_default_device", is_set_default_device);
                if (!TextUtils.isEmpty(ihdb_control_key_num))
                    params.put("ihdb_control_key_num", ihdb_control_key_num);
                // ibdr_other_data is percent-encoded with Uri.encode, as in setIbdrSetting.
                if (!TextUtils.isEmpty(ibdr_oder_l))
                    params.put("ibdr_other_data", Uri.encode(ibdr_oder_l));
                params.put("bindtype", bindtype);
                params.put("content", content);
                params.addUserId();
                params.addPowerKey();
                params.setCheckKey(signBuilder.tripleMd5());
                params.setTp(keyNumString);
                params.addSystemType();
                params.addImei();
                // Only longitude and latitude are added, as in getAppBaseInfo and unbindDevice.
                addLocationParams(params, false, 2, false);
            }
        });
        ResponseHandler<String> responseHandler = new ResponseHandler<>(new WordRequest(request.getWord()));
        sendRequest(request, responseHandler, String.class);
        return responseHandler;
    }

    /**
     * 设备分享权限
     *
     * @param devsn      设备序列号
     * @param opt_type   操作类型
     * @param aui_ids    用户ID
     * @param start_time 开始时间
     * @param end_time   结束时间
     * @param ibdrId     设备ID
     */
    public static ResponseHandler<String> setAuthorization(final String devsn, final String opt_type, final String
            aui_ids, final String start_time,
                                                           final String end_time, final String ibdrId) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // Type 55 appends opt_type, devsn, power key, user id and keyNumString in that order, and
        // the check key uses doubleMd5.
        ApiRequest request = new AppH5Request(new RequestConfig("55") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.append(opt_type);
                signBuilder.append(devsn);
                signBuilder.appendPowerKey();
                signBuilder.appendUserId();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                // The user ids, time window and ibdr_id are sent as given and none of them is
                // appended to the signing input.
                params.setDevsn(devsn);
                params.put("opt_type", opt_type);
                params.put("aui_id", aui_ids);
                params.put("start_time", start_time);
                params.put("end_time", end_time);
                params.put("ibdr_id", ibdrId);

                params.addUserId();
                params.addPowerKey();
                params.setCheckKey(signBuilder.doubleMd5());
                params.setTp(keyNumString);
                params.addSystemType();
                params.addImei();
            }
        });
        ResponseHandler<String> responseHandler = new ResponseHandler<String>(
                new WordRequest(request.getWord()));
        sendRequest(request, responseHandler, String.class);
        return responseHandler;
    }

    /**
     * 获取设备信息
     *
     * @param content 查询内容
     * @param qtype   查询类型
     */
    public static ResponseHandler<DeviceImformationBean> getDeviceInformation(final String content, final String qtype) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // Type 29 appends only session and device values; qtype and content are sent without being
        // appended.
        ApiRequest request = new AppH5Request(new RequestConfig("29") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.appendUserId();
                signBuilder.appendPowerKey();
                signBuilder.appendSystemType();
                signBuilder.appendImei();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.addUserId();
                params.addPowerKey();
                params.put("qtype", qtype);
                params.put("content", content);
                params.addImei();
                params.addSystemType();
                params.setCheckKey(signBuilder.tripleMd5());
                params.setTp(keyNumString);
            }
        });
        ResponseHandler<DeviceImformationBean> responseHandler = new ResponseHandler<DeviceImformationBean>(
                new WordRequest(request.getWord()));
        sendRequest(request, responseHandler, DeviceImformationBean.class);
        return responseHandler;
    }


    // =========================================ASYNC======================================

    /**
     * 异步以set_type 20设置设备名称和SC100模式
     */
    public static Disposable setScModeAsync(final String deviceid, final String ibdrName, final String scMode, final MainThreadCallback<Boolean> callback) {
        // The blocking call runs inside Observable.create, so subscribe moves it onto the io
        // scheduler.
        return subscribe(Observable.create(new ObservableOnSubscribe<ResponseHandler<String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<ResponseHandler<String>> e) throws Exception {
                        // 20 goes in the second slot, which setScMode uses as the set type, with
                        // ibdrName as the name and scMode as the SC100 mode.
                        ResponseHandler<String> responseHandler = DeviceApi.setScModeWithDefault(deviceid, "20", ibdrName, scMode);
                        // If the subscriber disposed while the request was running, nothing is
                        // emitted.
                        if (e.isDisposed()) {
                            return;
                        }
                        e.onNext(responseHandler);
                        e.onComplete();
                    }
                }).map(new Function<ResponseHandler<String>, Boolean>() {
                    @Override
                    public Boolean apply(ResponseHandler<String> response) throws Exception {
                        // Only the success flag reaches the callback; on an error the default
                        // false is delivered instead.
                        return response.isSucceeded();
                    }
                })
                , callback, false);
    }

    /**
     * 异步获取设备设置212500001（开关）和212500002（信号强度）
     */
    public static Disposable getDevSettingsAsync(final String deviceid, final String pdId, final MainThreadCallback<Pair2<Boolean, Integer>> callback) {
        return subscribe(Observable.create(new ObservableOnSubscribe<ResponseHandler<List<DevSettingItemBean>>>() {
                            @Override
                            public void subscribe(ObservableEmitter<ResponseHandler<List<DevSettingItemBean>>> e) throws Exception {
                                // Reads both the switch item and the signal threshold item in one
                                // type 101 request.
                                ResponseHandler<List<DevSettingItemBean>> responseHandler = DeviceApi.getDevSettings(deviceid,pdId);
                                if (e.isDisposed()) {
                                    return;
                                }
                                e.onNext(responseHandler);
                                e.onComplete();
                            }
                        }).map(new Function<ResponseHandler<List<DevSettingItemBean>>, Pair2<Boolean, Integer>>() {
                            @Override
                            public Pair2<Boolean, Integer> apply(ResponseHandler<List<DevSettingItemBean>> response) throws Exception {
                                // parseSettingItems turns the list into switch state and signal
                                // level; an error delivers the default pair of false and 0.
                                return DeviceApi.parseSettingItems(response);
                            }
                        })
                , callback, new Pair2<Boolean, Integer>(false, 0));
    }

    /**
     * 更新设备设置
     *
     * @param devsn                设备序列号
     * @param pdId                 设备的pdid
     * @param update_type          更新类型
     * @param ibdr_contral_key     控制键，为空时不传
     * @param ihdb_control_key_num 遥控器序列号，为空时不传
     */
    public static ResponseHandler<String> updateDeviceSetting(final String devsn, final String pdId, final String update_type,
                                                              final String ibdr_contral_key, final String ihdb_control_key_num) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // Type 57 appends pdId and devsn after the session values; the two control key fields are
        // optional and not appended.
        ApiRequest request = new AppH5Request(new RequestConfig("57") {
            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.appendUserId();
                signBuilder.appendPowerKey();
                signBuilder.appendSystemType();
                signBuilder.appendImei();
                signBuilder.append(pdId);
                signBuilder.append(devsn);
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.addUserId();
                params.addPowerKey();
                params.addImei();
                params.addSystemType();
                params.put("pdid", pdId);
                params.setDevsn(devsn);
                params.put("update_type", update_type);
                // The check key here uses doubleMd5, while the parameter read and write requests
                // use tripleMd5.
                params.setCheckKey(signBuilder.doubleMd5());
                params.setTp(keyNumString);
                // Each control key field is omitted when null or empty.
                if (!TextUtils.isEmpty(ibdr_contral_key))
                    params.put("ihdb_control_key", ibdr_contral_key);
                if (!TextUtils.isEmpty(ihdb_control_key_num))
                    params.put("ihdb_control_key_num", ihdb_control_key_num);
            }
        });
        ResponseHandler<String> responseHandler = new ResponseHandler<String>(
                new WordRequest(request.getWord()));
        sendRequest(request, responseHandler, String.class);
        return responseHandler;
    }

    /**
     * 获取设备设置212500001和212500002
     */
    public static ResponseHandler<List<DevSettingItemBean>> getDevSettings(final String deviceid, final String pdId) {
        // Both item codes are requested together as one comma-separated string.
        return getDevSettingItems(deviceid, pdId, "212500001,212500002");
    }

    /**
     * @param deviceid        设备序列号
     * @param pdId            设备的pdid
     * @param parameter_items 多个参数之间用英文逗号分隔
     */
    public static ResponseHandler<List<DevSettingItemBean>> getDevSettingItems(final String deviceid,final String pdId, final String parameter_items) {
        final String keyNumString = AppDataStore.getKeyNumString();
        // Type 101 with version 2 appends the same values as setDeviceParameter but reads items
        // instead of writing them.
        ApiRequest request = new AppH5Request(new RequestConfig("101") {

            @Override
            public void setSigner(SignBuilder signBuilder) {
                signBuilder.appendUserId();
                signBuilder.appendPowerKey();
                signBuilder.append(pdId);
                signBuilder.appendSystemType();
                signBuilder.appendImei();
                signBuilder.append(keyNumString);
            }

            @Override
            public void setSignerAndParams(SignBuilder signBuilder, ParamBuilder params) {
                params.put("devsn", deviceid);
                params.put("parameter_item", parameter_items);
                params.put("pdid", pdId);
                params.addUserId();
                params.addPowerKey();
                params.addImei();
                params.addSystemType();
                params.setCheckKey(signBuilder.tripleMd5());
                params.setTp(keyNumString);
            }
        }) {
            @Override
            public String getVersion() {
                return "2";
            }
        };
        ResponseHandler<List<DevSettingItemBean>> responseHandler = new ResponseHandler<>(new WordRequest(request.getWord()));
        // The anonymous TypeToken subclass keeps the ArrayList element type at runtime, so the
        // data can be parsed as a list of DevSettingItemBean.
        sendRequest(request, responseHandler, new TypeToken<ArrayList<DevSettingItemBean>>() {
        }.getType());
        return responseHandler;
    }

    /**
     * 解析开关状态(212500001)和信号强度档位(212500002)
     */
    public static Pair2<Boolean, Integer> parseSettingItems(ResponseHandler<List<DevSettingItemBean>> deviceSettingResultHandler) {
        Pair2<Boolean, Integer> result;
        // A failed request, or success with a null or empty list, gives false and 0.
        boolean respSucceeded = deviceSettingResultHandler.isSucceeded();
        if (respSucceeded) {
            boolean detecState = false;
            int signalIntensity = 0;
            List<DevSettingItemBean> settingItemInfo = deviceSettingResultHandler.getData();
            if (settingItemInfo != null && settingItemInfo.size() >= 1) {
                // Items are scanned in order and later matches overwrite earlier ones, so a
                // duplicated item code uses its last entry; null entries are skipped.
                for (int j = 0; j < settingItemInfo.size(); j++) {
                    DevSettingItemBean settingItem = settingItemInfo.get(j);
                    if (settingItem != null) {
                        if ("212500001".equals(settingItem.getIusp_parameter_item())) {
                            // The switch is on only when its content is exactly 1; any other
                            // content, including null, reads as off.
                            detecState = "1".equals(settingItem.getIusp_parameter_content());
                        } else if ("212500002".equals(settingItem.getIusp_parameter_item())) {
                            try {
                                // The raw value is bucketed: up to -85 gives -100, -84 to -55
                                // gives -70, -54 to -20 gives -40, and above -20 gives 0; for
                                // example -60 gives -70 and -10 gives 0. Non-numeric content
                                // throws NumberFormatException, which is printed and leaves the
                                // level unchanged.
                                int signalIntensityValue = Integer.parseInt(settingItem.getIusp_parameter_content());
                                // 归为 -100 / -70 / -40 / 0 四档
                                signalIntensity = (signalIntensityValue <= -85 ? -100 : (signalIntensityValue <= -55 ? -70 : (signalIntensityValue <= -20 ? -40 : 0)));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                result = new Pair2<Boolean, Integer>(detecState, signalIntensity);
            } else {
                result = new Pair2<Boolean, Integer>(false, 0);
            }
        } else {
            result = new Pair2<>(false, 0);
        }
        return result;
    }


    /**
     * 先设置开关，成功后再设置信号强度阈值
     */
    public static Disposable setDeviceSwitchAsync(final String deviceid, final String pdId, final boolean enable, final String signalStrength, final MainThreadCallback<Boolean> callback) {
        // Two writes run in sequence on the io scheduler, and the threshold is written only after
        // the switch write succeeded.
        return subscribe(Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                ResponseHandler<String> switchResult = DeviceApi.setDeviceFlag(deviceid,pdId, enable);
                                if (emitter.isDisposed()) {
                                    return;
                                }
                                // A failed switch write emits false and stops, so signalStrength
                                // is never sent.
                                if (!switchResult.isSucceeded()) {
                                    emitter.onNext(false);
                                    emitter.onComplete();
                                    return;
                                }
                                ResponseHandler<String> rssiResult = DeviceApi.setRssiThreshold(deviceid,pdId, signalStrength);
                                if (emitter.isDisposed()) {
                                    return;
                                }
                                // The result is the threshold write's success, so a successful
                                // switch followed by a failed threshold write still reports false.
                                emitter.onNext(rssiResult.isSucceeded());
                                emitter.onComplete();
                            }
                })
                , callback, false);
    }

    /**
     * 设置参数212500001（开关）
     */
    public static ResponseHandler<String> setDeviceFlag(String deviceid, String pdId, boolean enable) {
        // true is sent as 1 and false as 0 under item 212500001, the same values parseSettingItems
        // reads back as on and off.
        return setDeviceParameter(deviceid, pdId, "212500001", enable ? "1" : "0");
    }

    /**
     * 异步获取设备状态
     */
    public static Disposable fetchDeviceStatusAsync(final MainThreadCallback<ResponseHandler<String>> callback) {
        // Emits the whole handler, and the error default is null, so the callback must accept a
        // null value.
        return subscribe(Observable.create(new ObservableOnSubscribe<ResponseHandler<String>>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<ResponseHandler<String>> e) {
                                ResponseHandler<String> responseHandler = DeviceApi
                                        .fetchDeviceStatus();
                                if (e.isDisposed()) {
                                    return;
                                }
                                e.onNext(responseHandler);
                                e.onComplete();
                            }
                        }
                )
                , callback, null);
    }

    // ==================================================================================

    public static <T> Disposable subscribe(Observable<T> flowable, final MainThreadCallback<T> callback, final T defaultValue) {
        // Convenience form that passes a null Context.
        return subscribe(null,flowable, callback, defaultValue);
    }

    public static <T> Disposable subscribe(Context context, Observable<T> flowable, final MainThreadCallback<T> callback, final T defaultValue) {
        // A null observable is not subscribed and yields null instead of a Disposable, so callers
        // must handle a null return.
        if (flowable == null) {
            return null;
        }
        // The first subscribeOn puts the emitting body on the io scheduler; the later
        // subscribeOn(mainThread) makes the subscription step, and so the doOnSubscribe callback,
        // run on the main thread.
        return flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // notifyComplete is invoked as the subscription starts, before any value
                        // arrives.
                        MainThreadCallback.notifyComplete(callback);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        // Runs on the main thread because of observeOn; each emitted value is
                        // handed to the callback.
                        MainThreadCallback.notifySuccess(callback, t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are printed and turned into a callback with the caller's default
                        // value, so the callback hears back on failure too; disposing the returned
                        // Disposable stops emission, which the emitters check after each blocking
                        // call.
                        throwable.printStackTrace();
                        MainThreadCallback.notifyError(callback, throwable, defaultValue);
                    }
                });
    }
}
