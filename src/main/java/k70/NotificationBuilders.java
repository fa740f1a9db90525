/*
 * Wraps the platform notification builder in a subclass that passes each chainable setter to the
 * framework and also keeps a few values of its own. Each override calls the superclass setter,
 * which returns the same builder, and casts that result back to ExtendedBuilder. A chain such as
 * setContentTitle(...).setTag(...) therefore keeps this subclass's extra setters in reach. The
 * tag, badge count, extra flags, group key and recorded small-icon values are held only on this
 * object and are read back only through its getters.
 */
package k70;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

public class NotificationBuilders {
    /**
     * Every cast in the overrides below depends on the framework setter returning this same
     * builder; a setter that returned another object would make the cast throw ClassCastException.
     */
    public static class ExtendedBuilder extends Notification.Builder {

        /**
         * A public field, so it can be assigned directly as well as through setTag; nothing here
         * checks or copies it.
         */
        public String tag;
        /**
         * Kept apart from setNumber, so neither changes the other: a badge count of 5 set here
         * leaves the framework number at whatever setNumber last received.
         */
        public int badgeCount;
        /**
         * setExtraFlags replaces this value rather than OR-ing into it, so setting 0x4 after 0x1
         * leaves 0x4.
         */
        public int extraFlags;

        // Small icon values last passed to setSmallIcon
        public int smallIconResId;
        /**
         * Only the two-argument resource overload writes this, so after a one-argument call it
         * keeps the earlier level, or 0 on a new builder.
         */
        public int smallIconLevel;
        /**
         * Only the Icon overload writes this. A later resource id does not clear it, and an Icon
         * call does not clear smallIconResId, so both getters can report values at once and
         * neither tells which call came last.
         */
        public Icon smallIcon;

        /**
         * Independent of setGroup: setGroupKey stores its key only here, and setGroup passes its
         * key to the framework without touching this field.
         */
        public String groupKey;

        /**
         * The framework adds this channel constructor in API 26, which is why the annotation is
         * there.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        public ExtendedBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        /**
         * Channel-less constructor: on API 26 and above, a channel still has to be given through
         * setChannelId before the notification can be shown.
         */
        public ExtendedBuilder(Context context) {
            super(context);
        }

        public String getTag() {
            return tag;
        }

        public ExtendedBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public int getExtraFlags() {
            return extraFlags;
        }

        public ExtendedBuilder setExtraFlags(int flags) {
            extraFlags = flags;
            return this;
        }

        public Icon getSmallIcon() {
            return smallIcon;
        }

        public int getSmallIconResId() {
            return smallIconResId;
        }

        public int getSmallIconLevel() {
            return smallIconLevel;
        }

        @Override
        public ExtendedBuilder setSmallIcon(@DrawableRes int icon) {
            super.setSmallIcon(icon);
            smallIconResId = icon;
            return this;
        }

        @Override
        public ExtendedBuilder setSmallIcon(@DrawableRes int icon, int level) {
            super.setSmallIcon(icon, level);
            smallIconResId = icon;
            smallIconLevel = level;
            return this;
        }

        @Override
        public ExtendedBuilder setSmallIcon(Icon icon) {
            super.setSmallIcon(icon);
            smallIcon = icon;
            return this;
        }

        public int getBadgeCount() {
            return badgeCount;
        }

        /**
         * Accepts any int, including zero or a negative number, without checking.
         */
        public ExtendedBuilder setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
            return this;
        }

        public String getGroupKey() {
            return groupKey;
        }

        public ExtendedBuilder setGroupKey(String groupKey) {
            this.groupKey = groupKey;
            return this;
        }

        /**
         * From here on, each override only passes the call to the framework setter and narrows the
         * return type; none of them writes the extra fields above.
         */
        @Override
        public ExtendedBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
            return (ExtendedBuilder) super.setCustomHeadsUpContentView(contentView);
        }

        /**
         * The framework method was added in API 29, so callers on older releases need their own
         * version check.
         */
        @Override
        public ExtendedBuilder setBubbleMetadata(Notification.BubbleMetadata data) {
            return (ExtendedBuilder) super.setBubbleMetadata(data);
        }

        @Override
        public ExtendedBuilder addPerson(String uri) {
            return (ExtendedBuilder) super.addPerson(uri);
        }

        @Override
        public ExtendedBuilder setAllowSystemGeneratedContextualActions(boolean allowed) {
            return (ExtendedBuilder) super.setAllowSystemGeneratedContextualActions(allowed);
        }

        /**
         * The framework method was added in API 29; callers must guard it on older releases.
         */
        @Override
        public ExtendedBuilder setLocusId(LocusId locusId) {
            return (ExtendedBuilder) super.setLocusId(locusId);
        }

        @Override
        public ExtendedBuilder addPerson(Person person) {
            return (ExtendedBuilder) super.addPerson(person);
        }

        /**
         * The framework method was added in API 26; callers must guard it on older releases.
         */
        @Override
        public ExtendedBuilder setShortcutId(String shortcutId) {
            return (ExtendedBuilder) super.setShortcutId(shortcutId);
        }

        @Override
        public ExtendedBuilder setDeleteIntent(PendingIntent intent) {
            return (ExtendedBuilder) super.setDeleteIntent(intent);
        }

        @Override
        public ExtendedBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            return (ExtendedBuilder) super.setFullScreenIntent(intent, highPriority);
        }

        @Override
        public ExtendedBuilder setLargeIcon(Bitmap b) {
            return (ExtendedBuilder) super.setLargeIcon(b);
        }

        @Override
        public ExtendedBuilder setLargeIcon(Icon icon) {
            return (ExtendedBuilder) super.setLargeIcon(icon);
        }

        @Override
        public ExtendedBuilder setSortKey(String sortKey) {
            return (ExtendedBuilder) super.setSortKey(sortKey);
        }

        @Override
        @Deprecated
        public ExtendedBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            return (ExtendedBuilder) super.addAction(icon, title, intent);
        }

        @Override
        public ExtendedBuilder addAction(Notification.Action action) {
            return (ExtendedBuilder) super.addAction(action);
        }

        /**
         * Replaces the whole action list, whereas addAction appends a single action; passing no
         * actions leaves the list empty.
         */
        @Override
        public ExtendedBuilder setActions(Notification.Action... actions) {
            return (ExtendedBuilder) super.setActions(actions);
        }

        @Override
        public ExtendedBuilder setAutoCancel(boolean autoCancel) {
            return (ExtendedBuilder) super.setAutoCancel(autoCancel);
        }

        @Override
        public ExtendedBuilder setCategory(String category) {
            return (ExtendedBuilder) super.setCategory(category);
        }

        /**
         * Required on API 26 and above when the builder was made with the channel-less
         * constructor.
         */
        @Override
        public ExtendedBuilder setChannelId(String channelId) {
            return (ExtendedBuilder) super.setChannelId(channelId);
        }

        @Override
        public ExtendedBuilder setChronometerCountDown(boolean countDown) {
            return (ExtendedBuilder) super.setChronometerCountDown(countDown);
        }

        @Override
        public ExtendedBuilder setColor(int argb) {
            return (ExtendedBuilder) super.setColor(argb);
        }

        @Override
        public ExtendedBuilder setColorized(boolean colorize) {
            return (ExtendedBuilder) super.setColorized(colorize);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setContent(RemoteViews views) {
            return (ExtendedBuilder) super.setContent(views);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setContentInfo(CharSequence info) {
            return (ExtendedBuilder) super.setContentInfo(info);
        }

        @Override
        public ExtendedBuilder setContentIntent(PendingIntent intent) {
            return (ExtendedBuilder) super.setContentIntent(intent);
        }

        @Override
        public ExtendedBuilder setContentText(CharSequence text) {
            return (ExtendedBuilder) super.setContentText(text);
        }

        @Override
        public ExtendedBuilder setContentTitle(CharSequence title) {
            return (ExtendedBuilder) super.setContentTitle(title);
        }

        @Override
        public ExtendedBuilder setCustomBigContentView(RemoteViews contentView) {
            return (ExtendedBuilder) super.setCustomBigContentView(contentView);
        }

        @Override
        public ExtendedBuilder setCustomContentView(RemoteViews contentView) {
            return (ExtendedBuilder) super.setCustomContentView(contentView);
        }

        /**
         * Like the other deprecated sound, light, vibration and priority setters, this gives way
         * to the notification channel's settings from API 26 onward.
         */
        @Override
        @Deprecated
        public ExtendedBuilder setDefaults(int defaults) {
            return (ExtendedBuilder) super.setDefaults(defaults);
        }

        /**
         * Replaces the builder's extras bundle as a whole, whereas addExtras below merges keys
         * into the existing one.
         */
        @Override
        public ExtendedBuilder setExtras(Bundle extras) {
            return (ExtendedBuilder) super.setExtras(extras);
        }

        /**
         * This is the framework's group key and is unrelated to the groupKey field.
         */
        @Override
        public ExtendedBuilder setGroup(String groupKey) {
            return (ExtendedBuilder) super.setGroup(groupKey);
        }

        @Override
        public ExtendedBuilder setGroupAlertBehavior(int groupAlertBehavior) {
            return (ExtendedBuilder) super.setGroupAlertBehavior(groupAlertBehavior);
        }

        @Override
        public ExtendedBuilder setGroupSummary(boolean isGroupSummary) {
            return (ExtendedBuilder) super.setGroupSummary(isGroupSummary);
        }

        @Override
        public ExtendedBuilder setBadgeIconType(int icon) {
            return (ExtendedBuilder) super.setBadgeIconType(icon);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setLights(@ColorInt int argb, int onMs, int offMs) {
            return (ExtendedBuilder) super.setLights(argb, onMs, offMs);
        }

        @Override
        public ExtendedBuilder setLocalOnly(boolean localOnly) {
            return (ExtendedBuilder) super.setLocalOnly(localOnly);
        }

        /**
         * The framework's count, kept separate from badgeCount.
         */
        @Override
        public ExtendedBuilder setNumber(int number) {
            return (ExtendedBuilder) super.setNumber(number);
        }

        @Override
        public ExtendedBuilder setOngoing(boolean ongoing) {
            return (ExtendedBuilder) super.setOngoing(ongoing);
        }

        @Override
        public ExtendedBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            return (ExtendedBuilder) super.setOnlyAlertOnce(onlyAlertOnce);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setPriority(int pri) {
            return (ExtendedBuilder) super.setPriority(pri);
        }

        /**
         * With indeterminate false, max 100 and progress 40 show a bar 40 percent full; with
         * indeterminate true the bar shows no fill level.
         */
        @Override
        public ExtendedBuilder setProgress(int max, int progress, boolean indeterminate) {
            return (ExtendedBuilder) super.setProgress(max, progress, indeterminate);
        }

        @Override
        public ExtendedBuilder setPublicVersion(Notification n) {
            return (ExtendedBuilder) super.setPublicVersion(n);
        }

        @Override
        public ExtendedBuilder setRemoteInputHistory(CharSequence[] text) {
            return (ExtendedBuilder) super.setRemoteInputHistory(text);
        }

        @Override
        public ExtendedBuilder setSettingsText(CharSequence text) {
            return (ExtendedBuilder) super.setSettingsText(text);
        }

        @Override
        public ExtendedBuilder setShowWhen(boolean show) {
            return (ExtendedBuilder) super.setShowWhen(show);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound) {
            return (ExtendedBuilder) super.setSound(sound);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound, int streamType) {
            return (ExtendedBuilder) super.setSound(sound, streamType);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound, AudioAttributes audioAttributes) {
            return (ExtendedBuilder) super.setSound(sound, audioAttributes);
        }

        @Override
        public ExtendedBuilder setStyle(Notification.Style style) {
            return (ExtendedBuilder) super.setStyle(style);
        }

        @Override
        public ExtendedBuilder setSubText(CharSequence text) {
            return (ExtendedBuilder) super.setSubText(text);
        }

        @Override
        public ExtendedBuilder setTicker(CharSequence tickerText) {
            return (ExtendedBuilder) super.setTicker(tickerText);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setTicker(CharSequence tickerText, RemoteViews views) {
            return (ExtendedBuilder) super.setTicker(tickerText, views);
        }

        /**
         * The duration is in milliseconds after which the system cancels the notification if it is
         * still showing, so 60000 means one minute.
         */
        @Override
        public ExtendedBuilder setTimeoutAfter(long durationMs) {
            return (ExtendedBuilder) super.setTimeoutAfter(durationMs);
        }

        @Override
        public ExtendedBuilder setUsesChronometer(boolean b) {
            return (ExtendedBuilder) super.setUsesChronometer(b);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setVibrate(long[] pattern) {
            return (ExtendedBuilder) super.setVibrate(pattern);
        }

        @Override
        public ExtendedBuilder setVisibility(int visibility) {
            return (ExtendedBuilder) super.setVisibility(visibility);
        }

        /**
         * A timestamp in milliseconds since the epoch, such as a value from
         * System.currentTimeMillis().
         */
        @Override
        public ExtendedBuilder setWhen(long when) {
            return (ExtendedBuilder) super.setWhen(when);
        }

        @Override
        public ExtendedBuilder addExtras(Bundle extras) {
            return (ExtendedBuilder) super.addExtras(extras);
        }

        /**
         * The framework passes this builder to the extender and then returns itself, so the cast
         * holds whatever the extender does.
         */
        @Override
        public ExtendedBuilder extend(Notification.Extender extender) {
            return (ExtendedBuilder) super.extend(extender);
        }
    }
}
