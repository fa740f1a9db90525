/*
 * Defines the contract of a recording service: the provider hands out a controller, a reporter, a
 * location-control service, a session, a configuration and a recording handler, and exposes shared
 * constants. Configuration is either parsed from JSON with Gson on a background thread or built
 * with defaults by createDefault, and its duration fields are kept in seconds and turned into
 * milliseconds by the getters. LocationInfo is immutable and can only be created through its
 * Builder. The Builder starts from end-bottom gravity and an offset of 0,0, and build expects an
 * active region to have been set first.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.session.RecordSession;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@com.didichuxing.foundation.fiftysevenikrgn.fiftysevenihcayk.fiftysevenikrgn
public interface RecordServiceProvider {


	/**
	 * 录音状态常量
	 */
	interface RecordStatus {

		/**
		 * The twenty status codes run from 1 to 20 with no gaps, and each name only spells out its
		 * number. A new code must take a value outside this range so it does not collide with an
		 * existing one.
		 */
		int STATUS_ONE = 1;

		int STATUS_TWO = 2;

		int STATUS_THREE = 3;

		int STATUS_FOUR = 4;

		int STATUS_FIVE = 5;

		int STATUS_SIX = 6;

		int STATUS_SEVEN = 7;

		int STATUS_EIGHT = 8;

		int STATUS_NINE = 9;

		int STATUS_TEN = 10;

		int STATUS_ELEVEN = 11;

		int STATUS_TWELVE = 12;

		int STATUS_THIRTEEN = 13;

		int STATUS_FOURTEEN = 14;

		int STATUS_FIFTEEN = 15;

		int STATUS_SIXTEEN = 16;

		int STATUS_SEVENTEEN = 17;

		int STATUS_EIGHTEEN = 18;

		int STATUS_NINETEEN = 19;

		int STATUS_TWENTY = 20;


		/**
		 * Several entries share one value; for example NUMBER_ONE_FIRST, NUMBER_ONE_SECOND and
		 * NUMBER_ONE_THIRD are all 1. A comparison by value therefore cannot tell which constant
		 * produced it.
		 */
		interface RecordValue {
			/**
			 * This is the only negative entry; every other int here lies between 0 and 7.
			 */
			int NUMBER_MINUS_ONE = -1;
			int NUMBER_ONE_FIRST = 1;
			int NUMBER_FOUR_FIRST = 4;
			int NUMBER_ZERO = 0;
			int NUMBER_ONE_SECOND  = 1;
			int NUMBER_TWO_FIRST  = 2;
			int NUMBER_THREE_FIRST  = 3;
			int NUMBER_ONE_THIRD = 1;
			int NUMBER_TWO_SECOND = 2;
			int NUMBER_THREE_SECOND = 3;
			/**
			 * The String entries hold decimal digits as text, so compare them with equals against
			 * string input. To compare them with the int entries, they must first be parsed.
			 */
			String VALUE_ZERO_FIRST = "0";
			String VALUE_ZERO_SECOND = "0";
			String VALUE_ONE_FIRST = "1";
			String VALUE_SEVEN_FIRST = "7";
			String VALUE_ONE_SECOND = "1";
			String VALUE_ONE_THIRD = "1";
			String VALUE_ONE_FOURTH = "1";
			String VALUE_ONE_FIFTH = "1";
			String VALUE_ONE_SIXTH = "1";
			String VALUE_FOUR_FIRST = "4";
			String VALUE_SIX_FIRST = "6";
			int NUMBER_FOUR_SECOND = 4;
			int NUMBER_FIVE = 5;
			int NUMBER_SIX = 6;
			int NUMBER_SEVEN = 7;
			String VALUE_FIVE_FIRST = "5";
			String VALUE_SIX_SECOND = "6";
			String VALUE_ONE_SEVENTH = "1";
			String VALUE_ONE_EIGHTH = "1";
			String VALUE_NINE = "9";
			String VALUE_EIGHT = "8";
			String VALUE_TWO_FIRST = "2";
			String VALUE_FOUR_SECOND= "4";
			String VALUE_TWO_SECOND= "2";
			String VALUE_FIVE_SECOND = "5";
			String VALUE_TWO_THIRD = "2";
			String VALUE_THREE_FIRST = "3";
			String VALUE_TEN = "10";
			String VALUE_FOUR_THIRD = "4";
			String VALUE_SEVEN_SECOND = "7";
			String VALUE_TWO_FOURTH = "2";
			String VALUE_FIVE_THIRD = "5";
			String VALUE_FOUR_FOURTH = "4";
			String VALUE_FOUR_FIFTH = "4";
			String VALUE_THREE_SECOND = "3";
			String VALUE_THREE_THIRD = "3";
			String VALUE_ELEVEN = "11";
			String VALUE_THREE_FOURTH = "3";
			String VALUE_TWO_FIFTH = "2";
			String VALUE_ZERO_THIRD = "0";
			String VALUE_ONE_NINTH = "1";
			String VALUE_TWO_SIXTH = "2";
			String VALUE_THREE_FIFTH = "3";
			String VALUE_ONE_TENTH = "1";
			String VALUE_ZERO_FOURTH = "0";
			String VALUE_TWO_SEVENTH = "2";
			String VALUE_ZERO_FIFTH = "0";
			String VALUE_ONE_ELEVENTH = "1";
			String VALUE_ZERO_SIXTH = "0";
			String VALUE_ONE_TWELFTH = "1";
			String VALUE_SIX_THIRD = "6";
			String VALUE_ZERO_SEVENTH = "0";
			String VALUE_THREE_SIXTH = "3";
			String VALUE_ONE_THIRTEENTH = "1";
			String VALUE_TWO_EIGHTH = "2";
		}
	}


	/**
	 * The overloads differ in argument order and type. The three-argument form takes an int action
	 * first and passes the code as a String, while the other forms take the code as an int.
	 */
	interface Reporter {
		void report(int code);

		void report(int code, String msg);

		void report(int action, String msg, String code);

		void report(int code, String status, String value, String message);
	}


	/**
	 * 定位控件服务
	 */
	interface LocationProvider {

		/**
		 * 显示定位控件。
		 */
		void show(Activity context);

		/**
		 * 带参显示定位控件
		 * @param context activity
		 * @param options 控件属性
		 */
		void show(Activity context, LocationInfo options);

		/**
		 * 隐藏定位控件
		 */
		void hide(Activity context);


		/**
		 * 定位控件属性
		 */
		final class LocationInfo {

			/**
			 * Both mode values are negative, which keeps them apart from ordinary offsets.
			 * setOffset(x, y) picks MODE_AUTO.
			 */
			public static final int MODE_AUTO = -1;

			public static final int MODE_FIXED = -2;

			/**
			 * With SOURCE retention the marker is dropped from the class file, so nothing stops
			 * any int from being passed as a mode at runtime.
			 */
			@Retention(RetentionPolicy.SOURCE)
			public @interface Location {
			}

			private final int mGravity;
			private final int mX;
			private final int mY;
			private int mMode;
			/**
			 * The stored Rect is the same object the builder received, because nothing copies it.
			 * A caller who changes that Rect after build also changes this LocationInfo.
			 */
			private final Rect mActiveRegion;

			public int getGravity() {
				return mGravity;
			}

			public int getX() {
				return mX;
			}

			public int getY() {
				return mY;
			}

			public int getMode() {
				return mMode;
			}

			public Rect getActiveRegion() {
				return mActiveRegion;
			}

			@Override
			public String toString() {
				return "LocationProvider{" +
						"mGravity=" + mGravity +
						", mX=" + mX +
						", mY=" + mY +
						", mMode=" + mMode +
						", mActiveRegion=" + mActiveRegion +
						'}';
			}

			/**
			 * The constructor is private, so Builder.build is the only way to obtain an instance.
			 */
			private LocationInfo(int gravity, int x, int y, @Location int mode, Rect activeRegion) {
				mGravity = gravity;
				mX = x;
				mY = y;
				mMode = mode;
				mActiveRegion = activeRegion;
			}

			public static class Builder {

				/**
				 * Every builder that calls setScreenRegion shares this one Rect, so mutating it
				 * would affect all LocationInfo objects built that way.
				 */
				private static final Rect SCREEN_RECT;

				static {
					// The size is read once, when the class is initialised. A display of 1080 by
					// 2340 pixels gives Rect(0, 0, 1080, 2340), and later rotations do not update
					// it.
					DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
					SCREEN_RECT = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
				}

				private int mGravity;
				private int mX;
				private int mY;
				private int mMode;
				private Rect mActiveRegion;

				public Builder() {
					super();
					// Gravity defaults to END|BOTTOM. mX, mY and mMode stay at 0 until setOffset
					// is called, and a mode of 0 matches neither MODE_AUTO nor MODE_FIXED.
					mGravity = Gravity.END | Gravity.BOTTOM;
				}

				/**
				 * 该方法已废弃
				 * @param gravity 位置
				 * @return Builder
				 */
				@Deprecated
				public Builder setGravity(int gravity) {
					mGravity = gravity;
					return this;
				}

				/**
				 * 设置位置偏移量
				 * @param x offset x
				 * @param y offset y
				 * @return Builder
				 */
				public Builder setOffset(int x, int y) {
					// Calling setOffset(10, 20) is the same as setOffset(10, 20, MODE_AUTO).
					return setOffset(x, y, MODE_AUTO);
				}

				public Builder setOffset(int x, int y, @Location int mode) {
					mX = x;
					mY = y;
					mMode = mode;
					return this;
				}

				/**
				 * 设置定位控件允许移动的矩形区域
				 * @param activeRegion the active region
				 * @return Builder
				 */
				public Builder setActiveRegion(Rect activeRegion) {
					mActiveRegion = activeRegion;
					return this;
				}

				/**
				 * 设置定位控件允许移动范围为整个屏幕区域
				 * @return Builder
				 */
				public Builder setScreenRegion() {
					return setActiveRegion(SCREEN_RECT);
				}

				public LocationInfo build() {
					// The assert only runs when assertions are enabled at runtime. When they are
					// off, a builder that never set a region produces a LocationInfo with a null
					// active region.
					assert mActiveRegion != null;
					return new LocationInfo(mGravity, mX, mY, mMode, mActiveRegion);
				}
			}
		}
	}

	class AudioRecordConfig {

		public static final int MILLIS_PER_SECOND = 1000;

		/**
		 * This value, like the other durations here, is stored in seconds.
		 * DEFAULT_PROLONGED_DURATION 600 becomes 600000 through getProlongedRecordTimeMillis.
		 */
		public static final int DEFAULT_AUDIO_SEGMENT_LEN = 5;	// 自动拆分的音频时长

		private static final int DEFAULT_MAX_UPLOAD_RETRY = 5;

		public static final int MAX_PROLONGED_DURATION = 1800;

		private static final int DEFAULT_AUDIO_EXPIRED_DAY = 14;
		private static final int DEFAULT_GUARD_SPLIT_LENGTH = 30;
		public static final int DEFAULT_GRANT_PERMISSION_TIMEOUT = 180;

		public static final int DEFAULT_PROLONGED_DURATION = 600;

		/**
		 * The SerializedName strings are the JSON keys that fromJson matches. Renaming a field is
		 * harmless, but changing a key string stops that value from being read.
		 */
		@SerializedName("max_retry")
		private int mMaxUploadRetry;

		@SerializedName("sensitive_words_upload_url")
		private String mSensitiveWordsUploadUrl;

		@SerializedName("upload_url")
		private String mUploadUrl;

		@SerializedName("auto_split_length")
		private int mAudioSegmentLen;

		@SerializedName("guard_travel_split_length")
		private int mGuardTravelTimeSplit;

		@SerializedName("max_save_day")
		private int mAudioExpiredDay;

		@SerializedName("microphone_no_response_time")
		private int mGrantPermisTimeout;

		@SerializedName("prolonged_duration")
		private int mProlongedRecordTime;

		@SerializedName("prolonged_duration2")
		private int mProlongedRecordTime2;

		@SerializedName("microphone_block")
		private MicrophoneBlock mMicrophoneBlock;




		/**
		 * This method refuses to run on the main thread, with an IllegalStateException, and
		 * rejects null or empty input with a NullPointerException. Malformed JSON does not throw.
		 * It is logged, and the method returns null, so callers must check for null. Keys missing
		 * from the JSON leave their fields at 0 or null rather than the createDefault values; for
		 * example, omitting max_retry gives 0 retries, not 5.
		 */
		public static AudioRecordConfig fromJson(String jsonStr) throws NullPointerException, JsonParseException {
			if (Looper.getMainLooper() == Looper.myLooper()) {
				throw new IllegalStateException("Failed to create AudioRecordConfig instance, "
						+ "shouldn't be invoke in main-thread.");
			}

			// check jsonStr
			if (TextUtils.isEmpty(jsonStr)) {
				throw new NullPointerException("Failed to create AudioRecordConfig instance, "
						+ "because of empty jsonStr.");
			}

			AudioRecordConfig config = null;
			try {
				Gson gson = new Gson();
				config = gson.fromJson(jsonStr, AudioRecordConfig.class);
			} catch (JsonParseException e) {
				Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
			}

			return config;
		}


		public AudioRecordConfig() {
		}

		/**
		 * The defaults cover only six fields and the two URLs. mProlongedRecordTime2 stays 0, so
		 * its millis getter returns 0, and mMicrophoneBlock stays null.
		 */
		public static AudioRecordConfig createDefault() {
			AudioRecordConfig config = new AudioRecordConfig();
			config.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LEN);
			config.setAudioExpiredDay(DEFAULT_AUDIO_EXPIRED_DAY);
			config.setGuardTravelTimeSplit(DEFAULT_GUARD_SPLIT_LENGTH);
			config.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
			config.setGrantPermissionTimeout(DEFAULT_GRANT_PERMISSION_TIMEOUT);
			config.setProlongedRecordTime(DEFAULT_PROLONGED_DURATION);
			config.setUploadUrl(null);
			config.setSensitiveWordsUploadUrl(null);
			return config;
		}

		public String getUploadUrl() {
			return mUploadUrl;
		}

		public void setUploadUrl(String uploadUrl) {
			this.mUploadUrl = uploadUrl;
		}

		public int getMaxUploadRetry() {
			return mMaxUploadRetry;
		}

		public void setMaxUploadRetry(int maxUploadRetry) {
			this.mMaxUploadRetry = maxUploadRetry;
		}

		public int getAudioExpiredDay() {
			return mAudioExpiredDay;
		}

		public void setAudioExpiredDay(int audioExpiredDay) {
			this.mAudioExpiredDay = audioExpiredDay;
		}

		public int getAudioSegmentLen() {
			return mAudioSegmentLen;
		}

		public void setAudioSegmentLen(int audioSegmentLen) {
			mAudioSegmentLen = audioSegmentLen;
		}

		public void setGuardTravelTimeSplit(int guardTravelTimeSplit) {
			mGuardTravelTimeSplit = guardTravelTimeSplit;
		}

		public int getGuardTravelTimeSplit() {
			return mGuardTravelTimeSplit;
		}

		public String getSensitiveWordsUploadUrl() {
			return mSensitiveWordsUploadUrl;
		}

		public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
			this.mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
		}

		/**
		 * The result converts seconds to milliseconds, so the default of 180 gives 180000. The int
		 * product overflows for values above about 2147483 seconds.
		 */
		public int getGrantPermissionTimeoutMillis() {
			return mGrantPermisTimeout * MILLIS_PER_SECOND;
		}

		public void setGrantPermissionTimeout(int grantPermissionTimeout) {
			mGrantPermisTimeout = grantPermissionTimeout;
		}

		public int getProlongedRecordTimeMillis() {
			return mProlongedRecordTime * MILLIS_PER_SECOND;
		}

		public void setProlongedRecordTime(int prolongedRecordTime) {
			mProlongedRecordTime = prolongedRecordTime;
		}

		/**
		 * The product is 0 when prolonged_duration2 is absent from the JSON or the config came
		 * from createDefault.
		 */
		public int getProlongedRecordTime2Millis() {
			return mProlongedRecordTime2 * MILLIS_PER_SECOND;
		}

		public void setProlongedRecordTime2(int prolongedRecordTime) {
			mProlongedRecordTime2 = prolongedRecordTime;
		}

		public MicrophoneBlock getMicrophoneBlock() {
			return mMicrophoneBlock;
		}

		public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
			mMicrophoneBlock = microphoneBlock;
		}

		@Override
		public String toString() {
			return "AudioRecordConfig{" +
					"mUploadUrl='" + mUploadUrl + '\'' +
					", mMaxUploadRetry=" + mMaxUploadRetry +
					", mAudioExpiredDay=" + mAudioExpiredDay +
					", mAudioSegmentLen=" + mAudioSegmentLen +
					", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
					", mGrantPermisTimeout=" + mGrantPermisTimeout +
					", mProlongedRecordTime=" + mProlongedRecordTime +
					", mMicrophoneBlock=" + mMicrophoneBlock +
					'}';
		}

		/**
		 * MicrophoneBlock is filled by Gson from the microphone_block object. getTimeArr returns
		 * the stored array itself, so changes made by the caller are seen by this instance.
		 */
		public static class MicrophoneBlock implements Serializable {

			@SerializedName("text")
			private String mText;

			@SerializedName("tts")
			private String mTts;

			@SerializedName("time_arr")
			private int[] mTimeArr;

			@SerializedName("flag")
			private int mFlag;

			public MicrophoneBlock() {
			}


			public String getText() {
				return mText;
			}

			public void setText(String text) {
				mText = text;
			}

			public String getTts() {
				return mTts;
			}

			public void setTts(String tts) {
				mTts = tts;
			}

			public int[] getTimeArr() {
				return mTimeArr;
			}

			public void setTimeArr(int[] timeArr) {
				mTimeArr = timeArr;
			}

			public int getFlag() {
				return mFlag;
			}

			public void setFlag(int flag) {
				mFlag = flag;
			}

			@Override
			public String toString() {
				return "MicrophoneBlock{" +
						"mText=" + mText +
						", mTts=" + mTts +
						", mTitmeArr=" + Arrays.toString(mTimeArr) +
						", mFlag=" + mFlag +
						'}';
			}
		}
	}


	/**
	 * Listeners are registered and removed in pairs. Each add should be matched by a remove with
	 * the same instance before release, so nothing keeps the listener alive.
	 */
	interface RecordController {

		void start();

		void reset();

		boolean isActive();

		void release();

		void addStatusListener(StatusListener listener);

		void removeStatusListener(StatusListener listener);


		void addLifecycleListener(LifecycleListener listener);


		void removeLifecycleListener(LifecycleListener listener);

	}


	/**
	 * 状态监控
	 */

	interface  StatusListener {
		void onStatus(int statusCode);
	}

	/**
	 * The callback is null when the no-argument constructor is used, so subclasses and getCallback
	 * users must allow for null.
	 */
	abstract class RecordHandler {

		protected RecordEvents.Callback callback;

		public RecordHandler() {
		}

		public RecordHandler(RecordEvents.Callback listener) {
			callback = listener;
		}

		abstract public void prepare();

		abstract public boolean isPrepared();

		abstract public void stop();

		abstract public boolean isRecording();

		abstract public void pause();

		abstract public void resume();

		public RecordEvents.Callback getCallback() {
			return callback;
		}
	}
	/**
	 * The callback receives the provider itself, so the receiver can reach the controller, config
	 * and other services from it.
	 */
	interface SuccessCallback {
		void onSuccess(RecordServiceProvider provider);
	}


	/**
	 * 生命周期监控
	 */

	interface LifecycleListener {
		void onResume();
		void onPause();
		void onStart();
		void onStop();
	}

	/**
	 * Adding no methods means any LifecycleObserver can be passed wherever a LifecycleListener is
	 * expected, including addLifecycleListener.
	 */
	interface LifecycleObserver extends LifecycleListener {
	}
	void init(Activity activity, String uploadUrl);


	void release();

	void setSuccessCallback(SuccessCallback callback);

	RecordController getRecordController();

	Reporter getReporter();

	LocationProvider getLocationProvider();

	boolean hasRecordPermission();

	RecordSession getRecordSession();

	/**
	 * The result may be null when it came from fromJson with malformed JSON.
	 */
	AudioRecordConfig getAudioRecordConfig();

	RecordHandler getRecordHandler();

}
