/*
 * Defines the contract for a service that tracks an online/offline state, together with the data
 * models that go with it. Through the contract, callers query recording, interception,
 * intervention and protocol state, register StateEventCallback listeners for start and stop
 * events, and ask whether a SceneConfig should be shown. SetOnlineStatusResponse and
 * GetOnlineStatusResponse map JSON through Gson's @SerializedName, so the annotation strings, not
 * the Java field names, must match the incoming keys. SceneConfig is a mutable, chainable settings
 * object whose static factories each return a new instance preset with a type, a scene code and
 * flags. Each callback interface is paired with an empty adapter class, so listeners override only
 * the events they need.
 */
package com.didi.sdk.business.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.didichuxing.foundation.service.annotation.Marker;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

@Marker
public interface OnlineStateServiceProvider {

    /**
     * Interface fields are implicitly public static final; this and RECORD_PROTOCOL_FLAG are plain
     * string keys with no behavior attached here.
     */
    String END_OFF_DIALOG = "endOffDialog";

    /** How the driver goes offline. */
    class EndOffParams {
        public int reason;

        /**
         * Returns a new instance on each call with reason left at its default 0; callers set
         * reason afterwards.
         */
        public static EndOffParams create() {
            return new EndOffParams();
        }
    }
    String RECORD_PROTOCOL_FLAG = "recordProtocolFlag";

    void resetState();

    boolean isRecording();

    boolean isIntercepting(Object data);

    boolean isInterveneActive();

    boolean isProtocolAccepted();

    /**
     * Overloaded with shouldShow(SceneConfig): Java picks the overload from the static type, so an
     * argument declared as Object comes here even when it holds a SceneConfig at runtime.
     */
    boolean shouldShow(Object state);

    /**
     * Accepts any StateEventCallback subtype, including RecordEventCallback listeners and the
     * adapter classes declared below.
     */
    void registerStateEventCallback(StateEventCallback callback);

    void unregisterStateEventCallback(StateEventCallback callback);

    SceneConfig getSceneConfig();

    boolean shouldShow(SceneConfig config);

    boolean hasRecordPermission();

    OnlineStateCallback getStateListener();

    class SetOnlineStatusResponse implements Serializable {
        /**
         * Explicit serialization version; changing it makes previously serialized instances fail
         * to deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = 1;

        /**
         * Starts at -1, so a response built with only a message, e.g. new
         * SetOnlineStatusResponse("timeout"), reports errno -1 rather than 0.
         */
        @SerializedName("errno")
        public int errno = -1;

        @SerializedName("errmsg")
        public String errmsg;

        /**
         * The JSON key and the field name differ here and for data, interceptData and
         * offInterveneData below: renaming the Java field is harmless, but changing the annotation
         * value breaks the mapping.
         */
        @SerializedName("prompt_url")
        public String serviceProtocolUrl;//录音共享协议

        @SerializedName("auth_data")
        public SetOnlineStatusData data;

        @SerializedName("prompt_data")
        public StartOffInterveneData startOffInterveneData;

        /**
         * Bound to the JSON key data, while the field named data reads auth_data; the two are easy
         * to swap by mistake.
         */
        @SerializedName("data")
        public InterceptData interceptData;

        @SerializedName("remind_data")
        public OffInterveneData offInterveneData;

        public SetOnlineStatusResponse(int errno, String errmsg) {
            this.errno = errno;
            this.errmsg = errmsg;
        }

        /**
         * Leaves errno at its initializer value -1.
         */
        public SetOnlineStatusResponse(String errmsg) {
            this.errmsg = errmsg;
        }

        /**
         * Non-static inner class, so each instance holds a reference to an enclosing
         * SetOnlineStatusResponse and must be created through one; the same holds for
         * StartOffInterveneData, OffInterveneData, InterceptOtherData and DesLocation.
         */
        public class SetOnlineStatusData implements Serializable {
            public static final int NEED_VERIFY_REQUIRED = 1;

            private static final long serialVersionUID = 1;

            @SerializedName("need_verify")
            public int need_verify;

            @SerializedName("face_session")
            public String faceSession;

            @SerializedName("msg")
            public String dialog_msg;

            @SerializedName("btn_left")
            public String btn_left;

            @SerializedName("btn_right")
            public String btn_right;

            @SerializedName("left_url")
            public String left_url;

            @SerializedName("right_url")
            public String right_url;

            public String phone;
        }

        public class StartOffInterveneData implements Serializable {

            @SerializedName("btn_left")
            public String btnLeft;

            @SerializedName("btn_right")
            public String btnRight;

            @SerializedName("msg")
            public String msg; //弹窗文案内容

            @SerializedName("left_url")
            public String leftUrl;

            @SerializedName("right_url")
            public String rightUrl;
        }

        public class OffInterveneData implements Serializable {
            @SerializedName("interveneName")
            public String interveneName;

            @SerializedName("displayType")
            public int displayType;

            @SerializedName("title")
            public String title; //弹窗标题

            @SerializedName("content")
            public String content; //弹窗内容

            @SerializedName("imageUrl")
            public String imageUrl; // 弹窗图片链接

            @SerializedName("leftButton")
            public String leftButton; //左侧按钮文案

            @SerializedName("rightButton")
            public String rightButton; //右侧按钮文案

            @SerializedName("desLocation")
            public DesLocation desLocation;
        }

        public class InterceptOtherData implements Serializable {
            @SerializedName("interveneName")
            public String interveneName;

            @SerializedName("displayType")
            public int displayType;

            @SerializedName("face_session")
            public String faceSession;

            @SerializedName("biz_code")
            public int faceBizCode;//人脸 biz_code

            @SerializedName("desLocation")
            public DesLocation desLocation;

            @SerializedName("interrupt_url")
            public String interruptUrl; //中断拦截页面地址
        }

        //权益推荐
        public static class RightsRecommend implements Parcelable {
            /**
             * Unlike its sibling classes, this class is Parcelable rather than Serializable; a
             * Parcel is read by position, so the fields it carries must appear in the same order
             * in writeToParcel and in the Parcel constructor.
             */
            @SerializedName("title")
            public String title; //标题

            @SerializedName("log_data")
            public HashMap<String, Object> logData;

            @SerializedName("content")
            public String content; //内容

            @SerializedName("image")
            public String pic_url; //图片地址

            @SerializedName("link")
            public String to_page_link; //链接地址

            @SerializedName("activity_id")
            public String id; //活动Id

            @SerializedName("type")
            public String type; //活动类型
            @SerializedName("h5_card_link")
            public String displayH5Url; //H5展示地址
            /**
             * A primitive float, so it stays 0 when the key is absent.
             */
            @SerializedName("h5_display_ratio")
            public float h5DisplayRatio; //H5展示比例
            @SerializedName("zx_act_main_part")
            public String zxActMainPart;

            /**
             * Reads nine values in exactly the order writeToParcel writes them: displayH5Url,
             * h5DisplayRatio, id, pic_url, to_page_link, title, content, type, zxActMainPart.
             * Adding a field to only one of the two methods shifts every later read.
             */
            protected RightsRecommend(Parcel in) {
                displayH5Url = in.readString();
                h5DisplayRatio = in.readFloat();
                id = in.readString();
                pic_url = in.readString();
                to_page_link = in.readString();
                title = in.readString();
                content = in.readString();
                type = in.readString();
                zxActMainPart = in.readString();
            }

            /**
             * Android's Parcelable contract needs this public static CREATOR to rebuild single
             * instances and arrays from a Parcel.
             */
            public static final Creator<RightsRecommend> CREATOR = new Creator<RightsRecommend>() {
                @Override
                public RightsRecommend createFromParcel(Parcel in) {
                    return new RightsRecommend(in);
                }

                @Override
                public RightsRecommend[] newArray(int size) {
                    return new RightsRecommend[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 declares that the parcel carries no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must mirror the reads in the Parcel constructor above.
                dest.writeString(displayH5Url);
                dest.writeFloat(h5DisplayRatio);
                dest.writeString(id);
                dest.writeString(pic_url);
                dest.writeString(to_page_link);
                dest.writeString(title);
                dest.writeString(content);
                dest.writeString(type);
                dest.writeString(zxActMainPart);
            }
        }

        public class DesLocation implements Serializable {
            @SerializedName("lat")
            public double lat;
            @SerializedName("lng")
            public double lng;
        }

        /**
         * Static nested, unlike the data classes above, so it can be created without an enclosing
         * response.
         */
        public static class InterceptData implements Serializable {

            /**
             * The annotation documents the allowed values TYPE_0 to TYPE_5, i.e. 0 to 5, but Java
             * itself does not reject other ints.
             */
            @InterceptType
            @SerializedName("type")
            public int type;

            @SerializedName("title")
            public String title;

            @SerializedName("amount")
            public String amount;

            @SerializedName("top_image_url")
            public String top_image_url;

            /**
             * The JSON key bottom_image_url is read into this differently named field.
             */
            @SerializedName("bottom_image_url")
            public String red_envelopes_image_url;

            @SerializedName("button_continue")
            public String button_continue;

            @SerializedName("button_cancel")
            public String button_cancel;

            @SerializedName("is_reward")
            public int is_reward;

            @SerializedName("hook_info")
            public DialogServiceProvider.DialogInfo hookInfo;

            @SerializedName("rights_recommend")
            public ArrayList<RightsRecommend> rightsRecommend;

            public DialogServiceProvider.BtnClickCallback btnClickCallback;

            @SerializedName("other_data")
            public InterceptOtherData otherData;

            @SerializedName("zx_act_main_part")
            public String zxActMainPart;

            /**
             * RUNTIME retention keeps the annotation visible to reflection; the constants inside
             * are implicitly public static final ints.
             */
            @Retention(RetentionPolicy.RUNTIME)
            public @interface InterceptType {
                int TYPE_0 = 0, TYPE_1 = 1, TYPE_2 = 2, TYPE_3 = 3, TYPE_4 = 4, TYPE_5 = 5;
            }
        }
    }

    /**
     * Returned by getStateListener(), giving callers read and write access to a single online
     * flag.
     */
    interface OnlineStateCallback {
        boolean isOnline();
        void setOnline(boolean isOnline);
    }

    class GetOnlineStatusResponse {
        /**
         * Uses the same -1 default as SetOnlineStatusResponse; the String-only constructor keeps
         * it.
         */
        @SerializedName("errno")
        public int errno = -1;

        @SerializedName("errmsg")
        public String errmsg;

        /**
         * is_online and is_record_permission are read both at top level and inside data, into
         * separate fields that do not depend on each other.
         */
        @SerializedName("is_online")
        public int isOnline;

        @SerializedName("is_record_permission")
        public int isRecordPermission;

        @SerializedName("data")
        public OnlineStatusData data;

        public GetOnlineStatusResponse(int errno, String errmsg) {
            this.errno = errno;
            this.errmsg = errmsg;
        }

        public GetOnlineStatusResponse(String errmsg) {
            this.errmsg = errmsg;
        }

        public static class OnlineStatusData {

            @SerializedName("is_online")
            public int isOnline;

            @SerializedName("need_offline")
            public int needOffline;

            @SerializedName("is_record_permission")
            public int isRecordPermission;
        }

        @Override
        public String toString() {
            // data is appended through OnlineStatusData's inherited Object.toString, so it prints
            // as a class name and hash, or as null.
            return "GetOnlineStatusResponse{" +
                    "errno=" + errno +
                    ", errmsg='" + errmsg + '\'' +
                    ", isOnline=" + isOnline +
                    ", isRecordPermission=" + isRecordPermission +
                    ", data=" + data +
                    '}';
        }
    }

    @Marker
    interface StateEventCallback {
        void onStateStart(boolean isForced, Bundle extras);

        void onStateStop(boolean isForced, Bundle extras);
    }

    class StateEventAdapter implements StateEventCallback{
        public void onStateStart(boolean isForced, Bundle extras) {

        }

        @Override
        public void onStateStop(boolean isForced, Bundle extras) {

        }
    }
    /**
     * Adds no methods; it only gives record listeners a distinct type.
     */
    interface RecordEventMarker extends StateEventCallback{}

    class DefaultStateAdapter extends StateEventAdapter{}

    /**
     * Adds scene-submission and protocol-acceptance events to the inherited start and stop events.
     */
    interface RecordEventCallback extends StateEventCallback {
        void onSceneChanged(boolean isSubmitSucceed);

        void onProtocolChanged(boolean isProtocolAccepted);
    }

    /**
     * Inherits the no-op start and stop methods from StateEventAdapter and adds no-op scene and
     * protocol methods, so it fully implements RecordEventCallback.
     */
    class BaseRecordAdapter extends StateEventAdapter implements RecordEventCallback{
        @Override
        public void onSceneChanged(boolean isSubmitSucceed) {

        }

        @Override
        public void onProtocolChanged(boolean isProtocolAccepted) {

        }
    }

    /**
     * This interface and RecordStateAdapter below are empty subtypes that add only a type name.
     */
    interface RecordStateListener extends RecordEventCallback {}

    class RecordStateAdapter extends BaseRecordAdapter{}

    interface StateTag {}

    /**
     * The codes are not contiguous: 5 to 11, 16, 17 and 23 to 94 have no constant.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface SceneCode {
        int SCENE_0 = 0,SCENE_1 = 1,SCENE_2 = 2,SCENE_3 = 3,SCENE_4 = 4, SCENE_12 = 12, SCENE_13 = 13,
                SCENE_14 = 14, SCENE_15 = 15, SCENE_18 = 18, SCENE_19 = 19, SCENE_20 = 20,
                SCENE_21 = 21, SCENE_22 = 22, SCENE_95 = 95, SCENE_96 = 96, SCENE_97 = 97,SCENE_98 = 98, SCENE_99 = 99;

    }
    @Retention(RetentionPolicy.RUNTIME)
    @interface SceneType {
        int TYPE_0 = 0,TYPE_1 = 1,TYPE_2 = 2,TYPE_3 = 3,TYPE_4 = 4;
    }

    /**
     * Fields are package-private, so code outside this package reads them through the getters. The
     * defaults are enabled false, TYPE_0, SCENE_0, forceShow false, showDialog true and skipCheck
     * false.
     */
    class SceneConfig {

        boolean enabled = false;
        @SceneType
        int type = SceneType.TYPE_0;
        @SceneCode
        int sceneCode = SceneCode.SCENE_0; // 场景码
        boolean forceShow = false;
        boolean showDialog = true;
        boolean skipCheck = false;
        public SceneConfig() {
            // empty constructor
        }

        // skipCheck is not copied
        public SceneConfig(SceneConfig config) {
            // Fields are read directly, so a null config throws NullPointerException, and the
            // copy's skipCheck stays at its default false whatever the source holds.
            this.enabled = config.enabled;
            this.type = config.type;
            this.sceneCode = config.sceneCode;
            this.forceShow = config.forceShow;
            this.showDialog = config.showDialog;
        }

        /**
         * Leaves forceShow false, showDialog true and skipCheck false.
         */
        public SceneConfig(boolean enabled, int type, int sceneCode) {
            this.enabled = enabled;
            this.type = type;
            this.sceneCode = sceneCode;
        }

        /**
         * Each setter mutates the receiver and returns it, so calls chain as in the factories
         * below; no copy is made.
         */
        public SceneConfig setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SceneConfig setType(int type) {
            this.type = type;
            return this;
        }

        public SceneConfig setSceneCode(int sceneCode) {
            this.sceneCode = sceneCode;
            return this;
        }

        public SceneConfig setForceShow(boolean forceShow) {
            this.forceShow = forceShow;
            return this;
        }

        public SceneConfig setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public SceneConfig setSkipCheck(boolean skipCheck) {
            this.skipCheck = skipCheck;
            return this;
        }


        public boolean isEnabled() {
            return enabled;
        }

        public int getType() {
            return type;
        }

        public int getSceneCode() {
            return sceneCode;
        }

        public boolean isForceShow() {
            return forceShow;
        }
        public boolean isShowDialog() {
            return showDialog;
        }
        public boolean isSkipCheck() {
            return skipCheck;
        }

        /**
         * For example, this yields enabled true, TYPE_1, SCENE_1, forceShow false, showDialog true
         * and skipCheck false. Every factory starts from the empty constructor, so any flag it
         * does not set keeps its default, and each call returns a new instance.
         */
        public static SceneConfig createRecordScene1(){
            return new SceneConfig().setEnabled(true).setType(SceneType.TYPE_1).setSceneCode(SceneCode.SCENE_1);
        }
        public static SceneConfig createForceScene21(){
            // Unlike the record factories, this leaves enabled false and sets forceShow true.
            return new SceneConfig().setForceShow(true).setType(SceneType.TYPE_1).setSceneCode(SceneCode.SCENE_21);
        }
        public static SceneConfig createScene12(){
            return new SceneConfig().setType(SceneType.TYPE_1).setSceneCode(SceneCode.SCENE_12);
        }
        /**
         * The sceneCode argument is stored as given, and any int is accepted despite the
         * annotation.
         */
        public static SceneConfig createSceneType4(@SceneCode int sceneCode){
            return new SceneConfig().setType(SceneType.TYPE_4).setSceneCode(sceneCode);
        }
        public static SceneConfig createScene22(){
            return new SceneConfig().setType(SceneType.TYPE_1).setSceneCode(SceneCode.SCENE_22);
        }
        public static SceneConfig createRecordScene3(){
            return new SceneConfig().setEnabled(true).setType(SceneType.TYPE_1).setSceneCode(SceneCode.SCENE_3);
        }
        public static SceneConfig createTypeThree(@SceneCode int sceneCode){
            return new SceneConfig().setType(SceneType.TYPE_3).setSceneCode(sceneCode);
        }
        public static SceneConfig createTypeThreeAlt(@SceneCode int sceneCode){
            // Produces the same settings as createTypeThree.
            return new SceneConfig().setType(SceneType.TYPE_3).setSceneCode(sceneCode);
        }
        public static SceneConfig createHiddenScene20(){
            // Yields showDialog false together with enabled false, TYPE_1 and SCENE_20.
            return new SceneConfig().setShowDialog(false).setType(SceneType.TYPE_1).setSceneCode(SceneCode.SCENE_20);
        }
        public static SceneConfig createRecordScene4(){
            return new SceneConfig().setEnabled(true).setType(SceneType.TYPE_1).setSceneCode(SceneCode.SCENE_4);
        }
        public static SceneConfig createSceneType4Alt(@SceneCode int sceneCode){
            // Produces the same settings as createSceneType4.
            return new SceneConfig().setType(SceneType.TYPE_4).setSceneCode(sceneCode);
        }
        public static SceneConfig createTypeTwo(@SceneCode int sceneCode){
            return new SceneConfig().setType(SceneType.TYPE_2).setSceneCode(sceneCode);
        }
        public static SceneConfig createTypeZero(@SceneCode int sceneCode){
            // TYPE_0 equals the default type, so only the scene code differs from new
            // SceneConfig().
            return new SceneConfig().setType(SceneType.TYPE_0).setSceneCode(sceneCode);
        }
        public static SceneConfig createScene13(){
            return new SceneConfig().setType(SceneType.TYPE_1).setSceneCode(SceneCode.SCENE_13);
        }
        public static SceneConfig createScene0(){
            return new SceneConfig().setType(SceneType.TYPE_1).setSceneCode(SceneCode.SCENE_0);
        }
        public static SceneConfig createScene0Alt(){
            // Produces the same settings as createScene0: TYPE_1 with the default SCENE_0.
            return new SceneConfig().setType(SceneType.TYPE_1).setSceneCode(SceneCode.SCENE_0);
        }

        /**
         * 复制配置并跳过检查
         * @param source source
         * @return SceneConfig
         */
        static public SceneConfig createForced(SceneConfig source) {
            // Copies through the copy constructor, which leaves skipCheck false, then sets it to
            // true. For example, a source with sceneCode 21 and skipCheck false yields sceneCode
            // 21 with skipCheck true; a null source throws.
            return new SceneConfig(source).setSkipCheck(true);
        }

        public static SceneConfig createNoDialog() {
            // Every other setting stays at its default, including TYPE_0 and SCENE_0;
            // createNoDialogAlt builds the same settings.
            return new SceneConfig().setShowDialog(false);
        }

        public static SceneConfig createNoDialogAlt() {
            return new SceneConfig().setShowDialog(false);
        }
    }
}
